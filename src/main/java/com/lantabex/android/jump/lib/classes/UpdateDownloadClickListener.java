/*
 * Handles the update dialog's Yes button by opening the latest update's download address in
 * whichever activity handles a view intent for it.
 */
package com.lantabex.android.jump.lib.classes;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class UpdateDownloadClickListener implements DialogInterface.OnClickListener {
	final UpdateChecker owner;
	private final Context context;

	UpdateDownloadClickListener(UpdateChecker owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// latestUpdate must already be set, as it is once createUpdateDialog has built the dialog.
		Intent downloadIntent = new Intent(Intent.ACTION_VIEW, owner.latestUpdate.downloadUri);
		context.startActivity(downloadIntent);
	}
}
