package app.ble

/** A step of the setup search as the setup job reports it to the search screen. */
abstract class ScanState

/** The setup ended without a sensor; [state] is the search state it stopped in, if any. */
class SetupFailed @JvmOverloads constructor(@JvmField val state: ScanState? = null) : ScanState() {
    override fun toString() = "SetupFailed(state=$state)"
}
