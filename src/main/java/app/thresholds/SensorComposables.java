package app.thresholds;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

import app.compose.ComposeShims;
import app.compose.TreeShims;
import app.theme.ColorRoles;
import app.theme.ThemeShims;
import app.theme.Typography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Fixed composable bodies selected by mode: 1 is the name field's placeholder, 2 is its edit icon
 * (modes 0, a setup screen, and 3, the sort icon, stand in SensorComposablesModes.java.txt).
 */
public final class SensorComposables implements Function2 {
    public static final SensorComposables FIRST = new SensorComposables(0);
    public static final SensorComposables SECOND = new SensorComposables(1);
    public static final SensorComposables THIRD = new SensorComposables(2);
    public static final SensorComposables FOURTH = new SensorComposables(3);
    public final int mode;

    public SensorComposables(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 1: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                boolean equalsFlags = (changed & 3) == 2;
                if (equalsFlags && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // 16777214 is the mask of parameters left at their defaults. Only the first
                    // two are set.
                    TextStyle textStyle = ThemeShims.copy(Typography.tabText, ColorRoles.unselectedColor, 0L, null, null, 0L, 0, 0L, null, 16777214);

                    // 6 is the changed flags passed to the text.
                    ComposeShims.text("Enter Sensor Name", null, ColorRoles.pendingColor, textStyle, composer, 6);
                }
                break;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                boolean equalsFlags = (changed & 3) == 2;
                if (equalsFlags && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // material-icons-core's Filled.Edit (the vector R8 inlined here), built on first
                    // use and cached by the library.
                    ImageVector imageVector = EditKt.getEdit(Icons.Filled.INSTANCE);

                    // The icon is sized 20, over a graphics layer with its defaults.
                    ComposeShims.icon(imageVector, "Edit",
                            ComposeShims.size(TreeShims.graphicsLayer(Modifier.Companion), 20), ColorRoles.secondaryText, composer, 48);
                }
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
