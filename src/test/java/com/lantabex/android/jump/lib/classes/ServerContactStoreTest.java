package com.lantabex.android.jump.lib.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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

		ServerContact loaded = new ServerContactStore(app).getContact(id);
		assertEquals("Office", loaded.getDisplayName());
		assertEquals("office.example", loaded.getDirectTcpHostName());
		assertEquals("s3cret-Pa55", loaded.getPersistedPassword());
		for (File file : app.getFilesDir().listFiles()) {
			String bytes = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
			assertFalse(file.getName(), bytes.contains("s3cret-Pa55"));
		}
	}
}
