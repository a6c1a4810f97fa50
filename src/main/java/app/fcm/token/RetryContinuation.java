/*
 * Suspension frame for TokenRetriever.fetchToken: on resume it stores the delivered value, sets
 * the sign bit of label and calls fetchToken again with itself, so that method can tell a resume
 * from a fresh call.
 */
package app.fcm.token;

import app.coroutines.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TokenRetriever owner;

    public RetryContinuation(TokenRetriever tokenRetriever, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = tokenRetriever;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchToken(this);
    }
}
