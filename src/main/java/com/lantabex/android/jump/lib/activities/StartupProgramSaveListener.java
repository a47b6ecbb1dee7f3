package com.lantabex.android.jump.lib.activities;

import android.view.View;

import com.lantabex.android.jump.lib.StringIds;
import com.lantabex.android.jump.lib.classes.RDPStartupOptions;
import com.lantabex.android.jump.lib.views.TwoFieldAlertDialog;

final class StartupProgramSaveListener implements View.OnClickListener {
	final ContactSettings settings;
	private final TwoFieldAlertDialog dialogView;

	StartupProgramSaveListener(ContactSettings t, TwoFieldAlertDialog dialogView) {
		super();
		this.settings = t;
		this.dialogView = dialogView;
	}

	@Override
	public final void onClick(View v) {
		String u = this.dialogView.getFirstEdit().getText().toString();
		String p = this.dialogView.getSecondEdit().getText().toString();
		// Both fields are required, and whitespace-only input counts as empty. The dialog stays
		// open until both are filled.
		if( u == null || u.trim().length() == 0 ||
				p == null || p.trim().length() == 0 ) {
			if( u == null || u.trim().length() == 0 ) {
				// The text is cleared so the "required" hint becomes visible.
				this.dialogView.getFirstEdit().setText(""); //$NON-NLS-1$
				this.dialogView.getFirstEdit().setHint(StringIds.required);
			}
			if( p == null || p.trim().length() == 0 ) {
				this.dialogView.getSecondEdit().setText(""); //$NON-NLS-1$
				this.dialogView.getSecondEdit().setHint(StringIds.required);
			}
		}
		else {
			RDPStartupOptions creds = new RDPStartupOptions();
			// The stored program and directory are untrimmed, exactly as typed.
			creds.setProgram(u);
			creds.setWorkingDirectory(p);
			this.settings.server.setRdpStartupOptions(creds);
			this.settings.contactStore.saveContact(this.settings.server, true);
			this.dialogView.dismiss();
			return;
		}
	}
}
