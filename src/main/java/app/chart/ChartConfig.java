/*
 * Immutable value holder for one chart configuration (an integer id, a title, a bitmap, a
 * ChartPaints and a suffix), with equals, hashCode and toString all built from those five fields.
 */
package app.chart;

import app.dispatch.StringFormat;

import android.graphics.Bitmap;

import grid.ChartPaints;

public final class ChartConfig {
    public final int configId;
    public final String configTitle;
    public final Bitmap syncBitmap;
    public final ChartPaints paints;
    public final String suffix;

    public ChartConfig(int configId, String configTitle, Bitmap syncBitmap, ChartPaints paints, String suffix) {
        this.configId = configId;
        this.configTitle = configTitle;
        this.syncBitmap = syncBitmap;
        this.paints = paints;
        this.suffix = suffix;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChartConfig)) {
            return false;
        }
        // This instance's fields are dereferenced directly. A null title, bitmap, paints or
        // suffix throws NullPointerException here and in hashCode.
        ChartConfig config = (ChartConfig) other;
        // Fields are compared in declaration order and the first difference returns false. The id
        // is compared by value and the four objects through their own equals, so two separately
        // built configs with equal parts are equal.
        if (this.configId != config.configId
                || !this.configTitle.equals(config.configTitle)
                || !this.syncBitmap.equals(config.syncBitmap)
                || !this.paints.equals(config.paints)
                || !this.suffix.equals(config.suffix)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result =
                StringFormat.mixString(
                        Integer.hashCode(this.configId) * 31, 31, this.configTitle);
        // Each step adds the next field's hash to the running value and multiplies by 31, so the
        // result depends on field order. The start value for id and title comes from
        // StringFormat.mixString, with the id hash already multiplied by 31.
        int result2 = (this.syncBitmap.hashCode() + result) * 31;
        int result3 = (this.paints.hashCode() + result2) * 31;
        return this.suffix.hashCode() + result3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Config(id=");
        sb.append(this.configId);
        sb.append(", title=");
        sb.append(this.configTitle);
        sb.append(", syncBitmap=");
        sb.append(this.syncBitmap);
        sb.append(", gridConfig=");
        sb.append(this.paints);
        sb.append(", suffix=");
        return StringFormat.appendAndBuild(sb, this.suffix, ")");
    }
}
