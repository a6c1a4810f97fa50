/*
 * Holds one limit as six final fields: a timestamp, a SecurityError source, a SensorInfo range,
 * low and high bounds, and a priority. The constructor only copies its arguments into these
 * fields.
 */
package app.sensor2;

import app.ui.SecurityError;

public final class SensorLimit {

    public final long timestamp;
    public final SecurityError source;
    public final SensorInfo range;

    public final double low;
    public final double high;
    public final int priority;

    public SensorLimit(
            long ts,
            SecurityError src,
            SensorInfo l,
            double lo,
            double hi,
            int p
    ) {
        timestamp = ts;
        source = src;
        range = l;
        low = lo;
        high = hi;
        priority = p;
    }
}
