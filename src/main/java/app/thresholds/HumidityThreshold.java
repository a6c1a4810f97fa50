/*
 * Humidity kind of Threshold: an immutable value holding below and above limits in percent plus a
 * notify flag, whose picker ranges are the shared 0 to 99 and 1 to 100 arrays.
 */
package app.thresholds;

import app.dispatch.StringFormat;

public final class HumidityThreshold extends Threshold {
    public final int below;
    public final int above;
    public final boolean notify;
    public final Integer[] belowValues;
    public final Integer[] aboveValues;
    public final String unit;

    /**
     * The limits are stored as given with no range check. The arrays are references to Threshold's
     * static arrays, so every humidity instance exposes the same two arrays.
     */
    public HumidityThreshold(int below, int above, boolean notify) {
        this.below = below;
        this.above = above;
        this.notify = notify;
        this.belowValues = humidityValues;
        this.aboveValues = humidityAboveValues;
        this.unit = "%";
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
     * Only below, above and notify take part in equality. The arrays and unit are the same for
     * every instance, so two humidity thresholds with equal limits and flag are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HumidityThreshold)) return false;
        HumidityThreshold that = (HumidityThreshold) other;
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
        // The hash starts from below times 31, folds in above through StringFormat.hashInt, then
        // adds notify's hash, so it matches the fields equals compares.
        int result = Integer.hashCode(below) * 31;
        int combined = StringFormat.hashInt(this.above, result, 31);
        return Boolean.hashCode(notify) + combined;
    }

    @Override
    public final String toString() {
        return "Humidity(below=" + below + ", above=" + above + ", notify=" + notify + ")";
    }
}
