/*
 * Checks DisplayContactList, the start screen, against contacts saved into the application's
 * ServerContactStore before the activity is built. Each test saves contacts, starts the activity
 * with an optional intent and idles the main looper. It then clicks rows, context menu items, menu
 * items or buttons. It reads the intent the activity started, the result it set, the dialogs it
 * showed or the store.
 */
package com.lantabex.android.jump.lib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.classes.ConnectionSettings;
import com.lantabex.android.jump.lib.classes.ServerContact;
import com.lantabex.android.jump.lib.classes.ServerContactStore;
import com.lantabex.android.jump.lib.fragments.AdFragment;
import com.lantabex.android.jump.lib.views.AddConnectionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DisplayContactListTest {

	private final ServerContactStore store = ((GlobalApplicationData) RuntimeEnvironment.getApplication()).getConnectionData();

	private long save(String name, ServerContact contact) {
		contact.setDisplayName(name);
		// The host is the name plus ".lan", so subtitles read like alpha.lan:5900 - VNC.
		contact.setDirectTcpHostName(name + ".lan");
		return store.saveContact(contact, false);
	}

	private static DisplayContactList start(Intent intent) {
		DisplayContactList list = Robolectric.buildActivity(DisplayContactList.class, intent).setup().get();
		// Idling after setup runs work queued on the main looper, so the rows exist before the
		// test reads them.
		idle();
		return list;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static Intent started(DisplayContactList list) {
		return shadowOf(list).getNextStartedActivity();
	}

	@Test
	public void showsTheComputersByNameUnderTheHeaderAndAboveTheAd() {
		save("zeta", ServerContact.createDefaultRdpContact());
		save("alpha", ServerContact.createDefaultVncContact());
		DisplayContactList list = start(null);
		ListView rows = list.findViewById(ViewIds.contactList);
		// Rows are sorted by name: alpha was saved second but shows first.
		assertEquals("alpha", text(rows.getChildAt(0), ViewIds.hostName));
		assertEquals("alpha.lan:5900 - VNC", text(rows.getChildAt(0), ViewIds.txtSubText));
		assertEquals("zeta.lan:3389 - RDP", text(rows.getChildAt(1), ViewIds.txtSubText));
		assertEquals("Remote Desktop Free", text(list.findViewById(ViewIds.headerFrag), ViewIds.headerText));
		assertTrue(list.getSupportFragmentManager().findFragmentByTag(DisplayContactList.adFragmentTag) instanceof AdFragment);
		assertEquals("Upgrade to the full version: no time limit and no ads.", text(list.findViewById(ViewIds.homeAdMsgFrag), ViewIds.adMsgText));
	}

	@Test
	public void tappingAComputerOpensItsSession() {
		save("zeta", ServerContact.createDefaultRdpContact());
		long alpha = save("alpha", ServerContact.createDefaultRdpContact());
		DisplayContactList list = start(null);
		ListView rows = list.findViewById(ViewIds.contactList);
		// Clicks with the adapter's item id; the session intent carries that id as ROW_ID, and the
		// default -1 makes a missing extra fail.
		rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
		Intent session = started(list);
		assertEquals(ServerController.class.getName(), session.getComponent().getClassName());
		assertEquals(alpha, session.getLongExtra("ROW_ID", -1));
	}

	/** Long-presses the row, then picks the context menu's item. */
	private static void pick(DisplayContactList list, int row, int item) {
		ListView rows = list.findViewById(ViewIds.contactList);
		// The context menu shows as an AlertDialog whose list items are connect (0), edit (1) and
		// delete (2).
		rows.showContextMenuForChild(rows.getChildAt(row));
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
		idle();
	}

	@Test
	public void longPressConnectsEditsAndDeletes() {
		long id = save("alpha", ServerContact.createDefaultRdpContact());
		DisplayContactList list = start(null);
		pick(list, 0, 0);
		assertEquals(id, started(list).getLongExtra("ROW_ID", -1));
		pick(list, 0, 1);
		Intent edit = started(list);
		assertEquals(ContactSettings.class.getName(), edit.getComponent().getClassName());
		assertEquals(id, edit.getLongExtra(ConnectionSettings.keyServerContactId, -1));
		pick(list, 0, 2);
		assertNull(store.getContact(id));
		// Deleting the last computer removes the list view and shows the auto-setup button of the
		// empty screen.
		assertNull(list.findViewById(ViewIds.contactList));
		assertTrue(list.findViewById(ViewIds.btnAutoSetup).isShown());
	}

	@Test
	public void menuAndHeaderButtonsOpenSettingsAndTheAddDialog() {
		DisplayContactList list = start(null);
		// Menu item 0 and the settings button both open GlobalSettingsList; menu item 1 and the
		// add button open the add dialog.
		shadowOf(list).clickMenuItem(0);
		assertEquals(GlobalSettingsList.class.getName(), started(list).getComponent().getClassName());
		list.findViewById(ViewIds.btnSettings).performClick();
		assertEquals(GlobalSettingsList.class.getName(), started(list).getComponent().getClassName());
		shadowOf(list).clickMenuItem(1);
		assertTrue(ShadowDialog.getLatestDialog() instanceof AddConnectionDialog);
		ShadowDialog.getLatestDialog().dismiss();
		list.findViewById(ViewIds.btnAdd).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aShortcutRequestReturnsTheTappedComputer() {
		long id = save("alpha", ServerContact.createDefaultRdpContact());
		// ACTION_CREATE_SHORTCUT makes a row tap set a shortcut result and finish instead of
		// opening a session.
		DisplayContactList list = start(new Intent(Intent.ACTION_CREATE_SHORTCUT));
		assertEquals("Tap a computer to create a shortcut to it.", ShadowToast.getTextOfLatestToast());
		ListView rows = list.findViewById(ViewIds.contactList);
		rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
		Intent shortcut = shadowOf(list).getResultIntent();
		assertTrue(list.isFinishing());
		assertEquals("alpha", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		assertEquals("com.lantabex.android.jump:drawable/icon_shortcut", icon.resourceName);
		Intent open = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(ServerController.class.getName(), open.getComponent().getClassName());
		assertEquals("alpha", store.getContact(open.getLongExtra("ROW_ID", -1)).getDisplayName());
		// The shortcut intent carries the id twice, under ROW_ID and under contactId.
		assertEquals(id, open.getLongExtra("contactId", -1));
	}

	@Test
	public void theEmptyScreenOffersManualAndAutomaticSetup() {
		DisplayContactList list = start(null);
		list.findViewById(ViewIds.btnManualSetup).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof AddConnectionDialog);
		ShadowDialog.getLatestDialog().dismiss();
		save("alpha", ServerContact.createDefaultRdpContact());
		// A contact saved after start shows up as one row once auto-setup is pressed, and the
		// sign-in dialog opens with an "Email Address" label.
		list.findViewById(ViewIds.btnAutoSetup).performClick();
		idle();
		assertEquals(1, ((ListView) list.findViewById(ViewIds.contactList)).getCount());
		Dialog signIn = ShadowDialog.getLatestDialog();
		assertTrue(signIn.isShowing());
		assertEquals("Email Address", text(signIn.getWindow().getDecorView(), ViewIds.twoFieldFrstLbl));
	}

	@Test
	public void theFreeEditionOffersAnUpgradeInsteadOfASecondComputer() {
		save("alpha", ServerContact.createDefaultRdpContact());
		DisplayContactList list = start(null);
		// With one computer already saved, add shows an upgrade prompt; its positive button starts
		// an ACTION_VIEW intent and the store still holds only one computer.
		list.findViewById(ViewIds.btnAdd).performClick();
		AlertDialog upgrade = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("This feature is available in the full version. Please upgrade to use it.", shadowOf(upgrade).getMessage());
		upgrade.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Intent.ACTION_VIEW, started(list).getAction());
		assertEquals(1, store.count());
	}
}
