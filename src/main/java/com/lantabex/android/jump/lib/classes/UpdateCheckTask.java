/*
 * Runs UpdateChecker.checkForUpdate off the main thread, then, back on the main thread, runs the
 * callback only when an update was found.
 */
package com.lantabex.android.jump.lib.classes;

import android.os.AsyncTask;

final class UpdateCheckTask extends AsyncTask<Void, Float, Boolean> {
	final UpdateChecker owner;
	private final Runnable onUpdate;

	UpdateCheckTask(UpdateChecker owner,
					Runnable onUpdate) {
		this.owner = owner;
		this.onUpdate = onUpdate;
	}

	protected final Boolean doInBackground(Void[] params) {
		return owner.checkForUpdate();
	}

	protected final void onPostExecute(Boolean result) {
		if (result) {
			onUpdate.run();
		}
	}
}
