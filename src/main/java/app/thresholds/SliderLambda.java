/*
 * Stores the arguments of a SliderHelpers.drawSlider call (modifier, width, color, value, height
 * and two flag words). It replays that call when the body is invoked with a Composer.
 */
package app.thresholds;

import app.modifier.ModifierCompanion;
import app.sliders.SliderHelpers;
import app.ui.runtime.Composer;
import app.ui.runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {
    public final ModifierCompanion modifier;
    public final float width;
    public final float value;
    public final long color;
    public final float height;
    public final int key;
    public final int flags;

    /**
     * The constructor takes color before value, while the fields are declared value first.
     * drawSlider receives width, color, value in that order, so swapping arguments here would
     * silently mix up the two.
     */
    public SliderLambda(ModifierCompanion modifier, float width, long color, float value, float height, int key, int flags) {
        this.modifier = modifier;
        this.width = width;
        this.value = value;
        this.color = color;
        this.height = height;
        this.key = key;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();

        Composer composer = (Composer) obj;
        int rawFlags0 = this.key;

        // Bit 0 of the stored key is set before updateChangedFlags, so a key of 0 is passed as 1.
        // The second invoke argument must be a non-null Integer and is otherwise ignored.
        int rawFlags1 = rawFlags0 | 1;
        int rawFlags2 = ComposerUtils.updateChangedFlags(rawFlags1);
        float height = this.height;
        int rawFlags3 = this.flags;
        SliderHelpers.drawSlider(modifier, width, color, value, height, composer, rawFlags2, rawFlags3);
        return Unit.INSTANCE;
    }
}
