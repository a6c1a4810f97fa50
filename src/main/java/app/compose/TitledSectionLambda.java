package app.compose;

import Y.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stores the arguments of one TitledSection call so the recompose scope can run it again with the
 * same values.
 */
public final class TitledSectionLambda implements Function2 {
    public final String $title;
    public final Function0 $onClick;
    public final Function3 $content;
    public final float $startPadding;
    public final float $endPadding;
    public final boolean $selected;
    public final int $$changed;
    public final int $$default;

    public TitledSectionLambda(String title, Function0 onClick, Function3 content, float startPadding, float endPadding,
            boolean selected, int changed, int defaults) {
        this.$title = title;
        this.$onClick = onClick;
        this.$content = content;
        this.$startPadding = startPadding;
        this.$endPadding = endPadding;
        this.$selected = selected;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Number) obj2).intValue();
        // The changed mask is set to 1 before Y.b_2.x, so the rerun is always treated as a forced
        // recomposition.
        int updatedChanged = Y.b_2.x(this.$$changed | 1);
        boolean selected = this.$selected;
        int defaults = this.$$default;
        SectionComposablesKt.TitledSection(this.$title, this.$onClick, this.$content, this.$startPadding,
                this.$endPadding, selected, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
