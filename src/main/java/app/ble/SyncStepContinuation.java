/*
 * Kotlin coroutine continuation for BleManager.syncStep. On resumption, invokeSuspend stores the
 * resumed value and re-enters syncStep with this object. The object also has list, scanner and v_2
 * fields.
 */
package app.ble;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import P7.v_2;
import app.scan.BleScanner;

import java.util.List;

public final class SyncStepContinuation extends ContinuationImpl {
    public final BleManager owner;
    public int label;
    public Object result;
    public BleManager manager;
    public List items;
    public BleScanner scanner;
    public v_2 ref;

    public SyncStepContinuation(BleManager bleManager, Continuation continuation) {
        super(continuation);
        this.owner = bleManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument on every resumption.
        return this.owner.syncStep(null, this);
    }
}
