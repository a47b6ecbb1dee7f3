/*
 * Maps connection close codes to numbered activity dialogs, then builds and fills those dialogs.
 * init must run first, because it supplies the activity, preferences, sign-in listener and
 * auto-setup controller that the other methods use. showErrorDialog stores the codes and asks the
 * activity to show a dialog id. createDialog makes the bare dialog for an id, and prepareDialog
 * sets its title, message, buttons and listeners. Each button listener holds this helper to reach
 * its activity or its sign-in listener.
 */
package com.lantabex.android.jump.lib.classes.xmpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.lantabex.android.jump.preferences.UserPreferences;
import com.lantabex.android.jump.lib.util.DialogUtils;
import com.lantabex.android.jump.lib.classes.SignInListener;
import com.lantabex.android.jump.lib.views.AutoSetupDialogController;

public final class XmppDialogHelper {
	private UserPreferences settings;
	Activity activity;
	SignInListener connectionCallback;
	private final InputMethodManager inputMethodManager;
	private AutoSetupDialogController dialogs;

	/**
	 * Kept from the last showErrorDialog call so that prepareDialog can print them in dialog 18's
	 * message.
	 */
	private int errorCode = 0;
	private int errorDetail = 0;

	public XmppDialogHelper(final InputMethodManager inputMethodManager) {
		this.inputMethodManager = inputMethodManager;
	}

	/**
	 * Builds a new auto-setup controller from the listener and the input method manager given to
	 * the constructor; calling init again replaces all four fields.
	 */
	public final void init(final Activity baseActivity, final UserPreferences settings, final SignInListener cb) {
		this.activity = baseActivity;
		this.settings = settings;
		this.connectionCallback = cb;
		this.dialogs = new AutoSetupDialogController(this.connectionCallback, inputMethodManager);
	}

	/**
	 * Reasons 2, 4, 6 and 12 share dialog 15, 13 opens 16 and 10 opens 17. Reason 0 shows nothing,
	 * and any other value opens 18.
	 */
	public final void showErrorDialog(int code, int errorDetail) {
		this.errorCode = code;
		this.errorDetail = errorDetail;

		switch (this.errorCode) {
			case 0:
				break;
			case 2:
			case 4:
			case 6:
			case 12:
				activity.showDialog(15);
				break;
			case 13:
				activity.showDialog(16);
				break;
			case 10:
				activity.showDialog(17);
				break;
			default:
				activity.showDialog(18);
				break;
		}
	}

	/**
	 * Ids 15 to 19 get a minimal AlertDialog whose title, message and buttons prepareDialog sets;
	 * only 15 has a positive button. Id 14 comes from the auto-setup controller, and unknown ids
	 * return null.
	 */
	public final Dialog createDialog(int id) {
		Dialog dialog = null;

		switch(id) {
			case 14:
				dialog = dialogs.createDialog(activity, settings);
				break;
			case 15:
				dialog = new AlertDialog.Builder(activity)
						.setTitle(".")
						.setMessage(".")
						.setNegativeButton(".", null)
						.setPositiveButton(".", null)
						.create();
				break;
			case 16:
			case 17:
			case 18:
			case 19:
				dialog = new AlertDialog.Builder(activity)
						.setTitle(".")
						.setMessage(".")
						.setNegativeButton(".", null)
						.create();
				break;
		}

		return dialog;
	}

	/**
	 * Casts ids 15 to 19 to AlertDialog, so it expects the dialogs createDialog made; id 14 only
	 * moves focus to the first field, and other ids do nothing.
	 */
	public final void prepareDialog(int id, Dialog dialog) {
		switch(id) {
			case 14:
				AutoSetupDialogController.focusFirstField(dialog);
				break;
			case 19:
				AlertDialog alertDialog19 = ((AlertDialog)dialog);
				alertDialog19.setTitle("Next steps");
				alertDialog19.setMessage("Setup Jump Desktop on your computer. Visit http://www.remote-access.example/go on your computer for step-by-step instructions.");
				DialogUtils.setButton(alertDialog19, DialogInterface.BUTTON_NEGATIVE,
						"Cancel",
						new CancelListener(this));
				break;
			case 15:
			case 16:
			case 17:
			case 18:
				AlertDialog alertDialog = ((AlertDialog)dialog);
				switch(id) {
					case 15:
						alertDialog.setTitle("Incorrect password");
						alertDialog.setMessage("Your Google password or email was incorrect. Please try again.");
						// Not cancelable, so the dialog closes only through a button: Cancel
						// reports the cancellation and Retry opens dialog 14.
						alertDialog.setCancelable(false);
						DialogUtils.setButton(alertDialog, DialogInterface.BUTTON_NEGATIVE,
									"Cancel",
									new ReconnectCancelListener(this));
						DialogUtils.setButton(alertDialog, DialogInterface.BUTTON_POSITIVE,
						            "Retry",
						            new RetryListener(this));
						break;
					case 16:
						alertDialog.setTitle("Unable to connect to Google servers");
						alertDialog.setMessage("Please make sure you have an active Wi-Fi or cellular data connection and try again.");
						alertDialog.setCancelable(false);
						DialogUtils.setButton(alertDialog, DialogInterface.BUTTON_NEGATIVE,
									"OK",
									new ErrorOkListener(this));
						break;
					case 17:
						alertDialog.setTitle("Unable to connect to Google servers");
						alertDialog.setMessage("Please make sure you have an active Wi-Fi or cellular data connection and try again.");
						alertDialog.setCancelable(false);

						DialogUtils.setButton(alertDialog, DialogInterface.BUTTON_NEGATIVE,
									"OK",
									new ErrorOkListener(this));
						break;
					case 18:
						alertDialog.setTitle("Unable to connect to Google servers");
						// For example, reason 7 with error 3 falls to the default case and reads
						// "Error Code: 3:7", with the detail first.
						alertDialog.setMessage("Please make sure your data connection is working properly and try again. Error Code: " + this.errorDetail + ":" + this.errorCode);
						alertDialog.setCancelable(false);

						DialogUtils.setButton(alertDialog, DialogInterface.BUTTON_NEGATIVE,
									"OK",
									new ServerErrorOkListener(this));
						break;
				}
		}
	}
}
