/*
 * Retry-button listener: dismisses the incorrect-password dialog, then asks the owner's activity
 * to show dialog 14, which the helper builds from its auto-setup controller.
 */
package com.lantabex.android.jump.lib.classes.xmpp;

import android.content.DialogInterface;

final class RetryListener implements DialogInterface.OnClickListener {
	final XmppDialogHelper owner;

	RetryListener(XmppDialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		owner.activity.showDialog(14);
	}
}
