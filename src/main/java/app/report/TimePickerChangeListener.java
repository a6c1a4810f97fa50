/*
 * Reacts to time picker changes by setting the chosen hour and minute on the stored from or to
 * date-time. The date and the seconds are kept. The result goes to the matching update callback.
 * The picker's tag selects the side, and each event starts from the value captured at construction
 * rather than from the last update.
 */
package app.report;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TimePicker;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function1;

public final class TimePickerChangeListener implements TimePicker.OnTimeChangedListener {
    public final LocalDateTime $dateTimeFrom;
    public final LocalDateTime $dateTimeTo;
    public final Function1 $onUpdateFrom;
    public final Function1 $onUpdateTo;

    public TimePickerChangeListener(LocalDateTime dateTimeFrom, LocalDateTime dateTimeTo, Function1 onUpdateFrom, Function1 onUpdateTo) {
        this.$dateTimeFrom = dateTimeFrom;
        this.$dateTimeTo = dateTimeTo;
        this.$onUpdateFrom = onUpdateFrom;
        this.$onUpdateTo = onUpdateTo;
    }

    @Override // android.widget.TimePicker.OnTimeChangedListener
    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        LocalDateTime updatedDateTime;
        // Tag 2 marks the "from" time picker, tag 3 the "to" time picker
        Object tag = timePicker.getTag();
        if (Intrinsics.areEqual(tag, (Object) 2)) {
            // Example: a from value at 08:30:45 with 14:05 picked becomes 14:05:45 on the same
            // day.
            updatedDateTime = this.$dateTimeFrom.withHour(hourOfDay).withMinute(minute);
        } else {
            if (!Intrinsics.areEqual(tag, (Object) 3)) {
                // Tags other than 2 and 3, null included, call no callback.
                return;
            }
            updatedDateTime = this.$dateTimeTo.withHour(hourOfDay).withMinute(minute);
        }
        // The tag is read again. With the same tag as above, exactly one callback runs.
        if (Intrinsics.areEqual(timePicker.getTag(), (Object) 2)) {
            Intrinsics.checkNotNull(updatedDateTime);
            this.$onUpdateFrom.invoke(updatedDateTime);
        }
        if (Intrinsics.areEqual(timePicker.getTag(), (Object) 3)) {
            Intrinsics.checkNotNull(updatedDateTime);
            this.$onUpdateTo.invoke(updatedDateTime);
        }
    }
}
