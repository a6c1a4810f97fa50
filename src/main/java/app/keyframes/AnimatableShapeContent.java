/*
 * Holds a transform object and eight keyframe-backed shape properties (position, rotation, scale,
 * skew, skew angle, anchor, and start and end opacity), all set once in the constructor. The
 * interface method a returns null for every drawable, layer and builder, so callers never get a
 * content object from this type.
 */
package app.keyframes;

import P7.B_2;

import g3.h_2;

public final class AnimatableShapeContent implements o3.b_2 {
	public final B_2 transform;
	public final AnimatableValue position;
	public final KeyframeAnimatableSwitch rotation;
	public final KeyframeAnimatableList scale;
	public final KeyframeAnimatableSwitch skew;
	public final KeyframeAnimatableList skewAngle;
	public final KeyframeAnimatableList anchor;
	public final KeyframeAnimatableList opacity;
	public final KeyframeAnimatableList endOpacity;

	public AnimatableShapeContent(
			B_2 transform,
			AnimatableValue position,
			KeyframeAnimatableSwitch rotation,
			KeyframeAnimatableList scale,
			KeyframeAnimatableSwitch skew,
			KeyframeAnimatableList skewAngle,
			KeyframeAnimatableList anchor,
			KeyframeAnimatableList opacity,
			KeyframeAnimatableList endOpacity) {
		this.transform = transform;
		this.position = position;
		this.rotation = rotation;
		this.scale = scale;
		this.skew = skew;
		this.skewAngle = skewAngle;
		this.anchor = anchor;
		this.opacity = opacity;
		this.endOpacity = endOpacity;
	}

	@Override
	public final i3.c_2 a(h_2 drawable, g3.a_2 layer, p3.b_2 expressionBuilder) {
		return null;
	}
}
