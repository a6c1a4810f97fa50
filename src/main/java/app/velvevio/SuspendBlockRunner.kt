/*
 * Adapts one FlowCollector to many collection behaviours. The kind fixed at construction picks a
 * branch in emit, and target and extra are cast to whatever that branch needs, so a wrong pairing
 * fails with ClassCastException at the first value. Several kinds pass values to a downstream
 * collector held in target: unchanged (6, 8), filtered (7) or transformed (0, 10, 11). Others
 * update shared interaction state (2, 3, 4, 12) or move an animatable towards a new value (1), and
 * kind 9 turns a subscriber count into a START command.
 */
package app.velvevio

import app.ble.CompletedState
import app.ble.FoundState
import app.ble.IdleState
import app.ble.ScanState
import app.ble.ScanningAlreadySetupState
import app.ble.ScanningState
import app.ble.ScanningTooManyState
import app.ble.SetupFailed
import app.ble.SyncingState
import app.sensor3.SensorViewModel
import app.setup.search.SetupSearchViewModel
import app.setup.search.UiSearchState
import com.google.android.gms.internal.measurement.AppFunctions
import com.altatra.app.R
import sensor.Sensor
import H7.SuspendLambda
import i9.CoroutineScope
import l9.FlowCollector
import l9.SharingCommand
import m9.AbortFlowException
import java.io.Serializable
import kotlin.jvm.functions.Function2

/** Flow collector whose behaviour is selected by [kind]. */
class SuspendBlockRunner(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : FlowCollector<Any?> {

    /**
     * Counts of zero or below are ignored, and the first positive count sets started.s, so later
     * counts such as 1 then 2 emit nothing more while the flag stays true.
     */
    suspend fun runStart(count: Int) {
        if (count <= 0) return // no subscribers yet
        val started = extra as P7.t_2
        if (started.s) return    // Already started
        started.s = true
        (target as  FlowCollector<Any?>).emit(SharingCommand.START)
    }

    /**
     * Only reorders the arguments, and extra must be Serializable here.
     */
    constructor(
        extra: Serializable,
        target: FlowCollector<Any?>,
        kind: Int
    ) : this(kind, target, extra)

    /**
     * Builds kind 8 with the lambda as extra, and a Function2 that is not a SuspendLambda throws
     * ClassCastException.
     */
    constructor(
        target: FlowCollector<Any?>,
        g0: Function2<*, *, *>
    ) : this(8, target, (g0 as SuspendLambda))

    override suspend fun emit(value: Any?) {
        when (this.kind) {
            // Target holds the active interactions: a w.d_2 is added, a w.e removes the one it
            // carries in a, and the state in extra is true while any remain, so two adds and then
            // one removal leave true.
            12 -> {
                val interaction = value as w.i
                val active = target as ArrayList<Any?>
                if (interaction is w.d_2) {
                    active.add(interaction)
                } else if (interaction is w.e) {
                    active.remove(interaction.a)
                }
                val b1 = active.isNotEmpty()
                val state = extra as Y.Z_2
                state.value = b1
            }

            // Wraps the text stored under BleEvent.key in a ResponseCode, and a missing value
            // gives a ResponseCode of null.
            0 -> {
                val record = value as U1.b_2
                extra as BleDevice
                val text = record.c(BleEvent.key) as String?
                val collector = target as FlowCollector<Any?>
                collector.emit(ResponseCode(text))
            }

            1 -> {
                val a = (value as q0.b_2).a
                val animatable = target as r.c_2

                // Unspecified values are packed as two NaN floats; only the low (y) halves are compared.
                val isCurrentNaN = ((animatable.d() as q0.b_2).a and 0x7FFFFFFF7FFFFFFFL) == 0x7FC000007FC00000L
                val isTargetNaN = (a and 0x7FFFFFFF7FFFFFFFL) == 0x7FC000007FC00000L

                // Sets the new value at once when either side is unspecified or the low halves are
                // equal as floats, and otherwise launches Q.N_2 in extra's scope.
                if (isCurrentNaN || isTargetNaN || Float.fromBits((animatable.d() as q0.b_2).a.toInt()) == Float.fromBits(a.toInt())) {
                    animatable.e(q0.b_2(a))
                } else {
                    i9.C_2.z(extra as CoroutineScope, null, null, Q.N_2(animatable, a, null), 3)
                }
            }

            2 -> {
                val interaction = value as w.i
                val node = target as U.a_2
                when (interaction) {
                    is w.l_2 -> {
                        // Created lazily from node.y and cached in node.z, so later presses reuse
                        // it.
                        val container = node.z ?: B0.c_2.l(node.y).also { node.z = it }
                        val renderer = container.a(node)
                        renderer.b(interaction, node.u, node.C, node.D, (node.w.value as r0.p_2).a, (node.x.value as U.f_2).d, node.E)
                        // Storing the renderer lets the release and cancel branches find it.
                        node.A.value = renderer
                    }

                    is w.m_2 -> {
                        // Release and cancel both call d on the stored renderer, and nothing
                        // happens if no press created one.
                        val address = interaction.a
                        (node.A.value as U.j_2?)?.d()
                    }

                    is w.k_2 -> {
                        val address = interaction.a
                        (node.A.value as U.j_2?)?.d()
                    }

                    else -> {
                        node.t.c(interaction, extra as CoroutineScope)
                    }
                }
            }

            3 -> {
                val interaction = value as w.i
                val node = target as U.b_2
                // A w.n_2 never reaches the layer: it goes to J0 or to P, depending on node.O.
                if (interaction is w.n_2) {
                    if (node.O) node.J0(interaction) else node.P.a(interaction)
                    return
                }
                (node.L ?: run {
                    val easing = node.K
                    val specFactory = node.H
                    val layer = A.u_2(easing, (specFactory))
                    J0.f_2.l(node)
                    node.L = layer
                    layer
                }).c(interaction, extra as CoroutineScope)
            }

            4 -> {
                val interaction = value as w.i
                val count = target as P7.v_2
                when (interaction) {
                    is w.l_2 -> count.s++
                    is w.m_2 -> count.s--
                    is w.k_2 -> count.s--
                }
                // Presses minus releases and cancels, so two presses and one release leave 1,
                // which still counts as pressed.
                val pressed = count.s > 0

                val node = extra as V.k1_2
                // J0.f_2.m runs only when the pressed flag actually changes.
                if (node.I != pressed) {
                    node.I = pressed
                    J0.f_2.m(node)
                }
            }

            5 -> {
                val state = value as V2.c_2
                val spec = extra as Z2.r_2
                (target as V2.i).b(spec, state)
            }

            6 -> {
                try {
                    (target as  FlowCollector<Any?>).emit(value)
                } catch (th: Throwable) {
                    // Records the downstream failure in the shared holder before rethrowing, so
                    // code holding that holder can see it.
                    val holder = extra as P7.x_2
                    holder.s = th
                    throw th
                }
            }

            7 -> {
                // The first value that fails the predicate ends collection with an
                // AbortFlowException that carries this collector.
                val matches = (this.extra as suspend (Any?) -> Boolean).invoke(value)
                if (matches) (target as  FlowCollector<Any?>).emit(value)
                else throw AbortFlowException(this)
            }

            8 -> {
                val collector = target as  FlowCollector<Any?>
                // The action finishes before the value is passed on.
                val action = extra as SuspendLambda;
                (action as suspend (Any?) -> Unit).invoke(value);
                collector.emit(value)
            }

            9 -> {
                this.runStart((value as Number).toInt())
            }

            10 -> {
                val sensors = value as List<Sensor?>
                // Forwards the first sensor whose macAddress equals the view model's sensorId, or
                // null if none matches, and a null entry fails the cast.
                val first = sensors.firstOrNull { (it as Sensor).macAddress == (extra as SensorViewModel).sensorId }
                (target as  FlowCollector<Any?>).emit(first)
            }

            11 -> {
                val names = value as Set<String>
                val addresses = D7.j_2()
                val keys = extra as Array<String>
                // Every key is checked against every name, and a key is added once for each name
                // that g0 accepts.
                for (key in keys) {
                    for (address in names) {
                        if (e9.s_2.g0(key, address, true)) {
                            addresses.add(key)
                        }
                    }
                }
                val matched = AppFunctions.s(addresses)
                // Only a non-empty result is forwarded, and an empty one emits nothing.
                if (true xor matched.s.isEmpty()) {
                    val collector = target as  FlowCollector<Any?>
                    collector.emit(matched)
                }
            }

        }
    }


}
