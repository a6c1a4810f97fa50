/*
 * Suspension frame for CharacteristicPair.receive: on resume it stores the delivered value, sets
 * the sign bit of label and calls receive with a null first argument and itself.
 */
package app.http;

import app.coroutines.ContinuationImpl;

public final class ReceiveContinuation extends ContinuationImpl {
    public final CharacteristicPair owner;
    public Object result;
    public int label;

    public ReceiveContinuation(CharacteristicPair characteristicPair, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = characteristicPair;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.receive(null, this);
    }
}
