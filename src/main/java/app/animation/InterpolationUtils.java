/*
 * Static helpers that blend a float or an int between two end values, plus interpolator instances
 * built once when the class loads. clampedLerp maps its input into the given sub-range and hands
 * the result to lerp, which passes its arguments on to t2_2.e.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.internal.measurement.t2_2;

public abstract class InterpolationUtils {
	public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
	/**
	 * The three c2.a_2 instances differ only in their constructor argument: the d constant, none,
	 * or the e constant.
	 */
	public static final c2.a_2 presetCurveInterpolator = new c2.a_2(c2.a_2.d);
	public static final c2.a_2 defaultCurveInterpolator = new c2.a_2();
	public static final c2.a_2 alternateCurveInterpolator = new c2.a_2(c2.a_2.e);

	static {
		new DecelerateInterpolator();
	}

	public static float lerp(float startValue, float endValue, float interpolation) {
		return t2_2.e(endValue, startValue, interpolation, startValue);
	}

	/**
	 * lerp is reached only when startInterpolation < interpolation < endInterpolation, so the
	 * divisor is always positive, and equal bounds never divide by zero. Example: with bounds 0.2
	 * and 0.6, an interpolation of 0.4 passes (0.4 - 0.2) / (0.6 - 0.2) = 0.5 to lerp.
	 */
	public static float clampedLerp(
			float startValue, float endValue, float startInterpolation, float endInterpolation, float interpolation) {
		if (interpolation <= startInterpolation) {
			return startValue;
		}
		if (interpolation >= endInterpolation) {
			return endValue;
		}
		return lerp(startValue, endValue, (interpolation - startInterpolation) / (endInterpolation - startInterpolation));
	}

	/**
	 * The scaled difference is rounded before startValue is added. From 10 to 15 at 0.5 this gives
	 * round(2.5) = 3, so the result is 13.
	 */
	public static int lerpInt(float interpolation, int startValue, int endValue) {
		return Math.round(interpolation * (endValue - startValue)) + startValue;
	}
}
