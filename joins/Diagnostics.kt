// JOIN PLACEHOLDER (issue 5 only): stands in for issue 4's DiagnosticsRepoImpl and the
// W1_2.z report helper that ScanResultsCollector's error path calls. Delete at merge.
package app.diagnostics

import app.logging.AppLogger

class DiagnosticsRepoImpl {
    fun logException(where: String, e: Throwable) = AppLogger.e("TFIxDiag", where, e)
}
