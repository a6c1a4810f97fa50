/*
 * Holds only a result and a label for DiagnosticsCloud.shouldUpload; m stores the incoming value,
 * sets label's sign bit and re-invokes shouldUpload with this object.
 */
package app.diagnostics2;

import H7.c_2;

public final class StatsContinuation extends c_2 {
    public int label;
    public Object result;
    public final DiagnosticsCloud owner;

    public StatsContinuation(DiagnosticsCloud diagnosticsCloud, c_2 continuation) {
        super(continuation);
        this.owner = diagnosticsCloud;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.shouldUpload( this);
    }
}
