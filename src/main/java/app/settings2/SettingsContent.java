/*
 * Composable content that renders the whole settings screen. It passes its stored state, title,
 * compact flag and ten callbacks unchanged to SettingsScreen, in the order the constructor
 * received them. Keeping them in final fields lets the composer call invoke again and get the same
 * arguments each time.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings.SettingsState;
import app.ui.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsContent implements Function2 {
    public final SettingsState state;
    public final String title;
    public final boolean isCompact;
    public final Function1 onBack;
    public final Function1 onSelect;
    public final Function1 onToggle;
    public final Function1 onChange;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Function0 onClose;

    public SettingsContent(SettingsState state, String title, boolean isCompact, Function1 onBack, Function1 onSelect, Function1 onToggle, Function1 onChange, Function0 onClick, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function0 onRetry, Function0 onClose, int i) {
        this.state = state;
        this.title = title;
        this.isCompact = isCompact;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onChange = onChange;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags handed to SettingsScreen come from updateChangedFlags(1), not from the second
        // argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsScreenKt.SettingsScreen(this.state, this.title, this.isCompact, this.onBack, this.onSelect, this.onToggle, this.onChange, this.onClick, this.onDismiss, this.onConfirm, this.onCancel, this.onRetry, this.onClose, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
