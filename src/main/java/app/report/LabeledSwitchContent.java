/*
 * Restart lambda for LabeledSwitch. It keeps the checked state, the change callback and the label
 * from the first call. When the Compose runtime invokes it with a composer, it calls LabeledSwitch
 * again with those values and changed flags built from 1, then returns Unit.
 */
package app.report;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabeledSwitchContent implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final String label;

    public LabeledSwitchContent(boolean checked, Function1 onCheckedChange, String label, int changed) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        ReportScreensKt.LabeledSwitch(this.checked, this.onCheckedChange, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
