/*
 * "Yes, Rate it" button: opens the app's store listing with an ACTION_VIEW intent built from its
 * package name, then sets the next prompt time to Long.MAX_VALUE so the prompt never returns.
 */
package com.lantabex.android.jump.lib.classes;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lantabex.android.jump.lib.util.AppInfo;

final class RateYesListener implements DialogInterface.OnClickListener
{
	final RatePrompt owner;
	
	RateYesListener(RatePrompt owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		Uri marketUri = Uri.parse("market://details?id=" + AppInfo.packageName(owner.context));
		Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
		
		owner.context.startActivity(intent);
		
		owner.setNextPromptTime(Long.MAX_VALUE);
		
		dialog.dismiss();
	}
}
