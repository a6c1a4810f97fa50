package app.model2

import app.diagnostics.DiagnosticLevel

/** The messaging service's link to the app model (MyFirebaseMessagingService.listener). */
class TokenListener(val appModel: AppModel)

/** Diagnostic events above [level]'s priority are no longer stored. */
fun AppModel.setDiagLogPriority(level: DiagnosticLevel) {
    /**
     * Stores the level's priority number, not the level itself.
     */
    eventLogger.logLevel.set(level.priority)
}
