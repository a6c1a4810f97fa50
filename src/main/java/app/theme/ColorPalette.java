package app.theme;


/**
 * Colours are packed into long values; each 0xAARRGGBB literal is converted through ThemeShims.color, and the
 * leading FF byte means every literal here is fully opaque.
 */
public abstract class ColorPalette {
    public static final long black = ThemeShims.black();
    public static final long gray950 = ThemeShims.color(0xFF111111L);
    public static final long gray900 = ThemeShims.color(0xFF191919L);
    public static final long blue = ThemeShims.color(0xFF2098CCL);
    public static final long steelBlue = ThemeShims.color(0xFF336699L);
    public static final long gray800 = ThemeShims.color(0xFF272727L);
    public static final long gray600 = ThemeShims.color(0xFF666666L);
    public static final long gray400 = ThemeShims.color(0xFF888888L);
    public static final long orange = ThemeShims.color(0xFFF17038L);
    public static final long red = ThemeShims.color(0xFFFF0000L);
    public static final long pureWhite = ThemeShims.color(0xFFFFFFFFL);
    public static final long white = ThemeShims.white();
}
