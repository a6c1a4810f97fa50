package app.model2

import app.diagnostics.DiagnosticEvent
import app.diagnostics.DiagnosticsMode
import app.fcm.token.TokenResult
import kotlinx.coroutines.runBlocking

/** Stores the token and reports it when it differs from the last stored status. */
suspend fun validateToken(tokenSource: TokenResult, model: AppModel) {
                try {
                    // A null token ends the check with nothing stored or reported.
                    val token = tokenSource.token ?: return
                    val latestStatus = model.eventLogger.dao.loadStatus()
                    // With no stored status any non-null token counts as changed.
                    val changed = latestStatus?.token != token
                    if (changed) {
                        // runBlocking holds this coroutine's thread until the token update
                        // finishes, before the event is dispatched.
                        runBlocking {
                            model.eventLogger.saveToken(token)
                        }
                        DiagnosticEvent(tokenSource).dispatch()
                        model.eventLogger.report(DiagnosticsMode.Status)
                    }
                } catch (e: Exception) {
                    // failures here are ignored
                }
}
