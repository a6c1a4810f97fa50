/*
 * Builds the Android Paint objects a chart draws with. fillPaint makes fill paints with
 * antialiasing off. strokePaint makes antialiased stroke paints whose width is given in dp and
 * scaled by the system display density. createChartPaints combines such paints with three text
 * labels and a density-scaled gap into one ChartPaints for two series colours and a background
 * colour.
 */
package app.core3;

import android.content.res.Resources;
import android.graphics.Paint;
import app.chart.ChartShims;

import chartkit.ChartKitKt;
import chartkit.TextLabel;

import grid.ChartPaints;

/**
 * The charts' paints (the other members R8 merged into this class belong to libraries). The type
 * field selected a setting of a library member and is no longer read.
 */
public final class ChartPaintFactory {
    public final int type;

    public ChartPaintFactory(int type) {
        this.type = type;
    }

    /**
     * The packed long colour is converted through ChartKitKt.argb before setColor. Antialiasing
     * and dithering are both off.
     */
    public static Paint fillPaint(long color) {
        Paint paint = new Paint();
        paint.setColor(ChartKitKt.argb(color));
        paint.setAntiAlias(false);
        paint.setDither(false);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    public static Paint strokePaint(long color, float width, int variant) {
        Paint paint = new Paint();
        paint.setColor(ChartKitKt.argb(color));
        paint.setAntiAlias(true);
        paint.setDither(false);
        paint.setStyle(Paint.Style.STROKE);
        // The width is in dp: 2.0 at a density of 3.0 gives a 6-pixel stroke. The metrics come
        // from the system-wide Resources, not from any Context.
        paint.setStrokeWidth(width * Resources.getSystem().getDisplayMetrics().density);
        return paint;
    }

    public static ChartPaints createChartPaints(long firstColor, long secondColor, long backgroundColor) {
        long defaultColor = ChartShims.darkGray();
        long defaultBackground = ChartShims.transparent();
        TextLabel firstLabel = new TextLabel(13, 14, 0L, null);
        TextLabel secondLabelAlias;
        TextLabel secondLabel = secondLabelAlias = new TextLabel(13, 14, 0L, null);
        TextLabel thirdLabel = new TextLabel(13, 14, 0L, null);
        fillPaint(defaultBackground);
        fillPaint(app.theme.ThemeShims.black());
        strokePaint(defaultColor, 0.2F, 12);
        strokePaint(defaultColor, 0.5F, 12);
        // A 4 dp gap in pixels, for example 11.0 at density 2.75. It is passed to ChartPaints
        // unchanged.
        float gap = 4.0F * Resources.getSystem().getDisplayMetrics().density;
        fillPaint(defaultColor);
        long defaultSecondColor = ChartShims.gray();
        fillPaint(defaultSecondColor);
        strokePaint(defaultColor, 2.0F, 12);
        strokePaint(defaultSecondColor, 2.0F, 12);
        strokePaint(defaultColor, 0.75F, 12);
        strokePaint(defaultSecondColor, 0.75F, 12);
        strokePaint(defaultColor, 1.0F, 4);
        strokePaint(defaultSecondColor, 1.0F, 4);
        // The base fill and the grid strokes use the fixed transparent and dark gray defaults. The
        // background fill follows backgroundColor. The series paints follow firstColor and
        // secondColor, with width 2 for lines, 0.75 for thin lines and 1 for markers.
        Paint baseFill = fillPaint(defaultBackground);
        Paint backgroundFill = fillPaint(backgroundColor);
        Paint thinGridLine = strokePaint(defaultColor, 0.2F, 12);
        Paint gridLine = strokePaint(defaultColor, 0.5F, 12);
        Paint firstFill = fillPaint(firstColor);
        Paint secondFill = fillPaint(secondColor);
        Paint firstLine = strokePaint(firstColor, 2.0F, 12);
        Paint secondLine = strokePaint(secondColor, 2.0F, 12);
        Paint firstThinLine = strokePaint(firstColor, 0.75F, 12);
        Paint secondThinLine = strokePaint(secondColor, 0.75F, 12);
        Paint firstMarker = strokePaint(firstColor, 1.0F, 4);
        Paint secondMarker = strokePaint(secondColor, 1.0F, 4);
        // The ChartPaints constructor is positional: the three labels, the two background fills,
        // the two grid strokes, the gap, then the first/second pairs of fills, lines, thin lines
        // and markers, in that order.
        return new ChartPaints(firstLabel, secondLabel, thirdLabel, baseFill, backgroundFill, thinGridLine, gridLine, gap,
                firstFill, secondFill, firstLine, secondLine, firstThinLine, secondThinLine, firstMarker, secondMarker);
    }
}
