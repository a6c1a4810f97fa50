/*
 * Adapts two unrelated bodies to one Function1: each constructor stores six values into the same
 * seven fields and sets variant, and invoke casts those fields back according to variant. Variant
 * 0 builds a ViewSettingsEntity from the setup-screen values and hands it, wrapped by g0.r_2, to
 * A.i.a with the receiver. Variant 1 places each placeable with n_2.b in the receiver's placement
 * scope.
 */
package app.setup

import H0.K_2
import H0.N_2
import H0.V_2
import androidx.compose.ui.layout.Placeable
import device.SensorDetails
import device.SensorInfo
import kotlin.jvm.internal.Ref
import y.n_2
import y.p_2

// Holds one of two bodies: a LazyColumn item (variant 0) or the placement of children in a box (variant 1)
class ForecastListContent : Function1<Any?, Unit> {
    /**
     * Chooses the branch in invoke. The other six fields are shared, so their names fit variant 1
     * only: variant 0 stores onSelect in height, details in policy and trailingContent in width,
     * and invoke must read them back the same way.
     */
    private val variant: Int
    private val source: Any
    private val items: Any
    private val scope: Any
    private val height: Any
    private val policy: Any
    private val width: Any

    constructor(
        sensorInfo: SensorInfo,
        screenState: SetupScreenState,
        leadingContent: Function3<*, *, *, *>,
        onSelect: Function1<*, *>,
        details: SensorDetails,
        trailingContent: Function3<*, *, *, *>
    ) {
        variant = 0
        source = sensorInfo
        items = screenState
        scope = leadingContent
        height = onSelect
        policy = details
        width = trailingContent
    }

    constructor(
        placeables: Array<Placeable?>,
        measurables: List<*>,
        measureScope: N_2,
        boxWidth: Ref.IntRef,
        boxHeight: Ref.IntRef,
        measurePolicy: p_2
    ) {
        variant = 1
        source = placeables
        items = measurables
        scope = measureScope
        width = boxWidth
        height = boxHeight
        policy = measurePolicy
    }

    override fun invoke(receiver: Any?) {
        when (variant) {
            0 -> {
                val listScope = receiver as A.i
                val details = policy as SensorDetails
                val trailingContent = width as Function3<*, *, *, *>
                val sensorInfo = source as SensorInfo
                val screenState = items as SetupScreenState
                val leadingContent = scope as Function3<*, *, *, *>
                val onSelect = height as Function1<*, *>
                val itemContent = ViewSettingsEntity(sensorInfo, screenState, leadingContent, onSelect, details, trailingContent, 0)
                A.i.a(listScope, g0.r_2(-1250597244, itemContent, true))
            }
            else -> {
                val placementScope = receiver as V_2
                @Suppress("UNCHECKED_CAST")
                val placeables = source as Array<Placeable?>
                // Placeables and measurables are paired by position, so items must hold at least
                // as many entries as source. A null placeable makes the cast below fail.
                var index = 0
                for (placeable in placeables) {
                    n_2.b(
                        placementScope,
                        placeable as Placeable,
                        (items as List<*>)[index] as K_2,
                        (scope as N_2).layoutDirection,
                        (width as Ref.IntRef).element,
                        (height as Ref.IntRef).element,
                        (policy as p_2).a
                    )
                    index++
                }
            }
        }
    }
}
