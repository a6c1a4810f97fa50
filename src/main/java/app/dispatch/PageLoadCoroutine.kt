/*
 * Runs a LazyResetAction for id on the holder's owner at default priority, suspending until
 * runWithPriority returns.
 */
package app.dispatch

import app.core.LazyResetAction
import app.work.Priority

class PageLoadCoroutine(val owner: PageOwner, val id: Int) {
    suspend fun load() {
        owner.ownerHolder.owner.runWithPriority(
            Priority.Default,
            LazyResetAction(owner.ownerHolder.owner, id, null),
        )
    }
}
