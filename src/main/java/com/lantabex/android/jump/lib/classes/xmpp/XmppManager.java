/*
 * Owns one native XMPP connection and turns what it reports into app behaviour. The constructor
 * creates the connection, a Handler and the callback wrapper that posts events back through that
 * Handler. When a server address matching the connection's own bare Jid signs on, the manager
 * requests server info. The reply reaches onServerInfo, which creates or updates a stored
 * ServerContact and reloads the contact list if one is set. A close event is shown as an error
 * dialog through the helper given to setListener.
 */
package com.lantabex.android.jump.lib.classes.xmpp;

import android.os.Handler;
import android.util.Log;

import com.lantabex.android.jump.lib.activities.DisplayContactList;
import com.lantabex.android.jump.lib.util.AppLog;
import com.lantabex.android.jump.lib.classes.ServerContact;
import com.lantabex.android.jump.lib.classes.ServerContactStore;
import com.lantabex.android.jump.lib.jni.classes.ConnectXmpp;
import com.lantabex.android.jump.lib.jni.classes.ConnectXmppTools;
import com.lantabex.android.jump.lib.jni.classes.Jid;
import com.lantabex.android.jump.lib.jni.classes.JingleTunnelTransport;
import com.lantabex.android.jump.lib.jni.classes.MessagePump;
import com.lantabex.android.jump.lib.jni.classes.TransportBase;
import com.lantabex.android.jump.lib.jni.classes.jniConstants;

import java.util.Hashtable;
import java.util.Random;

public final class XmppManager {
	private final String clientId;
	private ConnectXmpp xmpp;
	@SuppressWarnings("unused")
	private final XmppConnectCallbackWrapper callbackWrapper;
	private Handler handler;
	private DisplayContactList contactList;
	private final ServerContactStore contacts;
	private XmppDialogHelper listener;

	private Jid targetJid;
	private JingleTunnelTransport transport;

	/**
	 * Builds "jdroid." followed by ten characters, each picked at random from the ten digits, e.g.
	 * "jdroid.4829105736"; each manager makes its own.
	 */
	private static String createClientId() {
		final Random r = new Random();
		final char v[] = new char[10];
		String src = "1234567890";
		for(int i=0; i<v.length; i++) {
			v[i] = src.charAt(r.nextInt(src.length()));
		}

		return "jdroid." + new String(v);
	}

	public XmppManager(final ServerContactStore contacts) {
		this.contacts = contacts;
		// new Handler() binds to the Looper of the thread running this constructor, so that thread
		// needs one, and every posted callback runs on it.
		this.handler = new Handler();
		this.xmpp = new ConnectXmpp();
		this.callbackWrapper = new XmppConnectCallbackWrapper(xmpp, this);

		this.clientId = createClientId();
	}

	public final void setReconnectCreds(String username, String password) {
		xmpp.XmppSetReconnectCreds(username, clientId, password);
	}

	/**
	 * Registers the same credentials for reconnection before starting the login, as
	 * setReconnectCreds alone would.
	 */
	public final void login(String username, String password) {
		AppLog.log("Xmpp starting login as:"+username);
		xmpp.XmppSetReconnectCreds(username, clientId, password);
		xmpp.XmppLogin(username, clientId, password);
	}

	public final void stop() {
		xmpp.XmppStop();
	}

	/**
	 * Each call replaces the remembered target Jid and transport; the transport is built with the
	 * connection and its XMPP thread.
	 */
	public final TransportBase openTransport(String jid, String tunnelProtocolId, MessagePump audioPump) {
		targetJid = new Jid(jid);
		transport = new JingleTunnelTransport(xmpp, targetJid, tunnelProtocolId, audioPump, xmpp.GetXmppThread());
		return transport;
	}

	public final  ConnectXmpp getXmpp() {
		return xmpp;
	}

	public final void setListener(XmppDialogHelper listener) {
		this.listener = listener;
	}

	// Finalize is used to ensure the stop method will be called
	// before the object is destroyed.
	@Override
	protected final void finalize() throws Throwable {
		xmpp.XmppStop();
		super.finalize();
	}
	
	public final void onSignedIn() {
		AppLog.log("Xmpp Signed in");
	}

	public final void onSigningIn() {
		AppLog.log("Xmpp Signing in");
	}

	/**
	 * The close reason becomes the helper's error code and the error becomes its detail, so reason
	 * 0 shows no dialog.
	 */
	public final void onClosed(int reason, int errorCode) {
		AppLog.log("Xmpp Closed reason:" + reason + " error:" + errorCode);
		if (this.listener != null) {
			listener.showErrorDialog(reason, errorCode);
		}
	}

	/**
	 * Only a signed-on server address whose bare Jid equals the connection's own leads to a
	 * server-info request.
	 */
	public final void onStatusUpdate(Jid jid, boolean signedOn) {
		if (signedOn && ConnectXmppTools.IsServerJid(jid)) {
			if (jid.BareEquals(xmpp.Jid())) {
				xmpp.XmppGetServerInfo(jid);
			}
		}
	}

	public final void onServerInfo(String from, Hashtable<String, String> info) {
		AppLog.log("Xmpp Server info from jid:" + from);
		Jid jid = new Jid(from);
		if (!jid.BareEquals(xmpp.Jid())) {
			Log.d("XmppWrapper", "Xmpp Server info is not from a valid jid");
			return;
		}

		final String protocol = info.get("tunnel_id");
		// Tunnel ids containing MAX in any letter case are skipped, and no contact is made for
		// them.
		if (protocol.toUpperCase().contains("MAX")) {
			return;
		}
		final String name = info.get("name");
		final String profile = xmpp.Jid().BareJid().Str();

		// The lookup key is the sender, the connection's bare Jid string and the upper-cased
		// tunnel id; when nothing matches, a new auto-discovered contact is built.
		ServerContact server = contacts.findContact(from, profile, protocol.toUpperCase());
		if (server == null) {
			server = ServerContact.createForProtocolName(protocol);
			// Only the RDP and VNC types are replaced by their default contacts; other types keep
			// the contact made from the protocol name.
			if (server.getProtocolType() == ServerContact.ServerProtocolType.ServerProtocolRdp) {
				server = ServerContact.createDefaultRdpContact();
				server.setRdpPerformanceFlags(ServerContact.defaultRdpPerformanceFlags);
			}
			else if (server.getProtocolType() == ServerContact.ServerProtocolType.ServerProtocolVnc) {
				server = ServerContact.createDefaultVncContact();
			}

			final String newName = contacts.uniqueName(name, server.getProtocolType());
			server.setEmailID(profile);
			server.setDisplayName(newName);
			server.setDirectTcpPort(Integer.parseInt(info.get("serverport")));
			server.setXmppJid(from);
			server.setXmppProvider(this);
			server.setAutoDiscovered(true);
			server.setConnectionType(ServerContact.ServerConnectionType.ServerConnectionXmpp);

			final String all_name = info.get("winuser");
			if (all_name!=null && all_name.length() > 0) {
				final int i = all_name.indexOf("\\");
				if (i == -1) {
					server.setLogin(all_name);
				} else {
					final String domain = all_name.substring(0, i);
					final String user = all_name.substring(i+1);
					server.setDomain(domain);
					server.setLogin(user);
				}
			}

			// Applied after winuser, so a non-empty login property overrides the login taken from
			// it.
			final String login = info.get("login");
			if (login!=null && login.length() > 0) {
				server.setLogin(login);
			}

			final String host_type = info.get("os-type");
			// Stays 0 unless os-type contains "win" (1) or, failing that, "mac" (2), matched
			// case-sensitively.
			int osType = 0;
			if (host_type != null ) {
				if (host_type.contains("win")) {
					osType = 1;
				} else if (host_type.contains("mac")) {
					osType = 2;
				}
			}
			server.setOSType(osType);

			// New contacts are saved with false and updated ones below with true.
			contacts.saveContact(server, false);

			if (contactList != null) {
				contactList.reloadContacts();
			}

		} else {

			// Only VNC.TLS contacts take a fingerprint: a 40-character value is stored and marked
			// valid, while any other length stores an empty string marked invalid.
			if (protocol.toUpperCase().equals("VNC.TLS")) {
				if (info.get("cert-sha1") != null) {
					String fingerPrint = info.get("cert-sha1");
					boolean valid = (fingerPrint != null && fingerPrint.length() == 40);
					if (!valid) {
						fingerPrint = "";
					}
					server.setCertificateFingerPrint(fingerPrint);
					server.setCertFingerprintValid(valid);
				}
			}

			server.setOsVersion(info.get("os-ver"));
			contacts.saveContact(server, true);

			if (contactList != null) {
				contactList.reloadContacts();
			}
		}
	}

	public final void setContactList(DisplayContactList list) {
		this.contactList = list;
	}

	public final Handler getHandler() {
		return handler;
	}

}
