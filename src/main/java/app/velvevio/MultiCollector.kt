package app.velvevio

import F6.Sensor
import K0.StatusHolder
import L5.AppLogger
import X5.BleEvent
import X5.ConnectedEvent
import X5.DisconnectedEvent
import X5.NewDataEvent
import android.os.Build
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import j6.Item
import j6.Sync
import kotlinx.coroutines.flow.FlowCollector
import l7.Trigger
import app.sensor3.ChartViewModel
import app.session.Feed

// FlowCollector shared by several flows; kind selects what an emitted value is applied to on target.
class MultiCollector(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {
    /**
     * The value and target are cast according to kind, so pairing a kind with the wrong value or
     * target type throws ClassCastException.
     */
    override suspend fun emit(value: Any?): Unit {
        when (kind) {
            0 -> (target as SyncState).latestResponseCode.set(value as ResponseCode)
            1 -> (target as StatusHolder).level.set((value as Number).toFloat())
            2 -> {
                value as Unit
                val sv = target as O.o_2
                // startStylusHandwriting needs API 34; on older devices the emission is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    sv.f().startStylusHandwriting(sv.t as android.view.View)
                }
            }
            3 -> {
                value as Unit
                val c = target as Q1.O_2
                if (c.h.s() !is Q1.P_2) Q1.O_2.f(c, true)
            }
            4 -> {
                val event = value as Interaction
                val dest = target as SnapshotStateList<Interaction>
                // Each end event removes its matching start event, so the list holds only hover,
                // focus and press interactions still in progress. Cancel clears a press just like
                // Release.
                when (event) {
                    is HoverInteraction.Enter -> dest.add(event)
                    is HoverInteraction.Exit -> dest.remove(event.enter)
                    is FocusInteraction.Focus -> dest.add(event)
                    is FocusInteraction.Unfocus -> dest.remove(event.focus)
                    is PressInteraction.Press -> dest.add(event)
                    is PressInteraction.Release -> dest.remove(event.press)
                    is PressInteraction.Cancel -> dest.remove(event.press)
                }
            }
            5 -> {
                val sync = target as Sync
                val sensors = value as List<Sensor>
                while (true) {
                    val old = sync.state.value
                    // compareAndSet fails if another writer changed the state after the read, so
                    // the loop rereads the state and rebuilds the copy until the swap succeeds.
                    if (sync.state.compareAndSet(old, old.copy(sensors.map { Item(it.id, it.settings.name, it.timestamp) }))) break
                }
            }
            // null values are sent as the m9.c_2.b marker
            6 -> (target as k9.t_2).v.k(value ?: m9.c_2.b)
            7 -> {
                val event = value as BleEvent
                // Other BleEvent types, and events for a different sensor, leave the view model
                // unchanged.
                if (event is ConnectedEvent || event is DisconnectedEvent || event is NewDataEvent) {
                    val macAddress = event.macAddress
                    val viewModel = target as ChartViewModel
                    if (macAddress == viewModel.sensorId) {
                        AppLogger.d("TFIxApp_ChartViewModel", "🟢 RECEIVED SYNC EVENT: ${event.describe()}")
                        // This sets the hold to two seconds after receipt. An event at t=10000 ms
                        // holds until 12000 ms, and a later event extends it.
                        viewModel.syncHoldUntil = System.currentTimeMillis() + 2000
                    }
                }
            }
            else -> {
                // Only the type of the trigger is checked; every trigger emits the same feed
                // event.
                value as Trigger
                (target as Feed).events.emit(h4.x_2(10))
            }
        }
    }
}
