/*
 * Carries a saved long, a result and a label for DiagnosticsCloud.shouldSyncStatus; m stores the
 * incoming value, sets label's sign bit and passes this object back into shouldSyncStatus.
 */
package app.diagnostics2;

import H7.c_2;

public final class EventContinuation extends c_2 {
    public long savedLong;
    public Object result;
    public int label;
    public final DiagnosticsCloud owner;

    public EventContinuation(DiagnosticsCloud diagnosticsCloud, c_2 continuation) {
        super(continuation);
        this.owner = diagnosticsCloud;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.shouldSyncStatus(this);
    }
}
