/*
 * A keyframe list whose kind, fixed at construction, chooses which animation class wraps the
 * inherited keyframes t.
 */
package app.keyframes;

import j3.e;
import j3.f_2;
import j3.i;
import j3.m_2;

import java.util.List;

public final class KeyframeAnimatableSwitch extends N8.a_2 {
	public final int kind;

	public KeyframeAnimatableSwitch(int kind, List keyframes) {
		super(keyframes);
		this.kind = kind;
	}

	@Override
	public final e createAnimation() {
		// Kinds 0 and 2 give f_2 with 0 and 1; kinds 1, 3 and 4 give i with 0, 1 and 2; kind 5
		// gives m_2. Any other kind, including a negative one, falls to f_2(2, t).
		switch (this.kind) {
			case 0:
				return new f_2(0, this.t);
			case 1:
				return new i(0, this.t);
			case 2:
				return new f_2(1, this.t);
			case 3:
				return new i(1, this.t);
			case 4:
				return new i(2, this.t);
			case 5:
				return new m_2(this.t);
			default:
				return new f_2(2, this.t);
		}
	}
}
