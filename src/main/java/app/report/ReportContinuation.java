/*
 * Carries state between calls into ReportWriter.generateReport, which receives this object as its
 * last argument when m runs.
 */
package app.report;

public final class ReportContinuation extends H7.c_2 {
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public B7.l_2 L$3;
    public P7.v_2 L$4;
    public final ReportWriter this$0;

    public ReportContinuation(ReportWriter reportWriter, H7.c_2 continuation) {
        super(continuation);
        this.this$0 = reportWriter;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // The sign bit is ORed in without clearing the other bits, so the lower bits of label
        // survive.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.generateReport(null, null, null, this);
    }
}
