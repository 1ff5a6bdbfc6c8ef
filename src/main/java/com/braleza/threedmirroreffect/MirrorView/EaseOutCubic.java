/*
 * Computes a cubic ease-out value: fast at first, settling on startValue + changeValue once
 * currentTime reaches duration.
 */
package com.braleza.threedmirroreffect.MirrorView;

public class EaseOutCubic implements Easing{
	@Override
	public double ease(double currentTime, double startValue, double changeValue, double duration) {
		// The time is shifted to run from -1 to 0. Example: at half duration t = -0.5, so -0.125 +
		// 1 = 0.875 and 87.5% of changeValue is applied.
		return changeValue*((currentTime=currentTime/duration-1)*currentTime*currentTime + 1) + startValue;
	}
}
