package app.diagnostics3

import com.google.android.gms.internal.measurement.W1_2

class ErrorDeleteLambda(
    private val dao: ErrorDao,
    private val ids: Set<Long>,
    private val cutoffTimestamp: Long
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Whatever the call returns is passed through unchanged as the result of invoke.
        return W1_2.H(dao, ids, cutoffTimestamp)
    }
}
