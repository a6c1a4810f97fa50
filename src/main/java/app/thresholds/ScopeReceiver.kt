package app.thresholds

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry
import app.transform.LambdaDispatcher

/** The way a page slides in when going from one route to another. */
enum class TransitionDirection { LeftToRight, RightToLeft, BottomToTop, TopToBottom }

/** One entry of a route table: going from [from] to [to] slides in [direction]. */
class Transition(val from: String, val to: String, val direction: TransitionDirection)

/**
 * Picks the enter and exit animation for a route pair from the table of [transitions]: the
 * LambdaDispatcher kind of the pair's direction (a fade together with a slide over the specs below);
 * a pair not listed gets the fade alone.
 */
abstract class ScopeReceiver {
    /**
     * Entries that are not Transition are skipped.
     */
    abstract fun transitions(): List<*>

    /**
     * The fades and the slide share 300 ms, so they finish together.
     */
    val flowArgument: FiniteAnimationSpec<Float> = tween(300)
    val dataFlowArgument: FiniteAnimationSpec<Float> = tween(300)
    val animationSpec: FiniteAnimationSpec<IntOffset> = tween(300)

    /**
     * The first matching entry wins. Routes are compared as the destination's route strings, and a
     * null route never matches.
     */
    private fun direction(from: String?, to: String?): TransitionDirection? =
        transitions().firstOrNull { it is Transition && it.from == from && it.to == to }?.let { (it as Transition).direction }

    fun enter(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        when (direction(scope.initialState.destination.route, scope.targetState.destination.route)) {
            // Enter kinds are the even numbers 10 to 16 and exit kinds the odd numbers 11 to 17,
            // paired by direction. Changing one means changing its partner in exit.
            TransitionDirection.RightToLeft -> LambdaDispatcher(10)(this) as EnterTransition
            TransitionDirection.LeftToRight -> LambdaDispatcher(12)(this) as EnterTransition
            TransitionDirection.BottomToTop -> LambdaDispatcher(14)(this) as EnterTransition
            TransitionDirection.TopToBottom -> LambdaDispatcher(16)(this) as EnterTransition
            // This also covers the reverse of a listed pair: A to B does not imply B to A.
            null -> fadeIn(flowArgument)
        }

    fun exit(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        when (direction(scope.initialState.destination.route, scope.targetState.destination.route)) {
            TransitionDirection.RightToLeft -> LambdaDispatcher(11)(this) as ExitTransition
            TransitionDirection.LeftToRight -> LambdaDispatcher(13)(this) as ExitTransition
            TransitionDirection.BottomToTop -> LambdaDispatcher(15)(this) as ExitTransition
            TransitionDirection.TopToBottom -> LambdaDispatcher(17)(this) as ExitTransition
            null -> fadeOut(dataFlowArgument)
        }
}
