package app.sensors.ui;

/**
 * Equality uses Float.compare, so NaN values compare as equal, and 0.0 and -0.0 compare as
 * different.
 */
public final class MinMax {

    public final float min;
    public final float max;

    public MinMax(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MinMax)) {
            return false;
        }
        var otherMinMax = (MinMax) obj;
        if (Float.compare(this.min, otherMinMax.min) != 0) {
            return false;
        }
        return Float.compare(this.max, otherMinMax.max) == 0;
    }

    public final int hashCode() {
        // The hash is min times 31 plus max.
        return Float.hashCode(this.max) + ((Float.hashCode(this.min)) * 31);
    }

    public final String toString() {
        return "MinMax(min=" + this.min + ", max=" + this.max + ")";
    }

}
