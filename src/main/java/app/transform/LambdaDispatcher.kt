/*
 * Picks one small function by kind. Kinds 5 to 9 map an int to a slide offset. Kinds 10 to 17 join
 * a fade with a slide into a Compose enter or exit transition, using a nested dispatcher as the
 * offset lambda. Kind 20 sets navigation options, and other kinds throw.
 */
package app.transform

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavOptionsBuilder
import app.thresholds.ScopeReceiver

// Runs one of several small lambdas, chosen by kind.
class LambdaDispatcher(val kind: Int) : Function1<Any?, Any?> {

    /**
     * The argument's type depends on kind, so a mismatched argument fails with ClassCastException
     * at its first cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 5, 6, 8 and 9 negate the value and kind 7 keeps it. The slide functions pass
            // the full width or height, so 1080 becomes -1080 or stays 1080.
            5 -> return -(p1 as Int)
            6 -> return -(p1 as Int)
            7 -> return p1 as Int
            8 -> return -(p1 as Int)
            9 -> return -(p1 as Int)
            10 -> {
                // Kinds 10 to 17 differ only in fade in or out, the nested dispatcher kind and the
                // slide function.
                return fadeIn((p1 as ScopeReceiver).flowArgument)
                    .plus(slideInHorizontally(initialOffsetX = LambdaDispatcher(7) as (Int) -> Int,
                        animationSpec = (p1 as ScopeReceiver).animationSpec))
            }
            // Exit counterpart of kind 10: fades out with dataFlowArgument and slides toward minus
            // the width, for example x = -1080.
            11 -> {
                return fadeOut((p1 as ScopeReceiver).dataFlowArgument)
                    .plus(slideOutHorizontally(targetOffsetX = LambdaDispatcher(5) as (Int) -> Int,
                        animationSpec = (p1 as ScopeReceiver).animationSpec))
            }
            // Same as kind 10, except the content enters from minus the width.
            12 -> {
                return fadeIn((p1 as ScopeReceiver).flowArgument)
                    .plus(slideInHorizontally(initialOffsetX = LambdaDispatcher(6) as (Int) -> Int,
                        animationSpec = (p1 as ScopeReceiver).animationSpec))
            }
            13 -> {
                return fadeOut((p1 as ScopeReceiver).dataFlowArgument)
                    .plus(slideOutHorizontally(targetOffsetX = LambdaDispatcher(7) as (Int) -> Int,
                        animationSpec = (p1 as ScopeReceiver).animationSpec))
            }
            // Vertical kinds: 14 enters from plus the height, 15 leaves toward minus it, 16 enters
            // from minus it and 17 leaves toward plus it.
            14 -> {
                return fadeIn((p1 as ScopeReceiver).flowArgument)
                    .plus(slideInVertically(initialOffsetY = LambdaDispatcher(7) as (Int) -> Int,
                        animationSpec = (p1 as ScopeReceiver).animationSpec))
            }
            15 -> {
                return fadeOut((p1 as ScopeReceiver).dataFlowArgument)
                    .plus(slideOutVertically(targetOffsetY = LambdaDispatcher(8) as (Int) -> Int,
                        animationSpec = (p1 as ScopeReceiver).animationSpec))
            }
            16 -> {
                return fadeIn((p1 as ScopeReceiver).flowArgument)
                    .plus(slideInVertically(initialOffsetY = LambdaDispatcher(9) as (Int) -> Int,
                        animationSpec = (p1 as ScopeReceiver).animationSpec))
            }
            17 -> {
                return fadeOut((p1 as ScopeReceiver).dataFlowArgument)
                    .plus(slideOutVertically(targetOffsetY = LambdaDispatcher(7) as (Int) -> Int,
                        animationSpec = (p1 as ScopeReceiver).animationSpec))
            }
            // Sets restoreState and clears launchSingleTop on the builder, then returns Unit
            // because invoke must return a value.
            20 -> {
                (p1 as NavOptionsBuilder).restoreState = true
                (p1 as NavOptionsBuilder).launchSingleTop = false
                return Unit
            }
            else -> throw IllegalArgumentException("LambdaDispatcher kind $kind is not in the build")
        }
    }
}
