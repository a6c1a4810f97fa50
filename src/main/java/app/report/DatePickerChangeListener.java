package app.report;

import kotlin.jvm.internal.Intrinsics;

import android.widget.DatePicker;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function1;

/**
 * Applies a picked date to the matching stored date-time, keeping its time of day.
 */
public final class DatePickerChangeListener implements DatePicker.OnDateChangedListener {
    public final LocalDateTime $dateTimeFrom;
    public final LocalDateTime $dateTimeTo;
    public final Function1 $onUpdateFrom;
    public final Function1 $onUpdateTo;

    public DatePickerChangeListener(LocalDateTime localDateTime, LocalDateTime localDateTime2, Function1 function1, Function1 function12) {
        this.$dateTimeFrom = localDateTime;
        this.$dateTimeTo = localDateTime2;
        this.$onUpdateFrom = function1;
        this.$onUpdateTo = function12;
    }

    @Override // android.widget.DatePicker.OnDateChangedListener
    public final void onDateChanged(DatePicker datePicker, int i, int i2, int i3) {
        LocalDateTime updatedDateTime;
        // Tag 0 marks the "from" date picker, tag 1 the "to" date picker
        Object tag = datePicker.getTag();
        if (Intrinsics.areEqual(tag, (Object) 0)) {
            // The picker month is zero-based, so i2 + 1 converts it; month 0 becomes January (1).
            updatedDateTime = this.$dateTimeFrom.withYear(i).withMonth(i2 + 1).withDayOfMonth(i3);
        } else {
            if (!Intrinsics.areEqual(tag, (Object) 1)) {
                // A picker with any other tag is ignored and no callback fires.
                return;
            }
            updatedDateTime = this.$dateTimeTo.withYear(i).withMonth(i2 + 1).withDayOfMonth(i3);
        }
        if (Intrinsics.areEqual(datePicker.getTag(), (Object) 0)) {
            Function1 function1 = this.$onUpdateFrom;
            Intrinsics.checkNotNull(updatedDateTime);
            function1.invoke(updatedDateTime);
        }
        if (Intrinsics.areEqual(datePicker.getTag(), (Object) 1)) {
            Function1 function12 = this.$onUpdateTo;
            Intrinsics.checkNotNull(updatedDateTime);
            function12.invoke(updatedDateTime);
        }
    }
}
