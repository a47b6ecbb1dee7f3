package com.lantabex.android.jump.lib.activities;

import android.view.View;

/**
 * Previous button: steps the stored tip index back and shows that tip.
 */
final class PreviousTipClickListener implements View.OnClickListener {
	
	final UsageTipsActivity activity;
	
	PreviousTipClickListener(UsageTipsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		UsageTipsActivity.displayTip(activity, UsageTipsActivity.loadPreviousTip(activity));
	}
	
}
