/*
 * Moves the cursor view's offset from a start point to an end point over 150 ms along the given
 * interpolator, redrawing after each step.
 */
package com.lantabex.android.jump.lib.views;

import android.graphics.PointF;
import android.view.animation.Interpolator;

final class PointTween extends TimedTween
{
	final RemoteDesktopControl control;
	private final PointF startPoint;
	private final PointF endPoint;

	/**
	 * Class implements the Animation of the cursor moving between two pts
	 */
	PointTween(RemoteDesktopControl control, Interpolator interpolator, PointF startPoint, PointF endPoint)
	{
		super(150, interpolator);
		
		this.control = control;
		this.startPoint = startPoint;
		this.endPoint = endPoint;
	}

	@Override
	final void onUpdate()
	{
		// Blends each axis linearly: start x 10, end x 50 and progress 0.25 give 10 + 40*0.25 =
		// 20.
		control.cursorView.setOffsetXY(startPoint.x + (endPoint.x - startPoint.x) * getInterpolatedProgress(), 
				startPoint.y + (endPoint.y - startPoint.y) * getInterpolatedProgress());
		control.requestRedraw();
	}

	@Override
	final void onFinish(boolean interrupted)
	{
		// Lands exactly on the end point whether or not the tween was interrupted.
		control.cursorView.setOffset(endPoint);
		control.requestRedraw();
	}
}
