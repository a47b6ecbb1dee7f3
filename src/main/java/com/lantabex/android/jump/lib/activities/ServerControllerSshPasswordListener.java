/*
 * Connect handler for the password prompt: stores the typed password on the contact's SSH
 * settings, saves the contact, then creates and starts a new session, hides the keyboard and
 * closes the prompt.
 */
package com.lantabex.android.jump.lib.activities;

import android.view.View;
import android.widget.EditText;

import com.lantabex.android.jump.lib.views.OneFieldAlertDialog;

final class ServerControllerSshPasswordListener implements View.OnClickListener {
	
	private final OneFieldAlertDialog dialog;
	private final EditText text;
	final ServerController controller;
	
	ServerControllerSshPasswordListener(ServerController controller, OneFieldAlertDialog dialog,
			EditText text) {
		this.controller = controller;
		this.dialog = dialog;
		this.text = text;
	}
	
	public void onClick(View arg0) {
		// The dialog's checkbox state is passed straight to setPassword as its replace-credentials
		// flag.
		boolean replaceCredentials = dialog.getCheckbox().isChecked();
		controller.contact.getSshContact().setPassword(text.getText().toString(), replaceCredentials);
		// Saved before the session is built, so the stored password is already on the contact when
		// createNewSession runs.
		controller.contactStore.saveContact(controller.contact, true);
		controller.createNewSession();
		controller.startSession();
		controller.inputMethodManager.hideSoftInputFromWindow(dialog.getEdit().getWindowToken(), 0);
		dialog.dismiss();
	}
	
}
