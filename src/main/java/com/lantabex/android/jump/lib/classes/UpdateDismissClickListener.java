package com.lantabex.android.jump.lib.classes;

import android.content.DialogInterface;

final class UpdateDismissClickListener implements DialogInterface.OnClickListener {
	final UpdateChecker owner;

	UpdateDismissClickListener(UpdateChecker this_) {
		super();
		owner = this_;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
