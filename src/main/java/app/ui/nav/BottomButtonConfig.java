/*
 * Holds the title resource id, click handler and tint of a bottom button as an immutable value
 * with value-based equals, hashCode and toString. The tint is not a constructor argument: it is
 * read from ColorRoles.buttonTint when each instance is built, so every instance made through this
 * constructor starts with that colour.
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
import kotlin.jvm.functions.Function2;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import app.theme.ColorRoles;

public final class BottomButtonConfig {
    /**
     * String resource id of the button title; it is compared by value in equals and is the first
     * term of the hash.
     */
    public final int buttonTitleId;
    public final Function0<Unit> onClick;
    public final long tint;

    /**
     * Fails on a null onClick before any field is set. The tint is a primitive long read from the
     * shared colour role at this moment, so a later change to ColorRoles.buttonTint does not reach
     * an instance that already exists.
     */
    public BottomButtonConfig(int buttonTitleId, Function0<Unit> onClick) {
        long tint = ColorRoles.buttonTint;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.buttonTitleId = buttonTitleId;
        this.onClick = onClick;
        this.tint = tint;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BottomButtonConfig)) return false;
        BottomButtonConfig bottomButtonConfig = (BottomButtonConfig) obj;
        // Tints are compared through Color.equals rather than ==, and the handler by equality, so two
        // configs built with different lambda instances are not equal.
        return this.buttonTitleId == bottomButtonConfig.buttonTitleId && Intrinsics.areEqual(this.onClick, bottomButtonConfig.onClick) && ComposeShims.colorEquals(this.tint, bottomButtonConfig.tint);
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the multiplier 31. For buttonTitleId 2, a handler hash h
        // and a tint t the result is (62 + h) * 31 + Long.hashCode(t), where Long.hashCode XORs
        // the high and low 32 bits of t together; int overflow simply wraps.
        return Long.hashCode(this.tint) + ((this.onClick.hashCode() + (Integer.hashCode(this.buttonTitleId) * 31)) * 31);
    }

    @Override
    public String toString() {
        // The packed colour is turned into text by the shim instead of being printed as a raw
        // long.
        String tintText = ComposeShims.colorString(this.tint);
        return "BottomButtonConfig(buttonTitleId=" + this.buttonTitleId + ", onClick=" + this.onClick + ", tint=" + tintText + ")";
    }
}
