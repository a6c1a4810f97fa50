@file:JvmName("ChartColors")

package app.theme

// The charts' colours as packed Compose colours (longs): the lines of each kind of reading, the
// grid, the labels, the selected value and the notice over an empty chart.

@JvmField val TemperatureColor: Long = ColorPalette.orange
@JvmField val HumidityColor: Long = ColorPalette.blue
@JvmField val ChartGridColor: Long = ColorPalette.gray900
@JvmField val textColor: Long = ColorPalette.pureWhite
@JvmField val subTextColor: Long = ColorPalette.gray400
@JvmField val primaryColor: Long = ColorPalette.gray600
@JvmField val accentColor: Long = ColorPalette.blue
@JvmField val targetColor: Long = ColorPalette.pureWhite
@JvmField val noticeColor: Long = ColorPalette.gray400
