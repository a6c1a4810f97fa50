package app.report

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.altatra.app.databinding.PickerContainerBinding
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The report's picker overlay: its binding, the date and time listeners feeding the period, and Close. */
@RunWith(RobolectricTestRunner::class)
class ReportPickerTest {
    @Test
    fun pickedDateAndTimeChangeTheirEndOfThePeriodAndCloseHidesThePickers() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Inflated with a parent for layout params but not attached to it.
        val binding = PickerContainerInflater.inflater.invoke(LayoutInflater.from(activity), FrameLayout(activity), false) as PickerContainerBinding
        val vm = ReportViewModel()
        val from = LocalDateTime.of(2024, 3, 5, 14, 2, 30)
        val to = LocalDateTime.of(2024, 3, 9, 8, 15)
        // The listeners below capture from and to, so the filter holds the same period.
        vm.updateFilter(start = from, end = to)
        // Callback 0 changes the start of the period; callback 1 changes the end.
        val onFrom = ResultCallback(vm, 0)
        val onTo = ResultCallback(vm, 1)
        binding.datePicker.setOnDateChangedListener(DatePickerChangeListener(from, to, onFrom, onTo))
        binding.timePicker.setOnTimeChangedListener(TimePickerChangeListener(from, to, onFrom, onTo))

        // tag 0: the start's date (the picker's months count from 0); its time of day stays
        binding.datePicker.tag = 0
        binding.datePicker.updateDate(2024, 1, 20)
        // Month 1 is February: the day moves while 14:02:30 stays.
        assertEquals(LocalDateTime.of(2024, 2, 20, 14, 2, 30), vm.state.value.from)
        // tag 3: the end's time; its date stays
        binding.timePicker.tag = 3
        binding.timePicker.hour = 18
        binding.timePicker.minute = 45
        // The date, 9 March, is kept and the time is replaced.
        assertEquals(LocalDateTime.of(2024, 3, 9, 18, 45), vm.state.value.to)
        // a picker of the other kind's tag changes nothing
        binding.datePicker.tag = 2
        binding.datePicker.updateDate(2020, 0, 1)
        assertEquals(LocalDateTime.of(2024, 2, 20, 14, 2, 30), vm.state.value.from)

        // the four fields open pickers 0 (from date), 2 (from time), 1 (to date) and 3 (to time)
        assertEquals(listOf(0, 2, 1, 3), (3..6).map { ReportClickAction(vm, it).invoke(); vm.state.value.activePicker })
        binding.pickerContainer.visibility = View.VISIBLE
        binding.timePicker.visibility = View.VISIBLE
        // Click action 2 is the one that clears activePicker, as the null check below shows.
        binding.closePickerContainer.setOnClickListener(PickerCloseListener(binding, ReportClickAction(vm, 2)))
        binding.closePickerContainer.performClick()
        // Close hides the container and both pickers, whichever one was open.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE),
            listOf(binding.pickerContainer.visibility, binding.datePicker.visibility, binding.timePicker.visibility))
        assertNull(vm.state.value.activePicker)
    }
}
