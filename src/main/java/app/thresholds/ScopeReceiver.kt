package app.thresholds

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry

/** The way a page slides in when going from one route to another. */
enum class TransitionDirection { LeftToRight, RightToLeft, BottomToTop, TopToBottom }

/** One entry of a route table: going from [from] to [to] slides in [direction]. */
class Transition(val from: String, val to: String, val direction: TransitionDirection)

/**
 * Picks the enter and exit animation for a route pair from the table of [transitions]: a fade
 * together with a slide in the pair's direction; a pair not listed gets the fade alone.
 */
abstract class ScopeReceiver {
    abstract fun transitions(): List<*>

    val flowArgument: FiniteAnimationSpec<Float> = tween(300)
    val dataFlowArgument: FiniteAnimationSpec<Float> = tween(300)
    val animationSpec: FiniteAnimationSpec<IntOffset> = tween(300)

    fun direction(from: String?, to: String?): TransitionDirection? =
        transitions().firstOrNull { it is Transition && it.from == from && it.to == to }?.let { (it as Transition).direction }

    fun enter(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        when (direction(scope.initialState.destination.route, scope.targetState.destination.route)) {
            TransitionDirection.RightToLeft -> fadeIn(flowArgument) + slideInHorizontally(animationSpec) { it }
            TransitionDirection.LeftToRight -> fadeIn(flowArgument) + slideInHorizontally(animationSpec) { -it }
            TransitionDirection.BottomToTop -> fadeIn(flowArgument) + slideInVertically(animationSpec) { it }
            TransitionDirection.TopToBottom -> fadeIn(flowArgument) + slideInVertically(animationSpec) { -it }
            null -> fadeIn(flowArgument)
        }

    fun exit(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        when (direction(scope.initialState.destination.route, scope.targetState.destination.route)) {
            TransitionDirection.RightToLeft -> fadeOut(dataFlowArgument) + slideOutHorizontally(animationSpec) { -it }
            TransitionDirection.LeftToRight -> fadeOut(dataFlowArgument) + slideOutHorizontally(animationSpec) { it }
            TransitionDirection.BottomToTop -> fadeOut(dataFlowArgument) + slideOutVertically(animationSpec) { -it }
            TransitionDirection.TopToBottom -> fadeOut(dataFlowArgument) + slideOutVertically(animationSpec) { it }
            null -> fadeOut(dataFlowArgument)
        }
}
