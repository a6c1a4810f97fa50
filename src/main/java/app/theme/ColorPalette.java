package app.theme;

import app.canvas.C_2;
import app.canvas.p_2;

/**
 * Colours are packed into long values; each 0xAARRGGBB literal is converted through C_2.d, and the
 * leading FF byte means every literal here is fully opaque.
 */
public abstract class ColorPalette {
    public static final long black = p_2.b;
    public static final long gray950 = C_2.d(0xFF111111L);
    public static final long gray900 = C_2.d(0xFF191919L);
    public static final long blue = C_2.d(0xFF2098CCL);
    public static final long steelBlue = C_2.d(0xFF336699L);
    public static final long gray800 = C_2.d(0xFF272727L);
    public static final long gray600 = C_2.d(0xFF666666L);
    public static final long gray400 = C_2.d(0xFF888888L);
    public static final long orange = C_2.d(0xFFF17038L);
    public static final long red = C_2.d(0xFFFF0000L);
    public static final long pureWhite = C_2.d(0xFFFFFFFFL);
    public static final long white = p_2.f;
}
