/*
 * Wraps one call into a no-argument suspend function that passes the DAO, id set and cutoff to
 * AppFunctions.countErrors and returns its result.
 */
package app.diagnostics3

import com.google.android.gms.internal.measurement.AppFunctions

class ErrorDeleteLambda(
    private val dao: ErrorDao,
    private val ids: Set<Long>,
    private val cutoffTimestamp: Long
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return AppFunctions.countErrors(dao, ids, cutoffTimestamp)
    }
}
