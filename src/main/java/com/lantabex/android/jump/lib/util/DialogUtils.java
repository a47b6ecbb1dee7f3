package com.lantabex.android.jump.lib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * Helpers for dialogs that are already built.
 */
public final class DialogUtils {

	private DialogUtils() {
	}

	/**
	 * Called after a list has been rebuilt: closes the activity's context menu, whose items refer
	 * to a row position of the old list.
	 */
	public static void refresh(Activity activity) {
		activity.closeContextMenu();
	}

	/**
	 * Sets a button's text and click listener. A managed dialog has built its button views before
	 * it is prepared, so the text is also put on the button view itself.
	 */
	public static void setButton(AlertDialog dialog, int which, CharSequence text,
			DialogInterface.OnClickListener listener) {
		dialog.setButton(which, text, listener);
		Button button = dialog.getButton(which);
		if (button != null) {
			button.setText(text);
		}
	}
}
