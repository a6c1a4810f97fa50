package app.services

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import presets.PurposePreset

/** Holds the purpose presets the start-up reads from the presets file. */
class ServicesClient(val context: Context) {
    val state = MutableStateFlow<List<PurposePreset>>(emptyList())
}
