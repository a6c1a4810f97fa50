/*
 * Names the colours the screens use by role, mostly by aliasing another role or a ColorPalette
 * constant, with a few roles made translucent through ThemeShims.withAlpha. The fields are plain
 * static finals initialised top to bottom, so each alias must sit below the field it reads. The
 * long alias chains collapse onto a handful of palette values such as pureWhite, gray400, gray600,
 * gray900, blue and black.
 */
package app.theme;


public abstract class ColorRoles {
    /**
     * This is the root of the longest chain. onSurface, surfaceVariant, onBackground,
     * primaryContainer, tertiaryText, errorText, warningText, iconTint, scrimColor and
     * selectedColor all resolve to pureWhite, so changing this line recolours every role that
     * aliases them.
     */
    public static final long onSurface = ColorPalette.pureWhite;
    public static final long surfaceVariant = onSurface;
    public static final long surfaceDim = ColorPalette.gray950;
    /**
     * clearColor comes from ThemeShims.transparent(), and no other role in this class aliases it.
     */
    public static final long clearColor = ThemeShims.transparent();
    public static final long onBackground = surfaceVariant;
    public static final long primaryContainer = onBackground;
    /**
     * ThemeShims.withAlpha is passed a fraction and a base colour; here 0.65 is applied to primaryContainer,
     * which resolves to pureWhite.
     */
    public static final long primaryDisabled = ThemeShims.withAlpha(0.65F, primaryContainer);
    public static final long midColor = ColorPalette.gray600;
    public static final long tertiaryText = primaryContainer;
    /**
     * errorContainer, and darkColor further down, resolve through surfaceDim to
     * ColorPalette.gray950.
     */
    public static final long errorContainer = surfaceDim;
    public static final long errorText = tertiaryText;
    public static final long warningText = errorText;
    /**
     * infoText and background come from ColorPalette.white, which is built by ThemeShims.white()
     * rather than from the 0xFFFFFFFF literal behind pureWhite.
     */
    public static final long infoText = ColorPalette.white;
    public static final long blackColor = ColorPalette.black;
    public static final long blueColor = ColorPalette.blue;
    public static final long secondaryText = ColorPalette.gray400;
    public static final long iconTint = warningText;
    public static final long overlayColor = blackColor;
    public static final long scrimColor = iconTint;
    public static final long yellowColor = midColor;
    /**
     * rippleColor follows scrimColor, which resolves to pureWhite, so it is pureWhite at 0.55
     * alpha.
     */
    public static final long rippleColor = ThemeShims.withAlpha(0.55F, scrimColor);
    public static final long selectedColor = scrimColor;
    public static final long unselectedColor = ColorPalette.gray900;
    public static final long accentBlue = blueColor;
    public static final long highlightColor = ThemeShims.withAlpha(0.75F, selectedColor);
    public static final long focusColor = selectedColor;
    public static final long hoverColor = focusColor;
    public static final long pressedColor = hoverColor;
    public static final long inverseColor = unselectedColor;
    public static final long deepColor = ColorPalette.steelBlue;
    public static final long redColor = ColorPalette.red;
    public static final long alertColor = redColor;
    public static final long neutralColor = pressedColor;
    /**
     * overlayStrong and, further down, tintColor are both derived from black: at 0.9 alpha here,
     * and at 0.5 alpha through dimColor.
     */
    public static final long overlayStrong = ThemeShims.withAlpha(0.9F, overlayColor);
    public static final long subtleColor = neutralColor;
    public static final long strongColor = ThemeShims.withAlpha(0.9F, subtleColor);
    public static final long darkColor = errorContainer;
    public static final long chipColor = accentBlue;
    public static final long solidColor = chipColor;
    public static final long hintText = ColorPalette.gray800;
    public static final long softColor = subtleColor;
    public static final long accentColor = ColorPalette.orange;
    public static final long dimColor = overlayColor;
    public static final long tealColor = solidColor;
    public static final long dividerColor = inverseColor;
    public static final long paleColor = softColor;
    public static final long actionColor = tealColor;
    public static final long shadeColor = yellowColor;
    /**
     * paleColor resolves through softColor, subtleColor, neutralColor, pressedColor, hoverColor
     * and focusColor to selectedColor, so this is pureWhite at 0.7 alpha.
     */
    public static final long fadedPaleColor = ThemeShims.withAlpha(0.7F, paleColor);
    public static final long highlightAccent = accentColor;
    public static final long linkBlue = actionColor;
    public static final long coolColor = paleColor;
    public static final long linkColor = hintText;
    public static final long lightColor = shadeColor;
    public static final long purpleColor = coolColor;
    public static final long borderColor = dividerColor;
    public static final long greyColor = purpleColor;
    public static final long shadowColor = secondaryText;
    public static final long pendingColor = lightColor;
    /**
     * transparentColor resolves through greyColor, purpleColor, coolColor and paleColor to
     * pureWhite, not to clearColor. mutedColor, faintColor and the mist, haze, cloud, frost and
     * snow roles below inherit that value.
     */
    public static final long transparentColor = greyColor;
    public static final long mutedColor = transparentColor;
    public static final long faintColor = mutedColor;
    public static final long outlineColor = borderColor;
    public static final long warmColor = shadowColor;
    public static final long skippedColor = pendingColor;
    public static final long paleTint = faintColor;
    public static final long orangeColor = warmColor;
    public static final long lightTint = paleTint;
    public static final long mistColor = lightTint;
    public static final long outlineSoft = outlineColor;
    public static final long hazeColor = mistColor;
    public static final long cloudColor = hazeColor;
    public static final long tintColor = ThemeShims.withAlpha(0.5F, dimColor);
    public static final long frostColor = cloudColor;
    /**
     * captionColor ends at ColorPalette.gray400 via orangeColor, warmColor, shadowColor and
     * secondaryText.
     */
    public static final long captionColor = orangeColor;
    public static final long snowColor = frostColor;
    public static final long selectionColor = linkBlue;
    public static final long backdropColor = dimColor;
    /**
     * brandColor, and topBarTitle below, resolve to ColorPalette.blue via selectionColor,
     * linkBlue, actionColor, tealColor, solidColor, chipColor, accentBlue and blueColor.
     */
    public static final long brandColor = selectionColor;
    public static final long dangerColor = alertColor;
    // roles the screens name (aliases of the roles above)
    public static final long buttonTint = selectedColor;
    /**
     * The screen roles from here on read palette constants or earlier roles directly. buttonTint
     * and topBarNavigationIcon follow selectedColor and so are pureWhite.
     */
    public static final long draggedColor = ColorPalette.gray800;
    public static final long topBarContainer = ColorPalette.gray950;
    public static final long topBarTitle = brandColor;
    public static final long topBarNavigationIcon = selectedColor;
    /**
     * warningColor is red at 0.35 alpha, taken from alertColor, which holds the same value as
     * redColor, dangerColor and fixNeededColor.
     */
    public static final long warningColor = ThemeShims.withAlpha(0.35F, alertColor);
    public static final long normalColor = ColorPalette.gray600;
    public static final long selectedBackground = ColorPalette.gray800;
    public static final long background = ColorPalette.white;
    public static final long titleText = ColorPalette.gray900;
    public static final long headerText = ColorPalette.gray600;
    // app settings: the status icon of the required-actions row when Android settings need a fix
    public static final long fixNeededColor = alertColor;
    // end of app settings
}
