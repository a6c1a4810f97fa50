/*
 * Runs runnables one after another on a shared ExecutorService. Each enqueue chains onto lastTask
 * with continueWith and makes the new task the tail. The chain is seeded from
 * ByteReader.forResult(null). execute skips the chain entirely.
 */
package tasks;

import gatt.DescriptorWriteError;

import util.ByteReader;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import tasks.Task;

public final class SerialExecutor implements Executor {
    public final ExecutorService executor;
    public Task lastTask;
    public final Object lock = new Object();

    public SerialExecutor(ExecutorService executorService) {
        this.executor = executorService;
        Task task = ByteReader.forResult(null);
        this.lastTask = task;
    }

    // Chains the runnable after the previously enqueued one.
    public final Task enqueue(Runnable runnable) {
        Task task;
        // Without the lock, two concurrent enqueues could chain onto the same tail and lose
        // ordering.
        synchronized (this.lock) {
            Task taskContinueWith = this.lastTask.continueWith(this.executor, new DescriptorWriteError(15, runnable));
            this.lastTask = taskContinueWith;
            task = taskContinueWith;
        }
        return task;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Not ordered against enqueued work.
        this.executor.execute(runnable);
    }
}
