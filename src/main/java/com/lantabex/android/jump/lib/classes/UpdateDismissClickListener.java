/*
 * Handles the update dialog's No button, which only cancels the dialog and opens no download.
 */
package com.lantabex.android.jump.lib.classes;

import android.content.DialogInterface;

final class UpdateDismissClickListener implements DialogInterface.OnClickListener {
	final UpdateChecker owner;

	UpdateDismissClickListener(UpdateChecker owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
