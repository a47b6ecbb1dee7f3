/*
 * Turns a fling velocity into an eased 500 ms pan of the viewport. setVelocity records the travel
 * distance and the starting pan, and each update then pans toward the start plus the distance
 * times the decelerated progress.
 */
package com.lantabex.android.jump.lib.views;

import android.view.animation.DecelerateInterpolator;

public final class FlingTween extends TimedTween 
{
	final RemoteDesktopControl control;
	protected float distanceX;
	protected float distanceY;
	protected float startX;
	protected float startY;
	protected final BitmapPanZoomController viewport;

	FlingTween(RemoteDesktopControl control, BitmapPanZoomController viewport) 
		{
			super(500, new DecelerateInterpolator(2.25f));
			this.control = control;
			this.viewport = viewport;
		}

	final float getDistanceX()
	{
		return distanceX;
	}

	final float getDistanceY()
	{
		return distanceY;
	}
	
	final void setVelocity(float velocityX, float velocityY)
	{
		// Distance is velocity times 500/1000 times 0.325, so a velocity of 2000 gives
		// 2000*0.5*0.325 = 325 pixels.
		this.distanceX = velocityX * 500.0f / 1000.0f * 0.325f;
		this.distanceY = velocityY * 500.0f / 1000.0f * 0.325f;
		
		// setVelocity must run before the tween starts, since every update measures from this
		// captured pan.
		this.startX = viewport.getPanX();
		this.startY = viewport.getPanY();
	}
	
	@Override
	final void onStart()
	{
	}

	@Override
	final void onUpdate()
	{
		float progress = getInterpolatedProgress();
		float targetX = this.startX + this.distanceX * progress;
		float targetY = this.startY + this.distanceY * progress;
		
		// panBy clamps the move to the viewport bounds, so the pan can fall short of the target;
		// the next update recomputes the delta from the actual pan.
		viewport.panBy(targetX - viewport.getPanX(), targetY - viewport.getPanY()); // panBy takes a delta
		this.control.requestRedraw();
	}

	@Override
	final void onFinish(boolean stopped)
	{
		// Only finish the motion if we the fling wasn't canceled
		if (!stopped)
		{
			float targetX = this.startX + this.distanceX;
			float targetY = this.startY + this.distanceY;
			
			viewport.panBy(targetX - viewport.getPanX(), targetY - viewport.getPanY()); // panBy takes a delta
			this.control.requestRedraw();
		}
	}
}
