/*
 * Keeps a saved object, a saved int, a result and a label for DiagCloudMessage.save; m stores the
 * incoming value, sets label's sign bit and calls save again with this object.
 */
package app.diagnostics2;

import H7.c_2;

public final class StoreContinuation extends c_2 {
    public Object savedObject;
    public int savedInt;
    public Object result;
    public int label;
    public final DiagCloudMessage owner;

    public StoreContinuation(DiagCloudMessage message, c_2 continuation) {
        super(continuation);
        this.owner = message;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.save(null, null,  this);
    }
}
