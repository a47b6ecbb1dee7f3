/*
 * Cancel-button listener for the incorrect-password dialog. It reports sign-in as cancelled to the
 * listener when one is set, then dismisses the dialog.
 */
package com.lantabex.android.jump.lib.classes.xmpp;

import android.content.DialogInterface;

final class ReconnectCancelListener implements DialogInterface.OnClickListener {
	final XmppDialogHelper owner;

	ReconnectCancelListener(XmppDialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		if (owner.connectionCallback != null) {
			owner.connectionCallback.onSignInCancelled();
		}
		dialogInterface.dismiss();
	}
}
