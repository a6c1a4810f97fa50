/*
 * Passes the errors, deduplicated into a set, to the DAO with the current time as the deletion
 * timestamp.
 */
package app.diagnostics3

internal suspend fun DiagnosticsRepository.saveErrors(errors: Array<TokenResult>) {
    errorDao.deleteInactiveAndInsert(
        stats = errors.toSet(),
        deletionTimestamp = System.currentTimeMillis()
    )
    return
}
