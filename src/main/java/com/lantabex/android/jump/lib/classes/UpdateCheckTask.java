package com.lantabex.android.jump.lib.classes;

import android.os.AsyncTask;

final class UpdateCheckTask extends AsyncTask<Void, Float, Boolean> {
	final UpdateChecker owner;
	private final Runnable onUpdate;

	UpdateCheckTask(UpdateChecker this_,
					Runnable onUpdate) {
		super();
		owner = this_;
		this.onUpdate = onUpdate;
	}

	protected final Boolean doInBackground(Void[] params) {
		return Boolean.valueOf(owner.checkForUpdate());
	}

	protected final void onPostExecute(Boolean result) {
		if (result.booleanValue() == true) {
			onUpdate.run();
		}
	}
}
