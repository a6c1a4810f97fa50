package app.sensors.ui;

import P7.l_2;

import app.dispatch.StringFormat;

import app.format.StringFormatter;

/**
 * These are the values for a range indicator: limits, alerts, the current reading and the unit
 * text.
 */
public final class IndicatorConfig {

    public final MinMax limits;
    public final MinMax alerts;
    public final float current;
    public final String units;
    public final boolean buttonPressed;

    public IndicatorConfig(MinMax limits, MinMax alerts, float current, String units, boolean buttonPressed) {
        this.limits = limits;
        this.alerts = alerts;
        this.current = current;
        this.units = units;
        this.buttonPressed = buttonPressed;
    }

    /**
     * Despite its name, this returns the smaller of the two max values, which is the upper bound.
     * For example, max values of 50 and 40 give 40.
     */
    public final float getMinimum() {
        return Math.min(limits.max, alerts.max);
    }

    /**
     * This returns the larger of the two min values, which is the lower bound.
     */
    public final float getMaximum() {
        return Math.max(limits.min, alerts.min);
    }

    /**
     * The reading counts as out of range below the lower bound or above the upper one. For
     * example, with bounds 10 and 40, a reading of 41 is out of range.
     */
    public final boolean isOutOfRange() {
        return current < getMaximum() || current > getMinimum();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndicatorConfig)) {
            return false;
        }
        IndicatorConfig otherIndicator = (IndicatorConfig) obj;
        if (!l_2.a(this.limits, otherIndicator.limits)) {
            return false;
        }
        if (!l_2.a(this.alerts, otherIndicator.alerts)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN, unlike ==.
        if (Float.compare(this.current, otherIndicator.current) != 0) {
            return false;
        }
        return l_2.a(this.units, otherIndicator.units)
                && this.buttonPressed == otherIndicator.buttonPressed;
    }

    /**
     * The hash folds limits, then alerts, then current, then units, each step multiplying by 31,
     * and finally adds the hash of buttonPressed.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.buttonPressed)
                + StringFormat.combine(
                        StringFormatter.hashFloat(
                                this.current, ((this.limits.hashCode() * 31) + this.alerts.hashCode()) * 31, 31),
                        31,
                        this.units);
    }

    public final String toString() {
        return "IndicatorConfig(limits="
                + this.limits
                + ", alerts="
                + this.alerts
                + ", current="
                + this.current
                + ", units="
                + this.units
                + ", buttonPressed="
                + this.buttonPressed
                + ")";
    }
}
