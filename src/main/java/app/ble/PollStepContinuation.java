/*
 * Kotlin coroutine continuation for BleManager.pollStep. When the suspended call resumes,
 * invokeSuspend records the result and re-enters pollStep with this object.
 */
package app.ble;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.scan.BleScanner;

public final class PollStepContinuation extends ContinuationImpl {
    public final BleManager owner;
    public int label;
    public Object result;
    public BleManager manager;
    public BleScanner scanner;
    public boolean flag;

    public PollStepContinuation(BleManager bleManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = bleManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Always passes false as the boolean argument, whatever the flag field holds.
        return this.owner.pollStep(false, this);
    }
}
