/*
 * Builds a motion spec from an animator resource or a list of animators, storing each
 * ObjectAnimator's property value holders and its timing in two T fields, both under the
 * animator's property name. fromResource inflates the resource and hands the animators to
 * fromAnimators; any exception there is logged and turned into null. Equality and hashing look
 * only at timings, so two specs with equal timings but different value holders compare equal.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import o.T;

public final class MotionSpec {
	public final T propertyValues;
	public final T timings;

	public MotionSpec() {
		this.timings = new T(0);
		this.propertyValues = new T(0);
	}

	/**
	 * Returns null when inflation yields no animator or when anything throws; for id 255 the
	 * warning names #0xff. An AnimatorSet contributes its child animations, and any other animator
	 * is wrapped in a one-element list.
	 */
	public static MotionSpec fromResource(Context context, int animatorId) {
		try {
			Animator animator = AnimatorInflater.loadAnimator(context, animatorId);
			if (animator instanceof AnimatorSet) {
				return fromAnimators(((AnimatorSet) animator).getChildAnimations());
			}
			if (animator != null) {
				ArrayList<Animator> arrayList = new ArrayList<>();
				arrayList.add(animator);
				return fromAnimators(arrayList);
			}
			return null;
		} catch (Exception exception) {
			Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(animatorId), exception);
			return null;
		}
	}

	/**
	 * Each entry must be an ObjectAnimator. The first entry that is not one throws
	 * IllegalArgumentException, and the partly filled spec is dropped with the throw.
	 */
	public static MotionSpec fromAnimators(ArrayList animators) {
		MotionSpec motionSpec = new MotionSpec();
		int size = animators.size();
		for (int i = 0; i < size; i++) {
			Animator animator = (Animator) animators.get(i);
			if (!(animator instanceof ObjectAnimator)) {
				throw new IllegalArgumentException("Animator must be an ObjectAnimator: ".concat(String.valueOf(animator)));
			}
			ObjectAnimator objectAnimator = (ObjectAnimator) animator;
			String propertyName = objectAnimator.getPropertyName();
			PropertyValuesHolder[] values = objectAnimator.getValues();
			motionSpec.propertyValues.put(propertyName, values);
			String propertyName2 = objectAnimator.getPropertyName();
			long startDelay = objectAnimator.getStartDelay();
			long duration = objectAnimator.getDuration();
			TimeInterpolator interpolator = objectAnimator.getInterpolator();
			n4.c_2 motionTiming = new n4.c_2();
			// These defaults are overwritten just below by the animator's repeat count and repeat
			// mode.
			motionTiming.d = 0;
			motionTiming.e = 1;
			motionTiming.a = startDelay;
			motionTiming.b = duration;
			motionTiming.c = interpolator;
			motionTiming.d = objectAnimator.getRepeatCount();
			motionTiming.e = objectAnimator.getRepeatMode();
			motionSpec.timings.put(propertyName2, motionTiming);
		}
		return motionSpec;
	}

	@Override
	public final boolean equals(Object obj) {
		return this == obj || (obj instanceof MotionSpec && this.timings.equals(((MotionSpec) obj).timings));
	}

	@Override
	public final int hashCode() {
		return this.timings.hashCode();
	}

	@Override
	public final String toString() {
		return "\n" + MotionSpec.class.getName() + '{' + Integer.toHexString(System.identityHashCode(this))
				+ " timings: " + this.timings + "}\n";
	}
}
