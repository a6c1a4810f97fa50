package app.presets

import org.json.JSONArray
import presets.PurposePreset

/** Reads the presets file: a JSON array of purposes. */
object ResponseCodes {
    /** Null when the text is not a valid presets array. */
    @JvmStatic
    fun parse(text: String): List<PurposePreset>? = runCatching {
        // Bad JSON, a missing key or a wrong type throws inside runCatching, which makes the whole
        // result null. An empty array gives an empty list.
        val array = JSONArray(text)
        List(array.length()) { i ->
            val o = array.getJSONObject(i)
            PurposePreset(
                o.getString("name"),
                o.getDouble("tempBelow").toFloat(),
                o.getInt("tempAbove"),
                o.getDouble("humidityBelow").toFloat(),
                o.getDouble("humidityAbove").toFloat(),
                o.getBoolean("notifyTemperature"),
                o.getBoolean("notifyHumidity"),
            )
        }
    }.getOrNull()
}
