/*
 * Holds the settings for one remote-desktop server entry, RDP or VNC, reached over direct TCP
 * (optionally through SSH) or over XMPP, and turns them into native client and transport objects.
 * Contacts start from the constructor or a protocol factory, and setters then edit the fields.
 * writeObject and readObject persist the settings as a single PropertyHashMap with the password
 * encrypted. At connect time createClient configures a VNC or RDP protocol object and
 * createTransport builds a TransportAggregator, both bound to the same MessagePump supplied by the
 * caller. A password given without saving overrides the stored one through getActivePassword.
 */
package com.lantabex.android.jump.lib.classes;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

import com.lantabex.android.jump.preferences.UserPreferences;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.util.DeviceState;
import com.lantabex.android.jump.lib.util.DisplayUtils;
import com.lantabex.android.jump.lib.classes.xmpp.XmppManager;
import com.lantabex.android.jump.lib.inputs.FunctionalKeyboard;
import com.lantabex.android.jump.lib.jni.classes.ConnectXmppTools;
import com.lantabex.android.jump.lib.jni.classes.JingleLoginTransport;
import com.lantabex.android.jump.lib.jni.classes.MessagePump;
import com.lantabex.android.jump.lib.jni.classes.MessagePumpLibevent;
import com.lantabex.android.jump.lib.jni.classes.RDAudioPlayback;
import com.lantabex.android.jump.lib.jni.classes.RDClientBase;
import com.lantabex.android.jump.lib.jni.classes.RDColorDepth;
import com.lantabex.android.jump.lib.jni.classes.RDPProtocol;
import com.lantabex.android.jump.lib.jni.classes.SSHTransport;
import com.lantabex.android.jump.lib.jni.classes.SWIGTYPE_p_unsigned_char;
import com.lantabex.android.jump.lib.jni.classes.SslTransport;
import com.lantabex.android.jump.lib.jni.classes.TcpTransport;
import com.lantabex.android.jump.lib.jni.classes.TransportAggregator;
import com.lantabex.android.jump.lib.jni.classes.TransportBase;
import com.lantabex.android.jump.lib.jni.classes.VNCProtocol;
import com.lantabex.android.jump.lib.jni.classes.jni;
import com.lantabex.android.jump.lib.jni.classes.jniConstants;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Java serialization runs neither this constructor nor the field initializers when restoring,
 * which is why readObject calls initDefaults itself before filling fields from the map.
 */
public class ServerContact implements Serializable{

	/**
	 * None keeps the stored width and height; the other three values size the session from the
	 * device display in computeResolution.
	 */
	public static enum ServerResolutionAutoType {
		None, 
		Landscape, 
		Portrait, 
		AutomaticWithOrientation
	};
	
	/**
	 * ServerConnectionMax is not a real route: createTransport builds nothing for it and falls
	 * through to its default branch.
	 */
	public static enum ServerConnectionType {
		ServerConnectionDirectTcp, 
		ServerConnectionXmpp,
		ServerConnectionMax
	};
	
	/**
	 * ServerProtocolMax gets no client from createClient (null is returned), and getProtocolName
	 * reports it as "MAX".
	 */
	public static enum ServerProtocolType {
		ServerProtocolRdp, 
		ServerProtocolVnc,
		ServerProtocolMax
	};
	
	private static final long serialVersionUID = 1L;
	/**
	 * Cleared only by disableSaving; writeObject does not store it, and initDefaults sets it back
	 * to true when an object is read.
	 */
	protected boolean saveable = true;
	private boolean mIsSavedInDb;


	
	private ServerResolutionAutoType mResolutionAutoType;
	private RDColorDepth mColorDepth;
	private ServerProtocolType mProtocolType;
	private ServerConnectionType mConnectionType;
	private boolean mIsOnline;
	/**
	 * -1 after initDefaults and vncSecurityInvalid from the VNC factory; it is passed to the
	 * native side only for VNC, through SetPreferedVncAuth.
	 */
	private int mAuthType;
	private RDAudioPlayback mRDAudioPlayback;	

	
	private int mLocaleId;
	private boolean mRdpUseUnicode;
	private boolean mRdpDisableBitmapCaching;
	private boolean mRdpUseRDPSecurity;
	private int mRdpPerformanceFlags;
	private int mMonitorCount;	

	private RDPStartupOptions rdpStartupOptions;
	private boolean mRdpStartup;
	
	private boolean mInitialNumLockState;
	private boolean mPrinterRedirection;
	private boolean mClipboardRedirection;
	private boolean mUseTls;	
	/**
	 * Boxed and unboxed in createClient; when true, no SSL host name is given to RDP. Never
	 * persisted.
	 */
	private Boolean mNonpersistedIgnoreCertifcateErrors;
	private boolean mHidePointer;
	private boolean mHideMouseCircle;
	/**
	 * Neither of these is written by writeObject.
	 */
	private boolean mAutoDiscovered;
	private boolean mCertFingerprintValid;


	private String mEmailID;
	private String mXmppJid;
	private String mCertificateFingerPrint;
	private String mLogin;
	private String mDomain;
	private String mPersistedPassword;
	/**
	 * Wins over mPersistedPassword in getActivePassword; never persisted and cleared by
	 * setPersistedPassword.
	 */
	private String mNonpersistedPassword;
	private String mNonpersistedLogin;
	private String mNonpersistedDomain;
	private String mAlternateShellWorkingDir;
	private String mAlternateShellPath;
	private String mDislayName;
	private String mDirectTcpHostName;
	private boolean mConsoleSession;
	private String mOsVersion;
	
	/**
	 * -1 after initDefaults, set by the factories, and 0 if a stored map lacks tcpPort.
	 */
	private int mDirectTcpPort;
	private int mResolutionWidth;
	private int mResolutionHeight;
	/**
	 * -1 until assigned; readObject reads it with getLong, which takes no fallback value.
	 */
	private long mContactId;
	private int mOSType;

	private SSHContact sshContact;
	private GestureProfileSetting mGestureProfileSetting;

	
	/**
	 * This field and the other transport fields below are filled by createTransport and kept after
	 * it returns; none of them is serialized.
	 */
	private TcpTransport mTcp;
	private TransportAggregator mTransportAggregator;
	private XmppManager mXmppProvider;
	private JingleLoginTransport mJingleLoginTransport;
	private SslTransport mSslTransport;
	private int mSshContactId;

	/**
	 * Bitwise OR of three jni performance flags, used by the RDP factory and as the readObject
	 * fallback when rdpPerfFlags is missing.
	 */
	public final static int defaultRdpPerformanceFlags = jni.perfDisableWallpaper | jni.perfDisableFullwindowdrag | jni.perfDisableMenuanimations;
	
	/**
	 * Resets every field whose default matters, using -1 as the "not set" marker for ids, ports,
	 * sizes and counts, and allocates fresh SSH, gesture and startup option objects so those
	 * references are not null. Called by the constructor and by readObject.
	 */
	protected final void initDefaults() {
		mContactId = -1;
		saveable = true;
		mIsSavedInDb = false;
		mDirectTcpPort = -1;
		mResolutionWidth = -1;
		mResolutionHeight = -1;
		mResolutionAutoType =  ServerResolutionAutoType.None;
		mMonitorCount = -1;
		mRdpPerformanceFlags = -1;
		mLocaleId = -1;
		mRdpUseUnicode = false;
		mRdpDisableBitmapCaching = false;
		mRdpUseRDPSecurity = false;
		mInitialNumLockState = false;
		mPrinterRedirection = true;
		mClipboardRedirection = true;
		mUseTls = false;
		mNonpersistedIgnoreCertifcateErrors = false;
		mAuthType = -1;
		mRDAudioPlayback =RDAudioPlayback.OFF;
		sshContact = new SSHContact();
		mGestureProfileSetting = new GestureProfileSetting();
		rdpStartupOptions = new RDPStartupOptions();
		mRdpStartup = false;
	}
	
	 
	public ServerContact() {
		initDefaults();
	}

	
	public final ServerResolutionAutoType getResolutionAutoType() {
		return mResolutionAutoType;
	}
	
	public final void setResolutionAutoType(ServerResolutionAutoType autoType) {
		mResolutionAutoType = autoType;
	}


	/**
	 * Writes all persisted settings as one map object, so readObject must read exactly one object
	 * back. Keys here must match those read in readObject. Nonpersisted credentials, online state,
	 * transports and the XMPP provider are left out.
	 */
	private void writeObject(ObjectOutputStream outStream) throws IOException {
		PropertyHashMap phm = new PropertyHashMap();
		phm.put("contactId", mContactId);
		phm.put("displayName", mDislayName);
		phm.put("connectionType", mConnectionType);
		phm.put("protocolType", mProtocolType);
		phm.put("tcpHostName", mDirectTcpHostName);
		phm.put("tcpPort", mDirectTcpPort);
		phm.put("resolutionWidth", mResolutionWidth);
		phm.put("resolutionHeight", mResolutionHeight);
		phm.put("resolutionAuto", mResolutionAutoType);
		phm.put("monitorCount", mMonitorCount);
		phm.put("rdpPerfFlags", mRdpPerformanceFlags);
		phm.put("localeId", mLocaleId);
		phm.put("rdpUseUnicode", mRdpUseUnicode);
		phm.put("printerRedirection", mPrinterRedirection);
		phm.put("rdpDisableBitmapCache", mRdpDisableBitmapCaching);
		phm.put("rdpUseRDPSecurity", mRdpUseRDPSecurity);
		phm.put("numLock", mInitialNumLockState);
		phm.put("clipboardRedirection", mClipboardRedirection);
		// mColorDepth must be non-null here because swigValue is called on it. The factories set
		// it; the plain constructor leaves it null. The same holds for mRDAudioPlayback below,
		// which initDefaults sets to OFF.
		phm.put("colorDepth", mColorDepth.swigValue());
		phm.put("useTLS", mUseTls);
		phm.put("certFingerPrint", mCertificateFingerPrint);
		phm.put("login", mLogin);
		phm.put("domain", mDomain);
		phm.put("xmppJid", mXmppJid);
		phm.put("consoleSession", mConsoleSession);
		// The key string passed here must equal the one given to decrypt in readObject, or the
		// stored password cannot be recovered.
		phm.put("persistedPassword", UserPreferences.encrypt(mPersistedPassword, "com.lantabex.android.jump_"));
		phm.put("osType", mOSType);
		phm.put("mOsVersion", mOsVersion);
		phm.put("mAuthType", mAuthType);
		phm.put("audioPlayback",mRDAudioPlayback.swigValue());
		phm.put("emailID", mEmailID);
		phm.put("sshContact", sshContact);
		phm.put("mRdpStartup", mRdpStartup);
		phm.put("mGestureProfileSetting", mGestureProfileSetting);
		phm.put("rdpStartupOptions",rdpStartupOptions);
		outStream.writeObject(phm);
	}
	
	private void readObject(ObjectInputStream inStream) throws IOException, ClassNotFoundException 
	{
		PropertyHashMap phm = (PropertyHashMap) inStream.readObject();
		// Must run before the assignments below, or it would overwrite the values just read. It
		// also restores fields that are not in the map, such as saveable.
		initDefaults();
		mContactId = phm.getLong("contactId");
		mDislayName = phm.getString("displayName", "");
		mConnectionType = (ServerConnectionType) phm.get("connectionType");
		mProtocolType = (ServerProtocolType) phm.get("protocolType");
		mDirectTcpHostName = phm.getString("tcpHostName", "");
		mDirectTcpPort = phm.getInt("tcpPort", 0);
		// These fallbacks apply only when a key is absent, and some differ from initDefaults and
		// the factories. For example, useTLS falls back to true and rdpDisableBitmapCache to true,
		// while initDefaults sets both false.
		mResolutionWidth = phm.getInt("resolutionWidth", 1024);
		mResolutionHeight = phm.getInt("resolutionHeight", 768);
		mResolutionAutoType = (ServerResolutionAutoType) phm.get("resolutionAuto");
		mMonitorCount = phm.getInt("monitorCount", 1);
		mRdpPerformanceFlags = phm.getInt("rdpPerfFlags", ServerContact.defaultRdpPerformanceFlags);
		mLocaleId = phm.getInt("localeId", 0x0409);
		mPrinterRedirection = phm.getBoolean("printerRedirection", true);
		mRdpUseUnicode = phm.getBoolean("rdpUseUnicode", false);
		mRdpDisableBitmapCaching = phm.getBoolean("rdpDisableBitmapCache", true);
		mRdpUseRDPSecurity = phm.getBoolean("rdpUseRDPSecurity", false);
		mInitialNumLockState = phm.getBoolean("numLock", false);
		mClipboardRedirection = phm.getBoolean("clipboardRedirection", true);
		// Color depth and audio playback are stored as the native enum's integer value and mapped
		// back with swigToEnum.
		mColorDepth = RDColorDepth.swigToEnum((Integer) phm.get("colorDepth"));
		mUseTls = phm.getBoolean("useTLS", true);
		mCertificateFingerPrint = phm.getString("certFingerPrint", null);
		mLogin = phm.getString("login", null);
		mDomain = phm.getString("domain", null);
		mXmppJid = phm.getString("xmppJid", null);
		mConsoleSession = phm.getBoolean("consoleSession", false);
		mPersistedPassword = phm.getString("persistedPassword", null);
		mOSType = phm.getInt("osType", 0);
		mOsVersion = phm.getString("mOsVersion",null);
		mAuthType = phm.getInt("mAuthType", 0);
		mRDAudioPlayback = RDAudioPlayback.swigToEnum((Integer) phm.get("audioPlayback"));
		mEmailID = phm.getString("emailID", null);
		 // Only a stored, non-null password is decrypted; a missing one stays null.
		 if (mPersistedPassword != null) {
			 mPersistedPassword = UserPreferences.decrypt(mPersistedPassword, "com.lantabex.android.jump_");
		 }
		 // Maps written without resolutionAuto yield null from the cast, so None is substituted to
		 // keep computeResolution's switch usable.
		 if (mResolutionAutoType == null) {
			 mResolutionAutoType = ServerResolutionAutoType.None;
		 }
		 // Nested objects missing from older maps are replaced with new default instances, so
		 // these three references are non-null after reading.
		 sshContact = (phm.get("sshContact") != null) ? (SSHContact) phm.get("sshContact") : new SSHContact();
		 mGestureProfileSetting = (phm.get("mGestureProfileSetting") != null) ? (GestureProfileSetting)phm.get("mGestureProfileSetting") : new GestureProfileSetting();
		 rdpStartupOptions = (phm.get("rdpStartupOptions") != null) ? (RDPStartupOptions)phm.get("rdpStartupOptions") : new RDPStartupOptions();
		 mRdpStartup = phm.getBoolean("mRdpStartup", false);

	}
	
	public final String getEmailID() {
		return mEmailID;
	}

	/**
	 * True only when the contact asks for an automatic size and the device supports, allows and
	 * does not block automatic resolution.
	 */
	public final boolean shouldAutoResize(Activity context) {
		return isAutoResizeApplicable(context, mResolutionAutoType);
	}
	
	private static boolean isAutoResizeApplicable(Activity context, ServerContact.ServerResolutionAutoType autoType) {
		return autoType != ServerResolutionAutoType.None && 
				DeviceState.supportsAutoResolution() && 
				DeviceState.allowsAutoResolution(context) && 
				!DeviceState.blocksAutoResolution(context);
	}
	
	/**
	 * With None, returns width and height unchanged. Otherwise it uses the current display size,
	 * so the result depends on rotation at call time. For example, with a 800x1280 display,
	 * Landscape gives 1280x800, Portrait gives 800x1280, and AutomaticWithOrientation gives
	 * 800x1280.
	 */
	public static Point computeResolution(Activity context, int width, int height, ServerResolutionAutoType autoType) {
		Point resolution = new Point();
		if (autoType == ServerResolutionAutoType.None) {
			resolution.x = width;
			resolution.y = height;
		}
		else {
			Display display = context.getWindowManager().getDefaultDisplay();
			int displayWidth = display.getWidth();
			int displayHeight = display.getHeight();
			
			switch (autoType) {
			case None:
				// Not reachable, because None is handled by the outer if.
				assert false;
				break;
				
			case Landscape:
				// Puts the larger side in x and the smaller in y whatever the current rotation;
				// Portrait below does the reverse.
				resolution.x = (displayWidth > displayHeight)? displayWidth: displayHeight;
				resolution.y = (displayWidth > displayHeight)? displayHeight: displayWidth;
				break;
				
			case Portrait:
				resolution.x = (displayWidth < displayHeight)? displayWidth: displayHeight;
				resolution.y = (displayWidth < displayHeight)? displayHeight: displayWidth;
				break;
				
			case AutomaticWithOrientation:
				resolution.x = displayWidth;
				resolution.y = displayHeight;
				break;
			}
			// When auto-resize does not apply on this device, the height is reduced by one
			// functional-keyboard key height in pixels. For example, 800 high minus a 48-pixel key
			// gives 752.
			if (!isAutoResizeApplicable(context, autoType)) {
				resolution.y -= DisplayUtils.dpToPixels(context, FunctionalKeyboard.getKeyHeightDp());	
			}
		}
		return resolution;
	}

	public final Point getScreenResolution(Activity context) {
		return computeResolution(context, mResolutionWidth, mResolutionHeight, mResolutionAutoType);
	}
	
	public final void setEmailID(String email) {
		mEmailID = email;
	}
	
	public final XmppManager getXmppProvider() {
		return mXmppProvider;
	}
	
	public final void setXmppProvider(XmppManager provider) {
		mXmppProvider = provider;
	}
	
	public final long getContactId() {
		return mContactId;
	}
	
	public final void setContactId(long value) {
		mContactId = value;
	}
	
	public final String getDisplayName() { 
		return mDislayName;
	}
	
	public final void setDisplayName(String value) {
		mDislayName = value;
	}
	
	public final String getDirectTcpHostName() {
		return mDirectTcpHostName;
	}
	
	public final void setDirectTcpHostName(String value) {
		mDirectTcpHostName = value;
	}
	
	public final int getDirectTcpPort() {
		return mDirectTcpPort;
	}
	
	public final void setDirectTcpPort(int value) {
		mDirectTcpPort = value;
	}
	
	public final int getResolutionWidth() {
		return mResolutionWidth;
	}
	
	public final void setResolutionWidth(int value) {
		mResolutionWidth = value;
	}
	
	public final int getResolutionHeight() {
		return mResolutionHeight;
	}
	
	public final void setResolutionHeight(int value) {
		mResolutionHeight = value;
	} 
	
	public final int getLocaleId() {
		return mLocaleId;
	}
	
	public final void setLocaleId(int value) {
		mLocaleId = value;
	}
	
	public final Boolean getRdpUseUnicode() {
		return mRdpUseUnicode;
	}
	
	public final Boolean getRdpDisableBitmapCaching() {
		return mRdpDisableBitmapCaching;
	}
	
	public final void setRdpDisableBitmapCaching(Boolean value) {
		mRdpDisableBitmapCaching = value;
	}
	
	public final Boolean getRdpUseRDPSecurity() {
		return mRdpUseRDPSecurity;
	}
	
	public final void setRdpUseRDPSecurity(Boolean value) {
		mRdpUseRDPSecurity = value;
	}
	
	public final Boolean getInitialNumLockState() {
		return mInitialNumLockState;
	}
	
	public final void setInitialNumLockState(Boolean value) {
		mInitialNumLockState = value;
	}
	
	public final Boolean getPrinterRedirection() {
		return mPrinterRedirection;
	}
	
	public final void setPrinterRedirection(Boolean value) {
		mPrinterRedirection = value;
	}
	
	public final Boolean getClipboardRedirection() {
		return mClipboardRedirection;
	}
	
	public final void setClipboardRedirection(Boolean value) {
		mClipboardRedirection = value;
	}
	
	public final Boolean getUseTls() {
		return mUseTls;
	}
	
	public final void setUseTls(Boolean value) {
		mUseTls = value;
	}

	public final String getLogin() {
		return mLogin;
	}

	public final void setLogin(String login) {
		mLogin = login;
	}

	public final String getDomain() {
		return mDomain;
	}

	public final void setDomain(String domain) {
		mDomain = domain;
	}
	
	public final String getXmppJid() {
		return mXmppJid;
	}
	
	public final void setXmppJid(String jid) {
		mXmppJid = jid;
	}
	
	public final Boolean getConsoleSession() {
		return mConsoleSession;
	}

	public final void setConsoleSession(Boolean consoleSession) {
		mConsoleSession = consoleSession;
	}
	
	public final void setOnline(Boolean isOnline) {
		mIsOnline = isOnline;
	}
	
	public final void setNonpersistedPassword(String nonpersistedPassword) {
		mNonpersistedPassword = nonpersistedPassword;
	}

	
	public final void setNonpersistedIgnoreCertificateErrors(Boolean value) {
		mNonpersistedIgnoreCertifcateErrors = value;
	}
	
	public final ServerConnectionType getConnectionType() {
		return mConnectionType;
	}
	
	public final void setConnectionType(ServerConnectionType connectionType) {
		mConnectionType = connectionType;
	}
	
	public final ServerProtocolType getProtocolType() {
		return mProtocolType;
	}
	
	public final void setProtocolType(ServerProtocolType protocolType) {
		mProtocolType = protocolType;
	}
	
	public final RDColorDepth getColorDepth() {
		return mColorDepth;
	}
	
	public final void setColorDepth(RDColorDepth colorDepth) {
		mColorDepth = colorDepth;
	}
	
	public final String getProtocolName() {
		// A null protocol type also falls through to "MAX".
		if (mProtocolType == ServerProtocolType.ServerProtocolVnc) {
			return "VNC";
		}
		else if (mProtocolType == ServerProtocolType.ServerProtocolRdp) {
			return "RDP";
		}
		else {
			return "MAX";
		}
	}
	
	public final void setRdpUseUnicode(Boolean value) {
		mRdpUseUnicode = value;
	}

	
	public final String getPersistedPassword() {
		return mPersistedPassword;	
	}

	
	public final void setPersistedPassword(String password) {
		mPersistedPassword = password;
		// Clears the unsaved password so the newly saved one becomes the active password.
		mNonpersistedPassword = null; 
	}
	
	public final void setCertificateFingerPrint(String certificateFingerPrint) {
		mCertificateFingerPrint = certificateFingerPrint;
	}
	
	public final void setCertFingerprintValid(boolean valid) {
		mCertFingerprintValid = valid;
	}
	
	public final void setAutoDiscovered(boolean autoDiscovered) {
		mAutoDiscovered = autoDiscovered;
	}
	
	public final void setMonitorCount(int value) {
		mMonitorCount = value;
	}
	
	public final void setRdpPerformanceFlags(int performanceFlags) {
		mRdpPerformanceFlags = performanceFlags;
	}
	
	public final int getRdpPerformanceFlags() {
		return mRdpPerformanceFlags;
	}
	public final void setOsVersion(String value) {
		mOsVersion = value;
	}

	public final void setOSType(int osType) {
		mOSType  = osType;
	}
	
	public final int getAuthType() {
		return mAuthType;
	}
	
	public final void setAuthType(int authType) {
		mAuthType = authType;
	}

	public final RDAudioPlayback getAudioPlayback() {
		return mRDAudioPlayback;
	}
	
	public final void setAudioPlayback(RDAudioPlayback audioPlayback) {
		mRDAudioPlayback = audioPlayback;
	}
	
	/**
	 * Builds and configures a native protocol client for mProtocolType, bound to msgPump; it
	 * returns null for any other type. The caller owns the returned client.
	 */
	public final RDClientBase createClient(Activity context, MessagePump msgPump) {
		RDClientBase client = null;
		if (mProtocolType == ServerProtocolType.ServerProtocolVnc) {
			VNCProtocol vnc = new VNCProtocol();
			client = vnc;
			vnc.Init(msgPump);
			vnc.SetColorDepth(mColorDepth);
			vnc.SetPreferedVncAuth(mAuthType);
			// The password is sent only if one is active, and the user name only if the login is
			// non-empty.
			if (getActivePassword() != null) {
				vnc.SetPassword(getActivePassword());
			}
			if (mLogin != null && mLogin.length() > 0) {
				vnc.SetUsername(mLogin);
			}
		}
		else if (mProtocolType == ServerProtocolType.ServerProtocolRdp) {
			RDPProtocol rdp = new RDPProtocol();
			client = rdp;
			// The resolution comes from getScreenResolution, so for automatic types it reflects
			// the display at the moment of connecting.
			Point resolution = getScreenResolution(context);
			rdp.Init(msgPump);
			rdp.SetScreenProperties(resolution.x, resolution.y, mColorDepth);
			rdp.SetConsoleSession(mConsoleSession? 1: 0);
			rdp.SetPerformanceFlags(mRdpPerformanceFlags);
			rdp.SetInitialNumLockState(mInitialNumLockState);
			rdp.SetPrinterRedirection(mPrinterRedirection);
			rdp.SetMonitorCount(mMonitorCount);
			rdp.SetUseRDPSecurityOverNLA(mRdpUseRDPSecurity);
			rdp.SetUseSmallGdiMemoryCache(false);
			rdp.SetDisableBitmapCaching(mRdpDisableBitmapCaching);
			rdp.SetAudioPlayback(mRDAudioPlayback,16000,23000);
			rdp.SetClientName(DeviceState.getClientName());
			
			// An alternate shell is set only when startup is enabled and both the program and the
			// working directory are non-blank after trimming.
			if(mRdpStartup) {
				String program= rdpStartupOptions.getProgram();
				String path= rdpStartupOptions.getWorkingDirectory();
				if(program != null && program.trim().length()!= 0 && path!= null && path.trim().length()!= 0) {
					rdp.SetAlternateShell(program, path);
				}
			}
			
			// This updates the stored field, not just the value sent to the native side, so a
			// later writeObject saves the replacement id.
			if (jni.LayoutForLocaleId(mLocaleId) == null) 
			{
				mLocaleId = 0x0409; // default to en-us
			}
			rdp.SetKeyboardLayout(mLocaleId, mRdpUseUnicode? jniConstants.rdKeyboardLayoutFlagUseUnicode: 0);
			// Credentials are passed only for a non-empty login. A null domain or password becomes
			// "", and the upper-cased login is passed as the second argument.
			if (mLogin != null && mLogin.length() > 0) {
				String domain = (mDomain != null)? mDomain: "";
				String password = (getActivePassword() != null)? getActivePassword(): "";
				rdp.SetCredentials(mLogin, mLogin.toUpperCase(), domain, password);
			}
			// The host name is handed over for certificate checking only on direct TCP and when
			// certificate errors are not ignored.
			if (mConnectionType == ServerConnectionType.ServerConnectionDirectTcp && !mNonpersistedIgnoreCertifcateErrors) {
				rdp.SetSslHostName(mDirectTcpHostName);
			}
		}
		return client;
	}
	
	/**
	 * Builds the transport chain for mConnectionType in the order the transports are added to a
	 * new aggregator. Direct TCP gives TCP, optionally followed by SSH. XMPP gives the Jingle
	 * login transport, then an XMPP tunnel, then SSL for VNC over TLS with a known fingerprint.
	 */
	public final TransportBase createTransport(MessagePump msgPump) {
		switch (mConnectionType) {
		case ServerConnectionDirectTcp: {
			mTransportAggregator = new TransportAggregator();
			mTcp = msgPump.GetTcpTransport();
			mTransportAggregator.AddTransport(mTcp);
			// First points TCP at the server itself. With SSH enabled, this is replaced by the SSH
			// host and the server address becomes the forwarding target.
			mTcp.SetAddress(mDirectTcpHostName, mDirectTcpPort);
			SSHContact sshContactDb = sshContact;
			
			if(sshContactDb !=null && sshContactDb.isEnabled()) 
			{	
				mTcp.SetAddress(sshContactDb.getHostName(), sshContactDb.getPort());
				SSHTransport sshTransport = new SSHTransport(msgPump);
				sshTransport.SetCreds(sshContactDb.getUserName(), sshContactDb.getPassword());
				// The port is narrowed to a signed short, so values above 32767 arrive negative
				// with the same low 16 bits. For example, 50000 becomes -15536.
				sshTransport.SetForwarding(mDirectTcpHostName, new Integer(mDirectTcpPort).shortValue()  );				
				// The SSH server key is checked only when a digest of exactly 16 bytes is stored.
				if(sshContactDb.getServerKeyMd5() != null && sshContactDb.getServerKeyMd5().length == 16)
					sshTransport.SetServerKeyMD5(sshContactDb.getServerKeyMd5());
				mTransportAggregator.AddTransport(sshTransport);
			}
			break;
		}	

		case ServerConnectionXmpp: {
			// Without a provider or a JID nothing is built, and the previous mTransportAggregator
			// is returned unchanged.
			if (mXmppProvider == null || mXmppJid == null) {
				break;
			}
			mTransportAggregator = new TransportAggregator();
			mJingleLoginTransport = new JingleLoginTransport(mXmppProvider.getXmpp(), msgPump);
			mTransportAggregator.AddTransport(mJingleLoginTransport);
			
			String tunnelName = null;
			// RDP, VNC over TLS and plain VNC each get their own tunnel name; any other protocol
			// leaves tunnelName null.
			if (mProtocolType == ServerProtocolType.ServerProtocolRdp) {
				tunnelName = ConnectXmppTools.TunnelNameForServer(ConnectXmppTools.ConnectXmppServerType.SERVER_RDP);
			}
			else if (mProtocolType == ServerProtocolType.ServerProtocolVnc && mUseTls) {
				tunnelName = ConnectXmppTools.TunnelNameForServer(ConnectXmppTools.ConnectXmppServerType.SERVER_VNC_TLS);
			}
			else if (mProtocolType == ServerProtocolType.ServerProtocolVnc) {
				tunnelName = ConnectXmppTools.TunnelNameForServer(ConnectXmppTools.ConnectXmppServerType.SERVER_VNC);
			}
			mTransportAggregator.AddTransport(mXmppProvider.openTransport(mXmppJid, tunnelName, msgPump));

			// The SSL layer is added only for VNC with TLS and a stored fingerprint. It requires
			// msgPump to be a MessagePumpLibevent, or the cast throws ClassCastException.
			if (mUseTls && mProtocolType == ServerProtocolType.ServerProtocolVnc && mCertificateFingerPrint != null) {
				mSslTransport = new SslTransport();
				mSslTransport.SetMessagePump((MessagePumpLibevent) msgPump);
				// The 20-byte native buffer matches a SHA-1 digest and is filled from
				// parseFingerprint's 20 entries.
				SWIGTYPE_p_unsigned_char certFingerPrint = jni.new_ucharArray(20);
				short[] fingerPrintArray = parseFingerprint(mCertificateFingerPrint);
				for (int i = 0; i < fingerPrintArray.length; i++) {
					jni.ucharArray_setitem(certFingerPrint, i, fingerPrintArray[i]);
				}
				mSslTransport.SetCertSha1Digest(certFingerPrint);
				mTransportAggregator.AddTransport(mSslTransport);
			}					
			break;
		}
		default:
			break;
		}
		// When nothing was built, the aggregator from an earlier call (or null) is returned.
		return mTransportAggregator;
	}
	
	/**
	 * An unsaved password entered for this session takes precedence over the stored one; the
	 * result may be null.
	 */
	public final String getActivePassword() {
		return (mNonpersistedPassword != null)? mNonpersistedPassword: mPersistedPassword;
	}
	
	/**
	 * Matches case-insensitively, checking VNC first. For example, "Remote RDP" gives an RDP
	 * contact. Any name that is not matched as RDP, including one matching neither, gets a VNC
	 * contact.
	 */
	public static ServerContact createForProtocolName(String protocolName) {
		ServerProtocolType protocol = 
			protocolName.toUpperCase().contains("VNC") ? ServerProtocolType.ServerProtocolVnc: 
				protocolName.toUpperCase().contains("RDP") ? ServerProtocolType.ServerProtocolRdp:
					ServerProtocolType.ServerProtocolMax;
	    return (protocol == ServerProtocolType.ServerProtocolRdp) ? 
	    		ServerContact.createDefaultRdpContact(): ServerContact.createDefaultVncContact();
	}
	
	/**
	 * Only the VNC-specific fields are set here; resolution and locale keep initDefaults' -1
	 * values.
	 */
	public static ServerContact createDefaultVncContact() {
		ServerContact vncServerContact = new ServerContact();
		vncServerContact.mAuthType = jniConstants.vncSecurityInvalid;
		vncServerContact.mConnectionType = ServerConnectionType.ServerConnectionDirectTcp;
		vncServerContact.mProtocolType = ServerProtocolType.ServerProtocolVnc;
		vncServerContact.mColorDepth = RDColorDepth.DEPTH_16BIT;
		vncServerContact.mDirectTcpPort = 5900;
		vncServerContact.mPrinterRedirection = true;
		vncServerContact.mClipboardRedirection = true;
		return vncServerContact;
	}

	public static ServerContact createDefaultRdpContact() {
		ServerContact rdpServerContact = new ServerContact();
		rdpServerContact.mConnectionType = ServerConnectionType.ServerConnectionDirectTcp;
		rdpServerContact.mProtocolType = ServerProtocolType.ServerProtocolRdp;
		rdpServerContact.mDirectTcpPort = 3389;
		rdpServerContact.mResolutionWidth = 1024;
		rdpServerContact.mResolutionHeight = 768;
		// Landscape is chosen only on devices that support automatic resolution, with 1024x768
		// kept for the None case.
		rdpServerContact.mResolutionAutoType = DeviceState.supportsAutoResolution() ? ServerContact.ServerResolutionAutoType.Landscape: ServerContact.ServerResolutionAutoType.None;
		rdpServerContact.mRdpPerformanceFlags = defaultRdpPerformanceFlags;
		rdpServerContact.mColorDepth = RDColorDepth.DEPTH_16BIT;
		rdpServerContact.mRDAudioPlayback = RDAudioPlayback.ON_CLIENT;
		rdpServerContact.mLocaleId = 0x0409;
		rdpServerContact.mConsoleSession = false;
		rdpServerContact.mRdpUseUnicode = false;
		rdpServerContact.mPrinterRedirection = true;
		rdpServerContact.mClipboardRedirection = true;
		rdpServerContact.mMonitorCount = 1;
		rdpServerContact.mConsoleSession = false;
		rdpServerContact.mInitialNumLockState = false;
		rdpServerContact.mRdpUseUnicode = false;
		rdpServerContact.mRdpDisableBitmapCaching = false; 
		return rdpServerContact;
	}
	
	public static ServerContact createEmpty() {
		return new ServerContact();
	}
	public final void setSshContact(SSHContact inSshContact) {
		sshContact = inSshContact;
	} 
	
	public final SSHContact getSshContact() {
		return sshContact;
	}	
	
	/**
	 * Reads hex pairs into a 20-entry digest. For example, "0a1F" becomes [10, 31, 0, ...]. An odd
	 * trailing character is dropped, entries past the parsed pairs stay 0, and non-hex characters
	 * count as 0.
	 */
	private static short[] parseFingerprint(String fingerprint) {
		short[] digest = new short[20];
		
		fingerprint = fingerprint.toUpperCase();
		int bytesToParse = fingerprint.length()/2;
		for (int i = 0; i < bytesToParse; i++) { 
			char firstChar = fingerprint.charAt(i * 2);
			char secondChar = fingerprint.charAt(i * 2 + 1);
			digest[i] = Integer.valueOf((hexDigitValue(firstChar) << 4 | hexDigitValue(secondChar))).shortValue();
		}
		return digest;
	}
	
	/**
	 * The input has already been upper-cased by parseFingerprint, so lowercase letters never reach
	 * this method; anything outside 0-9 and A-F maps to 0.
	 */
	private static int hexDigitValue(char digit) {
		if (digit >= '0' && digit <= '9') {
			return digit - '0';
		}
		if (digit >= 'A' && digit <= 'F') {
			return digit - 'A' + 10;
		}
		return 0;
	}	
		public final boolean isSaveable() {
			return saveable;
		}

		public final void disableSaving() {
			this.saveable = false;
		}
		
		public final boolean getRdpStartup() {
			return mRdpStartup;
		}
		
		
		public final void setRdpStartup(boolean rdpstartup) {
			mRdpStartup = rdpstartup;
		}
		
		
		public final void setRdpStartupOptions(RDPStartupOptions rdpstartupoptions) {
			rdpStartupOptions = rdpstartupoptions;
		}
		
		
		public final RDPStartupOptions getRdpStartupOptions() {
			return rdpStartupOptions;
		}
		
	public final GestureProfileSetting getGestureProfileSetting() {
		return mGestureProfileSetting;
	}
	
	/**
	 * The pen gesture profile is full screen, as setupRemoteView sets it on the remote view.
	 */
	public final boolean isFullscreen(Activity context) {
		return mGestureProfileSetting.getProfileId() == ViewIds.gpPen;
	}
}
