package app.theme;

import Q2.u_2;

import U0.L_2;

import Y0.l_2;
import Y0.s_2;
import Y0.y_2;

import com.altatra.app.R;

/**
 * Shared font families and style builders; every builder starts from the Open Sans family at the
 * s_2.x weight.
 */
public abstract class TextStyles {
    public static final l_2 juraFontFamily;
    public static final l_2 openSansFontFamily;

    static {
        // Open Sans carries five weights so that a style with another weight can pick the matching
        // file; Jura ships only the semibold file.
        y_2[] openSansFonts = new y_2[5];
        y_2[] juraFonts = new y_2[1];
        s_2 semiBold = s_2.z;
        juraFonts[0] = T3.a_2.a(R.font.jura_semibold, semiBold);
        juraFontFamily = new l_2(C7.l_2.e0(juraFonts));
        openSansFonts[0] = T3.a_2.a(R.font.open_light, s_2.w);
        openSansFonts[1] = T3.a_2.a(R.font.open_regular, s_2.x);
        openSansFonts[2] = T3.a_2.a(R.font.open_medium, s_2.y);
        openSansFonts[3] = T3.a_2.a(R.font.open_semibold, semiBold);
        openSansFonts[4] = T3.a_2.a(R.font.open_bold, s_2.A);
        openSansFontFamily = new l_2(C7.l_2.e0(openSansFonts));
    }

    /**
     * Copies the base style and overrides only the weight with s_2.z; the final int argument is a
     * bitmask that selects which parameters are left at their defaults.
     */
    public static final L_2 createBoldStyle(long fontSize, long letterSpacing) {
        return L_2.a(createStyle(fontSize, letterSpacing), 0L, 0L, s_2.z, null, 0L, 0, 0L, null, 16777211);
    }

    /**
     * Bit 0 of mask substitutes a font size of 14 for the argument; letter spacing is always 0.5
     * here, whatever is passed.
     */
    public static L_2 createBoldStyle$default(long fontSize, int mask) {
        return createBoldStyle((mask & 1) != 0 ? u_2.G(14) : fontSize, u_2.F(0.5));
    }

    public static final L_2 createMediumStyle(long fontSize, long letterSpacing) {
        return L_2.a(createStyle(fontSize, letterSpacing), 0L, 0L, s_2.y, null, 0L, 0, 0L, null, 16777211);
    }

    /**
     * Bit 0 of mask substitutes size 14; letter spacing is fixed at 0.1.
     */
    public static L_2 createMediumStyle$default(long fontSize, int mask) {
        return createMediumStyle((mask & 1) != 0 ? u_2.G(14) : fontSize, u_2.F(0.1));
    }

    public static final L_2 createStyle(long fontSize, long letterSpacing) {
        return new L_2(0L, fontSize, s_2.x, openSansFontFamily, letterSpacing, 0, 0L, 16777049);
    }

    public static L_2 createStyle$default(long fontSize, int mask) {
        return createStyle((mask & 1) != 0 ? u_2.G(14) : fontSize, u_2.F(0.1));
    }
}
