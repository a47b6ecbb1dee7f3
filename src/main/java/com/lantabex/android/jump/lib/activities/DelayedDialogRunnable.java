/*
 * When run, shows dialog 41 on the listener's ContactSettings, so a failed save can reopen it
 * after the current click.
 */
package com.lantabex.android.jump.lib.activities;

final class DelayedDialogRunnable implements Runnable {
	final SshServerDialogListener listener;

	DelayedDialogRunnable(SshServerDialogListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.settings.showDialog(41);						
	}
}
