/*
 * Passes the Play button click to the static UsageTipsActivity.playVideo with the activity this
 * listener was built for, keeping no state of its own.
 */
package com.lantabex.android.jump.lib.activities;

import android.view.View;

/**
 * Play button: plays the current tip's video.
 */
final class PlayVideoClickListener implements View.OnClickListener {
	
	final UsageTipsActivity activity;
	
	PlayVideoClickListener(UsageTipsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		UsageTipsActivity.playVideo(activity);
	}
	
}
