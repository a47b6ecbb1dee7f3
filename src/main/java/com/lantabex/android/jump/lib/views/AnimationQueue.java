package com.lantabex.android.jump.lib.views;

import android.os.Handler;
import android.os.SystemClock;

import java.util.ArrayList;

/**
 * Runs one tween at a time in arrival order, stepping the current one about every 16 ms on the
 * handler's thread until its duration has passed.
 */
final class AnimationQueue {
	
	protected ArrayList queue = new ArrayList();
	protected Handler handler = new Handler();
	protected long endTime;
	protected TimedTween current;
	
	protected Runnable runner = new QueueRunner(this);
	
	/**
	 * Adds the animation to be run.  If there's a current animation running, this will 
	 * be added to the end of the queue.
	 * 
	 * @param t the animation
	 */
	final void enqueue(TimedTween t) {
		queue.add(t);
		advance();
	}
	
	/**
	 * Cancels a tween. If it is the one currently running, onFinish(true) is run on it;
	 * otherwise it is removed from the queue.
	 * 
	 * @param e the animation
	 */
	final void cancel(TimedTween e) {
		if (current != null && current == e) {
			current.onFinish(true);
			current = null;
		} else {
			queue.remove(e);
		}
	}
	
	final void advance() {
		// Loops so a tween that is already over time is finished and the next one starts in the
		// same call, without waiting for another frame.
		for (;;)  {
			if (current == null) {
				if (queue.isEmpty()) {
					return;
				}
				current = (TimedTween)queue.remove(0);
				current.setStartTime(System.currentTimeMillis());
				current.onStart();
				
				// Very simple, best effort to hit max duration
				endTime = System.currentTimeMillis() + current.getDuration();
			}
			if (System.currentTimeMillis() <= endTime) {
				current.onUpdate();
				// Schedule another update
				handler.postAtTime(runner, SystemClock.uptimeMillis() + 16L);
				break;
			} else {
				// We're over time, cleanly finish
				current.onFinish(false);
				current = null;
			}
		}
	}
}
