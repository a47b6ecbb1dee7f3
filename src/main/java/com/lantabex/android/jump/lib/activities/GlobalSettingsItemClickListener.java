/*
 * Routes taps on the global settings list by the text of the tapped row's title view. Rows without
 * that title view are handled first, as checkbox rows or headers. Every other title is compared,
 * exactly and case-sensitively, against the list's host label and a fixed set of labels, to show a
 * managed dialog, start an activity or show the backup fragment. A title that matches none of them
 * does nothing.
 */
package com.lantabex.android.jump.lib.activities;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.fragments.BackupAndRestoreDialogFragment;

final class GlobalSettingsItemClickListener implements AdapterView.OnItemClickListener {
	
	final GlobalSettingsList list;
	
	GlobalSettingsItemClickListener(GlobalSettingsList list) {
		this.list = list;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		TextView titleView = (TextView)view.findViewById(ViewIds.settings_title);
		// Checkbox rows and headers have no settings_title. A tap on a checkbox row flips its
		// checkbox, whose listener stores the value.
		if (titleView == null) {
			CheckBox checkBox = (CheckBox)view.findViewById(ViewIds.chkComplexList);
			if (checkBox != null) {
				checkBox.toggle();
			}
			return;
		}
		String title = titleView.getText().toString();
		
		// The host row's label is read from the list's hostLabel field rather than a literal, and
		// it is checked before every fixed title.
		if (title.equals(list.hostLabel)) {
			list.showDialog(3);
		}
		else if (title.equals("Send Logs via Email")) {
			list.showDialog(4);
		}
		else if (title.equals("About")) {
			GlobalSettingsList.showWebsiteDialog(list);
		}
		else if (title.equals("Gesture Tutorial Video")) {
			list.openGestureTutorial();
		}
		else if (title.equals("Tips")) {
			Intent tipsIntent = new Intent(list, UsageTipsActivity.class);
			list.startActivity(tipsIntent);
		}
		else if (title.equals("Whats New")) {
			list.showDialog(200);
		}
		else if (title.equals("Backup & restore")) {
			// Any backup fragment already shown under the same tag is removed in this same
			// transaction, so only one copy is on screen.
			FragmentTransaction ft = list.getSupportFragmentManager().beginTransaction();
			Fragment prev = list.getSupportFragmentManager().findFragmentByTag("BackupAndRestore");
	        if (prev != null) {
	            ft.remove(prev);
	        }
	        // Putting the transaction on the back stack lets the back key undo the show.
	        ft.addToBackStack(null);

			BackupAndRestoreDialogFragment newFragment = BackupAndRestoreDialogFragment.newInstance();
	       
	        // show(ft, tag) adds the fragment under the given tag and commits the transaction
	        // itself.
	        newFragment.show(ft, "BackupAndRestore");  
	        
		}
		
	}
	
}
