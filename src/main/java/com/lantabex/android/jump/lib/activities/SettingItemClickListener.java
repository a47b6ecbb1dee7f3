package com.lantabex.android.jump.lib.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.lantabex.android.jump.lib.StringIds;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.classes.ConnectionOptionLabels;
import com.lantabex.android.jump.lib.classes.ServerContact.ServerProtocolType;

import java.util.Map;

/**
 * Opens the dialog of the clicked setting row, chosen by the row's "title". The ids are the ones
 * ContactSettings.onCreateDialog builds. A checkbox row other than Startup flips its checkbox.
 * Rows without either, such as Connection Type, do nothing. Headers are not clickable.
 */
final class SettingItemClickListener implements AdapterView.OnItemClickListener {
	
	final ContactSettings settings;
	
	SettingItemClickListener(ContactSettings settings) {
		this.settings = settings;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String title = (String) ((Map) parent.getItemAtPosition(position)).get("title");
		
		if (title.equals(ConnectionOptionLabels.displayNameLabel)) {
			settings.showDialog(5);
		}
		else if (title.equals(ConnectionOptionLabels.hostAddressLabel)) {
			settings.showDialog(6);
		}
		else if (title.equals(ConnectionOptionLabels.autoLogonLabel)) {
			// RDP asks for Windows credentials with a domain, VNC for an optional user name and a
			// password.
			if (settings.server.getProtocolType() == ServerProtocolType.ServerProtocolRdp) {
				settings.showDialog(7);
			}
			else {
				settings.showDialog(8);
			}
		}
		else if (title.equals(ConnectionOptionLabels.qualityLabel)) {
			settings.showDialog(9);
		}
		else if (title.equals(ConnectionOptionLabels.screenResolutionLabel)) {
			settings.showDialog(10);
		}
		else if (title.equals(ConnectionOptionLabels.keyboardLabel)) {
			settings.showDialog(11);
		}
		else if (title.equals(ConnectionOptionLabels.authMethodLabel)) {
			settings.showDialog(12);
		}
		else if (title.equals(ConnectionOptionLabels.audioLabel)) {
			settings.showDialog(13);
		}
		else if (title.equals(ConnectionOptionLabels.startupTitle)) {
			settings.showDialog(90);
		}
		else if (title.equals(settings.getResources().getString(StringIds.set_ssh_server))) {
			settings.showDialog(41);
		}
		else if (view.findViewById(ViewIds.chkComplexList) != null) {
			// A checkbox row flips its switch, which the adapter's listener stores.
			((CheckBox) view.findViewById(ViewIds.chkComplexList)).toggle();
		}
	}
	
}
