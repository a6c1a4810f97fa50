/*
 * Keeps saved values of several types, among them a DiagnosticsCloud, a status record and a list,
 * together with a result and a label for DiagnosticsCloud.uploadStatusAll. m stores the incoming
 * value, sets label's sign bit and calls uploadStatusAll with this object as its last argument.
 */
package app.diagnostics2;

import app.diagnostics3.DiagStatusEntity;

import H7.c_2;

import java.util.List;

public final class PayloadContinuation extends c_2 {
    public int savedInt;
    public boolean savedFlag;
    public String savedString;
    public DiagnosticsCloud savedCloud;
    public DiagStatusEntity savedStatus;
    public List savedList;
    public Object result;
    public int label;
    public final DiagnosticsCloud owner;

    public PayloadContinuation(DiagnosticsCloud diagnosticsCloud, c_2 continuation) {
        super(continuation);
        this.owner = diagnosticsCloud;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadStatusAll(null, false, this);
    }
}
