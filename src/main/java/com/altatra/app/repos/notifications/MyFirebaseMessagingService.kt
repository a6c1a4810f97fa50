/*
 * Handles incoming push messages and token refreshes, and acts only while a TokenListener is set
 * in the companion; its appModel receives diagnostic events, flush requests, logging switches,
 * diagnostic level changes and new tokens. In a data payload, the keys diag_flush, logging and
 * diag_level are each handled independently, so one message can carry any mix of them. Slow work
 * is launched on the app model's coroutine scope, so the callbacks return without waiting. The
 * companion keeps at most one token retry loop at a time.
 */
package com.altatra.app.repos.notifications

import app.logging.AppLogger
import app.diagnostics3.ErrorCategory
import app.diagnostics.DiagnosticEvent
import app.diagnostics.DiagnosticLevel
import app.diagnostics.DiagnosticsMode
import app.fcm.token.TokenRetriever
import app.model2.setDiagLogPriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.model2.TokenListener
import app.fcm.token.TokenResult
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Locale

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLogger.i(TAG, "Received FCM message from: ${remoteMessage.from}")

        // An empty data map becomes null, so the whole data branch is skipped; with no listener
        // set, a payload is only logged.
        val payload = remoteMessage.data.takeIf { it.isNotEmpty() }
        payload?.let {
            AppLogger.i(TAG, "Data payload: $it")
            val l = listener
            if (l != null) {
                // The whole payload is dispatched as a diagnostic event before any key-specific
                // handling.
                DiagnosticEvent(it).dispatch()

                val diagMode = it["diag_flush"]
                // Matching ignores case, so "EVENTS" gives Events, while any unknown value such as
                // "all" gives Both.
                diagMode?.let { s ->
                    val mode = when (s.lowercase(Locale.ROOT)) {
                        "events" -> DiagnosticsMode.Events
                        "status" -> DiagnosticsMode.Status
                        else     -> DiagnosticsMode.Both
                    }
                    // The report runs on the app model's scope, so onMessageReceived returns
                    // before it finishes.
                    l.appModel.coroutineScope.launch {
                        l.appModel.reportStatusAndEvents(mode)
                    }
                }

                // Remote logging switches: "logging" holds a JSON object with optional
                // "tlg" and "tslg" values; "true", "on" or "1" enable, anything else disables.
                it["logging"]?.let { raw ->
                  runCatching {
                    // Malformed JSON throws here and goes to onFailure, so neither switch changes.
                    val json = JSONObject(raw)
                    val appModel = l.appModel
                    // optString returns an empty string for a missing key, and the blank check
                    // drops it, so an absent key leaves that setting as it was.
                    json.optString("tlg")?.takeIf { !it.isNullOrBlank() }?.let { v ->
                      val b = when (v.lowercase(Locale.ROOT)) {
                        "true","on","1" -> true
                        else -> false
                      }
                      // The in-memory logger flag changes at once, and the new value is also
                      // persisted through prefs.
                      AppLogger.enabled = b
                      appModel.prefs.setTlgEnabled(b)
                      AppLogger.d("TFIxApp_TAppModel", "TLG logging ${if (b) "ENABLED" else "DISABLED"} (push)")
                    }
                    json.optString("tslg")?.takeIf { !it.isNullOrBlank() }?.let { v ->
                      val b = when (v.lowercase(Locale.ROOT)) {
                        "true","on","1" -> true
                        else -> false
                      }
                      // Unlike tlg, tslg is only persisted; no AppLogger flag is changed here.
                      appModel.prefs.setTslgEnabled(b)
                      AppLogger.d("TFIxApp_TAppModel", "TSLG logging ${if (b) "ENABLED" else "DISABLED"} (push)")
                    }
                  }.onFailure {
                    val message = "Failed to parse logging payload: $raw"
                    AppLogger.e("TFIxApp_TAppModel", message, it)
                    val appModel = l.appModel
                    // markFailure is launched asynchronously, so it may finish after the
                    // synchronous logException and report calls below.
                    appModel.coroutineScope.launch { appModel.eventLogger.markFailure(ErrorCategory.NOTIFY) }
                    appModel.eventLogger.logException(message, it)
                    appModel.eventLogger.report(DiagnosticsMode.Events)
                  }
                }

                // "diag_level" accepts a numeric priority or a level name.
                it["diag_level"]?.let { raw ->
                  val appModel = l.appModel
                  val normalized = raw.trim()                 // trim first
                  // A numeric value picks the entry with that priority and otherwise falls back to
                  // IMPORTANT, so " 42 " trims to 42 and still yields a level. A non-numeric value
                  // is matched against entry names, ignoring case.
                  val parsedLevel = normalized.toIntOrNull()
                    ?.let { v ->
                      DiagnosticLevel.entries.firstOrNull { it.priority == v } ?: DiagnosticLevel.IMPORTANT
                    }
                    ?: DiagnosticLevel.entries.firstOrNull { it.name.equals(normalized, ignoreCase = true) }

                  // Only a non-numeric value that matches no entry name leaves parsedLevel null.
                  if (parsedLevel != null) {
                    appModel.setDiagLogPriority(parsedLevel)
                    AppLogger.d("TFIxApp_TAppModel", "diagLevel set to ${parsedLevel.name} (${parsedLevel.priority}) (push)")
                  } else {
                    AppLogger.w("TFIxApp_TAppModel", "Ignoring invalid diag_level='$raw'")
                  }
                }


            }
        }

        remoteMessage.notification?.let { n ->
            if (listener != null) {
                val title = n.title
                val body  = n.body
                // The title and body are passed as they arrive, and either one may be null.
                DiagnosticEvent(5, title, body).dispatch()
            }
        }
    }

    /**
     * New FCM registration token; handed to the app model when a listener is registered.
     */
    override fun onNewToken(token: String) {
        AppLogger.i(TAG, "FCM token refreshed")
        listener?.let { l ->
            val tokenResult = TokenResult(token, 0, "callback", null, "")
            val appModel = l.appModel
            // The token is handed over on the app model's scope; with no listener set, a refreshed
            // token is only logged and then dropped.
            appModel.coroutineScope.launch {
                appModel.onFcmToken(tokenResult)
            }
        }
    }

    companion object {
        private const val TAG = "TFIxApp_MyFirebaseMsgService"

        /**
         * Volatile, so a listener set on one thread is seen by the messaging callbacks and by the
         * retry loop on other threads.
         */
        @Volatile var listener: TokenListener? = null
        @Volatile var tokenLoopJob: Job? = null

        /** The resilient token fetch (AppModel.initAndSync at start). */
        suspend fun fetchToken(postFailNoWaitMs: Long, postDeleteNoWaitMs: Long, stage: Int): TokenResult =
            TokenRetriever().getTokenResilient(postFailNoWaitMs, postDeleteNoWaitMs, stage)

        /**
         * After a failed fetch: one loop on [scope] tries again every minute until a token comes and
         * hands it to the app model; a new start cancels the previous loop.
         */
        fun startTokenAcquireLoop(scope: CoroutineScope) {
            // Cancelling first keeps at most one loop. Cancellation is cooperative, so the old
            // loop stops at its next suspension point, such as delay.
            tokenLoopJob?.cancel()
            tokenLoopJob = scope.launch {
                var stage = 1
                while (true) {
                    // The wait comes before each attempt, so the first retry happens a minute
                    // after the start, not at once.
                    delay(60_000L)
                    // stage starts at 1 and rises by one per attempt: 1, 2, 3 and so on.
                    val result = fetchToken(5_000L, 5_000L, stage++)
                    // A null token means another wait and attempt. The loop ends only when a token
                    // arrives or the job is cancelled, and if no listener is set at that moment
                    // the token is dropped anyway.
                    if (result.token != null) {
                        listener?.appModel?.onFcmToken(result)
                        return@launch
                    }
                }
            }
        }
    }
}
