package app.compose;

import Y.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stores the arguments of one TitleText call so the recompose scope can run it again with the same
 * values.
 */
public final class TitleTextLambda implements Function2 {
    public final String $text;
    public final float $startPadding;

    /**
     * The changed argument is not kept; the rerun uses a fixed mask instead.
     */
    public TitleTextLambda(String text, float startPadding, int changed) {
        this.$text = text;
        this.$startPadding = startPadding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Number) obj2).intValue();
        int updatedChanged = Y.b_2.x(7);
        SectionComposablesKt.TitleText(this.$text, this.$startPadding, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
