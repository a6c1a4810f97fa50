package core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import app.ui.nav.TopNavConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Row content chosen by kind; kind 6 is the top bar's actions, the config's action icon when it
 * has one.
 */
public final class ContentLambdas implements Function3<RowScope, Composer, Integer, Unit> {
    public final int kind;
    public final Object captured;

    public ContentLambdas(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // The body is skipped only when the low bits are exactly 16 and the composer is skipping;
        // any other pattern runs it.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // kind is not read here: every instance runs this body and casts captured to
            // TopNavConfig.
            Function2 icon = ((TopNavConfig) this.captured).actionIcon;
            // With no action icon the actions slot stays empty.
            if (icon != null) {
                icon.invoke(composer, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
