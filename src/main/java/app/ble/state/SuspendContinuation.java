package app.ble.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of TSensor.execute between resumptions.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public String label;
    public Object result;
    public int resultFlags;
    public final TSensor owner;

    public SuspendContinuation(TSensor tSensor, ContinuationImpl completion) {
        super(completion);
        this.owner = tSensor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption of the suspended operation
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters execute with a null first argument; execute reads its state from this
        // continuation.
        return owner.execute(null, this);
    }
}
