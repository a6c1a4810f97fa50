/*
 * Click handler that sends the next measure kind selection to onUnitSelected: the target is
 * Temperature for variant 0 and Humidity for any other variant.
 */
package app.sensor.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.setup.MeasureKind;

public final class UnitToggleAction implements Function0 {
    public final int variant;
    public final Function1 onUnitSelected;
    public final MeasureKind currentUnit;

    public UnitToggleAction(Function1 onUnitSelected, MeasureKind currentUnit, int variant) {
        this.variant = variant;
        this.onUnitSelected = onUnitSelected;
        this.currentUnit = currentUnit;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    MeasureKind target = MeasureKind.Temperature;
                    // Selecting the already selected kind clears the selection
                    MeasureKind newUnit = (currentUnit == target) ? null : target;
                    this.onUnitSelected.invoke(newUnit);
                    return Unit.INSTANCE;
                }
            default:
                {
                    MeasureKind target = MeasureKind.Humidity;
                    MeasureKind newUnit = (currentUnit == target) ? null : target;
                    this.onUnitSelected.invoke(newUnit);
                    return Unit.INSTANCE;
                }
        }
    }
}
