package app.thresholds

import android.widget.NumberPicker
import androidx.compose.runtime.mutableStateOf
import app.screens.applyPickerChange
import app.setup.StateUpdater
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The alert thresholds: index clamps, above kept over below, "OFF" at the ends, picker moves, edits. */
@RunWith(RobolectricTestRunner::class)
class ThresholdRulesTest {
    private val celsius = TempCelsiusThreshold(20, 30, true)

    @Test
    fun resolveIndices() {
        // The below list maps value + 40 (index 0 is -40 °C, shown as OFF), and the above list
        // maps value + 39 (index 99 is 60 °C, shown as OFF). So 20 maps to 60 and 30 maps to 69.
        assertEquals(60 to 69, celsius.resolveIndices(20, 30, true))
        // out of range values clamp to the ends of the lists
        assertEquals(0 to 99, celsius.resolveIndices(-50, 80, true))
        // The Fahrenheit lists hold 198 entries, indices 0 to 197.
        assertEquals(0 to 197, TempFahrenheitThreshold(0, 0, false).resolveIndices(-100, 500, false))
        // above at or under below: the lower pick keeps below and pushes above up ...
        assertEquals(70 to 70, celsius.resolveIndices(30, 25, true))
        // ... the upper pick keeps above and walks below down
        assertEquals(64 to 64, celsius.resolveIndices(30, 25, false))
        assertEquals(99 to 99, HumidityThreshold(0, 0, false).resolveIndices(99, 10, true))
        assertEquals(0 to 0, HumidityThreshold(0, 0, false).resolveIndices(5, 0, false))
    }

    @Test
    fun labels() {
        assertEquals("OFF", celsius.stateHolder.invoke(-40))
        assertEquals("OFF", celsius.stateHolder.invoke(60))
        assertEquals("20°C", celsius.stateHolder.invoke(20))
        assertEquals("OFF", TempFahrenheitThreshold(0, 0, false).stateHolder.invoke(158))
        assertEquals("-39°F", TempFahrenheitThreshold(0, 0, false).stateHolder.invoke(-39))
        assertEquals("OFF", HumidityThreshold(0, 0, false).stateHolder.invoke(0))
        assertEquals("50%", HumidityThreshold(0, 0, false).stateHolder.invoke(50))
    }

    @Test
    fun pickerMoveAndEdits() {
        val context = RuntimeEnvironment.getApplication()
        // Below at index 70 is 30 °C, above at index 64 is 25 °C.
        val below = NumberPicker(context).apply { minValue = 0; maxValue = 99; value = 70 }
        val above = NumberPicker(context).apply { minValue = 0; maxValue = 99; value = 64 }
        val state = mutableStateOf<Threshold>(celsius)
        val edit = StateUpdater(state, 0)
        // below moved to 30 °C with above at 25 °C: above follows to 31 °C
        applyPickerChange(celsius, below, above, { b, a -> edit.invoke(b, a, null) }, true)
        assertEquals(70 to 70, below.value to above.value)
        assertEquals(TempCelsiusThreshold(30, 31, true), state.value)
        // null keeps a value; the notify switch alone
        edit.invoke(null, null, false)
        assertEquals(TempCelsiusThreshold(30, 31, false), state.value)
        val humidity = mutableStateOf<Any>(HumidityThreshold(40, 60, true))
        // Nulls keep below at 40 and the notify flag on.
        StateUpdater(humidity, 1).invoke(null, 70, null)
        assertEquals(HumidityThreshold(40, 70, true), humidity.value)
    }
}
