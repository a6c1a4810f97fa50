/*
 * A keyframe list whose createAnimation wraps the inherited keyframes t in a new h_2 on every
 * call.
 */
package app.keyframes;

import j3.e;
import j3.h_2;

import java.util.List;

public final class KeyframeAnimatableList extends N8.a_2 {

	public KeyframeAnimatableList(List keyframes) {
		super(keyframes);
	}

	@Override
	public final e createAnimation() {
		return new h_2(t);
	}
}
