/*
 * Feeds tasks to a delegate Executor through one QueueWorker, holding them in a deque whose lock
 * also guards state and runSequence. A call made while the worker is neither submitted nor running
 * wraps the task, queues it and hands the worker to the delegate outside the lock; any other call
 * only enqueues.
 */
package app.executor;

import checks.NullChecks;

import tasks.RunnableWrapper;

import workers.QueueWorker;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final ArrayDeque queue = new ArrayDeque<>();
    /**
     * Starts at 1; execute sets 2 once a wrapped task is queued and 3 after the worker has been
     * handed to the delegate.
     */
    public int state = 1;
    public long runSequence = 0;
    public final QueueWorker runner = new QueueWorker(this);

    public final Executor executor;

    public SequentialExecutor(Executor executor) {
        NullChecks.checkNotNull(executor);
        this.executor = executor;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        NullChecks.checkNotNull(runnable);
        long sequence;
        RunnableWrapper task;
        synchronized (this.queue) {
            int currentState = this.state;
            // Once the worker is submitted (3) or running (4), new tasks are only queued.
            if (currentState == 4 || currentState == 3) {
                this.queue.add(runnable);
                return;
            }
            // This snapshot is taken under the lock so the later check can tell whether
            // runSequence moved while the delegate was being called.
            sequence = this.runSequence;
            task = new RunnableWrapper(runnable, 1);
            this.queue.add(task);
            this.state = 2;
        }
        try {
            this.executor.execute(this.runner);
        } catch (RuntimeException | Error e) {
            synchronized (this.queue) {
                int currentState = this.state;
                // The task is taken back only while the state is still 1 or 2; at 3 or 4 it stays
                // queued for the worker.
                boolean removed = (currentState == 1 || currentState == 2) && this.queue.removeLastOccurrence(task);
                // A rejection is swallowed only when a worker has already taken the task over.
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        if (this.state != 2) {
            return;
        }
        synchronized (this.queue) {
            // The state moves from 2 to 3 only if runSequence still equals the snapshot; if it
            // changed, the state is left as it is.
            if (this.runSequence == sequence && this.state == 2) {
                this.state = 3;
            }
        }
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.executor + "}";
    }
}
