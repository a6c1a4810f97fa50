/*
 * Coroutine frame for Sync.syncSensor. Its fields carry the repository, MAC address and timestamp
 * across a suspension, and invokeSuspend hands this frame back to that method.
 */
package app.diagnostics3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.Sync;

public final class SensorStatsContinuation extends ContinuationImpl {
    public long timestamp;
    public StatsDao repository;
    public String macAddress;
    public Object result;
    public int label;

    public SensorStatsContinuation(Continuation continuation) {
        super(continuation);
    }

    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The top bit of label is set before re-entry. The null and zero arguments are passed with
        // this frame.
        label |= 0x80000000;
        return Sync.syncSensor(null, null, 0L, this);
    }
}
