package app.ble.setup

import app.ble.FoundState
import app.ble.ObservableSensor
import app.ble.RssiEvent
import app.ble.ScanningAlreadySetupState
import app.ble.ScanningState
import app.ble.ScanningTooManyState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search's ranking of the sightings, poll by poll. */
@RunWith(RobolectricTestRunner::class)
class SearchStateManagerTest {
    /**
     * Sightings are keyed by MAC, so a repeated MAC keeps only its last RSSI.
     */
    private fun seen(vararg sightings: Pair<String, Int>) = sightings.associate { (mac, rssi) -> mac to RssiEvent(rssi, 0, mac, false) }

    @Test
    fun nothingCloseTwoAlikeAStoredOneAndASteadyLeader() {
        val stored = mapOf("AA:00" to ObservableSensor("AA:00", "Cellar", 0, 0, -50, 0, false, 60))
        // Every poll adds 10 to the progress value, whatever state it returns: 10, 20, 30 and so
        // on.
        val manager = SearchStateManager(stored, 10)
        assertEquals(ScanningState(10), manager.updateSearchState(seen()))
        // two sensors less than 10 dB apart cannot be told apart
        assertEquals(ScanningTooManyState(20), manager.updateSearchState(seen("BB:01" to -40, "BB:02" to -45)))
        // the strongest is already set up
        assertEquals(ScanningAlreadySetupState("Cellar", 30), manager.updateSearchState(seen("AA:00" to -40, "BB:02" to -60)))
        // a clear leader is found once it led six polls in a row
        val states = (1..6).map { manager.updateSearchState(seen("BB:01" to -40, "BB:02" to -60)) }
        // The six polls give 40 to 90. The first five stay scanning, and the sixth in a row with
        // the same leader is found.
        assertEquals(List(5) { ScanningState(40 + it * 10) }, states.take(5))
        assertEquals(FoundState("BB:01", 90), states.last())
        // a different leader starts its count afresh
        assertEquals(ScanningState(100), manager.updateSearchState(seen("BB:02" to -40, "BB:01" to -60)))
    }
}
