/*
 * Checks ServerContactStore against Robolectric's application. A saved VNC contact comes back
 * through a second store with its fields and password, while no file in the app's files directory
 * contains the password as plain text. Saving a contact again keeps a single entry under the same
 * id. importFrom refuses a serialized map whose values are not contacts and leaves the stored
 * contact as it was.
 */
package com.lantabex.android.jump.lib.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerContactStoreTest {

	@Test
	public void savedContactComesBackWithItsPasswordStoredEncrypted() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ServerContact contact = ServerContact.createDefaultVncContact();
		contact.setDisplayName("Office");
		contact.setDirectTcpHostName("office.example");
		contact.setPersistedPassword("s3cret-Pa55");
		long id = new ServerContactStore(app).saveContact(contact, false);

		// A separate store on the same application shows that the contact is still found after the
		// store that saved it.
		ServerContact loaded = new ServerContactStore(app).getContact(id);
		assertEquals("Office", loaded.getDisplayName());
		assertEquals("office.example", loaded.getDirectTcpHostName());
		assertEquals("s3cret-Pa55", loaded.getPersistedPassword());
		for (File file : app.getFilesDir().listFiles()) {
			// ISO-8859-1 maps each byte to one character, so a password written as plain ASCII
			// bytes would show up as a substring.
			String bytes = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
			assertFalse(file.getName(), bytes.contains("s3cret-Pa55"));
		}
	}

	@Test
	public void savingAContactAgainKeepsOneEntryUnderItsId() {
		ServerContactStore store = new ServerContactStore(RuntimeEnvironment.getApplication());
		ServerContact contact = ServerContact.createDefaultVncContact();
		long id = store.saveContact(contact, false);
		// The first save assigns the returned id to the contact itself.
		assertEquals(id, contact.getContactId());
		// Saving again returns the same id instead of adding a row.
		assertEquals(id, store.saveContact(contact, false));
		assertEquals(1, store.count());
	}

	@Test
	public void aFileOfOtherObjectsIsNotImported() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ServerContactStore store = new ServerContactStore(app);
		ServerContact contact = ServerContact.createDefaultVncContact();
		long id = store.saveContact(contact, false);
		HashMap<Long, Object> dates = new HashMap<>();
		// The map is keyed by the saved contact's id but holds a Date where a contact would be.
		dates.put(id, new Date());
		File other = new File(app.getCacheDir(), "dates");
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(other))) {
			out.writeObject(dates);
		}
		assertFalse(store.importFrom(other));
		// assertSame proves that the store still holds the very same contact object, not one read
		// back from the other file.
		assertSame(contact, store.getContact(id));
	}
}
