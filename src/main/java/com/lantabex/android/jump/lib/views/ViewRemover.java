/*
 * Runnable that RemoveOnEndListener posts to the parent view; when it runs, it detaches the
 * finished RippleView from that parent.
 */
package com.lantabex.android.jump.lib.views;

import android.view.ViewGroup;

final class ViewRemover implements Runnable {
	final RemoveOnEndListener listener;
	private final ViewGroup parent;
	private final RippleView view;
	ViewRemover(RemoveOnEndListener listener, ViewGroup parent, RippleView view) {
		this.listener = listener;
		this.parent = parent;
		this.view = view;
	}
	@Override
	public final void run() {
		parent.removeView(view);
	}
}
