/*
 * Suspension frame for TokenRetriever.getTokenResilient, whose fields carry numbers, a list, a key
 * and two throwables for that method. On resume it stores the delivered value, sets the sign bit
 * of label and calls getTokenResilient with zero numeric arguments and itself as the frame.
 */
package app.fcm.token;

import app.coroutines.ContinuationImpl;

import java.util.List;

public final class SyncContinuation extends ContinuationImpl {
    public long L$0;
    public long L$1;
    public int I$0;
    public Object result;
    public int label;
    public final TokenRetriever owner;
    public TokenRetriever ownerCopy;
    public List items;
    public String key;
    public Throwable failure;
    public Throwable cause;

    public SyncContinuation(TokenRetriever tokenRetriever, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = tokenRetriever;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getTokenResilient(0L, 0L, 0, this);
    }
}
