/*
 * Validates and saves the RDP startup program and working directory typed into a two-field dialog.
 * If either field is blank or whitespace-only, it is cleared, marked required and the dialog stays
 * open. Otherwise a new RDPStartupOptions replaces the contact's options, the contact is saved
 * through contactStore and the dialog closes.
 */
package com.lantabex.android.jump.lib.activities;

import android.view.View;

import com.lantabex.android.jump.lib.StringIds;
import com.lantabex.android.jump.lib.classes.RDPStartupOptions;
import com.lantabex.android.jump.lib.views.TwoFieldAlertDialog;

final class StartupProgramSaveListener implements View.OnClickListener {
	final ContactSettings settings;
	private final TwoFieldAlertDialog dialogView;

	StartupProgramSaveListener(ContactSettings settings, TwoFieldAlertDialog dialogView) {
		super();
		this.settings = settings;
		this.dialogView = dialogView;
	}

	@Override
	public final void onClick(View v) {
		String program = this.dialogView.getFirstEdit().getText().toString();
		String directory = this.dialogView.getSecondEdit().getText().toString();
		// Both fields are checked first, so a single click marks every blank field at once rather
		// than only the first.
		if( program == null || program.trim().length() == 0 ||
				directory == null || directory.trim().length() == 0 ) {
			if( program == null || program.trim().length() == 0 ) {
				// Clearing whitespace-only text lets the required hint appear, since an EditText
				// shows its hint only while empty.
				this.dialogView.getFirstEdit().setText(""); //$NON-NLS-1$
				this.dialogView.getFirstEdit().setHint(StringIds.required);
			}
			if( directory == null || directory.trim().length() == 0 ) {
				this.dialogView.getSecondEdit().setText(""); //$NON-NLS-1$
				this.dialogView.getSecondEdit().setHint(StringIds.required);
			}
		}
		else {
			RDPStartupOptions startupOptions = new RDPStartupOptions();
			// The stored program and directory are untrimmed, exactly as typed.
			startupOptions.setProgram(program);
			startupOptions.setWorkingDirectory(directory);
			this.settings.server.setRdpStartupOptions(startupOptions);
			this.settings.contactStore.saveContact(this.settings.server, true);
			this.dialogView.dismiss();
			return;
		}
	}
}
