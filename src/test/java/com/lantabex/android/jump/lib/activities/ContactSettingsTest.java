/*
 * Exercises the settings screen of one computer. A test saves a contact to the application's
 * store, opens ContactSettings with its id and taps rows of the settings list by title. A tap
 * finds the adapter position whose map item has that title, clicks a fresh view of that row and
 * returns the newest dialog. Helpers type into the dialog, click its buttons or choose an item,
 * then idle the main looper. Checks read both the row caption and the contact reloaded through a
 * new ServerContactStore, so they see what was persisted.
 */
package com.lantabex.android.jump.lib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.classes.ConnectionSettings;
import com.lantabex.android.jump.lib.classes.SSHContact;
import com.lantabex.android.jump.lib.classes.ServerContact;
import com.lantabex.android.jump.lib.classes.ServerContact.ServerConnectionType;
import com.lantabex.android.jump.lib.classes.ServerContact.ServerResolutionAutoType;
import com.lantabex.android.jump.lib.classes.ServerContactStore;
import com.lantabex.android.jump.lib.jni.classes.RDAudioPlayback;
import com.lantabex.android.jump.lib.jni.classes.RDColorDepth;
import com.lantabex.android.jump.lib.jni.classes.jni;
import com.lantabex.android.jump.lib.jni.classes.jniConstants;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen of one computer: its rows, their dialogs, and what they store. */
@RunWith(RobolectricTestRunner.class)
public class ContactSettingsTest {

	private final GlobalApplicationData app = (GlobalApplicationData) RuntimeEnvironment.getApplication();
	/**
	 * Id the store returned in open; stored reloads the contact by it.
	 */
	private long id;
	/**
	 * Set by open; every list and dialog helper reads the activity through it, so open must run
	 * first.
	 */
	private ActivityController<ContactSettings> controller;

	/** Saves the contact as the add dialog does and opens its settings as the contact list does. */
	private ContactSettings open(ServerContact contact) {
		// A fixed name and host make captions predictable, such as office.example:3389 for the
		// default RDP contact.
		contact.setDisplayName("Office");
		contact.setDirectTcpHostName("office.example");
		id = app.getConnectionData().saveContact(contact, false);
		Intent intent = new Intent(app, ContactSettings.class).putExtra(ConnectionSettings.keyServerContactId, id);
		controller = Robolectric.buildActivity(ContactSettings.class, intent).setup();
		idle();
		return controller.get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The contact as the next start of the app reads it from storage. */
	private ServerContact stored() {
		// A new store instance reads the contact back from storage, so only saved changes show up,
		// and null once the contact is deleted.
		return new ServerContactStore(app).getContact(id);
	}

	private ListView list() {
		return (ListView) controller.get().findViewById(ViewIds.settingsList);
	}

	private int position(String title) {
		ListAdapter adapter = list().getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Section headers are plain strings, not maps, so the instanceof check skips them;
			// rows are maps that carry their label under "title".
			if (adapter.getItem(i) instanceof Map && title.equals(((Map) adapter.getItem(i)).get("title"))) {
				return i;
			}
		}
		// -1 means no row has that title, which one test uses to show that the SSH tunnel row is
		// absent.
		return -1;
	}

	private View row(String title) {
		// Builds a fresh view with no recycled one, so the view reflects the adapter's current
		// data rather than an already drawn child.
		return list().getAdapter().getView(position(title), null, list());
	}

	private String caption(String title) {
		View row = row(title);
		TextView caption = (TextView) row.findViewById(ViewIds.settings_caption);
		// Plain rows have a caption text; checkbox rows have a description text instead, so the
		// lookup falls back to that.
		return (caption != null ? caption : (TextView) row.findViewById(ViewIds.settings_checkbox_description)).getText().toString();
	}

	/** Taps the row and returns the dialog it opened. */
	private Dialog tap(String title) {
		int position = position(title);
		// Fails before the click if the title is missing or names a disabled header.
		assertTrue(list().getAdapter().isEnabled(position));
		list().performItemClick(row(title), position, position);
		idle();
		// Checkbox rows open no dialog, so for them the result is whatever dialog came last, and
		// callers ignore it.
		return ShadowDialog.getLatestDialog();
	}

	private static void type(Dialog dialog, int field, String text) {
		((TextView) dialog.findViewById(field)).setText(text);
	}

	private static String text(Dialog dialog, int field) {
		return ((TextView) dialog.findViewById(field)).getText().toString();
	}

	private static void click(Dialog dialog, int button) {
		dialog.findViewById(button).performClick();
		idle();
	}

	private static void choose(Dialog dialog, int index) {
		// Clicks the list item at index in the AlertDialog's list, as a tap on that choice would.
		shadowOf((AlertDialog) dialog).clickOnItem(index);
		idle();
	}

	@Test
	public void opensTheSectionedListWithHeaderAndAd() {
		ContactSettings settings = open(ServerContact.createDefaultRdpContact());
		assertEquals("Edit", ((TextView) settings.findViewById(ViewIds.headerText)).getText().toString());
		assertTrue(((TextView) settings.findViewById(ViewIds.adMsgText)).getText().length() > 0);
		ListAdapter adapter = list().getAdapter();
		// Item 0 is the disabled "Connection Settings" header; the item just before "SSH tunnel"
		// is the "SSH" header.
		assertEquals("Connection Settings", adapter.getItem(0));
		assertFalse(adapter.isEnabled(0));
		assertEquals("office.example:3389", caption("Host Address"));
		assertEquals("Not Saved", caption("Auto Logon"));
		assertEquals("Play on Android", caption("Audio"));
		assertEquals("High", caption("Quality"));
		assertEquals("Connect through an SSH server", caption("SSH tunnel"));
		assertEquals("SSH", adapter.getItem(position("SSH tunnel") - 1));
	}

	@Test
	public void deleteThisComputerRemovesItAndCloses() {
		ContactSettings settings = open(ServerContact.createDefaultVncContact());
		// Menu item 0 deletes the computer: the activity finishes and the store no longer returns
		// it.
		shadowOf(settings).clickMenuItem(0);
		assertTrue(settings.isFinishing());
		assertNull(stored());
	}

	@Test
	public void renameSavesTheNameAndCancelRestoresTheField() {
		open(ServerContact.createDefaultVncContact());
		Dialog dialog = tap("Display Name");
		type(dialog, ViewIds.oneFieldEdit, "Home");
		click(dialog, ViewIds.oneFieldCancelButton);
		// Cancel drops the typed "Home": the dialog reopens showing "Office". The same dialog
		// object comes back on each tap, so the later type calls on dialog reach the reopened one.
		assertEquals("Office", text(tap("Display Name"), ViewIds.oneFieldEdit));
		// An empty name is ignored: Done keeps "Office".
		type(dialog, ViewIds.oneFieldEdit, "");
		click(dialog, ViewIds.oneFieldDoneButton);
		assertEquals("Office", caption("Display Name"));
		tap("Display Name");
		type(dialog, ViewIds.oneFieldEdit, "Home");
		click(dialog, ViewIds.oneFieldDoneButton);
		assertEquals("Home", caption("Display Name"));
		assertEquals("Home", stored().getDisplayName());
	}

	@Test
	public void hostAndPortNeedBothFields() {
		open(ServerContact.createDefaultVncContact());
		Dialog dialog = tap("Host Address");
		type(dialog, ViewIds.txtTwoFieldFirstEdit, "10.0.0.7");
		type(dialog, ViewIds.txtTwoFieldSecondEdit, "");
		// With the port empty, Done closes the dialog but stores nothing, so the host stays
		// office.example.
		click(dialog, ViewIds.btnTwoFieldDoneButton);
		assertFalse(dialog.isShowing());
		assertEquals("office.example:5900", caption("Host Address"));
		assertEquals("office.example", stored().getDirectTcpHostName());
		dialog = tap("Host Address");
		type(dialog, ViewIds.txtTwoFieldSecondEdit, "5901");
		click(dialog, ViewIds.btnTwoFieldDoneButton);
		assertEquals("10.0.0.7:5901", caption("Host Address"));
		assertEquals(5901, stored().getDirectTcpPort());
	}

	@Test
	public void aPortTooLargeForAnIntStoresNothing() {
		open(ServerContact.createDefaultVncContact());
		Dialog dialog = tap("Host Address");
		// 99999999999 is larger than Integer.MAX_VALUE (2147483647), so it cannot be an int port;
		// the dialog still closes and the port stays 5900.
		type(dialog, ViewIds.txtTwoFieldSecondEdit, "99999999999");
		click(dialog, ViewIds.btnTwoFieldDoneButton);
		assertFalse(dialog.isShowing());
		assertEquals(5900, stored().getDirectTcpPort());
	}

	@Test
	public void windowsCredentialsSplitTheDomainFromTheUser() {
		open(ServerContact.createDefaultRdpContact());
		Dialog dialog = tap("Auto Logon");
		// For RDP the three-field dialog splits CORP\alice at the backslash into domain CORP and
		// login alice, and the caption shows only the login.
		type(dialog, ViewIds.txtThreeFieldFirstEdit, "CORP\\alice");
		type(dialog, ViewIds.txtThreeFieldSecondEdit, "pw1");
		click(dialog, ViewIds.btnThreeFieldDoneButton);
		assertEquals("alice", caption("Auto Logon"));
		assertEquals("alice", stored().getLogin());
		assertEquals("CORP", stored().getDomain());
		assertEquals("pw1", stored().getPersistedPassword());
		type(dialog, ViewIds.txtThreeFieldFirstEdit, "eve");
		// Cancelling after an edit keeps the stored login, so the next open shows alice, not eve.
		click(dialog, ViewIds.btnThreeFieldCancelButton);
		assertEquals("alice", text(tap("Auto Logon"), ViewIds.txtThreeFieldFirstEdit));
	}

	@Test
	public void autoLogonStoresUserAndPassword() {
		open(ServerContact.createDefaultVncContact());
		Dialog dialog = tap("Auto Logon");
		type(dialog, ViewIds.txtTwoFieldFirstEdit, "bob");
		type(dialog, ViewIds.txtTwoFieldSecondEdit, "pw2");
		click(dialog, ViewIds.btnTwoFieldDoneButton);
		// For VNC the caption stays "Auto Logon" rather than showing the login.
		assertEquals("Auto Logon", caption("Auto Logon"));
		assertEquals("bob", stored().getLogin());
		assertEquals("pw2", stored().getPersistedPassword());
		type(dialog, ViewIds.txtTwoFieldSecondEdit, "");
		click(dialog, ViewIds.btnTwoFieldCancelButton);
		assertEquals("pw2", text(tap("Auto Logon"), ViewIds.txtTwoFieldSecondEdit));
	}

	@Test
	public void qualityChoiceIsStored() {
		open(ServerContact.createDefaultRdpContact());
		Dialog dialog = tap("Quality");
		// The stored default is High at index 1; index 2 is Very High, stored as DEPTH_24BIT.
		assertEquals(1, ((AlertDialog) dialog).getListView().getCheckedItemPosition());
		choose(dialog, 2);
		assertEquals("Very High", caption("Quality"));
		assertEquals(RDColorDepth.DEPTH_24BIT, stored().getColorDepth());
	}

	@Test
	public void keyboardLayoutComesFromTheNativeTable() {
		open(ServerContact.createDefaultRdpContact());
		Dialog dialog = tap("Keyboard");
		// Picks the last entry of the native layout table; its name becomes the caption and its
		// locale id is stored.
		int last = (int) jni.getNumKeyLayouts() - 1;
		choose(dialog, last);
		assertEquals(jni.LayoutInfoForIndex(last).getName(), caption("Keyboard"));
		assertEquals(jni.LayoutInfoForIndex(last).getLocale_id(), stored().getLocaleId());
	}

	@Test
	public void vncAuthenticationChoiceIsStored() {
		open(ServerContact.createDefaultVncContact());
		Dialog dialog = tap("Authentication Method");
		// Index 1 is VNC Password, stored as vncSecurityVncAuth.
		choose(dialog, 1);
		assertEquals("VNC Password", caption("Authentication Method"));
		assertEquals(jniConstants.vncSecurityVncAuth, stored().getAuthType());
	}

	@Test
	public void audioPreselectsTheStoredChoiceAndStoresTheNewOne() {
		open(ServerContact.createDefaultRdpContact());
		Dialog dialog = tap("Audio");
		// Reads the label at the checked position to show that the list opens on the stored
		// choice.
		assertEquals("Play on Android", ((AlertDialog) dialog).getListView().getItemAtPosition(
				((AlertDialog) dialog).getListView().getCheckedItemPosition()).toString());
		choose(dialog, 2);
		assertEquals("Play on Computer", caption("Audio"));
		assertEquals(RDAudioPlayback.ON_SERVER, stored().getAudioPlayback());
	}

	@Test
	public void startupProgramNeedsBothFields() {
		open(ServerContact.createDefaultRdpContact());
		Dialog dialog = tap("Startup");
		type(dialog, ViewIds.txtTwoFieldFirstEdit, "notepad.exe");
		// With only the program filled, Done keeps the dialog open and sets the second field's
		// hint to "Required".
		click(dialog, ViewIds.btnTwoFieldDoneButton);
		assertTrue(dialog.isShowing());
		assertEquals("Required", ((TextView) dialog.findViewById(ViewIds.txtTwoFieldSecondEdit)).getHint().toString());
		type(dialog, ViewIds.txtTwoFieldSecondEdit, "C:\\Work");
		click(dialog, ViewIds.btnTwoFieldDoneButton);
		assertFalse(dialog.isShowing());
		assertEquals("notepad.exe", stored().getRdpStartupOptions().getProgram());
		assertEquals("C:\\Work", stored().getRdpStartupOptions().getWorkingDirectory());
	}

	@Test
	public void checkboxRowFlipsTheSettingAtOnce() {
		open(ServerContact.createDefaultRdpContact());
		// A checkbox row opens no dialog; the tap flips the stored value at once, here disabling
		// bitmap caching.
		tap("Bitmap Caching");
		assertTrue(stored().getRdpDisableBitmapCaching());
		tap("Show Wallpaper");
		assertTrue(((CheckBox) row("Show Wallpaper").findViewById(ViewIds.chkComplexList)).isChecked());
		// Turning the wallpaper on clears the perfDisableWallpaper bit, so the masked flags are 0.
		assertEquals(0, stored().getRdpPerformanceFlags() & jni.perfDisableWallpaper);
	}

	@Test
	public void vncEncryptionRowOfAComputerFoundThroughTheAccount() {
		ServerContact contact = ServerContact.createDefaultVncContact();
		// A contact reached through the account shows an email row, has no SSH tunnel row and
		// gains a "VNC Encryption" section whose Encryption checkbox turns on TLS.
		contact.setConnectionType(ServerConnectionType.ServerConnectionXmpp);
		contact.setEmailID("owner@mail.example");
		open(contact);
		assertEquals("owner@mail.example", caption("Email Address"));
		assertEquals(-1, position("SSH tunnel"));
		assertEquals("VNC Encryption", list().getAdapter().getItem(position("Encryption") - 1));
		tap("Encryption");
		assertTrue(stored().getUseTls());
	}

	@Test
	public void resolutionPresetOrTypedSizeIsStored() {
		open(ServerContact.createDefaultRdpContact());
		Dialog dialog = tap("Screen Resolution");
		Spinner presets = (Spinner) dialog.findViewById(ViewIds.spinnerResPresets);
		// Landscape is selected on open; preset 4 fills in the width 1024.
		assertEquals("Landscape", presets.getSelectedItem().toString());
		presets.setSelection(4);
		idle();
		assertEquals("1024", text(dialog, ViewIds.txtResWidth));
		// Typing a width by hand switches the spinner to "Custom...", and saving stores auto type
		// None with a size of 1000x768.
		type(dialog, ViewIds.txtResWidth, "1000");
		assertEquals("Custom...", presets.getSelectedItem().toString());
		click(dialog, ViewIds.btnResSave);
		assertEquals("1000x768", caption("Screen Resolution"));
		assertEquals(ServerResolutionAutoType.None, stored().getResolutionAutoType());
		assertEquals(1000, stored().getResolutionWidth());
		dialog = tap("Screen Resolution");
		// Choosing another preset and then cancelling keeps 1000x768, and the dialog reopens with
		// 1000.
		presets.setSelection(1);
		idle();
		click(dialog, ViewIds.btnResCancel);
		assertEquals("1000x768", caption("Screen Resolution"));
		assertEquals("1000", text(tap("Screen Resolution"), ViewIds.txtResWidth));
	}

	@Test
	public void sshTunnelShowsWhatIsMissingThenKeepsItsSettings() {
		open(ServerContact.createDefaultRdpContact());
		AlertDialog dialog = (AlertDialog) tap("SSH tunnel");
		assertEquals("22", text(dialog, ViewIds.sshPort));
		type(dialog, ViewIds.sshHostName, "gw.example");
		// With a host but no user name, the positive button keeps the dialog open and shows only
		// the user name alert.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(dialog.isShowing());
		assertEquals(View.VISIBLE, dialog.findViewById(ViewIds.lbl_sshUserNameAlert).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(ViewIds.lbl_sshHostNameAlert).getVisibility());
		type(dialog, ViewIds.sshUserName, "admin");
		// An empty port is shown as 22 in the caption after saving, and the checkbox click enables
		// the tunnel.
		type(dialog, ViewIds.sshPort, "");
		type(dialog, ViewIds.sshPassword, "pw3");
		dialog.findViewById(ViewIds.sshEnabled).performClick();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals("admin@gw.example:22 - Enabled", caption("SSH tunnel"));
		SSHContact ssh = stored().getSshContact();
		assertTrue(ssh.isEnabled());
		assertEquals("pw3", ssh.getPassword());
	}
}
