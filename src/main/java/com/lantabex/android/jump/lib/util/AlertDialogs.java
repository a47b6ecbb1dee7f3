package com.lantabex.android.jump.lib.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lantabex.android.jump.lib.StringIds;

/**
 * Dialogs of the free edition's limits.
 */
public final class AlertDialogs {

	private AlertDialogs() {
	}

	/**
	 * Tells that the feature needs the full version. Upgrade opens the store page of the full
	 * version (app_market_url).
	 */
	public static Dialog createUpgradeDialog(Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(StringIds.free_sorry);
		builder.setMessage(StringIds.free_please_buy_full_app);
		builder.setPositiveButton("Upgrade", new UpgradeListener(activity));
		builder.setNegativeButton(StringIds.cancel, null);
		return builder.create();
	}

	private static final class UpgradeListener implements DialogInterface.OnClickListener {
		private final Activity activity;

		UpgradeListener(Activity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			Uri marketUri = Uri.parse(activity.getString(StringIds.app_market_url));
			activity.startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
		}
	}
}
