/*
 * Builds one task from two awaitables. A single CompletionListener holding the completion source,
 * a fresh false AtomicBoolean and the holder is registered on both under sharedKey. The source's
 * task is returned.
 */
package tasks;

import messaging.MessagingLock;

import common.Holder;

import listeners.CompletionListener;

import java.util.concurrent.atomic.AtomicBoolean;

import tasks.Awaitable;
import tasks.Task;
import tasks.TaskCompletionSource;

import executors.TaskKey;

public abstract class TaskCombiner {
    public static final TaskKey sharedKey = new TaskKey(1);

    public static Task combineTasks(Awaitable awaitable, Awaitable awaitable2) {
        Holder holder = new Holder(20);
        TaskCompletionSource completionSource = new TaskCompletionSource((MessagingLock) holder.value);
        // One listener instance serves both awaitables, so they share the same AtomicBoolean.
        CompletionListener completionListener = new CompletionListener(completionSource, new AtomicBoolean(false), holder, 6);
        TaskKey taskKey = sharedKey;
        awaitable.addListener(taskKey, completionListener);
        awaitable2.addListener(taskKey, completionListener);
        return completionSource.task;
    }
}
