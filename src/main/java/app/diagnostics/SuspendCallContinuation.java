/*
 * Keeps suspended state for DiagnosticsRepoImpl.process. m stores the result it receives, sets the
 * sign bit of labelState, and calls owner.process again with this object.
 */
package app.diagnostics;

public final class SuspendCallContinuation extends H7.c_2 {
    public String savedName;
    public DiagnosticsRepoImpl target;
    public Object result;
    public int labelState;

    public final DiagnosticsRepoImpl owner;
    public SuspendCallContinuation(DiagnosticsRepoImpl owner, H7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return owner.process(null, null, 0, this);
    }
}
