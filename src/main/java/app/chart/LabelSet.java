/*
 * Groups the three labels a chart draws (a title, a target label and a multi-line notice label)
 * and gives them value-based equals, hashCode and toString.
 */
package app.chart;

import app.theme.ChartColors;

import kotlin.jvm.internal.Intrinsics;

import chartkit.MultiLineLabel;
import chartkit.TextLabel;

public final class LabelSet {
    public final TextLabel title;
    public final TextLabel targetLabel;
    public final MultiLineLabel notEnoughLabel;

    /**
     * Every instance is built from the same fixed arguments and ChartColors values, so whether two
     * instances compare equal depends only on how TextLabel and MultiLineLabel implement equals.
     */
    public LabelSet() {
        this.title = new TextLabel(16, 6, 0L, null);
        this.targetLabel = new TextLabel(12, 12, ChartColors.targetColor, null);
        this.notEnoughLabel = new MultiLineLabel(ChartColors.noticeColor);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LabelSet)) {
            return false;
        }
        LabelSet set = (LabelSet) other;
        if (!Intrinsics.areEqual(this.title, set.title)
                || !Intrinsics.areEqual(this.targetLabel, set.targetLabel)
                || !Intrinsics.areEqual(this.notEnoughLabel, set.notEnoughLabel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is (title * 31 + targetLabel) * 31 + notEnoughLabel, using each label's
        // hashCode, and it covers the same fields that equals compares.
        int result = this.title.hashCode() * 31;
        return this.notEnoughLabel.hashCode()
                + ((this.targetLabel.hashCode() + result) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Assets(title=");
        sb.append(this.title);
        sb.append(", targetLabel=");
        sb.append(this.targetLabel);
        sb.append(", notEnoughLabel=");
        sb.append(this.notEnoughLabel);
        sb.append(")");
        return sb.toString();
    }
}
