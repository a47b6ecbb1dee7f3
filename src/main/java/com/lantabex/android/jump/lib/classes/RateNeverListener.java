/*
 * "Never" button of the rating dialog: sets the next prompt time to Long.MAX_VALUE, which no
 * current time can exceed, so the prompt never shows again.
 */
package com.lantabex.android.jump.lib.classes;

import android.content.DialogInterface;

final class RateNeverListener implements DialogInterface.OnClickListener
{
	final RatePrompt owner;
	
	RateNeverListener(RatePrompt owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		owner.setNextPromptTime(Long.MAX_VALUE);
		dialog.dismiss();
	}
}
