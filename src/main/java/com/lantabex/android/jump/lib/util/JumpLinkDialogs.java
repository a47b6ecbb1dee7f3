package com.lantabex.android.jump.lib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.lantabex.android.jump.lib.StringIds;

/**
 * Dialog shown when the free edition is asked to open a jump link.
 */
public final class JumpLinkDialogs {

	private JumpLinkDialogs() {
	}

	public static Dialog createJumpLinkDialog(Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(StringIds.free_nojumplinks_title);
		builder.setMessage(StringIds.free_nojumplinks_msg);
		builder.setPositiveButton("OK", null);
		return builder.create();
	}
}
