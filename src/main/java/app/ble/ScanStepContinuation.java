/*
 * Kotlin coroutine continuation for BleManager.scanStep. invokeSuspend stores the resumed value
 * and calls scanStep with this object, so scanStep can continue from the saved label.
 */
package app.ble;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanStepContinuation extends ContinuationImpl {
    public final BleManager owner;
    public int label;
    public Object result;
    public BleManager manager;

    public ScanStepContinuation(BleManager bleManager, Continuation continuation) {
        super(continuation);
        this.owner = bleManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // scanStep takes no other argument, unlike the poll, reconnect and sync steps.
        return this.owner.scanStep(this);
    }
}
