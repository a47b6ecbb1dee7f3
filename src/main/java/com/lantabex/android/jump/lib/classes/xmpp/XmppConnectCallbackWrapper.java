/*
 * Receives connection events from the native XMPP layer and moves them onto the manager's Handler.
 * Each callback wraps its arguments in a small runnable and posts it, and that runnable then calls
 * the matching XmppManager method. Server info is first flattened into a string table, so the
 * posted runnable carries plain strings. When getHandler returns null, the event is dropped.
 */
package com.lantabex.android.jump.lib.classes.xmpp;

import com.lantabex.android.jump.lib.jni.classes.ConnectServerInfo;
import com.lantabex.android.jump.lib.jni.classes.ConnectXmpp;
import com.lantabex.android.jump.lib.jni.classes.ConnectXmppCallbacksImpl;
import com.lantabex.android.jump.lib.jni.classes.Jid;

import java.util.Hashtable;

public class XmppConnectCallbackWrapper extends ConnectXmppCallbacksImpl {
	final XmppManager manager;
	
	public XmppConnectCallbackWrapper(final ConnectXmpp xmpp_, final XmppManager manager) {
		super(xmpp_);
		this.manager = manager;
	}

	@Override
	public void OnSignOn() {
		// Posting means onSignedIn runs on the Handler's Looper thread rather than in this
		// callback; the same check-then-post pattern repeats in every callback below.
		if (manager.getHandler() != null) {
			manager.getHandler().post(new SignOnRunnable(this));
		}
	}

	@Override
	public void OnSigningIn() {
		if (manager.getHandler() != null) {
			manager.getHandler().post(new SigningInRunnable(this));
		}
	}

	@Override
	public void OnClose(int reason, int error_code) {
		if (manager.getHandler() != null) {
			manager.getHandler().post(new ClosedRunnable(this, reason, error_code));
		}
	}

	@Override
	public void OnLog(String info, int level, boolean bOut) {
		if (manager.getHandler() != null) {
			manager.getHandler().post(new LogRunnable(this, info, level, bOut));
		}
	}

	@Override
	public void OnStatusUpdate(Jid jid, boolean signedOn) {
		if (manager.getHandler() != null) {
			// A separate Jid is built from the argument before posting, so the runnable does not
			// hold the callback's own object when it runs later.
			final Jid jidCopy = new Jid(jid);
			manager.getHandler().post(new StatusRunnable(this, jidCopy, signedOn));
		}
	}

	@Override
	public void OnServerInfo(ConnectServerInfo info) {
		// This is the table onServerInfo reads. It uses the same keys as the server properties
		// plus tunnel_id, and cert-sha1 appears only when non-empty, so looking it up otherwise
		// yields null.
		final Hashtable<String, String> detail = new Hashtable<String, String>();

		final String name = info.getPropWithValue("name");
		final String fingerPrint = info.getPropWithValue("cert-sha1");
		String port = info.getPropWithValue("serverport");
		final String winUser = info.getPropWithValue("winuser");
		final String login = info.getPropWithValue("login");
		final String os_type = info.getPropWithValue("os-type");
		final String os_ver = info.getPropWithValue("os-ver");

		// Without a server port property, fall back to the port reported
		// by the server info, or "0" if that is not positive.
		if (port.equals("")) {
			final int portNumber = info.port();
			// For example, port() of 5900 gives "5900", while 0 or -1 gives "0".
			port =  String.valueOf((portNumber > 0) ? portNumber : 0);
		}
		if ( fingerPrint != null && !fingerPrint.equals("")) {
			detail.put("cert-sha1",fingerPrint);
		}

		final String jid = info.getJidString();
		final String tunnel_id = info.tunnel_name_const();

		detail.put("name", name);
		detail.put("tunnel_id", tunnel_id);
		detail.put("serverport", port);
		detail.put("winuser", winUser);
		detail.put("login", login);
		detail.put("os-type", os_type);
		detail.put("os-ver", os_ver);

		if (manager.getHandler() != null) {
			manager.getHandler().post(new ServerInfoRunnable(this, jid, detail));
		}
	}

}
