/*
 * A view whose position is an offset that ControlOverlay reads through copyOffset during layout.
 * Its invalidate calls skip normal view invalidation and instead ask the attached overlay for a
 * control redraw, doing nothing before setOverlay.
 */
package com.lantabex.android.jump.lib.views;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

public class OverlayView extends View {
	protected ControlOverlay overlay;
	protected PointF offset;

	public OverlayView(Context context) {
		super(context);
		offset = new PointF();
	}

	public final void setOverlay(ControlOverlay controloverlay) {
		overlay = controloverlay;
	}

	public final void setOffset(PointF pointf) {
		offset.set(pointf);
	}

	public final void setOffsetXY(float x, float y) {
		offset.set(x, y);
	}

	public final void copyOffset(PointF pointf) {
		pointf.set(offset);
	}

	@Override
	public void invalidate(int left, int top, int right, int bottom) {
		this.invalidate();
	}

	@Override
	public void invalidate() {
		if (overlay != null)
			overlay.requestControlRedraw();
	}
}
