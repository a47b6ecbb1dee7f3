package com.lantabex.android.jump.lib.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.classes.ConnectionOptionLabels;
import com.lantabex.android.jump.lib.classes.ServerContact;
import com.lantabex.android.jump.lib.classes.ServerContactStore;
import com.lantabex.android.jump.lib.jni.classes.jni;

/**
 * The sectioned settings list of one server contact. A row whose "title" names one of the
 * contact's switches is a checkbox row, as SectionedListAdapter's rows are for preferences: its
 * checkbox shows the contact's value, and toggling it stores the new value through the contact
 * store. The other rows open a dialog and show the
 * expander image. Every row but the headers is clickable: SettingItemClickListener flips a
 * checkbox row's switch, except Startup, whose click edits the program.
 */
public class SettingsListAdapter extends SectionedListAdapter {
	
	private final ServerContact contact;
	private final ServerContactStore store;
	private final Bitmap expander;
	
	public SettingsListAdapter(Activity activity, ServerContact contact, ServerContactStore store, Bitmap expander) {
		// No UserPreferences: none of the contact's row titles is a preference key.
		super(activity, null);
		this.contact = contact;
		this.store = store;
		this.expander = expander;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		String title = getTitle(position);
		if (title != null && getPreference(title) == null) {
			((ImageView) row.findViewById(ViewIds.popupButtonImage)).setImageBitmap(expander);
		}
		return row;
	}
	
	/** The contact's value of the switch whose row title is title, or null when title names no switch. */
	@Override
	Boolean getPreference(String title) {
		int flags = contact.getRdpPerformanceFlags();
		if (ConnectionOptionLabels.encryptionLabel.equals(title)) {
			return contact.getUseTls();
		}
		else if (ConnectionOptionLabels.bitmapCachingLabel.equals(title)) {
			return !contact.getRdpDisableBitmapCaching();
		}
		else if (ConnectionOptionLabels.wallpaperLabel.equals(title)) {
			return (flags & jni.perfDisableWallpaper) == 0;
		}
		else if (ConnectionOptionLabels.themesLabel.equals(title)) {
			return (flags & jni.perfDisableTheming) == 0;
		}
		else if (ConnectionOptionLabels.fontsLabel.equals(title)) {
			return (flags & jni.perfEnableFontSmoothing) != 0;
		}
		else if (ConnectionOptionLabels.menuAnimationLabel.equals(title)) {
			return (flags & jni.perfDisableMenuanimations) == 0;
		}
		else if (ConnectionOptionLabels.windowsDragLabel.equals(title)) {
			return (flags & jni.perfDisableFullwindowdrag) == 0;
		}
		else if (ConnectionOptionLabels.consoleLabel.equals(title)) {
			return contact.getConsoleSession();
		}
		else if (ConnectionOptionLabels.nlaLabel.equals(title)) {
			// NLA is on unless RDP security is used instead.
			return !contact.getRdpUseRDPSecurity();
		}
		else if (ConnectionOptionLabels.clipboardLabel.equals(title)) {
			return contact.getClipboardRedirection();
		}
		else if (ConnectionOptionLabels.compatibilityLabel.equals(title)) {
			return contact.getRdpUseUnicode();
		}
		else if (ConnectionOptionLabels.printingLabel.equals(title)) {
			return contact.getPrinterRedirection();
		}
		else if (ConnectionOptionLabels.startupTitle.equals(title)) {
			return contact.getRdpStartup();
		}
		return null;
	}
	
	@Override
	void setPreference(String title, boolean value) {
		int flags = contact.getRdpPerformanceFlags();
		if (ConnectionOptionLabels.encryptionLabel.equals(title)) {
			contact.setUseTls(value);
		}
		else if (ConnectionOptionLabels.bitmapCachingLabel.equals(title)) {
			contact.setRdpDisableBitmapCaching(!value);
		}
		else if (ConnectionOptionLabels.wallpaperLabel.equals(title)) {
			contact.setRdpPerformanceFlags(value ? flags & ~jni.perfDisableWallpaper : flags | jni.perfDisableWallpaper);
		}
		else if (ConnectionOptionLabels.themesLabel.equals(title)) {
			contact.setRdpPerformanceFlags(value ? flags & ~jni.perfDisableTheming : flags | jni.perfDisableTheming);
		}
		else if (ConnectionOptionLabels.fontsLabel.equals(title)) {
			contact.setRdpPerformanceFlags(value ? flags | jni.perfEnableFontSmoothing : flags & ~jni.perfEnableFontSmoothing);
		}
		else if (ConnectionOptionLabels.menuAnimationLabel.equals(title)) {
			contact.setRdpPerformanceFlags(value ? flags & ~jni.perfDisableMenuanimations : flags | jni.perfDisableMenuanimations);
		}
		else if (ConnectionOptionLabels.windowsDragLabel.equals(title)) {
			contact.setRdpPerformanceFlags(value ? flags & ~jni.perfDisableFullwindowdrag : flags | jni.perfDisableFullwindowdrag);
		}
		else if (ConnectionOptionLabels.consoleLabel.equals(title)) {
			contact.setConsoleSession(value);
		}
		else if (ConnectionOptionLabels.nlaLabel.equals(title)) {
			contact.setRdpUseRDPSecurity(!value);
		}
		else if (ConnectionOptionLabels.clipboardLabel.equals(title)) {
			contact.setClipboardRedirection(value);
		}
		else if (ConnectionOptionLabels.compatibilityLabel.equals(title)) {
			contact.setRdpUseUnicode(value);
		}
		else if (ConnectionOptionLabels.printingLabel.equals(title)) {
			contact.setPrinterRedirection(value);
		}
		else if (ConnectionOptionLabels.startupTitle.equals(title)) {
			contact.setRdpStartup(value);
		}
		store.saveContact(contact, true);
	}
	
}
