package app.model2

import app.diagnostics.DiagnosticLevel
import com.altatra.app.repos.notifications.MyFirebaseMessagingService

/** The messaging service's link to the app model (MyFirebaseMessagingService.listener). */
class TokenListener(val appModel: AppModel)

/** Push messages and new tokens go to this model from now on (start-up, "Firebase"). */
fun AppModel.startTokenListener() {
    MyFirebaseMessagingService.listener = TokenListener(this)
}

/** Diagnostic events above [level]'s priority are no longer stored. */
fun AppModel.setDiagLogPriority(level: DiagnosticLevel) {
    eventLogger.logLevel.set(level.priority)
}
