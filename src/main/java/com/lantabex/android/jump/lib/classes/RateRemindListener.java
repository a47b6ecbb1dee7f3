/*
 * "Remind me later" button: moves the next prompt time to now plus 5 days; 1000 * 60 * 60 * 24 * 5
 * = 432,000,000 ms, which still fits in an int.
 */
package com.lantabex.android.jump.lib.classes;

import android.content.DialogInterface;

final class RateRemindListener implements DialogInterface.OnClickListener
{
	final RatePrompt owner;
	
	RateRemindListener(RatePrompt owner)
	{
		this.owner = owner;
	}
		
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		owner.setNextPromptTime(System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 5));
		dialog.dismiss();
	}
}
