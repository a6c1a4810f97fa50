/*
 * Captures every argument of one TextIndexUtils.renderContent call so the call can be repeated
 * later with a Composer. The constructor stores the values as they are. Each invoke reruns the
 * same call with the stored values and that invocation's Composer. Nothing in this class changes
 * the stored values, so every rerun renders from the same inputs.
 */
package app.core2;

import app.canvas.CanvasConfig;
import app.compose.Composer;
import app.compose.ComposeUtils;
import app.format.Decorator;
import app.layout.LayoutSpec;
import app.measure.Measurer;
import app.source.Source;
import app.sync.RenderOptions;
import app.sync.SyncHandle;
import app.transform.TransformSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-invokes {@link TextIndexUtils#renderContent} with the captured arguments.
 */
public final class ContentRenderer implements Function2 {
    /**
     * Content handed back to renderContent as its first argument; onValueChange and the other
     * fields keep renderContent's parameter order.
     */
    public final SyncHandle value;
    public final Function1 onValueChange;
    public final LayoutSpec layoutSpec;
    public final TransformSpec transformSpec;
    public final Measurer measurer;
    public final Function1 onLayout;
    public final Source source;
    public final CanvasConfig canvasConfig;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final RenderOptions renderOptions;
    public final RenderPolicy renderPolicy;
    public final boolean enabled;
    public final Decorator decorator;
    /**
     * Low word of the change flags, adjusted in invoke before each rerun.
     */
    public final int changed;
    /**
     * High word of the change flags, passed on without the extra bit that changed receives.
     */
    public final int changedHigh;

    public ContentRenderer(SyncHandle value, Function1 onValueChange, LayoutSpec layoutSpec, TransformSpec transformSpec,
            Measurer measurer, Function1 onLayout, Source source, CanvasConfig canvasConfig, boolean singleLine,
            int maxLines, int minLines, RenderOptions renderOptions, RenderPolicy renderPolicy, boolean enabled,
            Decorator decorator, int changed, int changedHigh) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.layoutSpec = layoutSpec;
        this.transformSpec = transformSpec;
        this.measurer = measurer;
        this.onLayout = onLayout;
        this.source = source;
        this.canvasConfig = canvasConfig;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.renderOptions = renderOptions;
        this.renderPolicy = renderPolicy;
        this.enabled = enabled;
        this.decorator = decorator;
        this.changed = changed;
        this.changedHigh = changedHigh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored flags are ORed with 1 before ComposeUtils.updateChangedFlags, so bit 0 is
        // always set going in. For example, a stored value of 6 goes in as 7, and 7 stays 7.
        int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        // changedHigh goes through updateChangedFlags as stored, with no bit forced.
        int iUpdateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changedHigh);
        SyncHandle value = this.value;
        CanvasConfig canvasConfig = this.canvasConfig;
        RenderOptions renderOptions = this.renderOptions;
        RenderPolicy renderPolicy = this.renderPolicy;
        Decorator decorator = this.decorator;
        // The Composer comes from invoke's first argument and is placed before the two flag words.
        // The second argument, obj2, is never read.
        TextIndexUtils.renderContent(value, onValueChange, layoutSpec, transformSpec, measurer, this.onLayout, source, canvasConfig, singleLine, maxLines, minLines, renderOptions, renderPolicy, enabled, decorator, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
