package futures

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** A future that its producer completes with [set]; listeners run on the given executor. */
class ResultFuture<T> : CompletableFuture<T>() {
    /**
     * complete returns false once the future is done, and the first value stays.
     */
    fun set(value: T) = complete(value)

    fun addListener(listener: Runnable, executor: Executor) {
        // The listener runs after normal or exceptional completion alike and does not get the
        // result.
        whenCompleteAsync({ _, _ -> listener.run() }, executor)
    }
}
