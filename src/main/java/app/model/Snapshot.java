/*
 * Groups a TimeRange, a list of readings, the TokenResult and a label in final fields set only by
 * the constructor, which keeps the caller's list reference without copying it; DEFAULT_FLAGS is 0.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Snapshot {
    public static final int DEFAULT_FLAGS;
    public final String label;
    public final List readings;
    public final TimeRange range;
    public final TokenResult source;

    public Snapshot(TimeRange timeRange, List list, TokenResult tokenResult, String str) {
        this.range = timeRange;
        this.readings = list;
        this.source = tokenResult;
        this.label = str;
    }

    static {
        DEFAULT_FLAGS = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }
}
