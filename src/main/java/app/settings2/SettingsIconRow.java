/*
 * Two shared instances are built in the static block: arrowRow, kind 0, draws a right-pointing
 * arrow and exitRow, kind 1, draws an exit icon. SettingsComposables wraps each one in a
 * composable lambda, and SettingsPage places those lambdas in its rows.
 */
package app.settings2;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ExitToAppKt;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.runtime.Composer;

import app.settings2.SettingsShims;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;


// Trailing icon of a settings row; the kind picks the icon
public final class SettingsIconRow implements Function3 {

    public static final SettingsIconRow arrowRow;
    public static final SettingsIconRow exitRow;
    /**
     * Any kind other than 0 draws the exit icon.
     */
    public final int kind;

    public SettingsIconRow(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((RowScope) obj, "$this$AppSettingsRow");
                Composer composer = (Composer) obj2;
                // For example, flags of 16 while skipping jump to the group end, and flags of 17
                // draw the arrow.
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    SettingsShims.icon(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), null, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((RowScope) obj, "$this$AppSettingsRow");
                // Reuses the composer variable declared in case 0, because all cases of a Java
                // switch share one scope; this assignment gives it its value on this path.
                composer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
                    SettingsShims.icon(ExitToAppKt.getExitToApp(Icons.AutoMirrored.Filled.INSTANCE), null, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }

    static {
        // Built once, so every row that uses an icon shares the same instance. SettingsComposables
        // reads these fields in its own static block.
        arrowRow = new SettingsIconRow(0);
        exitRow = new SettingsIconRow(1);
    }
}
