/*
 * Mutable holder for a scroll target; adjacentIndex returns the index just past the visible items
 * in the chosen direction.
 */
package app.core;

import collections.Lists;

import java.util.List;

import lazylayout.Measurer;

public final class ScrollTarget {
    public boolean reverse;
    public Measurer measurer;
    public int index;
    public int offset;
    public float fraction;

    /**
     * With items 4 to 9 visible, forward gives 10 and backward gives 3; when item 0 is first,
     * backward gives -1.
     */
    public static int adjacentIndex(ListMeasureResult result, boolean forward) {
        return forward ? ((MeasuredItem) Lists.last((List) result.visibleItems)).index + 1 : ((MeasuredItem) Lists.first((List) result.visibleItems)).index - 1;
    }
}
