/*
 * Drives the automatic sign-in of DisplayContactList against an accounts file whose path travels
 * in a system property. Each test writes the file with accounts, presses the auto-setup button and
 * fills the sign-in dialog through save. It then waits for rows, for a dialog with a given title
 * or for the connection state. The controller field is only built; signIn runs setup on it, so
 * rows and signedIn are meaningful only after a signIn call.
 */
package com.lantabex.android.jump.lib.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.classes.ServerContact;
import com.lantabex.android.jump.lib.views.TwoFieldAlertDialog;
import com.lantabex.android.jump.preferences.UserPreferences;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Sign-in from the empty contact list against the sign-in service's stand-in, an accounts file. */
@RunWith(RobolectricTestRunner.class)
public class AutomaticSetupTest extends SessionTestSupport {

	private final GlobalApplicationData app = (GlobalApplicationData) RuntimeEnvironment.getApplication();
	/**
	 * Later pause and resume calls on this controller trigger a new sign-in or a sign-out, as the
	 * last two tests show.
	 */
	private final ActivityController<DisplayContactList> list = Robolectric.buildActivity(DisplayContactList.class);

	/** Names a new accounts file of these lines as the service, as the setting does. */
	static void accounts(String... lines) throws IOException {
		// Each call makes a new temp file, so a second call in one test replaces what the service
		// lists; deleteOnExit removes the file when the JVM exits.
		File file = File.createTempFile("accounts", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), Arrays.asList(lines));
		System.setProperty("com.lantabex.android.jump.accountsFile", file.getPath());
	}

	@After
	public void noService() {
		System.clearProperty("com.lantabex.android.jump.accountsFile");
	}

	/** Types into the sign-in dialog (the latest one) and saves. */
	private static TwoFieldAlertDialog save(String email, String password) {
		// Takes the newest dialog, so it must run while the sign-in dialog is still the latest one
		// shown.
		TwoFieldAlertDialog signIn = (TwoFieldAlertDialog) ShadowDialog.getLatestDialog();
		signIn.getFirstEdit().setText(email);
		signIn.getSecondEdit().setText(password);
		signIn.getDoneButton().performClick();
		// Runs what the click queued on the main looper, so the dialog's effects are visible
		// before the caller asserts.
		shadowOf(getMainLooper()).idle();
		return signIn;
	}

	private TwoFieldAlertDialog signIn(String email, String password) {
		list.setup().get().findViewById(ViewIds.btnAutoSetup).performClick();
		return save(email, password);
	}

	private int rows() {
		ListView rows = list.get().findViewById(ViewIds.contactList);
		// Returns 0 while the list view is absent, as on the empty screen, so waitFor can poll
		// before any computer appears.
		return rows == null ? 0 : rows.getCount();
	}

	/** The latest dialog, once it is the one titled title. */
	private static AlertDialog shown(String title) {
		// String.valueOf turns a null title into the text "null", which never matches a real
		// title, so the poll keeps waiting instead of throwing.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& title.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle())));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private boolean signedIn() {
		return !app.getXmppClient().getXmpp().XmppIsDisconnected();
	}

	@Test
	public void theAccountsComputersAppearOnceFoundAutomatically() throws IOException {
		accounts("account alice@mail.example secret", "computer Office rdp 127.0.0.1 3389 win CORP\\alice",
				"computer Studio vnc 127.0.0.1 5900 mac alice", "account bob@mail.example other",
				"computer Lab rdp 127.0.0.1 3389 win bob");
		// The email is typed with a capital A while the file lists it in lowercase, yet two rows
		// appear and the preference keeps the typed form.
		signIn("Alice@mail.example", "secret");
		waitFor(() -> rows() == 2);
		UserPreferences account = app.getPreferences();
		assertEquals("Alice@mail.example", account.getUsername());
		assertEquals("secret", account.getPassword());
		// The raw preference under "password" differs from what getPassword returns, so the
		// password is not kept as plain text.
		assertNotEquals("secret", account.getPreferences().getString("password", null));
		ListView rows = list.get().findViewById(ViewIds.contactList);
		assertEquals("Office", text(list.get(), ViewIds.hostName));
		assertEquals("Alice@mail.example - RDP", text(list.get(), ViewIds.txtSubText));
		ServerContact office = app.getConnectionData().getContact(rows.getItemIdAtPosition(0));
		assertEquals(ServerContact.ServerConnectionType.ServerConnectionXmpp, office.getConnectionType());
		assertEquals("CORP\\alice", office.getDomain() + "\\" + office.getLogin());

		// Signing in again, on the way back to the list, adds the new computer only.
		accounts("account alice@mail.example secret", "computer Office rdp 127.0.0.1 3389 win CORP\\alice",
				"computer Studio vnc 127.0.0.1 5900 mac alice", "computer Garage vnc 127.0.0.1 5901 linux");
		// Pausing and resuming signs in again against the replaced file; the count goes from 2 to
		// 3, so Office and Studio are not added twice.
		list.pause().resume();
		waitFor(() -> rows() == 3);
		assertEquals(3, app.getConnectionData().count());
	}

	@Test
	public void aWrongPasswordAsksAgain() throws IOException {
		accounts("account alice@mail.example secret", "computer Office rdp 127.0.0.1 3389 win");
		TwoFieldAlertDialog signIn = signIn("alice@mail.example", "wrong");
		AlertDialog refused = shown("Incorrect password");
		assertEquals("Incorrect password: Your Google password or email was incorrect. Please try again.", message(refused));
		// The positive button of the refusal leaves the sign-in dialog open for a second try.
		tap(refused, AlertDialog.BUTTON_POSITIVE);
		assertTrue(signIn.isShowing());
		save("alice@mail.example", "secret");
		waitFor(() -> rows() == 1);
	}

	@Test
	public void anUnreachableServiceSaysSo() {
		// No accounts file is named, so the service cannot be reached.
		signIn("alice@mail.example", "secret");
		shown("Unable to connect to Google servers");
		assertFalse(signedIn());
	}

	@Test
	public void anInvalidEmailIsRefusedAndAnEmptyOneForgetsTheAccount() {
		UserPreferences account = app.getPreferences();
		account.setUsername("alice@mail.example");
		// An email without the usual form keeps the dialog open and leaves the password empty.
		TwoFieldAlertDialog signIn = signIn("alice at mail", "secret");
		assertTrue(signIn.isShowing());
		assertEquals("", account.getPassword());
		// An empty email closes the dialog and clears the saved username.
		save("", "secret");
		assertFalse(signIn.isShowing());
		assertEquals("", account.getUsername());
	}

	@Test
	public void leavingTheListOrLosingTheNetworkSignsOut() throws IOException {
		accounts("account alice@mail.example secret");
		signIn("alice@mail.example", "secret");
		waitFor(this::signedIn);
		shown("Next steps");
		// The connectivity broadcast with EXTRA_NO_CONNECTIVITY set signs out, and idling delivers
		// it before the check.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
		shadowOf(getMainLooper()).idle();
		assertFalse(signedIn());
		list.pause().resume();
		waitFor(this::signedIn);
		list.pause();
		assertFalse(signedIn());
	}
}
