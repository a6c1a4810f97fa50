package app.report;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TimePicker;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function1;

/**
 * Applies a picked hour and minute to the matching stored date-time, keeping its date and seconds.
 */
public final class TimePickerChangeListener implements TimePicker.OnTimeChangedListener {
    public final LocalDateTime $dateTimeFrom;
    public final LocalDateTime $dateTimeTo;
    public final Function1 $onUpdateFrom;
    public final Function1 $onUpdateTo;

    public TimePickerChangeListener(LocalDateTime localDateTime, LocalDateTime localDateTime2, Function1 function1, Function1 function12) {
        this.$dateTimeFrom = localDateTime;
        this.$dateTimeTo = localDateTime2;
        this.$onUpdateFrom = function1;
        this.$onUpdateTo = function12;
    }

    @Override // android.widget.TimePicker.OnTimeChangedListener
    public final void onTimeChanged(TimePicker timePicker, int i, int i2) {
        LocalDateTime updatedDateTime;
        // Tag 2 marks the "from" time picker, tag 3 the "to" time picker
        Object tag = timePicker.getTag();
        if (Intrinsics.areEqual(tag, (Object) 2)) {
            updatedDateTime = this.$dateTimeFrom.withHour(i).withMinute(i2);
        } else {
            if (!Intrinsics.areEqual(tag, (Object) 3)) {
                // Tags other than 2 or 3 are ignored, so a date-picker tag never reaches here as
                // an update.
                return;
            }
            updatedDateTime = this.$dateTimeTo.withHour(i).withMinute(i2);
        }
        if (Intrinsics.areEqual(timePicker.getTag(), (Object) 2)) {
            Function1 function1 = this.$onUpdateFrom;
            Intrinsics.checkNotNull(updatedDateTime);
            function1.invoke(updatedDateTime);
        }
        if (Intrinsics.areEqual(timePicker.getTag(), (Object) 3)) {
            Function1 function12 = this.$onUpdateTo;
            Intrinsics.checkNotNull(updatedDateTime);
            function12.invoke(updatedDateTime);
        }
    }
}
