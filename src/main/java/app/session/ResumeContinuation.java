/*
 * Continuation frame for SessionHost.runSuspending that stores the resumed result and re-enters
 * that method with itself.
 */
package app.session;

import app.coroutines.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public final SessionHost owner;
    public Object result;
    public SessionHost ownerRef;
    public int label;

    public ResumeContinuation(SessionHost owner, ContinuationImpl frame) {
        super(frame);
        this.owner = owner;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        // ORs the sign bit into label, keeping the lower bits, before passing this frame back to
        // runSuspending.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspending(this);
    }
}
