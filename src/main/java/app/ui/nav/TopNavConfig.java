/*
 * Immutable settings for the top navigation bar: a title string plus four optional callbacks or
 * composable slots, with value-based equals, hashCode and toString. The constructor's defaults
 * mask lets a caller leave out any argument, which yields an empty title or a null field. Equality
 * compares every field, so two configs differ whenever any callback instance differs.
 */
package app.ui.nav;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import app.compose.ComposeShims;
import app.theme.ThemeShims;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function3;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopNavConfig {
    /**
     * These slots are null when left out; a null field equals only another null field and adds 0
     * to the hash.
     */
    public final Function2 actionIcon;
    public final Function2 banner;
    public final Function2 leftNavButton;
    public final String title;
    public final Function0 titleAction;

    // each set bit in defaults replaces the matching argument with its default value
    public TopNavConfig(String title, Function0 titleAction, ComposableLambda leftNavButton, ComposableLambda actionIcon, ComposableLambda banner, int defaults) {
        // Worked example: defaults 5 sets the bits 1 and 4, so the title becomes empty and
        // leftNavButton becomes null, while titleAction, actionIcon and banner keep the values
        // passed in.
        if ((defaults & 1) != 0) {
            title = "";
        }
        // A null title fails here only when the 1 bit of defaults is clear; with that bit set the
        // passed title is replaced before this check.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.titleAction = (defaults & 2) != 0 ? null : titleAction;
        this.leftNavButton = (defaults & 4) != 0 ? null : leftNavButton;
        this.actionIcon = (defaults & 8) != 0 ? null : actionIcon;
        this.banner = (defaults & 16) != 0 ? null : banner;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopNavConfig)) {
            return false;
        }
        TopNavConfig topNavConfig = (TopNavConfig) obj;
        // Fields are compared in declaration order and the first mismatch returns false; callbacks
        // are compared through their own equals.
        if (!Intrinsics.areEqual(this.title, topNavConfig.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleAction, topNavConfig.titleAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.leftNavButton, topNavConfig.leftNavButton)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionIcon, topNavConfig.actionIcon)) {
            return false;
        }
        return Intrinsics.areEqual(this.banner, topNavConfig.banner);
    }

    @Override
    public int hashCode() {
        // Polynomial hash over the title and then the four nullable fields, where each null adds
        // 0. With only the title set (hash T) the result is T * 31^4 = T * 923521, wrapping on int
        // overflow.
        int hash = this.title.hashCode() * 31;
        Function0 titleAction = this.titleAction;
        int hash2 = (hash + (titleAction == null ? 0 : titleAction.hashCode())) * 31;
        Function2 leftNavButton = this.leftNavButton;
        int hash3 = (hash2 + (leftNavButton == null ? 0 : leftNavButton.hashCode())) * 31;
        Function2 actionIcon = this.actionIcon;
        int hash4 = (hash3 + (actionIcon == null ? 0 : actionIcon.hashCode())) * 31;
        Function2 banner = this.banner;
        return hash4 + (banner != null ? banner.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Each callback appears through its own toString, or as null when absent.
        return "TopNavConfig(title=" + this.title + ", titleAction=" + this.titleAction + ", leftNavButton=" + this.leftNavButton + ", actionIcon=" + this.actionIcon + ", banner=" + this.banner + ")";
    }
}
