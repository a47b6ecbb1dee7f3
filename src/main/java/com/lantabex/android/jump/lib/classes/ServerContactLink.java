package com.lantabex.android.jump.lib.classes;

import android.net.Uri;

import com.lantabex.android.jump.lib.jni.classes.RDAudioPlayback;
import com.lantabex.android.jump.lib.jni.classes.RDColorDepth;
import com.lantabex.android.jump.lib.jni.classes.jniConstants;
import com.lantabex.android.jump.lib.util.DeviceState;

/**
 * An unsaved direct TCP contact built from a link of the form jump://host[:port][?protocol=vnc].
 * It gets the settings of createDefaultRdpContact, or of createDefaultVncContact when the protocol
 * parameter names VNC. Without a port the protocol's default port is used. The host is also the
 * display name. A link with another scheme or without a host throws IllegalArgumentException.
 */
public class ServerContactLink extends ServerContact {

	private static final long serialVersionUID = 1L;

	public ServerContactLink(Uri link) {
		super();
		String host = link.getHost();
		if (!"jump".equalsIgnoreCase(link.getScheme()) || host == null || host.length() == 0) {
			throw new IllegalArgumentException("Not a jump link: " + link);
		}
		disableSaving();
		String protocol = link.getQueryParameter("protocol");
		boolean vnc = protocol != null && protocol.toUpperCase().contains("VNC");

		setConnectionType(ServerConnectionType.ServerConnectionDirectTcp);
		setColorDepth(RDColorDepth.DEPTH_16BIT);
		if (vnc) {
			setProtocolType(ServerProtocolType.ServerProtocolVnc);
			setAuthType(jniConstants.vncSecurityInvalid);
			setDirectTcpPort(5900);
		} else {
			setProtocolType(ServerProtocolType.ServerProtocolRdp);
			setDirectTcpPort(3389);
			setResolutionWidth(1024);
			setResolutionHeight(768);
			setResolutionAutoType(DeviceState.supportsAutoResolution() ? ServerResolutionAutoType.Landscape : ServerResolutionAutoType.None);
			setRdpPerformanceFlags(defaultRdpPerformanceFlags);
			setAudioPlayback(RDAudioPlayback.ON_CLIENT);
			setLocaleId(0x0409);
			setMonitorCount(1);
		}
		if (link.getPort() != -1) {
			setDirectTcpPort(link.getPort());
		}
		setDirectTcpHostName(host);
		setDisplayName(host);
	}
}
