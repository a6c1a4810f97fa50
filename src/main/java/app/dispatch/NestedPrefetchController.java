/*
 * Holds per-prefetch bookkeeping for an owning TableObserver: the list of states, a parallel array
 * of lists with one slot per state, loaded and pending counters and a finished flag. The
 * constructor passes an empty state list to Checks.fail.
 */
package app.dispatch;

import java.util.List;

public final class NestedPrefetchController {
    public final List states;
    public final List[] stateLists;
    public int loadedCount;
    public int pendingCount;
    public boolean finished;
    public final TableObserver owner;

    public NestedPrefetchController(TableObserver tableobeserver, List list) {
        this.owner = tableobeserver;
        this.states = list;
        // Sized from the state list, so its length matches states; the array is created before the
        // emptiness check runs.
        this.stateLists = new List[list.size()];
        if (list.isEmpty()) {
            app.util.Checks.fail("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
