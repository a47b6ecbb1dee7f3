/*
 * Negative-button listener for the next-steps dialog: it cancels the dialog and does nothing else.
 */
package com.lantabex.android.jump.lib.classes.xmpp;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener {
	final XmppDialogHelper owner;

	CancelListener(XmppDialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.cancel();
	}
}
