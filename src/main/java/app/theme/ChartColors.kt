@file:JvmName("ChartColors")

package app.theme

// The charts' colours as packed Compose colours (longs), on the page's light background: the lines
// of each kind of reading, the message background, the labels, the selected value and the notice
// over an empty chart.

@JvmField val TemperatureColor: Long = ColorPalette.orange
@JvmField val HumidityColor: Long = ColorPalette.blue
/**
 * Colour values are unsigned longs; the conversion matches the signed Long of the others.
 */
@JvmField val ChartGridColor: Long = androidx.compose.ui.graphics.Color(0xFFEEEEEE).value.toLong()
@JvmField val textColor: Long = ColorPalette.gray800
@JvmField val subTextColor: Long = ColorPalette.gray600
@JvmField val primaryColor: Long = ColorPalette.gray400
@JvmField val accentColor: Long = ColorPalette.blue
@JvmField val targetColor: Long = ColorPalette.gray950
@JvmField val noticeColor: Long = ColorPalette.gray600
