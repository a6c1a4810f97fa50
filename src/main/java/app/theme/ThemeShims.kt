@file:JvmName("ThemeShims")

package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Thin shims through which the theme's Java code reaches Compose members that Java cannot name
// (value-class parameters and results). Colours travel as packed longs, text units as packed longs,
// text alignment as an int.

@JvmName("color")
fun color(argb: Long): Color = Color(argb)

/**
 * Colour is a value class, so Java callers receive these constants as packed longs.
 */
@JvmName("black")
fun black(): Color = Color.Black

@JvmName("white")
fun white(): Color = Color.White

@JvmName("transparent")
fun transparent(): Color = Color.Transparent

/** The colour with its alpha replaced. */
@JvmName("withAlpha")
fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

/**
 * The Int and Double overloads share one JVM name but differ in parameter type. Example: sp(14)
 * gives 14.sp.
 */
@JvmName("sp")
fun sp(value: Int): TextUnit = value.sp

@JvmName("sp")
fun sp(value: Double): TextUnit = value.sp

@JvmName("font")
fun font(resId: Int, weight: FontWeight): Font = Font(resId, weight)

@JvmName("fontFamily")
fun fontFamily(fonts: List<Font>): FontFamily = FontFamily(fonts)

/** Material's default type scale, which the app's roles start from. */
@JvmField
val typographyDefaults = Typography()

/** Material's light colour tokens, one packed colour a role. */
@JvmField
val lightTokens = lightColorScheme()

/**
 * One getter per role, since Java cannot call the value-class getters of ColorScheme. No getter is
 * provided for surfaceTint.
 */
@JvmName("primary") fun primary(s: ColorScheme): Color = s.primary
@JvmName("onPrimary") fun onPrimary(s: ColorScheme): Color = s.onPrimary
@JvmName("primaryContainer") fun primaryContainer(s: ColorScheme): Color = s.primaryContainer
@JvmName("onPrimaryContainer") fun onPrimaryContainer(s: ColorScheme): Color = s.onPrimaryContainer
@JvmName("inversePrimary") fun inversePrimary(s: ColorScheme): Color = s.inversePrimary
@JvmName("secondary") fun secondary(s: ColorScheme): Color = s.secondary
@JvmName("onSecondary") fun onSecondary(s: ColorScheme): Color = s.onSecondary
@JvmName("secondaryContainer") fun secondaryContainer(s: ColorScheme): Color = s.secondaryContainer
@JvmName("onSecondaryContainer") fun onSecondaryContainer(s: ColorScheme): Color = s.onSecondaryContainer
@JvmName("tertiary") fun tertiary(s: ColorScheme): Color = s.tertiary
@JvmName("onTertiary") fun onTertiary(s: ColorScheme): Color = s.onTertiary
@JvmName("tertiaryContainer") fun tertiaryContainer(s: ColorScheme): Color = s.tertiaryContainer
@JvmName("onTertiaryContainer") fun onTertiaryContainer(s: ColorScheme): Color = s.onTertiaryContainer
@JvmName("background") fun background(s: ColorScheme): Color = s.background
@JvmName("onBackground") fun onBackground(s: ColorScheme): Color = s.onBackground
@JvmName("surface") fun surface(s: ColorScheme): Color = s.surface
@JvmName("onSurface") fun onSurface(s: ColorScheme): Color = s.onSurface
@JvmName("surfaceVariant") fun surfaceVariant(s: ColorScheme): Color = s.surfaceVariant
@JvmName("onSurfaceVariant") fun onSurfaceVariant(s: ColorScheme): Color = s.onSurfaceVariant
@JvmName("inverseSurface") fun inverseSurface(s: ColorScheme): Color = s.inverseSurface
@JvmName("inverseOnSurface") fun inverseOnSurface(s: ColorScheme): Color = s.inverseOnSurface
@JvmName("error") fun error(s: ColorScheme): Color = s.error
@JvmName("onError") fun onError(s: ColorScheme): Color = s.onError
@JvmName("errorContainer") fun errorContainer(s: ColorScheme): Color = s.errorContainer
@JvmName("onErrorContainer") fun onErrorContainer(s: ColorScheme): Color = s.onErrorContainer
@JvmName("outline") fun outline(s: ColorScheme): Color = s.outline
@JvmName("outlineVariant") fun outlineVariant(s: ColorScheme): Color = s.outlineVariant
@JvmName("scrim") fun scrim(s: ColorScheme): Color = s.scrim
@JvmName("surfaceBright") fun surfaceBright(s: ColorScheme): Color = s.surfaceBright
@JvmName("surfaceContainer") fun surfaceContainer(s: ColorScheme): Color = s.surfaceContainer
@JvmName("surfaceContainerLow") fun surfaceContainerLow(s: ColorScheme): Color = s.surfaceContainerLow
@JvmName("surfaceContainerLowest") fun surfaceContainerLowest(s: ColorScheme): Color = s.surfaceContainerLowest
@JvmName("surfaceContainerHigh") fun surfaceContainerHigh(s: ColorScheme): Color = s.surfaceContainerHigh
@JvmName("surfaceContainerHighest") fun surfaceContainerHighest(s: ColorScheme): Color = s.surfaceContainerHighest
@JvmName("surfaceDim") fun surfaceDim(s: ColorScheme): Color = s.surfaceDim

/** A colour scheme from its roles, in the order the theme passes them. */
@JvmName("colorScheme")
fun colorScheme(
    primary: Color, onPrimary: Color, primaryContainer: Color, onPrimaryContainer: Color,
    inversePrimary: Color, secondary: Color, onSecondary: Color, secondaryContainer: Color,
    onSecondaryContainer: Color, tertiary: Color, onTertiary: Color, tertiaryContainer: Color,
    onTertiaryContainer: Color, background: Color, onBackground: Color, surface: Color,
    onSurface: Color, surfaceVariant: Color, onSurfaceVariant: Color, surfaceTint: Color,
    inverseSurface: Color, inverseOnSurface: Color, error: Color, onError: Color,
    errorContainer: Color, onErrorContainer: Color, outline: Color, outlineVariant: Color,
    scrim: Color, surfaceBright: Color, surfaceDim: Color, surfaceContainer: Color,
    surfaceContainerLow: Color, surfaceContainerLowest: Color, surfaceContainerHigh: Color,
    surfaceContainerHighest: Color,
): ColorScheme = ColorScheme(
    primary = primary, onPrimary = onPrimary, primaryContainer = primaryContainer,
    onPrimaryContainer = onPrimaryContainer, inversePrimary = inversePrimary, secondary = secondary,
    onSecondary = onSecondary, secondaryContainer = secondaryContainer,
    onSecondaryContainer = onSecondaryContainer, tertiary = tertiary, onTertiary = onTertiary,
    tertiaryContainer = tertiaryContainer, onTertiaryContainer = onTertiaryContainer,
    background = background, onBackground = onBackground, surface = surface, onSurface = onSurface,
    surfaceVariant = surfaceVariant, onSurfaceVariant = onSurfaceVariant, surfaceTint = surfaceTint,
    inverseSurface = inverseSurface, inverseOnSurface = inverseOnSurface, error = error,
    onError = onError, errorContainer = errorContainer, onErrorContainer = onErrorContainer,
    outline = outline, outlineVariant = outlineVariant, scrim = scrim, surfaceBright = surfaceBright,
    surfaceDim = surfaceDim, surfaceContainer = surfaceContainer,
    surfaceContainerHigh = surfaceContainerHigh, surfaceContainerHighest = surfaceContainerHighest,
    surfaceContainerLow = surfaceContainerLow, surfaceContainerLowest = surfaceContainerLowest,
)

/**
 * True when the bit is 0. Example: mask 2 (bit 1 set) keeps the style's size and takes every other
 * listed argument. Bits not listed, and the unused parameter, have no effect.
 */
private fun Int.clear(bit: Int) = this and (1 shl bit) == 0

/**
 * TextStyle's copy as the compiled callers make it: a bit left clear in [mask] takes that argument
 * (bit 0 colour, 1 size, 2 weight, 5 family, 7 letter spacing, 15 alignment, 17 line height); a set
 * bit keeps the style's own value.
 */
@JvmName("copy")
fun copy(
    style: TextStyle, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: TextUnit, textAlign: TextAlign, lineHeight: TextUnit, unused: Any?, mask: Int,
): TextStyle = style.copy(
    color = if (mask.clear(0)) color else style.color,
    fontSize = if (mask.clear(1)) fontSize else style.fontSize,
    fontWeight = if (mask.clear(2)) fontWeight else style.fontWeight,
    fontFamily = if (mask.clear(5)) fontFamily else style.fontFamily,
    letterSpacing = if (mask.clear(7)) letterSpacing else style.letterSpacing,
    textAlign = if (mask.clear(15)) textAlign else style.textAlign,
    lineHeight = if (mask.clear(17)) lineHeight else style.lineHeight,
)

/** A new TextStyle, the same bits of [mask] choosing which arguments are given. */
@JvmName("textStyle")
fun textStyle(
    color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: TextUnit, textAlign: TextAlign, lineHeight: TextUnit, mask: Int,
): TextStyle = copy(TextStyle.Default, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, null, mask)
