package com.lantabex.android.jump.lib.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lantabex.android.jump.lib.classes.ServerContact.ServerResolutionAutoType;

/**
 * Save handler for the resolution dialog. It stores width, height and the auto type named in the
 * auto field. A width or height that is not a number saves nothing and leaves the dialog open.
 */
final class ResolutionSaveListener implements View.OnClickListener {
	
	final ContactSettings settings;
	private final TextView txtWidth;
	private final TextView txtHeight;
	private final TextView txtAuto;
	private final Dialog dialog;
	
	ResolutionSaveListener(ContactSettings settings, TextView txtWidth, TextView txtHeight, TextView txtAuto, Dialog dialog) {
		this.settings = settings;
		this.txtWidth = txtWidth;
		this.txtHeight = txtHeight;
		this.txtAuto = txtAuto;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		
		int width;
		int height;
		
		try {
			width = Integer.parseInt(txtWidth.getText().toString());
			height = Integer.parseInt(txtHeight.getText().toString());
		} catch (NumberFormatException e) {
			return;
		}
		
		settings.inputMethodManager.hideSoftInputFromWindow(txtWidth.getWindowToken(), 0);
		
		settings.server.setResolutionWidth(width);
		settings.server.setResolutionHeight(height);
		settings.server.setResolutionAutoType(ServerResolutionAutoType.valueOf(txtAuto.getText().toString()));
		
		settings.contactStore.saveContact(settings.server, true);
		
		settings.buildSettingsSections();
		
		dialog.dismiss();
		
	}
	
}
