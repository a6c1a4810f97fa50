/*
 * A measure result with zero width and height, no alignment lines and nothing to place;
 * DefaultsHolder puts it inside its empty list result.
 */
package app.core;

import collections.EmptyMap;

import java.util.Map;

import measure.MeasureResult;

public final class EmptyMeasureResult implements MeasureResult {
    @Override
    public final Map getAlignmentLines() {
        return EmptyMap.instance;
    }

    @Override
    public final void placeChildren() {
    }

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final int getHeight() {
        return 0;
    }
}
