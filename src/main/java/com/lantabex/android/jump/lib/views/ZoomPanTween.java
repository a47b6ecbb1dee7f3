/*
 * Animates zoom from a start scale to an end scale about a fixed pivot over 400 ms, passing each
 * interpolated scale to the control's applyZoom.
 */
package com.lantabex.android.jump.lib.views;

import android.view.animation.Interpolator;

final class ZoomPanTween extends TimedTween
{
	final RemoteDesktopControl control;
	private final float startScale;
	private final float endScale;
	private final float pivotX;
	private final float pivotY;

	/**
	 * Class implements the Animation of the zoom pan tween
	 */
	ZoomPanTween(RemoteDesktopControl control, Interpolator interpolator, float startScale, float endScale, float pivotX, float pivotY)
	{
		super(400, interpolator);
		
		this.control = control;
		this.startScale = startScale;
		this.endScale = endScale;
		this.pivotX = pivotX;
		this.pivotY = pivotY;
	}

	@Override
	final void onStart()
	{
		// Bitmap filtering stays off while the animation runs and is turned back on in onFinish.
		control.paint.setFilterBitmap(false);
	}

	@Override
	final void onUpdate()
	{
		// Start 1.0, end 2.0 and progress 0.5 give a scale of 1.5.
		float scale = startScale + (endScale - startScale) * getInterpolatedProgress();
		control.applyZoom(scale, pivotX, pivotY);
		control.requestRedraw();
	}

	@Override
	final void onFinish(boolean interrupted)
	{
		control.paint.setFilterBitmap(true);
		// Applies the exact end scale even when interrupted, after filtering is back on.
		control.applyZoom(endScale, pivotX, pivotY);
		control.requestRedraw();
	}
}
