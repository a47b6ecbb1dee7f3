package com.lantabex.android.jump.lib.classes;

import com.lantabex.android.jump.preferences.UserPreferences;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;

/**
 * The SSH tunnel settings stored inside ServerContact. createTransport connects to this host and
 * port and forwards to the contact's own address. The password and passphrase are written
 * encrypted, and the password only when it is marked as saved.
 */
public class SSHContact implements Serializable {

	private static final long serialVersionUID = 1L;

	private String hostName;
	private int port = 22;
	private String userName;
	private transient String password;
	private boolean passwordSaved;
	private transient String passphrase;
	private boolean enabled;
	/**
	 * The MD5 of the server key the user accepted, 16 values from 0 to 255. Null until a key is
	 * trusted.
	 */
	private short[] serverKeyMd5;

	public final String getHostName() {
		return hostName;
	}

	public final void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public final int getPort() {
		return port;
	}

	public final void setPort(int port) {
		this.port = port;
	}

	public final String getUserName() {
		return userName;
	}

	public final void setUserName(String userName) {
		this.userName = userName;
	}

	public final String getPassword() {
		return password;
	}

	public final void setPassword(String password) {
		this.password = password;
	}

	/**
	 * The password typed at the SSH password prompt. With save false it is used for this session
	 * only: it is not written with the contact, and release clears it.
	 */
	public final void setPassword(String password, boolean save) {
		this.password = password;
		this.passwordSaved = save;
	}

	public final boolean isPasswordSaved() {
		return passwordSaved;
	}

	public final void setPasswordSaved(boolean passwordSaved) {
		this.passwordSaved = passwordSaved;
	}

	public final void setPassphrase(String passphrase) {
		this.passphrase = passphrase;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final short[] getServerKeyMd5() {
		return serverKeyMd5;
	}

	public final void setTrustedKey(short[] keyMd5) {
		serverKeyMd5 = keyMd5;
	}

	/**
	 * True while no key is trusted. createTransport pins only a 16-value key, so any other
	 * length counts as none.
	 */
	public final boolean isNewFingerprint() {
		return serverKeyMd5 == null || serverKeyMd5.length != 16;
	}

	public final boolean matchesFingerprint(short[] keyMd5) {
		return Arrays.equals(serverKeyMd5, keyMd5);
	}

	/**
	 * Called when the session ends: a password that was not to be saved is dropped.
	 */
	public final void release() {
		if (!passwordSaved) {
			password = null;
		}
	}

	/**
	 * Uses the key string ServerContact uses for its own password.
	 */
	private void writeObject(ObjectOutputStream outStream) throws IOException {
		outStream.defaultWriteObject();
		outStream.writeObject(passwordSaved ? UserPreferences.encrypt(password, "com.lantabex.android.jump_") : null);
		outStream.writeObject(UserPreferences.encrypt(passphrase, "com.lantabex.android.jump_"));
	}

	private void readObject(ObjectInputStream inStream) throws IOException, ClassNotFoundException {
		inStream.defaultReadObject();
		password = UserPreferences.decrypt((String) inStream.readObject(), "com.lantabex.android.jump_");
		passphrase = UserPreferences.decrypt((String) inStream.readObject(), "com.lantabex.android.jump_");
	}
}
