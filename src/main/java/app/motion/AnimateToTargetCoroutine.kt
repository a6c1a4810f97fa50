/*
 * Suspends while the receiver's runner animates it to targetValue using animationSpec.
 */
package app.motion

import app.core.Animatable
import app.sensor4.AnimationSpec

suspend fun Animatable.animateToTargetCoroutine(
    targetValue: Float,
    animationSpec: AnimationSpec){
    runner.animateTo(targetValue, animationSpec)
}
