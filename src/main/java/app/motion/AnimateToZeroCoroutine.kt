/*
 * Suspends while the receiver's runner animates it to zero with animationSpec.
 */
package app.motion

import app.core.Animatable
import app.sensor4.AnimationSpec

suspend fun Animatable.animateToZeroCoroutine(
    animationSpec: AnimationSpec){
    runner.animateTo(0f, animationSpec)
}
