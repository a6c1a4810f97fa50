/*
 * Carries the resume state of a suspending GattResultCallback.execute call: the last result, a
 * step label and three typed slots. On resume it re-enters execute with itself.
 */
package app.ble;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import scanner.BleScanner;

public final class SuspendingCall extends ContinuationImpl {
    public Object result;
    public int label;
    public GattSessionState secondTemp;
    public GattResultCallback firstTemp;
    public BleScanner thirdTemp;
    public final GattResultCallback outer;

    public SuspendingCall(final GattResultCallback outer, final ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(final Object arg) {
        this.result = arg;
        // Sets only the sign bit and leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.outer.execute(null, this);
    }
}
