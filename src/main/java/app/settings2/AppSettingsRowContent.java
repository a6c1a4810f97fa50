/*
 * Draws the trailing control of one settings row as Compose content that takes a RowScope, a
 * Composer and changed flags. The kind chosen at construction picks the control: 0 gives a unit
 * selector bound to the celsius flag, 1 a switch for the warning mode, and any other kind a switch
 * for backup on launch. Each branch passes the stored onClick to its control unchanged and returns
 * Unit.
 */
package app.settings2;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import app.settings.SettingsState;
import app.widgets.SettingWidgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import K9.AppSwitchKt;

public final class AppSettingsRowContent implements Function3 {
    /**
     * SettingsPage passes 0, 1 or 2 here, so the default branch is the one kind 2 takes.
     */
    public final int kind;

    public final SettingsState state;

    public final Function1 onClick;

    public AppSettingsRowContent(SettingsState settingsState, Function1 onClick, int kind) {
        this.kind = kind;
        this.state = settingsState;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Unit unit = Unit.INSTANCE;
        Function1 onClick = this.onClick;
        SettingsState settingsState = this.state;
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$AppSettingsRow");
                // Draws unless the changed flags masked with 17 equal exactly 16 while the
                // composer is skipping. For example, flags of 16 while skipping jump to the group
                // end, and flags of 0 or 17 always draw.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    SettingWidgets.unitSelector(settingsState.celsius, onClick, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$AppSettingsRow");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // The switch shows on only for warningMode 2, the value the default kind of
                    // BooleanToggle writes when its Boolean is true.
                    AppSwitchKt.AppSwitch(settingsState.warningMode == 2, onClick, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$AppSettingsRow");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    AppSwitchKt.AppSwitch(settingsState.backupOnLaunch, onClick, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
