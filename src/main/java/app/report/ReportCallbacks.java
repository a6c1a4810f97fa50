/*
 * Groups the twelve callbacks the report screen uses into one value object: back navigation,
 * opening the pickers, toggling compression, generating the report, the three dismissals and the
 * from/to updates. The constructor rejects null for every callback, so all fields are non-null
 * afterward and hashCode can call each one's hashCode without a check. Equality compares each pair
 * with Intrinsics.areEqual, which defers to the callbacks' own equals. Holders built from the same
 * callback objects are equal.
 */
package app.report;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReportCallbacks {
    public final Function0 onBack;
    public final Function0 onDateClickFrom;
    public final Function0 onTimeClickFrom;
    public final Function0 onDateClickTo;
    public final Function0 onTimeClickTo;
    /**
     * Takes one argument, unlike the zero-argument click callbacks.
     */
    public final Function1 onCompressChange;
    public final Function0 onGenerateReport;
    public final Function0 onDismissInvalid;
    public final Function0 onDismissError;
    public final Function0 onDismissPicker;
    /**
     * Receive the new from or to value; DatePickerChangeListener and TimePickerChangeListener pass
     * a LocalDateTime.
     */
    public final Function1 onUpdateFrom;
    public final Function1 onUpdateTo;

    public ReportCallbacks(Function0 onBack, Function0 onDateClickFrom, Function0 onTimeClickFrom, Function0 onDateClickTo, Function0 onTimeClickTo, Function1 onCompressChange, Function0 onGenerateReport, Function0 onDismissInvalid, Function0 onDismissError, Function0 onDismissPicker, Function1 onUpdateFrom, Function1 onUpdateTo) {
        // Each check throws with the parameter's name before any field is assigned, so a failed
        // construction never yields a half-filled object.
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(onDateClickFrom, "onDateClickFrom");
        Intrinsics.checkNotNullParameter(onTimeClickFrom, "onTimeClickFrom");
        Intrinsics.checkNotNullParameter(onDateClickTo, "onDateClickTo");
        Intrinsics.checkNotNullParameter(onTimeClickTo, "onTimeClickTo");
        Intrinsics.checkNotNullParameter(onCompressChange, "onCompressChange");
        Intrinsics.checkNotNullParameter(onGenerateReport, "onGenerateReport");
        Intrinsics.checkNotNullParameter(onDismissInvalid, "onDismissInvalid");
        Intrinsics.checkNotNullParameter(onDismissError, "onDismissError");
        Intrinsics.checkNotNullParameter(onDismissPicker, "onDismissPicker");
        Intrinsics.checkNotNullParameter(onUpdateFrom, "onUpdateFrom");
        Intrinsics.checkNotNullParameter(onUpdateTo, "onUpdateTo");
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
        // Returns false at the first differing callback. The twelve comparisons are split over two
        // conditions, and the split does not change the result.
        if (!Intrinsics.areEqual(this.onBack, reportCallbacks.onBack) || !Intrinsics.areEqual(this.onDateClickFrom, reportCallbacks.onDateClickFrom) || !Intrinsics.areEqual(this.onTimeClickFrom, reportCallbacks.onTimeClickFrom) || !Intrinsics.areEqual(this.onDateClickTo, reportCallbacks.onDateClickTo) || !Intrinsics.areEqual(this.onTimeClickTo, reportCallbacks.onTimeClickTo) || !Intrinsics.areEqual(this.onCompressChange, reportCallbacks.onCompressChange)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onGenerateReport, reportCallbacks.onGenerateReport) || !Intrinsics.areEqual(this.onDismissInvalid, reportCallbacks.onDismissInvalid) || !Intrinsics.areEqual(this.onDismissError, reportCallbacks.onDismissError) || !Intrinsics.areEqual(this.onDismissPicker, reportCallbacks.onDismissPicker) || !Intrinsics.areEqual(this.onUpdateFrom, reportCallbacks.onUpdateFrom) || !Intrinsics.areEqual(this.onUpdateTo, reportCallbacks.onUpdateTo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the callbacks in field order as result = (hash + result) * 31, adding the last one
        // without multiplying. Example: onBack hash 1 gives 31, then onDateClickFrom hash 2 gives
        // (2 + 31) * 31 = 1023. Overflow wraps silently.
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
        // Prints every callback through its own toString, in field order.
        return "ReportCallbacks(onBack=" + this.onBack + ", onDateClickFrom=" + this.onDateClickFrom + ", onTimeClickFrom=" + this.onTimeClickFrom + ", onDateClickTo=" + this.onDateClickTo + ", onTimeClickTo=" + this.onTimeClickTo + ", onCompressChange=" + this.onCompressChange + ", onGenerateReport=" + this.onGenerateReport + ", onDismissInvalid=" + this.onDismissInvalid + ", onDismissError=" + this.onDismissError + ", onDismissPicker=" + this.onDismissPicker + ", onUpdateFrom=" + this.onUpdateFrom + ", onUpdateTo=" + this.onUpdateTo + ")";
    }
}
