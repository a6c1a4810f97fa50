/*
 * Keeps saved values, among them a DiagnosticsCloud, a status record and a list, next to a result
 * and a label for DiagnosticsCloud.uploadEvents. m stores the incoming value, sets label's sign
 * bit and calls uploadEvents again with this object as its last argument.
 */
package app.diagnostics2;

import app.diagnostics3.DiagStatusEntity;

import H7.c_2;

import java.util.List;

public final class ReportContinuation extends c_2 {
    public long savedLong;
    public String savedString;
    public DiagnosticsCloud savedCloud;
    public DiagStatusEntity savedStatus;
    public List savedList;
    public Object result;
    public int label;
    public final DiagnosticsCloud owner;

    public ReportContinuation(DiagnosticsCloud diagnosticsCloud, c_2 continuation) {
        super(continuation);
        this.owner = diagnosticsCloud;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadEvents(null, false, this);
    }
}
