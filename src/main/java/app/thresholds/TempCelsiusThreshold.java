/*
 * Celsius kind of Threshold: an immutable value holding below and above limits in degrees Celsius
 * plus a notify flag. Its picker ranges are the shared arrays from -40 to 59 and from -39 to 60.
 */
package app.thresholds;

import app.dispatch.StringFormat;

public final class TempCelsiusThreshold extends Threshold {
    public final int below;
    public final int above;
    public final boolean notify;
    public final Integer[] belowValues;
    public final Integer[] aboveValues;
    public final String unit;

    /**
     * The limits are stored without a range check. The arrays are Threshold's static Celsius
     * arrays, shared by every instance of this class.
     */
    public TempCelsiusThreshold(int below, int above, boolean notify) {
        this.below = below;
        this.above = above;
        this.notify = notify;
        this.belowValues = celsiusValues;
        this.aboveValues = celsiusAboveValues;
        this.unit = "\u00b0C";
    }

    @Override
    public final int getAbove() { return above; }

    @Override
    public final Integer[] getAboveValues() { return aboveValues; }

    @Override
    public final int getBelow() { return below; }

    @Override
    public final Integer[] getBelowValues() { return belowValues; }

    /**
     * Equality compares only below, above and notify. The arrays and unit never vary within this
     * class, so they need no comparison.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TempCelsiusThreshold)) return false;
        TempCelsiusThreshold that = (TempCelsiusThreshold) other;
        if (this.below != that.below) return false;
        if (this.above != that.above) return false;
        return this.notify == that.notify;
    }

    @Override
    public final boolean getNotify() { return notify; }

    @Override
    public final String getUnit() { return unit; }

    @Override
    public final int hashCode() {
        // The hash is built from below times 31, combined with above through StringFormat.hashInt,
        // plus notify's hash, so it covers exactly the fields equals uses.
        int result = Integer.hashCode(below) * 31;
        int combined = StringFormat.hashInt(this.above, result, 31);
        return Boolean.hashCode(notify) + combined;
    }

    @Override
    public final String toString() {
        return "TempCelsius(below=" + below + ", above=" + above + ", notify=" + notify + ")";
    }
}
