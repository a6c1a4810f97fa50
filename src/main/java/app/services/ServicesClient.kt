package app.services

import android.content.Context
import app.presets.ResponseCodes
import kotlinx.coroutines.flow.MutableStateFlow
import presets.PurposePreset
import java.io.File

/** Holds the purpose presets the start-up reads from the presets file. */
class ServicesClient(val context: Context) {
    val state = MutableStateFlow<List<PurposePreset>>(emptyList())

    /** Reads the presets file into [state]. */
    fun refreshForecast() {
        // A downloaded presets file takes precedence over the bundled asset
        val preset =
            File(context.filesDir, "altatra_presets_new.json").let { file ->
                if (file.exists()) {
                    // Read on the calling thread; a missing asset throws out of refreshForecast.
                    file.readText()
                } else {
                    context.assets.open("altatra_presets.json")
                        .bufferedReader().use { it.readText() }
                }
            }.let {
                // An unparseable presets file yields an empty list rather than failing startup.
                ResponseCodes.parse(it) ?: emptyList()
            }

        // Replaced only after reading and parsing finish; a read failure leaves the previous list.
        state.value = preset
    }
}
