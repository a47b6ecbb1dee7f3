package com.lantabex.android.jump.lib.activities;

import android.view.View;

/**
 * Next button: advances the stored tip index and shows that tip.
 */
final class NextTipClickListener implements View.OnClickListener {
	
	final UsageTipsActivity activity;
	
	NextTipClickListener(UsageTipsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		UsageTipsActivity.displayTip(activity, UsageTipsActivity.loadNextTip(activity));
	}
	
}
