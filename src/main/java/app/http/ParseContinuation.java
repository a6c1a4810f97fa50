/*
 * Suspension frame for CharacteristicPair.parse: on resume it stores the delivered value in input,
 * sets the sign bit of label and calls parse with a null first argument and itself.
 */
package app.http;

import app.coroutines.ContinuationImpl;

public final class ParseContinuation extends ContinuationImpl {
    public Object savedState;
    public Object savedValue;
    public int label;
    public final CharacteristicPair owner;
    public Object input;

    public ParseContinuation(CharacteristicPair characteristicPair, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = characteristicPair;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.parse(null, this);
    }
}
