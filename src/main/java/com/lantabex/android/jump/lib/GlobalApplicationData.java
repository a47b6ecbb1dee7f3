package com.lantabex.android.jump.lib;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.lantabex.android.jump.preferences.UserPreferences;
import com.lantabex.android.jump.lib.util.VersionInfo;
import com.lantabex.android.jump.lib.classes.ActivationClient;
import com.lantabex.android.jump.lib.classes.ModifierStates;
import com.lantabex.android.jump.lib.classes.RDSession;
import com.lantabex.android.jump.lib.classes.ServerContactStore;
import com.lantabex.android.jump.lib.classes.StatsTracker;
import com.lantabex.android.jump.lib.classes.UpdateChecker;
import com.lantabex.android.jump.lib.classes.xmpp.XmppManager;
import com.lantabex.android.jump.lib.jni.classes.jniJNI;

/**
 * GlobalApplicationData class is to have state managed by the container. All
 * activities, service and content provider can have access to this data to
 * intialize its state.
 * 
 */
public class GlobalApplicationData extends Application {
	static {
		// The native library must load before any jniJNI call. If it is missing, the process exits
		// with status 1.
		try {
			System.loadLibrary("jni");
		} catch (UnsatisfiedLinkError e) {
			System.err.print("Unable to Load JNI Library.");
			System.exit(1);
		}

		// Native tracing is switched on as soon as this class loads.
		jniJNI.BaseTraceSetEnabled(1);
	}

	/**
	 * Edition and timeout values are overridden by edition subclasses. The base values describe
	 * the full edition.
	 */
	public boolean isFreeEdition() {
		return false;
	}
	
    public boolean isEncryptionRequired() {
       return false;
    }
	
	public static boolean isDemoMode() {
		return false;
	}


    public static boolean isBetaMode() {
        return false;
    }

	public static String getBuildNote() {
		return null;
	}

	public static String getStartNote() {
		return null;
	}

	public static boolean isReleaseBuild() {
		return true;
	}

	/**
	 * Address of the update check, set by the system property
	 * "com.lantabex.android.jump.updateUrl"; by default a server on this machine.
	 */
	public static String getBuildKey() {
		return System.getProperty("com.lantabex.android.jump.updateUrl", "http://127.0.0.1:8080/update");
	}

	/**
	 * Address of the activation server, set by the system property
	 * "com.lantabex.android.jump.activationUrl"; by default a server on this machine.
	 */
	public static String getBuildSecret() {
		return System.getProperty("com.lantabex.android.jump.activationUrl", "http://127.0.0.1:8080/activate");
	}

	/**
	 * Reads the activation state: the email ActivationClient stores when the server accepts an
	 * activation, or null when none was accepted.
	 */
	public static void init() {
		SharedPreferences prefs = instance.getSharedPreferences(ActivationClient.prefsName, Context.MODE_PRIVATE);
		activatedEmail = prefs.getString(ActivationClient.emailKey, null);
	}

	/** True once an activation was accepted, as read by the last init(). */
	public static boolean isRegistered() {
		return activatedEmail != null;
	}

	/** True once an activation was accepted, as read by the last init(). */
	public static boolean isLicensed() {
		return isRegistered();
	}

	/** Idle timeout */
	public long getIdleTimeout() {
		return -1L;
	}

	public String getApplicationKey() {
		return null;
	}

	private static GlobalApplicationData instance;
	private static String activatedEmail = null;

	/**
	 * Null until setSession is called.
	 */
	private RDSession session;
	private ServerContactStore connectionData;
	private XmppManager xmppClient;
	private UserPreferences preferences;
	private ModifierStates modifierStates;
	private String versionSuffix = null;
	private UpdateChecker updateChecker = null;
	private StatsTracker statsTracker = null;

	/**
	 * The protocol the add-connection form checks: 1 RDP, 0 VNC, -1 leaves the layout's choice.
	 */
	private int defaultProtocolSelection = -1;

	// ===================================================================================

	@Override
	public void onCreate() {
		instance = this;
		this.preferences = new UserPreferences(this);
		this.connectionData = new ServerContactStore(this);
		this.xmppClient = new XmppManager(this.connectionData);
		// Tracking starts enabled or disabled according to the stored Send Feedback preference.
		this.statsTracker = new StatsTracker(getApplicationContext(),
				getApplicationKey());
		statsTracker.setTracking(this.preferences.isSendFeedback());
		this.updateChecker = new UpdateChecker(getApplicationContext(), getBuildKey());
	}

	// ================================================================================

	public final RDSession getSession() {
		return session;
	}

	public final StatsTracker getStatsTracker() {
		return statsTracker;
	}

	public final UserPreferences getPreferences() {
		return preferences;
	}

	public final void setSession(RDSession session) {
		this.session = session;
	}

	public final ServerContactStore getConnectionData() {
		return connectionData;
	}

	public final XmppManager getXmppClient() {
		return xmppClient;
	}

	public final void setModifierStates(ModifierStates states) {
		this.modifierStates = states;
	}

	public final ModifierStates getModifierStates() {
		return this.modifierStates;
	}

	public final UpdateChecker getUpdateChecker() {
		return updateChecker;
	}

	public final int getDefaultProtocolSelection() {
		return defaultProtocolSelection;
	}

	/**
	 * Returns the app name, a space, then the version name.
	 */
	public final String getVersionTitle() {
		StringBuilder sb = new StringBuilder();

		Resources r = this.getResources();
		sb.append(r.getString(StringIds.app_name));
		sb.append(" ");

		// The version name is looked up once and cached for later calls.
		if (versionSuffix == null) {
			versionSuffix = VersionInfo.getVersionName(getApplicationContext());
		}
		sb.append(versionSuffix);

		return sb.toString();
	}

}
