/*
 * Declares what an animatable value supplies: its keyframes, whether it is static, and a j3.e
 * animation.
 */
package app.keyframes;

import java.util.List;

public interface AnimatableValue {

	List getKeyframes();

	boolean isStatic();

	j3.e createAnimation();
}
