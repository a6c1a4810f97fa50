package app.ui.nav;

import P7.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.canvas.p_2;

import app.theme.ColorRoles;

/**
 * Holds a bottom button's title resource, click handler and tint. The tint always comes from
 * ColorRoles.buttonTint, because the constructor takes no tint argument.
 */
public final class BottomButtonConfig {
    public final int buttonTitleId;
    public final Function0<Unit> onClick;
    public final long tint;

    public BottomButtonConfig(int buttonTitleId, Function0<Unit> onClick) {
        long tint = ColorRoles.buttonTint;
        l_2.e(onClick, "onClick");
        this.buttonTitleId = buttonTitleId;
        this.onClick = onClick;
        this.tint = tint;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BottomButtonConfig)) return false;
        BottomButtonConfig bottomButtonConfig = (BottomButtonConfig) obj;
        // Tints are compared through p_2.c rather than ==, and the handler by equality, so two
        // configs built with different lambda instances are not equal.
        return this.buttonTitleId == bottomButtonConfig.buttonTitleId && l_2.a(this.onClick, bottomButtonConfig.onClick) && p_2.c(this.tint, bottomButtonConfig.tint);
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, so objects that are equal
        // always produce the same hash.
        return Long.hashCode(this.tint) + ((this.onClick.hashCode() + (Integer.hashCode(this.buttonTitleId) * 31)) * 31);
    }

    @Override
    public String toString() {
        String tintText = p_2.i(this.tint);
        return "BottomButtonConfig(buttonTitleId=" + this.buttonTitleId + ", onClick=" + this.onClick + ", tint=" + tintText + ")";
    }
}
