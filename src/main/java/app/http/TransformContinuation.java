/*
 * Suspension frame for CharacteristicPair.transform: on resume it stores the delivered value, sets
 * the sign bit of label and calls transform with itself as the only argument.
 */
package app.http;

import app.coroutines.ContinuationImpl;

public final class TransformContinuation extends ContinuationImpl {
    public final CharacteristicPair owner;
    public Object result;
    public int label;

    public TransformContinuation(CharacteristicPair characteristicPair, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = characteristicPair;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.transform(this);
    }
}
