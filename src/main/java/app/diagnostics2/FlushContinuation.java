/*
 * Keeps a DiagnosticsCloud, a FlushSignal, a result and a label for DiagnosticsCloud.uploadStatus;
 * m stores the incoming value, sets label's sign bit and calls uploadStatus again with this
 * object.
 */
package app.diagnostics2;

import H7.c_2;

public final class FlushContinuation extends c_2 {
    public int label;
    public DiagnosticsCloud savedCloud;
    public Object result;
    public FlushSignal savedSignal;
    public final DiagnosticsCloud owner;

    public FlushContinuation(DiagnosticsCloud diagnosticsCloud, c_2 continuation) {
        super(continuation);
        this.owner = diagnosticsCloud;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DiagnosticsCloud.uploadStatus(this.owner, null,  this);
    }
}
