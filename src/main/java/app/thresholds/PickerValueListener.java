/*
 * Forwards NumberPicker value changes to ThresholdActions.applyPickerChange along with the
 * captured threshold, both pickers and the change callback. The event's picker and its old and new
 * values are not passed on.
 */
package app.thresholds;

import android.widget.NumberPicker;

import app.screens.ThresholdActions;

import kotlin.jvm.functions.Function2;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
    public final int mode;
    public final Threshold threshold;
    public final NumberPicker minPicker;
    public final NumberPicker maxPicker;
    public final Function2 onChange;

    public PickerValueListener(Threshold threshold, NumberPicker minPicker, NumberPicker maxPicker, Function2 onChange, int mode) {
        this.mode = mode;
        this.threshold = threshold;
        this.minPicker = minPicker;
        this.maxPicker = maxPicker;
        this.onChange = onChange;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Mode 0 passes true as the last argument and any other mode passes false. This is the
        // only difference between the two variants.
        switch (mode) {
            case 0:
                ThresholdActions.applyPickerChange(threshold, minPicker, maxPicker, onChange, true);
                break;
            default:
                ThresholdActions.applyPickerChange(threshold, minPicker, maxPicker, onChange, false);
                break;
        }
    }
}
