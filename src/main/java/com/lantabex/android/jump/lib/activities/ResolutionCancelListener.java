package com.lantabex.android.jump.lib.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * Cancel handler for the resolution dialog. Clearing the auto field makes onPrepareDialog reload
 * width, height and type from the stored contact the next time the dialog is shown.
 */
final class ResolutionCancelListener implements View.OnClickListener {
	
	final ContactSettings settings;
	private final TextView txtWidth;
	private final TextView txtAuto;
	private final Dialog dialog;
	
	ResolutionCancelListener(ContactSettings settings, TextView txtWidth, TextView txtAuto, Dialog dialog) {
		this.settings = settings;
		this.txtWidth = txtWidth;
		this.txtAuto = txtAuto;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		
		settings.inputMethodManager.hideSoftInputFromWindow(txtWidth.getWindowToken(), 0);
		
		txtAuto.setText("");
		
		dialog.dismiss();
		
	}
	
}
