/*
 * Packs two UI actions into one zero-argument callable chosen by tag, reading its three untyped
 * slots as Compose state holders or as a Context and string. Tag 5 counts quick taps and tag 6
 * copies text to the clipboard; any other tag does nothing, and every call returns Unit.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

import app.diagnostics.DiagnosticEvent

import com.altatra.app.TApp

import kotlin.Unit

class ActionInvoker(
    @JvmField val owner: Any?,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val tag: Int,
) : () -> Any? {

    override operator fun invoke(): Any? {

        return when (tag) {
            5 -> {
                val state = owner as MutableLongState
                val setter = target as MutableIntState
                val handler = extra as MutableState<Boolean>
                val currentTime = System.currentTimeMillis()
                val firstTime: Long = state.longValue
                val diff = currentTime - firstTime

                // The gap is measured from the previous tap, so taps at 0, 1500 and 3000 ms all
                // count toward three.
                if (diff > 2000) {
                    setter.intValue = 0
                }

                state.longValue = currentTime
                setter.intValue = setter.intValue + 1
                // On the third tap the count resets, an event is dispatched, the session is logged
                // and the flag is set true.
                if (setter.intValue >= 3) {
                    setter.intValue = 0
                    DiagnosticEvent("VersionTap", 0L, true, 1, 2).dispatch()
                    Log.d("TFI_UUID", "uuid: " + TApp.instance.appModel.eventLogger.dao.session)

                    handler.value = true
                }
                Unit
            }

            // Each cast throws ClassCastException if a slot holds another type.
            6 -> {
                val cm = (owner as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(null, target as String)
                cm.setPrimaryClip(clip)
                (extra as MutableState<Boolean>).value = false
                Unit
            }

            else -> Unit
        }
    }
}
