/*
 * Sets up the picker container for one picker mode. It shows the container, wires its close button
 * and opens a date or time picker filled from the from or to value that the mode selects. It then
 * attaches change listeners that send picked values back through the update callbacks. It is
 * called with the container's binding. Both listeners get the date-times captured here, so later
 * edits are computed from these values.
 */
package app.report;

import kotlin.jvm.internal.Intrinsics;

import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TimePicker;

import com.altatra.app.databinding.PickerContainerBinding;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DateTimePickerBinder implements Function1 {
    public final int $pickerMode;
    public final LocalDateTime $dateTimeFrom;
    public final LocalDateTime $dateTimeTo;
    public final Function0 $onDismissPicker;
    public final Function1 $onUpdateFrom;
    public final Function1 $onUpdateTo;

    public DateTimePickerBinder(int pickerMode, LocalDateTime dateTimeFrom, LocalDateTime dateTimeTo, Function0 onDismissPicker, Function1 onUpdateFrom, Function1 onUpdateTo) {
        this.$pickerMode = pickerMode;
        this.$dateTimeFrom = dateTimeFrom;
        this.$dateTimeTo = dateTimeTo;
        this.$onDismissPicker = onDismissPicker;
        this.$onUpdateFrom = onUpdateFrom;
        this.$onUpdateTo = onUpdateTo;
    }

    @Override
    public final Object invoke(Object obj) {
        PickerContainerBinding listenerData = (PickerContainerBinding) obj;
        Intrinsics.checkNotNullParameter(listenerData, "$this$AndroidViewBinding");
        FrameLayout root = listenerData.pickerContainer;
        // Visibility 0 is View.VISIBLE; PickerCloseListener sets it back to View.GONE.
        root.setVisibility(0);
        ImageButton closePickerContainer = listenerData.closePickerContainer;
        // Closing hides the container and both pickers before onDismissPicker runs.
        closePickerContainer.setOnClickListener(new PickerCloseListener(listenerData, this.$onDismissPicker));
        // Modes: 0 = date from, 1 = date to, 2 = time from, 3 = time to
        int pickerMode = this.$pickerMode;
        // Modes 0 and 1 show the date picker with the from and to values, and modes 2 and 3 show
        // the time picker. Any other mode opens neither, but the listeners below are still
        // installed.
        if (pickerMode == 0) {
            ReportScreensKt.showDatePicker(listenerData, this.$dateTimeFrom, this.$pickerMode);
        } else {
            if (pickerMode != 1) {
                if (pickerMode == 2) {
                    ReportScreensKt.showTimePicker(listenerData, this.$dateTimeFrom, this.$pickerMode);
                } else if (pickerMode == 3) {
                    ReportScreensKt.showTimePicker(listenerData, this.$dateTimeTo, this.$pickerMode);
                }
            } else {
                ReportScreensKt.showDatePicker(listenerData, this.$dateTimeTo, this.$pickerMode);
            }
        }
        LocalDateTime dateTimeFrom = this.$dateTimeFrom;
        LocalDateTime dateTimeTo = this.$dateTimeTo;
        Function1 onUpdateFrom = this.$onUpdateFrom;
        Function1 onUpdateTo = this.$onUpdateTo;
        DatePicker pickerDatePicker = listenerData.datePicker;
        // Both listeners are installed whatever the mode. Each one picks the side to update from
        // its picker's tag, not from $pickerMode.
        pickerDatePicker.setOnDateChangedListener(new DatePickerChangeListener(dateTimeFrom, dateTimeTo, onUpdateFrom, onUpdateTo));
        TimePicker pickerTimePicker = listenerData.timePicker;
        pickerTimePicker.setOnTimeChangedListener(new TimePickerChangeListener(dateTimeFrom, dateTimeTo, onUpdateFrom, onUpdateTo));
        return Unit.INSTANCE;
    }
}
