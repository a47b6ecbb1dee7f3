package com.lantabex.android.jump.lib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import com.lantabex.android.jump.lib.StringIds;

/**
 * Offers a document printed on the remote computer to another app: Open views it, Print sends it
 * to an app that can print it. When no app takes it, the warning dialog says so. The owning
 * activity creates the dialogs through createPrintDialog() and createPrintWarningDialog() under the
 * ids below.
 */
public class PrintHandler implements DialogInterface.OnClickListener {
	private static final int PRINT_DIALOG = 707001;
	private static final int PRINT_WARNING_DIALOG = 707002;
	/** Print jobs are stored as XPS documents (see ServerController.getTempFilePath). */
	private static final String DOCUMENT_TYPE = "application/vnd.ms-xpsdocument";

	private final Activity activity;
	private final File file;

	public PrintHandler(Activity activity, File file) {
		this.activity = activity;
		this.file = file;
	}

	/** Folder of the received print jobs, on the external storage so other apps can read them. */
	public static File getPrintDirectory() {
		return new File(Environment.getExternalStorageDirectory(), "printouts");
	}

	/**
	 * Shows the open-or-print dialog. A managed dialog is kept once built, so the one built for an
	 * earlier document is removed first.
	 */
	public void start() {
		activity.removeDialog(PRINT_DIALOG);
		activity.showDialog(PRINT_DIALOG);
	}

	public Dialog createPrintDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(StringIds.open_or_print_title);
		builder.setMessage(StringIds.open_or_print_msg);
		builder.setPositiveButton(StringIds.open, this);
		builder.setNeutralButton(StringIds.print, this);
		builder.setNegativeButton(StringIds.cancel, null);
		return builder.create();
	}

	public Dialog createPrintWarningDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(StringIds.no_app_found_title);
		builder.setMessage(StringIds.no_app_found_msg);
		builder.setPositiveButton("OK", null);
		return builder.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Uri uri = Uri.fromFile(file);
		Intent intent;
		if (which == DialogInterface.BUTTON_POSITIVE) {
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(uri, DOCUMENT_TYPE);
		} else {
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType(DOCUMENT_TYPE);
			intent.putExtra(Intent.EXTRA_STREAM, uri);
		}

		if (intent.resolveActivity(activity.getPackageManager()) == null) {
			activity.showDialog(PRINT_WARNING_DIALOG);
		} else if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.startActivity(intent);
		} else {
			activity.startActivity(Intent.createChooser(intent, activity.getString(StringIds.print)));
		}
	}
}
