/*
 * Base for the three threshold kinds, each giving a below and an above limit, a notify flag, a
 * unit and the value ranges their pickers offer. The static block builds six arrays of consecutive
 * integers, a below and an above range per kind. Each above range is shifted up by one from its
 * below range. resolveIndices maps a pair of limit values to indices in these ranges, moving one
 * index where needed so the above value stays strictly greater than the below value.
 */
package app.thresholds;

import app.core.DispatchingLambda;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;

public abstract class Threshold {
    public static final Integer[] celsiusValues;
    public static final Integer[] celsiusAboveValues;
    public static final Integer[] fahrenheitValues;
    public static final Integer[] fahrenheitAboveValues;
    public static final Integer[] humidityValues;
    public static final Integer[] humidityAboveValues;

    /**
     * Each instance creates its own DispatchingLambda, built with the code 21 and a reference to
     * the threshold itself.
     */
    public final DispatchingLambda stateHolder = new DispatchingLambda(21, this);

    /**
     * Clamps both values to indices of their arrays, then moves one index until the above value
     * exceeds the below value; returns the pair (below index, above index).
     */
    public final Pair<Integer, Integer> resolveIndices(int belowVal, int aboveVal, boolean preferLower) {
        // Subtracting the first element gives the index only because every array holds consecutive
        // integers. Values below the first element clamp to 0, and values at or past the last
        // clamp to the last index. For Celsius: 20 gives 20 - (-40) = 60, -50 gives 0, and 70
        // gives 99.
        int bi = (belowVal < ((Number) ArraysKt.first(getBelowValues())).intValue())
                ? 0
                : (belowVal >= ((Number) ArraysKt.last(getBelowValues())).intValue())
                    ? getBelowValues().length - 1
                    : belowVal - ((Number) ArraysKt.first(getBelowValues())).intValue();
        // The above value is mapped the same way against its own range. For Celsius, 25 gives 25 -
        // (-39) = 64.
        int ai = (aboveVal < ((Number) ArraysKt.first(getAboveValues())).intValue())
                ? 0
                : (aboveVal >= ((Number) ArraysKt.last(getAboveValues())).intValue())
                    ? getAboveValues().length - 1
                    : aboveVal - ((Number) ArraysKt.first(getAboveValues())).intValue();

        // Indices change only when the above value does not exceed the below value. Otherwise the
        // clamped indices are returned as computed.
        if (getAboveValues()[ai].intValue() <= getBelowValues()[bi].intValue()) {
            if (preferLower) {
                // With preferLower, the below index stays and the above index climbs. For Celsius
                // below 30 and above 25, bi is 70 and ai rises from 64 to 70, where the above
                // value is 31.
                while (ai < getAboveValues().length - 1 && getAboveValues()[ai].intValue() <= getBelowValues()[bi].intValue()) {
                    ai++;
                }
                // If even the last above value is not greater, both indices move to their ends and
                // bi steps down until the pair is valid. Each above range ends one past its below
                // range, so with these arrays bi stays at the last index.
                if (getAboveValues()[ai].intValue() <= getBelowValues()[bi].intValue()) {
                    ai = getAboveValues().length - 1;
                    bi = getBelowValues().length - 1;
                    while (bi > 0 && getAboveValues()[ai].intValue() <= getBelowValues()[bi].intValue()) {
                        bi--;
                    }
                }
            } else {
                // Without preferLower, the above index stays and the below index drops. For
                // Celsius below 30 and above 25, ai stays 64 (value 25) and bi falls from 70 to
                // 64, where the below value is 24.
                while (bi > 0 && getAboveValues()[ai].intValue() <= getBelowValues()[bi].intValue()) {
                    bi--;
                }
                // If even the first below value is not lower, bi is left at 0 and ai restarts at
                // 0. It then climbs until its value exceeds the first below value or it reaches
                // the last index.
                if (getAboveValues()[ai].intValue() <= getBelowValues()[bi].intValue()) {
                    ai = 0;
                    while (ai < getAboveValues().length - 1 && getAboveValues()[ai].intValue() <= getBelowValues()[0].intValue()) {
                        ai++;
                    }
                }
            }
        }
        // The result is the pair (below index, above index).
        return new Pair<>(bi, ai);
    }

    public abstract int getBelow();
    public abstract int getAbove();
    public abstract Integer[] getBelowValues();
    public abstract Integer[] getAboveValues();
    public abstract boolean getNotify();
    public abstract String getUnit();

    static {
        // Each below range stops one short of its above range's top, and each above range starts
        // one past its below range's start. Celsius is -40 to 59 against -39 to 60 (100 values
        // each). Humidity is 0 to 99 against 1 to 100.
        celsiusValues = (Integer[]) CollectionsKt.toList(IntProgression.Companion.fromClosedRange(-40, 59, 1)).toArray(new Integer[0]);
        celsiusAboveValues = (Integer[]) CollectionsKt.toList(IntProgression.Companion.fromClosedRange(-39, 60, 1)).toArray(new Integer[0]);
        fahrenheitValues = (Integer[]) CollectionsKt.toList(IntProgression.Companion.fromClosedRange(-40, 157, 1)).toArray(new Integer[0]);
        fahrenheitAboveValues = (Integer[]) CollectionsKt.toList(IntProgression.Companion.fromClosedRange(-39, 158, 1)).toArray(new Integer[0]);
        humidityValues = (Integer[]) CollectionsKt.toList(IntProgression.Companion.fromClosedRange(0, 99, 1)).toArray(new Integer[0]);
        humidityAboveValues = (Integer[]) CollectionsKt.toList(IntProgression.Companion.fromClosedRange(1, 100, 1)).toArray(new Integer[0]);
    }
}
