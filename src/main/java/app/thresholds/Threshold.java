package app.thresholds;

import app.core.DispatchingLambda;
import app.ranges.IntSequenceRange;
import app.tuples.BooleanPair;
import app.util.ArrayUtils;
import app.util.CollectionsJoiner;

/**
 * Base for the unit-specific thresholds. Each static array is a run of consecutive integers with
 * step 1, so a value's index is just value minus the first element.
 */
public abstract class Threshold {
    public static final Integer[] celsiusValues;
    public static final Integer[] celsiusAboveValues;
    public static final Integer[] fahrenheitValues;
    public static final Integer[] fahrenheitAboveValues;
    public static final Integer[] humidityValues;
    public static final Integer[] humidityAboveValues;

    public final DispatchingLambda stateHolder = new DispatchingLambda(21, this);

    /**
     * Clamps both values to indices of their arrays, then moves one index until the above value
     * exceeds the below value; returns the pair (below index, above index).
     */
    public final BooleanPair resolveIndices(int belowVal, int aboveVal, boolean preferLower) {
        // Clamp to an index. For Celsius, -50 gives 0, 80 gives 99, and 20 gives 20-(-40)=60. This
        // relies on step 1 and on the array not being empty.
        int bi = (belowVal < ((Number) ArrayUtils.first(getBelowValues())).intValue())
                ? 0
                : (belowVal >= ((Number) ArrayUtils.last(getBelowValues())).intValue())
                    ? getBelowValues().length - 1
                    : belowVal - ((Number) ArrayUtils.first(getBelowValues())).intValue();
        int ai = (aboveVal < ((Number) ArrayUtils.first(getAboveValues())).intValue())
                ? 0
                : (aboveVal >= ((Number) ArrayUtils.last(getAboveValues())).intValue())
                    ? getAboveValues().length - 1
                    : aboveVal - ((Number) ArrayUtils.first(getAboveValues())).intValue();

        // The pair is only adjusted when above would not be strictly greater than below.
        if (getAboveValues()[ai].intValue() <= getBelowValues()[bi].intValue()) {
            // When preferLower is set, below is kept and above is pushed upward. Below is only
            // lowered if above runs off the end.
            if (preferLower) {
                while (ai < getAboveValues().length - 1 && getAboveValues()[ai].intValue() <= getBelowValues()[bi].intValue()) {
                    ai++;
                }
                // Above is already at the maximum, so reset below to the top and walk it down
                // until above exceeds it.
                if (getAboveValues()[ai].intValue() <= getBelowValues()[bi].intValue()) {
                    ai = getAboveValues().length - 1;
                    bi = getBelowValues().length - 1;
                    while (bi > 0 && getAboveValues()[ai].intValue() <= getBelowValues()[bi].intValue()) {
                        bi--;
                    }
                }
            } else {
                // Otherwise above is kept and below is walked down. If below reaches 0 and the
                // pair still fails, above is raised from index 0.
                while (bi > 0 && getAboveValues()[ai].intValue() <= getBelowValues()[bi].intValue()) {
                    bi--;
                }
                if (getAboveValues()[ai].intValue() <= getBelowValues()[bi].intValue()) {
                    ai = 0;
                    while (ai < getAboveValues().length - 1 && getAboveValues()[ai].intValue() <= getBelowValues()[0].intValue()) {
                        ai++;
                    }
                }
            }
        }
        // The result packs two ints into a BooleanPair: below index first, then above index.
        return new BooleanPair(bi, ai);
    }

    public abstract int getBelow();
    public abstract int getAbove();
    public abstract Integer[] getBelowValues();
    public abstract Integer[] getAboveValues();
    public abstract boolean getNotify();
    public abstract String getUnit();

    static {
        // The ranges are inclusive at both ends. -40..59 step 1 gives 100 entries, and each above
        // array is the matching below array shifted up by one.
        celsiusValues = (Integer[]) CollectionsJoiner.toList(new IntSequenceRange(-40, 59, 1)).toArray(new Integer[0]);
        celsiusAboveValues = (Integer[]) CollectionsJoiner.toList(new IntSequenceRange(-39, 60, 1)).toArray(new Integer[0]);
        fahrenheitValues = (Integer[]) CollectionsJoiner.toList(new IntSequenceRange(-40, 157, 1)).toArray(new Integer[0]);
        fahrenheitAboveValues = (Integer[]) CollectionsJoiner.toList(new IntSequenceRange(-39, 158, 1)).toArray(new Integer[0]);
        humidityValues = (Integer[]) CollectionsJoiner.toList(new IntSequenceRange(0, 99, 1)).toArray(new Integer[0]);
        humidityAboveValues = (Integer[]) CollectionsJoiner.toList(new IntSequenceRange(1, 100, 1)).toArray(new Integer[0]);
    }
}
