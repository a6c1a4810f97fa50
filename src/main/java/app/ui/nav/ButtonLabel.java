package app.ui.nav;

import P7.l_2;

import U0.L_2;

import V.f1_2;

import Y.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.theme.Typography;

import y.W_2;

/**
 * Renders a button's text label in the displayMedium style, using the given tint.
 */
public final class ButtonLabel implements Function3 {
    public final String $text;
    public final long $tint;

    public ButtonLabel(long tint, String text) {
        this.$text = text;
        this.$tint = tint;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((W_2) obj, (r_2) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(W_2 scope, r_2 composer, int changed) {
        l_2.e(scope, "$this$Button");
        // The label is skipped only when the changed flags report no change and the composer
        // allows skipping.
        if ((changed & 17) == 16 && composer.z()) {
            composer.Q();
        } else {
            L_2 style = Typography.displayMedium;
            f1_2.b(this.$text, null, this.$tint, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 1572864, 65530);
        }
    }
}
