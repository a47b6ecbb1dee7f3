/*
 * Cancels the ThreeFieldDialog it was constructed with whenever the clicked view fires.
 */
package com.lantabex.android.jump.lib.views;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final ThreeFieldDialog dialog;

	CancelClickListener(ThreeFieldDialog threefielddialog) {
		dialog = threefielddialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.cancel();
	}
}
