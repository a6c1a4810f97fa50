/*
 * Immutable triple of min, max and current floats with value equality; as in MinMax, comparisons
 * use Float.compare, so NaN fields match each other and 0.0f differs from -0.0f.
 */
package app.sensors.ui;

import format.HashSteps;

public final class Offsets {

    public final float min;
    public final float max;
    public final float current;

    public Offsets(float min, float max, float current) {
        this.min = min;
        this.max = max;
        this.current = current;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Offsets)) {
            return false;
        }
        var otherOffsets = (Offsets) obj;
        if (Float.compare(this.min, otherOffsets.min) != 0) {
            return false;
        }
        if (Float.compare(this.max, otherOffsets.max) != 0) {
            return false;
        }
        return Float.compare(this.current, otherOffsets.current) == 0;
    }

    public final int hashCode() {
        // Hashes min, folds max in through HashSteps.hashFloat, then adds current's own
        // Float.hashCode.
        return Float.hashCode(this.current)
                + HashSteps.hashFloat(this.max, (Float.hashCode(this.min)) * 31, 31);
    }

    public final String toString() {
        return "Offsets(min="
                + this.min
                + ", max="
                + this.max
                + ", current="
                + this.current
                + ")";
    }
}
