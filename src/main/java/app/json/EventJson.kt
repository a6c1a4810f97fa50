package app.json

import app.ble.ScanState
import app.ble.SetupFailed
import org.json.JSONObject

/** The setup state a diagnostics event carries. */
object EventJson {
    /**
     * SetupFailed sends its state's text. Other events, or a null state, send the event's
     * toString().
     */
    @JvmStatic
    fun toJson(event: ScanState): JSONObject = JSONObject()
        .put("event", event.javaClass.simpleName)
        .put("state", (event as? SetupFailed)?.state?.toString() ?: event.toString())
}
