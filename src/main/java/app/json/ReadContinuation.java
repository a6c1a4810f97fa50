/*
 * Holds the result and label for JsonParser.parse. On resume it marks the label and calls parse on
 * the same owner again, passing itself.
 */
package app.json;

import app.coroutines.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final JsonParser owner;

    public ReadContinuation(JsonParser jsonParser, ContinuationImpl aVar) {
        super(aVar);
        this.owner = jsonParser;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.parse(null, null, null, this);
    }
}
