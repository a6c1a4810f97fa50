/*
 * Wraps AppFunctions.startErrorWindow with a fixed DAO and cutoff as a no-argument suspend
 * function.
 */
package app.diagnostics3

import com.google.android.gms.internal.measurement.AppFunctions

class ErrorTrimLambda(
    private val dao: ErrorDao,
    private val cutoffTimestamp: Long
) : suspend () -> Unit {
    override suspend fun invoke() {
        AppFunctions.startErrorWindow(dao, cutoffTimestamp)
    }
}
