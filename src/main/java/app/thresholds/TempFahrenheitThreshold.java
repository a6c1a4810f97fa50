/*
 * Fahrenheit kind of Threshold: an immutable value holding below and above limits in degrees
 * Fahrenheit plus a notify flag. Its picker ranges are the shared arrays from -40 to 157 and from
 * -39 to 158, 198 values each.
 */
package app.thresholds;

import app.dispatch.StringFormat;

public final class TempFahrenheitThreshold extends Threshold {
    public final int below;
    public final int above;
    public final boolean notify;
    public final Integer[] belowValues;
    public final Integer[] aboveValues;
    public final String unit;

    /**
     * The limits are kept exactly as passed, with no check against the ranges. The two arrays are
     * the static Fahrenheit arrays, shared by every instance.
     */
    public TempFahrenheitThreshold(int below, int above, boolean notify) {
        this.below = below;
        this.above = above;
        this.notify = notify;
        this.belowValues = fahrenheitValues;
        this.aboveValues = fahrenheitAboveValues;
        this.unit = "\u00b0F";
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
     * Only below, above and notify decide equality. An instance of another threshold kind is never
     * equal, even with identical limits, because of the instanceof check.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TempFahrenheitThreshold)) return false;
        TempFahrenheitThreshold that = (TempFahrenheitThreshold) other;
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
        // The hash starts from below times 31, folds in above through StringFormat.hashInt and
        // adds notify's hash, consistent with equals.
        int result = Integer.hashCode(below) * 31;
        int combined = StringFormat.hashInt(this.above, result, 31);
        return Boolean.hashCode(notify) + combined;
    }

    @Override
    public final String toString() {
        return "TempFahrenheit(below=" + below + ", above=" + above + ", notify=" + notify + ")";
    }
}
