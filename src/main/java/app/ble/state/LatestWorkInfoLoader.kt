package app.ble.state

import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.flow.first

/**
 * Wait for the given unique work chain to finish and return the state of its newest WorkInfo.
 *
 * ## Keywords
 * - what: Finds the single most relevant WorkInfo row.
 * - context: Used when deciding whether a sync worker succeeded.
 *
 * @param workName The unique work chain name to inspect.
 * @return State of the WorkInfo with the highest runAttemptCount;
 *         if runAttemptCount is equal, the earlier element in the list wins.
 */
internal suspend fun WorkManager.latestWorkInfoLoader(
    workName: String
): WorkInfo.State {
    // Get all infos for this work chain once they have finished
    val infos = this
        .getWorkInfosForUniqueWorkFlow(workName)
        .first { list -> list.isNotEmpty() && list.all { it.state.isFinished } }

    // Prefer the highest runAttemptCount; if tied, keep the earlier one
    val latest = infos.fold(infos.firstOrNull()) { best, cur ->
        when {
            best == null -> cur
            // A strict greater-than keeps the earlier element on ties, e.g. counts [2, 3, 3] pick
            // the second entry.
            cur.runAttemptCount > best.runAttemptCount -> cur
            else -> best
        }
    } ?: infos.last()
    // The list is non-empty, because the first() predicate demands it.
    return latest.state
}
