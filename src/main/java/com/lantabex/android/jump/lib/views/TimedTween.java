/*
 * Base for timed animations. Callers set the start time, and subclasses read eased progress from
 * the wall clock inside their onStart, onUpdate and onFinish hooks, which do nothing by default.
 */
package com.lantabex.android.jump.lib.views;

import android.view.animation.Interpolator;

class TimedTween
{
	protected long startTime;
	protected int duration;
	protected Interpolator interpolator;

	/**
	 * Base class for a timed animation driven by an interpolator.
	 */
	TimedTween(int duration, Interpolator interpolator)
	{
		this.duration = duration;
		this.interpolator = interpolator;
	}
	
	final void setStartTime(long t)
	{
		this.startTime = t;
	}
	
	final int getDuration()
	{
		return this.duration;
	}
	
	final float getInterpolatedProgress() 
	{
		long time = System.currentTimeMillis();
		// Progress is not clamped: 900 ms into a 600 ms tween gives 1.5 before interpolation.
		float progress = (float)(time - this.startTime) / this.duration;

		// Apply any interpolator
		return this.interpolator.getInterpolation(progress);
	}
	
	void onUpdate()
	{
	}

	void onFinish(boolean stopped)
	{
	}

	void onStart()
	{
	}
}
