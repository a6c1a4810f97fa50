package app.thresholds;

import androidx.compose.foundation.layout.FillElement;

import app.cache.IconCache;
import app.canvas.CanvasColors;
import app.canvas.SolidFill;
import app.icons.ImageVector;
import app.icons.ImageVectorBuilder;
import app.icons.PathNode;
import app.icons.VectorDefaults;
import app.modifier.ModifierCompanion;
import app.paths.PathBuilder;
import app.resources.Converters;
import app.sensors.SensorSetupHelper;
import app.theme.ColorRoles;
import app.theme.Typography;
import app.transform.LambdaDispatcher;
import app.transform.TextStyleSpec;
import app.ui.material.IconKit;
import app.ui.material.TextFieldKit;
import app.ui.runtime.Composer;
import app.ui.runtime.ComposerDefaults;

import com.google.android.gms.internal.measurement.C1;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Fixed composable bodies selected by mode: 0 is sensor setup, 1 is the name field, 2 is the edit
 * icon, and any other mode is the sort icon.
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
            case 0: {
                Composer composer = (Composer) obj;
                int rawFlags0 = ((Number) obj2).intValue();
                // Low two bits equal to 2 means skipping is allowed. The group is skipped only if
                // the composer is skipping too.
                boolean equalsFlags = (rawFlags0 & 3) == 2;
                if (equalsFlags && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Fills the available space.
                    FillElement modifier = androidx.compose.foundation.layout.c_2.c;

                    // The group key has to stay the same so the remembered value is found again on
                    // recomposition.
                    composer.startGroup(-1368383235);
                    Object rememberedValue0 = composer.rememberedValue();
                    // EMPTY marks that nothing has been remembered yet. Only then is the callback
                    // created and stored, so it survives recomposition.
                    if (rememberedValue0 == ComposerDefaults.EMPTY) {
                        Object holder = new LambdaDispatcher(4);
                        composer.updateRememberedValue(holder);
                        rememberedValue0 = holder;
                    }
                    Function1 onValue = (Function1) rememberedValue0;
                    // This closes the startGroup above. The start and end calls must stay paired.
                    composer.endGroup(false);
                    // 54 is the flags value passed to SensorSetupHelper.show.
                    SensorSetupHelper.show(modifier, onValue, composer, 54);
                }
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int rawFlags1 = ((Number) obj2).intValue();
                boolean equalsFlags = (rawFlags1 & 3) == 2;
                if (equalsFlags && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // 16777214 is the mask of parameters left at their defaults. Only the first
                    // two are set.
                    TextStyleSpec textStyle = TextStyleSpec.create(Typography.tabText, ColorRoles.inactiveColor, 0L, null, null, 0L, 0, 0L, null, 16777214);

                    // 65530 is the mask of textField parameters left at their defaults, and 6 is
                    // the changed flags passed to it.
                    TextFieldKit.textField("Enter Sensor Name", null, ColorRoles.pendingColor, 0L, 0L, null,
                            0L, 0, false, 0, 0, textStyle, composer, 6, 0, 65530);
                }
                break;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int rawFlags4 = ((Number) obj2).intValue();
                boolean equalsFlags = (rawFlags4 & 3) == 2;
                if (equalsFlags && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The vector is built on first use and stored in IconCache, so later
                    // compositions reuse the same instance.
                    ImageVector imageVector = IconCache.cachedIcon;
                    if (imageVector == null) {
                        // The icon uses a 24x24 viewport and a 24x24 size.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        SolidFill solidFill = new SolidFill(CanvasColors.DEFAULT_FILL);
                        PathBuilder pathBuilder = new PathBuilder(2);
                        pathBuilder.moveTo(3.0f, 17.25f);
                        ArrayList nodes = pathBuilder.nodes;
                        // The node is appended straight to the builder's node list, between moveTo
                        // and horizontalLineTo.
                        nodes.add(new PathNode(21.0f));
                        pathBuilder.horizontalLineTo(3.75f);
                        pathBuilder.lineTo(17.81f, 9.94f);
                        pathBuilder.relativeLineTo(-3.75f, -3.75f);
                        pathBuilder.lineTo(3.0f, 17.25f);
                        pathBuilder.close();
                        pathBuilder.moveTo(20.71f, 7.04f);
                        pathBuilder.relativeCurveTo(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        pathBuilder.relativeLineTo(-2.34f, -2.34f);
                        pathBuilder.relativeCurveTo(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        pathBuilder.relativeLineTo(-1.83f, 1.83f);
                        pathBuilder.relativeLineTo(3.75f, 3.75f);
                        pathBuilder.relativeLineTo(1.83f, -1.83f);
                        pathBuilder.close();
                        // The nodes list is passed after the second close(), so it holds both
                        // subpaths.
                        ImageVectorBuilder.addPath(builder, nodes, solidFill);
                        imageVector = builder.build();
                        IconCache.cachedIcon = imageVector;
                    }

                    // The icon is sized 20, and 524031 is the default mask for the graphics
                    // modifier.
                    IconKit.draw(imageVector, "Edit",
                            androidx.compose.foundation.layout.c_2.h(androidx.compose.ui.graphics.a_2.c(ModifierCompanion.Default,
                            0.0f, 0.0f, 0.0f, null, 524031), 20), ColorRoles.doneColor, composer, 48, 0);
                }
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                int rawFlags5 = ((Number) obj2).intValue();
                boolean equalsFlags = (rawFlags5 & 3) == 2;
                if (equalsFlags && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The sort drawable is drawn at size 24, and 432 and 120 are the flags passed
                    // to the call.
                    C1.b(Converters.drawable(com.altatra.app.R.drawable.sort, composer), "Sort",
                            androidx.compose.foundation.layout.c_2.h(ModifierCompanion.Default, 24), null, null, 0.0f, composer, 432, 120);
                }
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
