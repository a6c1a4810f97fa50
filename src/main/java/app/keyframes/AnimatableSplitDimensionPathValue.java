/*
 * Combines separate x and y keyframe lists into one animatable value. It counts as static only
 * when both lists are static, and createAnimation builds each list's animation and pairs the two
 * in an n_2.
 */
package app.keyframes;

import j3.e;
import j3.h_2;
import j3.n_2;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
	public final KeyframeAnimatableList xPath;
	public final KeyframeAnimatableList yPath;

	public AnimatableSplitDimensionPathValue(KeyframeAnimatableList xPath, KeyframeAnimatableList yPath) {
		this.xPath = xPath;
		this.yPath = yPath;
	}

	@Override
	public final List getKeyframes() {
		throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
	}

	@Override
	public final boolean isStatic() {
		return xPath.isStatic() && yPath.isStatic();
	}

	@Override
	public final e createAnimation() {
		e xAnimation = xPath.createAnimation();
		e yAnimation = yPath.createAnimation();
		// These casts hold because KeyframeAnimatableList.createAnimation always returns a new
		// h_2.
		h_2 xKeyframes = (h_2) xAnimation;
		h_2 yKeyframes = (h_2) yAnimation;
		return new n_2(xKeyframes, yKeyframes);
	}
}
