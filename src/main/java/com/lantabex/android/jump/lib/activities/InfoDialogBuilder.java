package com.lantabex.android.jump.lib.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.StringIds;
import com.lantabex.android.jump.lib.util.VersionInfo;

/**
 * Builds the "What's new" dialog of this version. The version whose notes were last built is
 * remembered, so an unforced build gives the dialog only the first time a version runs.
 */
final class InfoDialogBuilder {
	
	static String PREFS_NAME = "com.lantabex.android.jump.whatsnew";
	static String LAST_VERSION_KEY = "LastVersion";
	
	private final Activity activity;
	
	InfoDialogBuilder(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * Returns the dialog, or null when force is false and this version's notes were already shown.
	 */
	final Dialog build(boolean force) {
		String version = VersionInfo.getVersionName(activity);
		SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String lastVersion = prefs.getString(LAST_VERSION_KEY, null);
		if (!force && lastVersion != null && lastVersion.equals(version)) {
			return null;
		}
		prefs.edit().putString(LAST_VERSION_KEY, version).commit();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(((GlobalApplicationData)activity.getApplication()).getVersionTitle())
			.setMessage(activity.getResources().getString(StringIds.whatsnew))
			.setPositiveButton(android.R.string.ok, null);
		return builder.create();
	}
	
}
