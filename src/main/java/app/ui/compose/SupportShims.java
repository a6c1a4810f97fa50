package app.ui.compose;

import android.content.Context;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.compose.FlowExtKt;

import app.compose.ComposeShims;
import app.thresholds.AlertDialogModel;
import app.ui.nav.BottomButtonConfig;
import app.ui.nav.TopNavConfig;
import app.widgets.Banners;

import com.google.android.gms.internal.measurement.AppFunctions;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Thin shims for ComposeSupport's compiled composables: Kotlin cannot call a composable with an
 * explicit Composer from a plain function, so these pass the Composer on from Java.
 */
public final class SupportShims {
    /**
     * Only static shims; no instances.
     */
    private SupportShims() {
    }

    public static void text(String text, Modifier modifier, long color, TextStyle style, Composer composer, int changed) {
        // 0x7e keeps bits 1 to 6 of changed and drops bit 0 and every bit from 7 up before passing
        // it on.
        ComposeShims.text(text, modifier, color, style, composer, changed & 0x7e);
    }

    public static String string(int id, Composer composer) {
        // A changed value of 0 means the id is treated as not known to be unchanged.
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static ComposableLambda lambda(int key, Object block, Composer composer) {
        // The key identifies this lambda's slot, so each call site needs its own key.
        return ComposeShims.lambda(key, block, composer, 0);
    }

    public static void page(TopNavConfig top, Function3 content, BottomButtonConfig bottom, Composer composer, int changed, int defaults) {
        // changed and defaults are passed on as received, so the caller must build them for
        // PageScaffold's parameters.
        AppFunctions.PageScaffold(top, content, bottom, composer, changed, defaults);
    }

    public static void warningBanner(String message, Function0 onClick, Composer composer, int changed) {
        Banners.WarningBanner(message, onClick, composer, changed);
    }

    public static void render(AlertDialogModel model, Context context, Composer composer) {
        model.Render(context, composer, 0);
    }

    public static MeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** RowScope.weight(1f) */
    public static Modifier weight() {
        // Weight 1 with fill true: the child takes the row's remaining width and fills all of it.
        return new LayoutWeightElement(1.0F, true);
    }

    /** RowScope.align(Alignment.Bottom) */
    public static Modifier alignBottom() {
        return new VerticalAlignElement(Alignment.Companion.getBottom());
    }

    public static void backHandler(Function0 onBack, Composer composer) {
        // Always enabled, so back is intercepted for as long as this stays in composition.
        BackHandlerKt.BackHandler(true, onBack, composer, 0, 0);
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        // The effect runs again whenever key changes, after the previous one is disposed.
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    public static CoroutineScope compositionScope(Composer composer) {
        // The empty context adds nothing to the composition's own context.
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    public static State collectAsState(StateFlow flow, Lifecycle lifecycle, Lifecycle.State minState, CoroutineContext context, Composer composer) {
        // changed and defaults are both 0, so every argument is passed explicitly and none is
        // treated as unchanged.
        return FlowExtKt.collectAsStateWithLifecycle(flow, lifecycle, minState, context, composer, 0, 0);
    }
}
