package app.report;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Bundles every screen callback; all twelve are required non-null and two bundles are equal only
 * when each callback is equal.
 */
public final class ReportCallbacks {
    public final Function0 onBack;
    public final Function0 onDateClickFrom;
    public final Function0 onTimeClickFrom;
    public final Function0 onDateClickTo;
    public final Function0 onTimeClickTo;
    public final Function1 onCompressChange;
    public final Function0 onGenerateReport;
    public final Function0 onDismissInvalid;
    public final Function0 onDismissError;
    public final Function0 onDismissPicker;
    public final Function1 onUpdateFrom;
    public final Function1 onUpdateTo;

    public ReportCallbacks(Function0 onBack, Function0 onDateClickFrom, Function0 onTimeClickFrom, Function0 onDateClickTo, Function0 onTimeClickTo, Function1 onCompressChange, Function0 onGenerateReport, Function0 onDismissInvalid, Function0 onDismissError, Function0 onDismissPicker, Function1 onUpdateFrom, Function1 onUpdateTo) {
        // Each callback is checked before any field is set, so a null argument throws and no
        // half-built object exists.
        P7.l_2.e(onBack, "onBack");
        P7.l_2.e(onDateClickFrom, "onDateClickFrom");
        P7.l_2.e(onTimeClickFrom, "onTimeClickFrom");
        P7.l_2.e(onDateClickTo, "onDateClickTo");
        P7.l_2.e(onTimeClickTo, "onTimeClickTo");
        P7.l_2.e(onCompressChange, "onCompressChange");
        P7.l_2.e(onGenerateReport, "onGenerateReport");
        P7.l_2.e(onDismissInvalid, "onDismissInvalid");
        P7.l_2.e(onDismissError, "onDismissError");
        P7.l_2.e(onDismissPicker, "onDismissPicker");
        P7.l_2.e(onUpdateFrom, "onUpdateFrom");
        P7.l_2.e(onUpdateTo, "onUpdateTo");
        this.onBack = onBack;
        this.onDateClickFrom = onDateClickFrom;
        this.onTimeClickFrom = onTimeClickFrom;
        this.onDateClickTo = onDateClickTo;
        this.onTimeClickTo = onTimeClickTo;
        this.onCompressChange = onCompressChange;
        this.onGenerateReport = onGenerateReport;
        this.onDismissInvalid = onDismissInvalid;
        this.onDismissError = onDismissError;
        this.onDismissPicker = onDismissPicker;
        this.onUpdateFrom = onUpdateFrom;
        this.onUpdateTo = onUpdateTo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportCallbacks reportCallbacks)) {
            return false;
        }
        // The comparison is split across two conditions but covers all twelve callbacks in
        // declaration order.
        if (!P7.l_2.a(this.onBack, reportCallbacks.onBack) || !P7.l_2.a(this.onDateClickFrom, reportCallbacks.onDateClickFrom) || !P7.l_2.a(this.onTimeClickFrom, reportCallbacks.onTimeClickFrom) || !P7.l_2.a(this.onDateClickTo, reportCallbacks.onDateClickTo) || !P7.l_2.a(this.onTimeClickTo, reportCallbacks.onTimeClickTo) || !P7.l_2.a(this.onCompressChange, reportCallbacks.onCompressChange)) {
            return false;
        }
        if (!P7.l_2.a(this.onGenerateReport, reportCallbacks.onGenerateReport) || !P7.l_2.a(this.onDismissInvalid, reportCallbacks.onDismissInvalid) || !P7.l_2.a(this.onDismissError, reportCallbacks.onDismissError) || !P7.l_2.a(this.onDismissPicker, reportCallbacks.onDismissPicker) || !P7.l_2.a(this.onUpdateFrom, reportCallbacks.onUpdateFrom) || !P7.l_2.a(this.onUpdateTo, reportCallbacks.onUpdateTo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination over all twelve callbacks in the same order as
        // equals, so equal bundles hash equally.
        int result = this.onBack.hashCode() * 31;
        result = (this.onDateClickFrom.hashCode() + result) * 31;
        result = (this.onTimeClickFrom.hashCode() + result) * 31;
        result = (this.onDateClickTo.hashCode() + result) * 31;
        result = (this.onTimeClickTo.hashCode() + result) * 31;
        result = (this.onCompressChange.hashCode() + result) * 31;
        result = (this.onGenerateReport.hashCode() + result) * 31;
        result = (this.onDismissInvalid.hashCode() + result) * 31;
        result = (this.onDismissError.hashCode() + result) * 31;
        result = (this.onDismissPicker.hashCode() + result) * 31;
        result = (this.onUpdateFrom.hashCode() + result) * 31;
        return this.onUpdateTo.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Lists every callback so two bundles can be compared by their logged text.
        return "ReportCallbacks(onBack=" + this.onBack + ", onDateClickFrom=" + this.onDateClickFrom + ", onTimeClickFrom=" + this.onTimeClickFrom + ", onDateClickTo=" + this.onDateClickTo + ", onTimeClickTo=" + this.onTimeClickTo + ", onCompressChange=" + this.onCompressChange + ", onGenerateReport=" + this.onGenerateReport + ", onDismissInvalid=" + this.onDismissInvalid + ", onDismissError=" + this.onDismissError + ", onDismissPicker=" + this.onDismissPicker + ", onUpdateFrom=" + this.onUpdateFrom + ", onUpdateTo=" + this.onUpdateTo + ")";
    }
}
