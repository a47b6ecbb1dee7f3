package com.lantabex.android.jump.lib.views;

import android.view.animation.DecelerateInterpolator;

public final class FlingTween extends TimedTween 
{
	final RemoteDesktopControl control;
	protected float velocityX;
	protected float velocityY;
	protected float startX;
	protected float startY;
	protected final BitmapPanZoomController matrix;

	FlingTween(RemoteDesktopControl control, BitmapPanZoomController matrix) 
		{
			super(500, new DecelerateInterpolator(2.25f));
			this.control = control;
			this.matrix = matrix;
		}

	final float getVelocityX()
	{
		return velocityX;
	}

	final float getVelocityY()
	{
		return velocityY;
	}
	
	final void setVelocity(float velocityX, float velocityY)
	{
		// Turns the velocity into a total travel distance over 500 ms, scaled by 0.325. For
		// example, 2000 px/s gives 2000 * 0.5 * 0.325 = 325 px.
		this.velocityX = velocityX * 500.0f / 1000.0f * 0.325f;
		this.velocityY = velocityY * 500.0f / 1000.0f * 0.325f;
		
		// The start point is sampled here, so the velocity should be set just before the tween
		// starts.
		this.startX = matrix.getPanX();
		this.startY = matrix.getPanY();
	}
	
	@Override
	final void onStart()
	{
	}

	@Override
	final void onUpdate()
	{
		float deltaTime = getInterpolatedProgress();
		float targetX = this.startX + this.velocityX * deltaTime;
		float targetY = this.startY + this.velocityY * deltaTime;
		
		// A delta toward the absolute target. panBy clamps it, so the content stops at its bounds.
		matrix.panBy(targetX - matrix.getPanX(), targetY - matrix.getPanY()); // panBy takes a delta
		this.control.requestRedraw();
	}

	@Override
	final void onFinish(boolean stopped)
	{
		// Only finish the motion if we the fling wasn't canceled
		if (!stopped)
		{
			// The full distance is applied only when the fling was not stopped.
			float targetX = this.startX + this.velocityX;
			float targetY = this.startY + this.velocityY;
			
			matrix.panBy(targetX - matrix.getPanX(), targetY - matrix.getPanY()); // panBy takes a delta
			this.control.requestRedraw();
		}
	}
}
