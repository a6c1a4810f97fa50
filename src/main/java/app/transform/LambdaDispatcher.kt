package app.transform

import android.content.Context
import android.content.ContextWrapper
import app.theme.ColorRoles
import app.thresholds.ScopeReceiver
import creation.InitializerScope
import drawing.DrawScope
import geometry.SizeUtils
import handlers.Handler2
import listeners.ListenerEvent
import listeners.ListenerRegistry
import mapping.MapWrapper
import navigation.NavigationOptions
import navigation.NavigationState
import navigation.ViewModelInitializer
import query.QueryBuilder
import query.QueryCallback
import query.QueryConfig
import query.QueryDataFlow
import query.QueryErrors
import query.QueryFlow
import records.ListenerData
import status.GattStatusError
import values.IntWrapper
import values.ValueHolder
import values.ValueResult

// Runs one of several small lambdas, chosen by kind.
class LambdaDispatcher(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Any instance built from an error uses kind 2, so invoking it always throws.
     */
    constructor(error: GattStatusError) : this(2)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return IntWrapper(p1 as Int)
            1 -> {
                val temp = p1 as List<Any>
                // The list must hold a non-null ValueHolder at index 0 and a non-null Boolean at
                // index 1; a null throws NullPointerException and a shorter list throws
                // IndexOutOfBoundsException.
                val valueHolder = (temp.get(0) as ValueHolder?)!!
                val flag = (temp.get(1) as Boolean?)!!
                return ValueResult(valueHolder.value, flag)
            }
            // Never returns: whatever QueryErrors builds from the argument is thrown.
            2 -> throw QueryErrors.toThrowable(p1)
            // Two uppercase hex digits, zero-padded, e.g. 10 gives "0A"; a negative byte gives its
            // two's-complement form, so -1 gives "FF".
            3 -> return String.format("%02X", p1 as Byte)
            4 -> {
                val drawScope = p1 as DrawScope
                // The radius is half the larger side plus 15; a 100 by 60 size gives 65.
                drawScope.drawPuck(ColorRoles.iconTint, 15 + SizeUtils.maxDim(drawScope.size) / 2)
                return Unit
            }
            // Negates the argument; Int.MIN_VALUE overflows and comes back unchanged.
            5 -> return -(p1 as Int)
            6 -> return -(p1 as Int)
            // Identity on Int; the cast still throws for any other type.
            7 -> return p1 as Int
            8 -> return -(p1 as Int)
            9 -> return -(p1 as Int)
            10 -> {
                // Kinds 10 to 17 differ only in flow kind, the nested dispatcher kind and the
                // Handler2 number.
                return QueryBuilder.flowOf((p1 as ScopeReceiver).flowArgument)
                    .combine(QueryFlow(QueryConfig(null, QueryCallback(Handler2(LambdaDispatcher(7), 1),
                        (p1 as ScopeReceiver).animationSpec), null, null, 61)))
            }
            11 -> {
                return QueryBuilder.dataFlowOf((p1 as ScopeReceiver).dataFlowArgument)
                    .combine(QueryDataFlow(QueryConfig(null, QueryCallback(Handler2(LambdaDispatcher(5), 3),
                        (p1 as ScopeReceiver).animationSpec), null, null, 61)))
            }
            12 -> {
                return QueryBuilder.flowOf((p1 as ScopeReceiver).flowArgument)
                    .combine(QueryFlow(QueryConfig(null, QueryCallback(Handler2(LambdaDispatcher(6), 1),
                        (p1 as ScopeReceiver).animationSpec), null, null, 61)))
            }
            13 -> {
                return QueryBuilder.dataFlowOf((p1 as ScopeReceiver).dataFlowArgument)
                    .combine(QueryDataFlow(QueryConfig(null, QueryCallback(Handler2(LambdaDispatcher(7), 3),
                        (p1 as ScopeReceiver).animationSpec), null, null, 61)))
            }
            14 -> {
                return QueryBuilder.flowOf((p1 as ScopeReceiver).flowArgument)
                    .combine(QueryFlow(QueryConfig(null, QueryCallback(Handler2(LambdaDispatcher(7), 2),
                        (p1 as ScopeReceiver).animationSpec), null, null, 61)))
            }
            15 -> {
                return QueryBuilder.dataFlowOf((p1 as ScopeReceiver).dataFlowArgument)
                    .combine(QueryDataFlow(QueryConfig(null, QueryCallback(Handler2(LambdaDispatcher(8), 4),
                        (p1 as ScopeReceiver).animationSpec), null, null, 61)))
            }
            16 -> {
                return QueryBuilder.flowOf((p1 as ScopeReceiver).flowArgument)
                    .combine(QueryFlow(QueryConfig(null, QueryCallback(Handler2(LambdaDispatcher(9), 2),
                        (p1 as ScopeReceiver).animationSpec), null, null, 61)))
            }
            17 -> {
                return QueryBuilder.dataFlowOf((p1 as ScopeReceiver).dataFlowArgument)
                    .combine(QueryDataFlow(QueryConfig(null, QueryCallback(Handler2(LambdaDispatcher(7), 4),
                        (p1 as ScopeReceiver).animationSpec), null, null, 61)))
            }
            18 -> return (p1 as Sequence<*>).iterator()
            // True only for null; any other value, including false or zero, gives false.
            19 -> return p1 == null
            20 -> {
                (p1 as NavigationOptions).restoreState = true
                (p1 as NavigationOptions).launchSingleTop = false
                return Unit
            }
            21 -> return MapWrapper(p1 as Map<*, *>)
            22 -> return p1
            23 -> {
                // Listeners are called while holding the registry lock, so a listener that waits
                // on a thread needing that lock can block it.
                synchronized(ListenerRegistry.lock) {
                    val registered = ListenerRegistry.listeners
                    for (index in 0 until registered.size) {
                        registered[index](p1)
                    }
                }
                return Unit
            }
            24 -> {
                // Only the cast has effect: it throws ClassCastException for a non-ListenerEvent
                // and otherwise does nothing.
                p1 as ListenerEvent
                return Unit
            }
            25 -> {
                p1 as ListenerData
                return Unit
            }
            26 -> {
                val context = p1 as Context
                // Unwraps one level only; a context that is not a ContextWrapper gives null.
                return if (context is ContextWrapper) context.baseContext else null
            }
            27 -> {
                val context = p1 as Context
                return if (context is ContextWrapper) context.baseContext else null
            }
            28 -> {
                // The scope is checked only by the cast; each call returns a new
                // ViewModelInitializer.
                p1 as InitializerScope
                return ViewModelInitializer()
            }
            else -> return (p1 as NavigationState).parent
        }
    }
}
