package com.lantabex.android.jump.lib.activities;

import android.os.AsyncTask;
import android.view.View;

/**
 * Sends the typed email to the activation server off the UI thread. While it runs the progress bar
 * shows and the email field is locked. Success opens the contact list; failure shows the client's
 * last error in the status text.
 */
final class ActivationTask extends AsyncTask<Void, Void, Boolean> {
	
	final AppActivation activation;
	
	/** Read on the UI thread before the task runs. */
	private String email;
	
	ActivationTask(AppActivation activation) {
		this.activation = activation;
	}
	
	@Override
	protected void onPreExecute() {
		email = activation.emailField.getText().toString();
		activation.statusView.setText("");
		activation.progressBar.setVisibility(View.VISIBLE);
		activation.emailField.setEnabled(false);
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		return activation.activationClient.activate(email);
	}
	
	@Override
	protected void onPostExecute(Boolean activated) {
		// Back to the idle state of onCreate, so a failed attempt can be retried.
		activation.progressBar.setVisibility(View.INVISIBLE);
		activation.emailField.setEnabled(true);
		if (activated) {
			activation.openContactList();
		}
		else {
			activation.statusView.setText(activation.activationClient.getLastError());
		}
	}
	
}
