/*
 * Robolectric tests of the settings list reached from the contact list, driven by tapping rows by
 * their titles and checking what each row stores, shows or starts. openSettings builds the contact
 * list, clicks its Settings button and builds the settings activity from the intent that click
 * started, so each test sees the screen as a user would. The helpers find rows in the list
 * adapter, read the latest dialog or started intent, and press dialog buttons. Each helper idles
 * the main looper so that posted work has run before anything is asserted.
 */
package com.lantabex.android.jump.lib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.StringIds;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.classes.ServerContact;
import com.lantabex.android.jump.lib.classes.ServerContactStore;
import com.lantabex.android.jump.lib.jni.classes.jni;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GlobalSettingsListTest {

	/**
	 * The application object is shared with the activities built here, so preferences and contacts
	 * read through it are the ones the screens wrote.
	 */
	private final GlobalApplicationData app = (GlobalApplicationData) RuntimeEnvironment.getApplication();
	private ActivityController<GlobalSettingsList> controller;
	private GlobalSettingsList screen;
	private ListView list;

	/** Opens the settings as the contact list's Settings button does. */
	@Before
	public void openSettings() {
		DisplayContactList contacts = Robolectric.buildActivity(DisplayContactList.class).setup().get();
		contacts.findViewById(ViewIds.btnSettings).performClick();
		// getNextStartedActivity gives the intent the Settings click started, and building from it
		// keeps whatever extras that click set.
		controller = Robolectric.buildActivity(GlobalSettingsList.class, shadowOf(contacts).getNextStartedActivity()).setup();
		screen = controller.get();
		idle();
		list = screen.findViewById(ViewIds.settingsList);
	}

	/**
	 * Runs every task queued on the main looper. Without it, clicks whose effects are posted would
	 * not yet show when asserted.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Scrolls the list to the row titled title and taps it; returns the row. */
	static View tap(ListView list, String title) {
		// Only adapter items that are a Map with a matching "title" count as rows. Section headers
		// are plain items and never match, and the method throws AssertionError when no row
		// matches.
		for (int i = 0; i < list.getCount(); i++) {
			Object item = list.getItemAtPosition(i);
			if (item instanceof Map && title.equals(((Map) item).get("title"))) {
				// A ListView only has child views for visible positions, so the row is scrolled
				// into view and laid out before it is looked up.
				list.setSelection(i);
				idle();
				// Subtracting the first visible position turns the adapter position into a child
				// index. For example, position 12 with position 9 first visible is child 3.
				View row = list.getChildAt(i - list.getFirstVisiblePosition());
				list.performItemClick(row, i, i);
				idle();
				return row;
			}
		}
		throw new AssertionError("no row " + title);
	}

	private Intent started() {
		// Each call takes the next intent the settings screen started and removes it, so it
		// returns null once all have been read.
		return shadowOf(screen).getNextStartedActivity();
	}

	private static AlertDialog alert() {
		// The most recent dialog shown. It is cast because the rows tested with it open
		// AlertDialogs.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		// Clicks the given DialogInterface button, then idles so the click's posted work has run.
		dialog.getButton(button).performClick();
		idle();
	}

	@Test
	public void settingsShowTheHeaderTheAdAndEverySection() {
		assertEquals("Settings", ((TextView) screen.findViewById(ViewIds.headerText)).getText().toString());
		assertNotNull(screen.findViewById(ViewIds.settingsAdMsgFrag).findViewById(ViewIds.adMsgText));
		List<Object> headers = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			// Disabled adapter positions are the section headers, and collecting them in order
			// checks both which sections exist and their order.
			if (!list.getAdapter().isEnabled(i)) {
				headers.add(list.getItemAtPosition(i));
			}
		}
		assertEquals(Arrays.asList("Automatic Setup", "RDP", "Mouse Input", "Passwords", "Workarounds", "Diagnostics",
				"Anonymous Feedback", "Backup & restore", "Help"), headers);
		// The Automatic Setup row is titled with the stored user name, none yet.
		tap(list, "");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The dialog the empty-titled row opens holds the two-field editor.
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(ViewIds.txtTwoFieldFirstEdit));
	}

	@Test
	public void aTapOnACheckboxRowFlipsItAndStoresIt() {
		list.performItemClick(list.getChildAt(0), 0, 0); // a header: nothing happens
		View row = tap(list, "Swap buttons");
		assertTrue(((CheckBox) row.findViewById(ViewIds.chkComplexList)).isChecked());
		// The flag is stored with the row's title as its preference key.
		assertTrue(app.getPreferences().getPreferences().getBoolean("Swap buttons", false));
		// Send Feedback starts checked, so this tap turns it off.
		tap(list, "Send Feedback");
		assertFalse(app.getPreferences().isSendFeedback());
		// Leaving the screen hands the choice to the stats tracker, which then stays off.
		controller.pause().resume();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Analytics");
		assertEquals("tracking off", logs.get(logs.size() - 1).msg);
	}

	@Test
	public void sendLogsMailsTheZippedTraceToSupport() throws Exception {
		// The trace line is written through the native trace call so the zipped log can be
		// searched for it later.
		jni.BaseTrace("trace line for support");
		tap(list, "Send Logs via Email");
		// Cancelling closes the confirmation and starts no intent.
		press(alert(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(alert().isShowing());
		assertNull(started());
		tap(list, "Send Logs via Email");
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		// Confirming starts a chooser that wraps an ACTION_SEND mail addressed only to the support
		// address.
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(Arrays.asList(screen.getString(StringIds.support_email)), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
		// The EXTRA_STREAM URI points at a zip file on disk, and its log entry must contain the
		// line traced above.
		try (ZipFile zip = new ZipFile(((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
				InputStream log = zip.getInputStream(zip.getEntry("jumpdesktop-android.log"))) {
			assertTrue(new String(log.readAllBytes(), StandardCharsets.UTF_8).contains("trace line for support"));
		}
	}

	@Test
	public void sendLogsWithoutExternalStorageAsksForACard() {
		// With the storage state set to MEDIA_UNKNOWN the confirmation still appears, but its
		// positive button shows a toast and starts nothing.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN);
		tap(list, "Send Logs via Email");
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Emailing logs requires a SD card"));
		assertNull(started());
	}

	@Test
	public void aboutTutorialAndWhatsNew() {
		tap(list, "About");
		AlertDialog website = alert();
		// The About row asks before leaving the app. Only its positive button opens the website,
		// as an ACTION_VIEW intent.
		assertEquals(screen.getString(StringIds.goToWebsite), shadowOf(website).getMessage());
		press(website, DialogInterface.BUTTON_POSITIVE);
		assertFalse(website.isShowing());
		Intent web = started();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(screen.getString(StringIds.app_website), web.getDataString());
		// The tutorial row starts its intent at once, with no dialog.
		tap(list, "Gesture Tutorial Video");
		assertEquals(screen.getString(StringIds.gesture_tutorial_video_url), started().getDataString());
		tap(list, "Whats New");
		assertTrue(alert().isShowing());
		assertEquals(screen.getString(StringIds.whatsnew), shadowOf(alert()).getMessage());
	}

	@Test
	public void aBackupRestoresTheComputersWithoutTheirPasswords() {
		ServerContactStore store = app.getConnectionData();
		ServerContact office = ServerContact.createDefaultRdpContact();
		office.setDisplayName("Office");
		office.setDirectTcpHostName("office.lan");
		office.setPersistedPassword("secret");
		// The id saveContact returns is what finds the computer again after the restore.
		long id = store.saveContact(office, false);
		tap(list, "Backup & restore");
		ShadowDialog.getLatestDialog().findViewById(ViewIds.br_backup_btn).performClick();
		idle();
		// Removing the computer after the backup means only the restore can bring it back.
		store.removeContact(id);
		tap(list, "Backup & restore");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Cancel closes the dialog without restoring anything.
		dialog.findViewById(ViewIds.br_cancel_btn).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertNull(store.getContact(id));
		tap(list, "Backup & restore");
		ShadowDialog.getLatestDialog().findViewById(ViewIds.br_restore_btn).performClick();
		idle();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Computer list restored"));
		// The restored computer keeps its id, but its password comes back as an empty string.
		assertEquals("", store.getContact(id).getPersistedPassword());
		// A contact list built after the restore shows the computer as its single row, named
		// Office.
		DisplayContactList contacts = Robolectric.buildActivity(DisplayContactList.class).setup().get();
		idle();
		ListView rows = contacts.findViewById(ViewIds.contactList);
		assertEquals(1, rows.getCount());
		assertEquals("Office", ((TextView) rows.getChildAt(0).findViewById(ViewIds.hostName)).getText().toString());
	}
}
