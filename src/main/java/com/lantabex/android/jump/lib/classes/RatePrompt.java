/*
 * Decides when to ask the user to rate the app, keeping its counters in the user preferences.
 * recordSession counts sessions that ended with reason 0 after more than two minutes and stamps
 * the time of the last one. maybeShowRatePrompt shows dialog 30 once there are at least five such
 * sessions, the last one ended under 30 seconds ago, and the stored next-prompt time has passed.
 * createDialog builds that dialog, whose three listeners push the next-prompt time forward.
 */
package com.lantabex.android.jump.lib.classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.lantabex.android.jump.preferences.UserPreferences;

public final class RatePrompt
{
	public Context context;
	public SharedPreferences prefs;
	
	public RatePrompt(Context context, UserPreferences preferences)
	{
		this.context = context;
		this.prefs = preferences.getPreferences();
	}
	
	private int getSessionCount()
	{
		return prefs.getInt("rate.gsessions", 0);
	}
	
	protected final void setNextPromptTime(long time)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("rate.ndt", time);
		editor.commit();
	}
	
	public final void recordSession(int reason, long duration)
	{
		if (reason == 0)
		{
			// 120 * 1000 ms is two minutes; a session of exactly 120000 ms does not count.
			if (duration > 120 * 1000)
			{
				int sessions = getSessionCount();
				sessions++;
				
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("rate.gsessions", sessions);
				editor.commit();
				
				long now = System.currentTimeMillis();
				editor = prefs.edit();
				editor.putLong("rate.lgt", now);
				editor.commit();
			}			
		}
	}
	
	public final void maybeShowRatePrompt(Activity activity)
	{
		if (getSessionCount() >= 5)
		{
			long now = System.currentTimeMillis();
			long lastGoodTime = prefs.getLong("rate.lgt", 0);
			
			// Only right after a good session: lastGoodTime must be within 30 seconds of now.
			if ((now - lastGoodTime) < (30 * 1000))
			{
				now = System.currentTimeMillis();
				long nextDisplayTime = prefs.getLong("rate.ndt", -1);
				// The first eligible call only schedules: it stores now plus 5 days (432,000,000
				// ms), so nothing shows until that time passes.
				if (nextDisplayTime == -1)
				{
					nextDisplayTime = System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 5);
					setNextPromptTime(nextDisplayTime);
				}
				
				if (now > nextDisplayTime)
				{
					activity.showDialog(30);
				}
			}
		}
	}
	
	public final Dialog createDialog(int id)
	{
		AlertDialog dialog = null;
		
		switch(id)
		{
			case 30:
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("Rate Jump Desktop");
				builder.setMessage("Finding Jump useful? Help support Jump Desktop by leaving a rating on the Market");
				builder.setNegativeButton("Never", new RateNeverListener(this));
				builder.setNeutralButton("Remind me later", new RateRemindListener(this));
				builder.setPositiveButton("Yes, Rate it", new RateYesListener(this));	

				dialog = builder.create(); 
			} break;
			
			default:
			{
			}
		}
		
		return dialog;
	}
}
