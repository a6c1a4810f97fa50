/*
 * Provides the two font families and three style builders that the app's Typography holder uses.
 * createStyle builds a normal-weight Open Sans style, and createBoldStyle and createMediumStyle
 * copy it with a heavier weight. Each $default variant reads bit 0 of its mask to choose between
 * the given size and 14sp, and always supplies its own letter spacing.
 */
package app.theme;


import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.altatra.app.R;

/**
 * Shared font families and style builders; every builder starts from the Open Sans family at the
 * FontWeight.Companion.getNormal() weight.
 */
public abstract class TextStyles {
    /**
     * A single semibold face; Typography.labelMedium is the only style shown that uses it.
     */
    public static final FontFamily juraFontFamily;
    public static final FontFamily openSansFontFamily;

    static {
        // The array lengths must match the slots filled below, because an unfilled slot would stay
        // null and be passed to fontFamily.
        Font[] openSansFonts = new Font[5];
        Font[] juraFonts = new Font[1];
        // One semibold weight object is shared by the Jura face and the fourth Open Sans face.
        FontWeight semiBold = FontWeight.Companion.getSemiBold();
        juraFonts[0] = ThemeShims.font(R.font.jura_semibold, semiBold);
        juraFontFamily = ThemeShims.fontFamily(java.util.Arrays.asList(juraFonts));
        openSansFonts[0] = ThemeShims.font(R.font.open_light, FontWeight.Companion.getLight());
        openSansFonts[1] = ThemeShims.font(R.font.open_regular, FontWeight.Companion.getNormal());
        openSansFonts[2] = ThemeShims.font(R.font.open_medium, FontWeight.Companion.getMedium());
        openSansFonts[3] = ThemeShims.font(R.font.open_semibold, semiBold);
        openSansFonts[4] = ThemeShims.font(R.font.open_bold, FontWeight.Companion.getBold());
        openSansFontFamily = ThemeShims.fontFamily(java.util.Arrays.asList(openSansFonts));
    }

    /**
     * Copies the base style and overrides only the weight with FontWeight.Companion.getSemiBold(); the final int argument is a
     * bitmask that selects which parameters are left at their defaults.
     */
    public static final TextStyle createBoldStyle(long fontSize, long letterSpacing) {
        return ThemeShims.copy(createStyle(fontSize, letterSpacing), 0L, 0L, FontWeight.Companion.getSemiBold(), null, 0L, 0, 0L, null, 16777211);
    }

    public static TextStyle createBoldStyle$default(long fontSize, int mask) {
        // With mask 3, bit 0 is set, so the passed size is ignored and 14sp is used; mask 2 keeps
        // the passed size. The spacing is always 0.5sp here, whatever the caller passed.
        return createBoldStyle((mask & 1) != 0 ? ThemeShims.sp(14) : fontSize, ThemeShims.sp(0.5));
    }

    public static final TextStyle createMediumStyle(long fontSize, long letterSpacing) {
        return ThemeShims.copy(createStyle(fontSize, letterSpacing), 0L, 0L, FontWeight.Companion.getMedium(), null, 0L, 0, 0L, null, 16777211);
    }

    public static TextStyle createMediumStyle$default(long fontSize, int mask) {
        // The same mask rule as createBoldStyle$default applies, but the spacing is fixed at
        // 0.1sp.
        return createMediumStyle((mask & 1) != 0 ? ThemeShims.sp(14) : fontSize, ThemeShims.sp(0.1));
    }

    public static final TextStyle createStyle(long fontSize, long letterSpacing) {
        // Size and spacing flow straight through from the arguments, while the weight is always
        // normal and the family always Open Sans.
        return ThemeShims.textStyle(0L, fontSize, FontWeight.Companion.getNormal(), openSansFontFamily, letterSpacing, 0, 0L, 16777049);
    }

    public static TextStyle createStyle$default(long fontSize, int mask) {
        return createStyle((mask & 1) != 0 ? ThemeShims.sp(14) : fontSize, ThemeShims.sp(0.1));
    }
}
