package com.lantabex.android.jump.lib.activities;

import android.widget.CompoundButton;

/**
 * "Show next time" checkbox: stores whether tips are shown again.
 */
final class ShowTipsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	
	final UsageTipsActivity activity;
	
	ShowTipsCheckedChangeListener(UsageTipsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.settings.setShowUsageTip(isChecked);
	}
	
}
