/*
 * Lays out OverlayView children, such as the cursor, over a RemoteDesktopControl by mapping each
 * child's stored content offset through the control's zoom controller. The control draws this
 * group itself. Because of that, the overridden invalidate and postInvalidate calls, as well as
 * child adds and removals, become redraw requests on the control. post and postDelayed go to a
 * Handler supplied through setHandler.
 */
package com.lantabex.android.jump.lib.views;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ControlOverlay extends ViewGroup {
	protected RemoteDesktopControl control;
	protected Handler handler;
	protected PointF offset;
	protected BitmapPanZoomController zoomController;

	public ControlOverlay(Context context, RemoteDesktopControl rdc) {
		super(context);
		offset = new PointF();

		zoomController = rdc.getZoomController();
		control = rdc;

		setClipChildren(false);
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// One PointF is reused for all children. copyOffset overwrites it with the child's offset
		// and toViewPoint converts it in place, so the child's top-left follows the current zoom
		// and pan.
		PointF pointf = offset;

		// place each child at its offset mapped to view coordinates
		for (int i1 = 0; i1 < getChildCount(); i1++) {
			// Children must be OverlayViews; this cast and the one in addView throw
			// ClassCastException otherwise.
			OverlayView overlayview = (OverlayView) getChildAt(i1);
			overlayview.copyOffset(pointf);
			zoomController.toViewPoint(pointf);
			overlayview.measure(right - left, bottom - top);
			overlayview.layout((int) pointf.x, (int) pointf.y,
					(int) pointf.x + overlayview.getMeasuredWidth(),
					(int) pointf.y + overlayview.getMeasuredHeight());
		}
	}

	protected final void requestControlRedraw() {
		if (control != null) {
			control.requestRedraw();
		}
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public final void addView(View view) {
		super.addView(view);
		((OverlayView) view).setOverlay(this);
		requestControlRedraw();
	}

	@Override
	public final void removeView(View view) {
		super.removeView(view);
		requestControlRedraw();
	}

	@Override
	public final void invalidate() {
		super.invalidate();
		requestControlRedraw();
	}

	@Override
	public final ViewParent invalidateChildInParent(int[] ai, Rect rect) {
		ViewParent viewparent = super.invalidateChildInParent(ai, rect);
		requestControlRedraw();
		return viewparent;
	}

	@Override
	public final long getDrawingTime() {
		return System.currentTimeMillis();
	}

	@Override
	public final void invalidate(int left, int top, int right, int bottom) {
		requestControlRedraw();
		super.invalidate(left, top, right, bottom);
	}

	@Override
	public final boolean post(java.lang.Runnable runnable) {
		// Without a handler the runnable is dropped and false is returned.
		return handler == null ? false : handler.post(runnable);
	}

	@Override
	public final boolean postDelayed(java.lang.Runnable runnable, long delayMillis) {
		return handler == null ? false : handler.postDelayed(runnable, delayMillis);
	}

	@Override
	public final void postInvalidate(int left, int top, int right, int bottom) {
		// The superclass is not called, so this only schedules a control redraw.
		requestControlRedraw();
	}
}
