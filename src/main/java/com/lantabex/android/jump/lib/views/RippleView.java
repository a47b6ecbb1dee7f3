/*
 * Draws a blue circle outline that grows from half to double size over 900 ms and fades out, then
 * removes itself from its parent through RemoveOnEndListener. showAt builds the view, sets its
 * offset and starts the animation, and onDraw sets the stroke alpha from the time elapsed since
 * that animation's start.
 */
package com.lantabex.android.jump.lib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

/**
 * A simple "ripple" effect that is displayed over a view
 * and then discarded.
 *
 */
public final class RippleView extends OverlayView {
	
	AnimationSet animation = null;
	Paint paint = null;

	private RippleView(Context context) {
		super(context);
		paint = new Paint();
		paint.setColor(0xff0000ff);
		paint.setStrokeWidth(3.0f);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
	}
	
	public static RippleView showAt(Context context, PointF offset) {
		RippleView rv = new RippleView(context);
		
		rv.setOffset(new PointF(offset.x, offset.y));
		
		rv.animation = new AnimationSet(true);
		// With pivot 0,0 the scale is about the view's top-left corner, which is also where onDraw
		// centres the circle.
		rv.animation.addAnimation(new ScaleAnimation(0.5f, 2.0f, 0.5f, 2.0f, 0.0f, 0.0f));
		rv.animation.setInterpolator(new DecelerateInterpolator(1.0f));
		rv.animation.setDuration(900);
		rv.animation.setAnimationListener(new RemoveOnEndListener(rv));
		
		rv.startAnimation(rv.animation);
		return rv;
	}
	
	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size is always 100 by 100, twice the radius bound of 50, whatever the specs ask.
		int measuredWidth = 2 * 50;
		int measuredHeight = 2 * 50;
		
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		// Wall-clock time, as the animation's start is: ControlOverlay.getDrawingTime gives it.
		long time = System.currentTimeMillis();
		
		// This is the fraction of the run still left: 450 ms into 900 gives 0.5, and it is clamped
		// to 0 to 1.
		float delta_ratio = 1.0f - ((float)(time - animation.getStartTime())) / animation.getDuration();
		if (delta_ratio < 0.0f) {
			delta_ratio = 0.0f;
		} else if (delta_ratio > 1.0f) {
			delta_ratio = 1.0f;
		}
		float inter_ratio = animation.getInterpolator().getInterpolation(delta_ratio);

		// The alpha runs from 0xc0 down to 0 as the interpolated remaining fraction falls.
		paint.setAlpha((int)(0xc0 * inter_ratio));
		
		// The radius is 44, and the circle is centred on the view's origin.
		canvas.drawCircle(0, 0, 50 - 6, paint);
	}
}
