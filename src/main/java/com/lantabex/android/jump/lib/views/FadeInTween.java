/*
 * Animates the control's fadeAlpha over 600 ms from 0.15 up to 1.0, requesting a redraw after each
 * change.
 */
package com.lantabex.android.jump.lib.views;

import android.view.animation.Interpolator;

final class FadeInTween extends TimedTween
{
	final RemoteDesktopControl control;

	/**
	 * Class implements the animation of the control's fade alpha
	 */
	FadeInTween(RemoteDesktopControl control, Interpolator interpolator)
	{
		super(600, interpolator);
		
		this.control = control;
	}

	@Override
	final void onUpdate()
	{
		// Progress 0.5 gives 0.15 + 0.85*0.5 = 0.575.
		control.fadeAlpha = 0.15f + (0.85f * getInterpolatedProgress());
		control.requestRedraw();
	}

	@Override
	final void onFinish(boolean interrupted)
	{
		// Sets exactly 1.0 even when interrupted.
		control.fadeAlpha = 1.0f;
		control.requestRedraw();
	}
}
