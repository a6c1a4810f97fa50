package slots;

import androidx.compose.runtime.Composer;

import app.ui.nav.TopNavConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable slots chosen by kind; kind 5 is the top bar's navigation icon, the config's left
 * button when it has one.
 */
public final class SlotLambdas implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final Object captured;

    public SlotLambdas(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Bits 0–1 equal to 2 mean no input changed. Then, if the composer allows skipping, the
        // whole group is skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // captured must be a TopNavConfig. Without a left button, nothing is drawn.
            Function2 button = ((TopNavConfig) this.captured).leftNavButton;
            if (button != null) {
                button.invoke(composer, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
