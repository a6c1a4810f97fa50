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

/**
 * Shows the picker overlay for one mode and wires both pickers to report changes back through the
 * update callbacks.
 */
public final class DateTimePickerBinder implements Function1 {
    public final int $pickerMode;
    public final LocalDateTime $dateTimeFrom;
    public final LocalDateTime $dateTimeTo;
    public final Function0 $onDismissPicker;
    public final Function1 $onUpdateFrom;
    public final Function1 $onUpdateTo;

    public DateTimePickerBinder(int i, LocalDateTime localDateTime, LocalDateTime localDateTime2, Function0 function0, Function1 function1, Function1 function12) {
        this.$pickerMode = i;
        this.$dateTimeFrom = localDateTime;
        this.$dateTimeTo = localDateTime2;
        this.$onDismissPicker = function0;
        this.$onUpdateFrom = function1;
        this.$onUpdateTo = function12;
    }

    @Override
    public final Object invoke(Object obj) {
        PickerContainerBinding listenerData = (PickerContainerBinding) obj;
        Intrinsics.checkNotNullParameter(listenerData, "$this$AndroidViewBinding");
        FrameLayout root = listenerData.pickerContainer;
        // Visibility 0 is VISIBLE; the close listener later sets it back to 8 (GONE).
        root.setVisibility(0);
        ImageButton closePickerContainer = listenerData.closePickerContainer;
        closePickerContainer.setOnClickListener(new PickerCloseListener(listenerData, this.$onDismissPicker));
        // Modes: 0 = date from, 1 = date to, 2 = time from, 3 = time to
        int i = this.$pickerMode;
        if (i == 0) {
            ReportScreensKt.showDatePicker(listenerData, this.$dateTimeFrom, this.$pickerMode);
        } else {
            if (i != 1) {
                if (i == 2) {
                    ReportScreensKt.showTimePicker(listenerData, this.$dateTimeFrom, this.$pickerMode);
                } else if (i == 3) {
                    ReportScreensKt.showTimePicker(listenerData, this.$dateTimeTo, this.$pickerMode);
                }
            } else {
                ReportScreensKt.showDatePicker(listenerData, this.$dateTimeTo, this.$pickerMode);
            }
        }
        LocalDateTime localDateTime = this.$dateTimeFrom;
        LocalDateTime localDateTime2 = this.$dateTimeTo;
        Function1 function1 = this.$onUpdateFrom;
        Function1 function12 = this.$onUpdateTo;
        DatePicker pickerDatePicker = listenerData.datePicker;
        // Listeners are attached regardless of mode; they rely on the picker tag to tell "from"
        // from "to".
        pickerDatePicker.setOnDateChangedListener(new DatePickerChangeListener(localDateTime, localDateTime2, function1, function12));
        TimePicker pickerTimePicker = listenerData.timePicker;
        pickerTimePicker.setOnTimeChangedListener(new TimePickerChangeListener(localDateTime, localDateTime2, function1, function12));
        return Unit.INSTANCE;
    }
}
