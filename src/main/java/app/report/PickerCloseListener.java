/*
 * Click handler for the picker container's close button: it hides the container together with the
 * date and time pickers, then calls onDismissPicker.
 */
package app.report;

import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import com.altatra.app.databinding.PickerContainerBinding;

import kotlin.jvm.functions.Function0;

public final class PickerCloseListener implements View.OnClickListener {
    public final PickerContainerBinding $this_AndroidViewBinding;
    public final Function0 $onDismissPicker;

    public PickerCloseListener(PickerContainerBinding $this_AndroidViewBinding, Function0 $onDismissPicker) {
        this.$this_AndroidViewBinding = $this_AndroidViewBinding;
        this.$onDismissPicker = $onDismissPicker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PickerContainerBinding $this_AndroidViewBinding = this.$this_AndroidViewBinding;
        FrameLayout root = $this_AndroidViewBinding.pickerContainer;
        // 8 is View.GONE, so the hidden views also take no layout space.
        root.setVisibility(8);
        DatePicker pickerDatePicker = $this_AndroidViewBinding.datePicker;
        pickerDatePicker.setVisibility(8);
        TimePicker pickerTimePicker = $this_AndroidViewBinding.timePicker;
        pickerTimePicker.setVisibility(8);
        // The callback runs only after the views are hidden, so it always sees them already gone.
        this.$onDismissPicker.invoke();
    }
}
