/*
 * Wraps a single deferred step as a Runnable. When run, it adds the view that RippleView.showAt
 * builds for the stored point to the control's overlay.
 */
package com.lantabex.android.jump.lib.views;

import android.graphics.PointF;

final class AddViewRunnable implements Runnable
{
	final RemoteDesktopControl control;
	private final PointF point;

	/**
	 * Class implements the Runnable to add view
	 */
	AddViewRunnable(RemoteDesktopControl control, PointF point)
	{
		this.control = control;
		this.point = point;
	}

	@Override
	public final void run()
	{
		control.overlay.addView(RippleView.showAt(control.getContext(), point));
	}
}
