/*
 * When m runs, keeps the incoming result, sets the sign bit of label, and calls the owner's a
 * method with 0L and this object.
 */
package app.ble.state;

public final class DelayContinuation extends H7.c_2 {
    public final C9.g owner;
    public Object result;
    public int label;

    public DelayContinuation(C9.g owner, H7.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(0L, this);
    }
}
