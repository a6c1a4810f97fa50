package app.core

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.NumberPicker
import app.thresholds.PickerValueListener
import app.thresholds.Threshold
import com.altatra.app.R

/**
 * Consolidated lambda implementations — each replaces a small inner class.
 * [mode] selects which body [invoke] runs.
 */
class MultiLambda(
    val receiver: Any?,
    val state: Any?,
    val extra: Any?,
    val mode: Int,
) : Function1<Any?, Any?> {

    /**
     * Inflates two wheel pickers, one for the lower value and one for the upper value. Each wheel
     * shows the option values formatted for display and starts at the index held in state. Picker
     * values are indices into the option lists, not the values themselves.
     */
    private fun createPickerView(context: Any?): Any {
        val context = context as Context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.scroll_wheel_picker, FrameLayout(context), false)
        Handler(context.mainLooper)
        val belowPicker = view.findViewById<NumberPicker>(R.id.belowPicker)!!
        belowPicker.minValue = 0
        val options = receiver as Threshold
        // The wheel ranges over indices 0..size-1, so five lower options give a range of 0..4.
        belowPicker.maxValue = options.belowValues.size - 1
        val formatter = options.stateHolder
        belowPicker.displayedValues = options.belowValues.map { formatter(it) as String }.toTypedArray()
        // state holds the selected indices: first for the lower wheel and second for the upper
        // wheel.
        val selected = state as Pair<*, *>
        belowPicker.value = (selected.first as Number).toInt()
        belowPicker.wrapSelectorWheel = false // no looping

        val abovePicker = view.findViewById<NumberPicker>(R.id.abovePicker)!!
        abovePicker.minValue = 0
        abovePicker.maxValue = options.aboveValues.size - 1
        abovePicker.displayedValues = options.aboveValues.map { formatter(it) as String }.toTypedArray()
        abovePicker.value = (selected.second as Number).toInt()
        abovePicker.wrapSelectorWheel = false // no looping

        val onChanged = extra as Function2<Any?, Any?, Any?>
        // Both wheels get a listener over the same pair of pickers, so a change on either wheel
        // can see both values. The last argument tells the listener which wheel fired: 0 for the
        // lower wheel, 1 for the upper wheel.
        belowPicker.setOnValueChangedListener(PickerValueListener(options, belowPicker, abovePicker, onChanged, 0))
        abovePicker.setOnValueChangedListener(PickerValueListener(options, belowPicker, abovePicker, onChanged, 1))
        return view
    }

    /**
     * Runs the body chosen by mode. Only mode 9 (the threshold wheel pickers) is in the build; the
     * other modes are in MultiLambdaModes.kt.txt.
     */
    override fun invoke(key: Any?): Any {
        return when (mode) {
            9 -> createPickerView(key)
            else -> throw IllegalArgumentException("MultiLambda mode $mode is not in the build")
        }
    }
}
