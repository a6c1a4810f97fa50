package app.diagnostics

/** Levels of the diagnostics log filter (DiagnosticsRepoImpl.logLevel); 0 stores nothing. */
enum class DiagnosticLevel(val priority: Int) {
    /**
     * Declaration order follows priority, so a higher level also stores everything below it.
     */
    OFF(0), IMPORTANT(1), NORMAL(2), VERBOSE(3)
}
