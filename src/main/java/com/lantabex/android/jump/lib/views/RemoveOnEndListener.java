/*
 * Listens for the end of a ripple's animation and, when the view still has a ViewGroup parent,
 * posts that view's removal to the parent and hides it meanwhile.
 */
package com.lantabex.android.jump.lib.views;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;

final class RemoveOnEndListener implements Animation.AnimationListener {

	private final RippleView view;
	
	RemoveOnEndListener(RippleView view) {
		this.view = view;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		ViewParent vp = view.getParent();
		 if (vp != null && vp instanceof ViewGroup) {
			 ViewGroup parent = (ViewGroup)vp;
			 // Removal is queued with post rather than done right here, so the parent's children
			 // change only after this callback returns.
			 parent.post(new ViewRemover(this, parent, view));
			 
			 // shouldn't be necessary, but just in case
			 view.setVisibility(View.INVISIBLE);
		 }
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
