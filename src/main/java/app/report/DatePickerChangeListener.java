/*
 * Reacts to date picker changes by setting the chosen year, month and day on the stored from or to
 * date-time, which keeps its hour and minute. It then hands the result to the matching update
 * callback. The picker's tag selects the side. Both stored values are fixed at construction, so
 * each event starts from them rather than from the previous update.
 */
package app.report;

import kotlin.jvm.internal.Intrinsics;

import android.widget.DatePicker;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function1;

public final class DatePickerChangeListener implements DatePicker.OnDateChangedListener {
    public final LocalDateTime $dateTimeFrom;
    public final LocalDateTime $dateTimeTo;
    public final Function1 $onUpdateFrom;
    public final Function1 $onUpdateTo;

    public DatePickerChangeListener(LocalDateTime dateTimeFrom, LocalDateTime dateTimeTo, Function1 onUpdateFrom, Function1 onUpdateTo) {
        this.$dateTimeFrom = dateTimeFrom;
        this.$dateTimeTo = dateTimeTo;
        this.$onUpdateFrom = onUpdateFrom;
        this.$onUpdateTo = onUpdateTo;
    }

    @Override // android.widget.DatePicker.OnDateChangedListener
    public final void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        LocalDateTime updatedDateTime;
        // Tag 0 marks the "from" date picker, tag 1 the "to" date picker
        Object tag = datePicker.getTag();
        if (Intrinsics.areEqual(tag, (Object) 0)) {
            // The picker month is zero-based, so monthOfYear + 1 converts it; month 0 becomes January (1).
            updatedDateTime = this.$dateTimeFrom.withYear(year).withMonth(monthOfYear + 1).withDayOfMonth(dayOfMonth);
        } else {
            if (!Intrinsics.areEqual(tag, (Object) 1)) {
                // Any other tag, null included, leaves both callbacks uncalled.
                return;
            }
            // Example: a to value on the 31st of January with month index 1 and day 15 picked:
            // withMonth(2) clamps the day to the last of February, then withDayOfMonth(15) sets
            // the 15th.
            updatedDateTime = this.$dateTimeTo.withYear(year).withMonth(monthOfYear + 1).withDayOfMonth(dayOfMonth);
        }
        // The tag is read again here. For tag 0 only onUpdateFrom fires and for tag 1 only
        // onUpdateTo.
        if (Intrinsics.areEqual(datePicker.getTag(), (Object) 0)) {
            Intrinsics.checkNotNull(updatedDateTime);
            this.$onUpdateFrom.invoke(updatedDateTime);
        }
        if (Intrinsics.areEqual(datePicker.getTag(), (Object) 1)) {
            Intrinsics.checkNotNull(updatedDateTime);
            this.$onUpdateTo.invoke(updatedDateTime);
        }
    }
}
