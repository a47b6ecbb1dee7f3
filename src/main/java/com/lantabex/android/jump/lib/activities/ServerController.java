/*
 * Runs a full-screen remote desktop activity for one contact. onCreate resolves the contact from a
 * view intent's link or from row id extras, then reuses the session held by the application object
 * or creates one. It then either shows the connecting screen and connects, or rebuilds the remote
 * view for a session that already has its bitmap. Session callbacks update the connecting status,
 * start the connected sequence on the first bitmap, and route an ended session through
 * handleConnectionError, which picks a credential, host key, certificate or error dialog from the
 * error and transport codes. Dialogs are built by numeric id in onCreateDialog and refreshed in
 * onPrepareDialog; the static dialogTitle and dialogMessage must be set before showDialog(75).
 * onPause parks the session in the application object for the next onCreate or onResume, or
 * releases it and reports stats when the activity is finishing.
 */
package com.lantabex.android.jump.lib.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantabex.android.jump.lib.DrawableRes;
import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.LayoutIds;
import com.lantabex.android.jump.lib.StringIds;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.classes.ConnectivityCallback;
import com.lantabex.android.jump.lib.classes.ConnectivityChangedInfo;
import com.lantabex.android.jump.lib.classes.GestureProfileSetting;
import com.lantabex.android.jump.lib.classes.RDSession;
import com.lantabex.android.jump.lib.classes.RDSession.RDSessionState;
import com.lantabex.android.jump.lib.classes.RatePrompt;
import com.lantabex.android.jump.lib.classes.ServerContact;
import com.lantabex.android.jump.lib.classes.ServerContact.ServerConnectionType;
import com.lantabex.android.jump.lib.classes.ServerContact.ServerProtocolType;
import com.lantabex.android.jump.lib.classes.ServerContact.ServerResolutionAutoType;
import com.lantabex.android.jump.lib.classes.ServerContactLink;
import com.lantabex.android.jump.lib.classes.ServerContactStore;
import com.lantabex.android.jump.lib.classes.SignInListener;
import com.lantabex.android.jump.lib.classes.transport.SessionEventListener;
import com.lantabex.android.jump.lib.classes.xmpp.XmppDialogHelper;
import com.lantabex.android.jump.lib.classes.xmpp.XmppManager;
import com.lantabex.android.jump.lib.fragments.GestureProfileSettingDialog;
import com.lantabex.android.jump.lib.inputs.FunctionalKeyboard;
import com.lantabex.android.jump.lib.inputs.KeyboardInput;
import com.lantabex.android.jump.lib.inputs.RDGestureEventImplementer;
import com.lantabex.android.jump.lib.jni.classes.DataBuffer;
import com.lantabex.android.jump.lib.jni.classes.JingleLoginTransportStatus;
import com.lantabex.android.jump.lib.jni.classes.JingleTunnelTransportStatus;
import com.lantabex.android.jump.lib.jni.classes.SessionState;
import com.lantabex.android.jump.lib.jni.classes.TcpTransportStatus;
import com.lantabex.android.jump.lib.jni.classes.VncErrorCode;
import com.lantabex.android.jump.lib.jni.classes.jniConstants;
import com.lantabex.android.jump.lib.jni.classes.rdpc_protocol_error_info;
import com.lantabex.android.jump.lib.util.AppLog;
import com.lantabex.android.jump.lib.util.DebugFlags;
import com.lantabex.android.jump.lib.util.DeviceState;
import com.lantabex.android.jump.lib.util.DisplayUtils;
import com.lantabex.android.jump.lib.util.JumpLinkDialogs;
import com.lantabex.android.jump.lib.util.PrintHandler;
import com.lantabex.android.jump.lib.util.SessionTimer;
import com.lantabex.android.jump.lib.views.AutoResizeTextView;
import com.lantabex.android.jump.lib.views.OneFieldAlertDialog;
import com.lantabex.android.jump.lib.views.RemoteDesktopControl;
import com.lantabex.android.jump.lib.views.ThreeFieldDialog;
import com.lantabex.android.jump.lib.views.TwoFieldAlertDialog;
import com.lantabex.android.jump.preferences.UserPreferences;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Full screen remote desktop activity. It is started with a contact row id or a jump link, runs the
 * {@link RDSession} for that contact, shows its progress and errors, and asks for credentials or
 * host key approval when the session needs them.
 * @see RDSession
 */
public class ServerController extends FragmentActivity implements
		ConnectivityCallback, SignInListener, SessionEventListener {

    /**
	 * Full Logging for Server controller
	 */
	public static final boolean debugEnabled = DebugFlags.isDebugEnabled(false);
	/* Constants and static */
	/**
	 * Bitmap resources shared across different instances. They are decoded
	 * only once while the process lives.
	 */
	private static Bitmap pointerBitmap;
	private static Bitmap pointerPressedBitmap;
	private static Bitmap thumbBitmap;
	private static Bitmap thumbPressedBitmap;
	/**
	 * Title and message of the error dialog that closes the activity
	 * */
	private static String dialogTitle = "";
	private static String dialogMessage = "";
	/* Flags */
    /**
     *  Flag to prevent showing more than one jump link dialog from stacking on config change
     */
    private static boolean jumpLinkDialogShown = false;
    /**
     * Set on the first bitmap that arrives while the connecting screen is up, so the connected
     * status, the delayed fade-out, the tip and the session timer start only once even if more
     * bitmaps arrive before the remote view replaces that screen.
     */
    private boolean connectedStatusShown = false;
    /**
     * Whether the function key row should be visible. toggleFunctionKeys flips it,
     * startRemoteDesktop derives it from the contact, and it is saved under "FKeys Show" so a
     * recreated activity animates the row back into the same state.
     */
    boolean functionKeysShown = false;
	/**
	 * Restored from "Exit Dialog"; when true, onCreate shows the disconnect dialog again after it
	 * has been rebuilt.
	 */
	private boolean exitDialogShown = false;
	/**
	 * True only after the remote view and the key row are in place. onBackPressed uses it to
	 * decide between asking before disconnecting and disconnecting right away.
	 */
	private boolean sessionReady = false;
	/**
	 * Set only when FLAG_FULLSCREEN was applied on a pre-Honeycomb device. It is passed to the
	 * view as its keyboard offset flag and feeds shouldUseLegacyOffset, which moves the key row to
	 * the top.
	 */
	private boolean legacyFullscreen = false;
	/**
	 * Restored from the saved state; when set, the remote view is rebuilt
	 * for an already connected session.
	 * */
	private boolean reloadParams = false;
	/* Whether the keyboard was shown before the activity was recreated */
	private boolean keyboardShown = false;

	/* References to outside objects and classes */
	/**
	 * Single global instance of user preferences
	 * @see GlobalApplicationData#getPreferences()
	 * */
	UserPreferences appSettings;
	/**@see KeyboardInput */
	private KeyboardInput keyboardInput;
	/**@see FunctionalKeyboard */
	FunctionalKeyboard functionalKeyboard;
	/**
	 * Used to toggle the soft keyboard and handed to XmppDialogHelper; package visible so the
	 * listener classes can reach it.
	 */
	InputMethodManager inputMethodManager;
	/**
	 * Fetched only on Honeycomb and later, so it stays null on older devices. Both clipboard
	 * paths, here and in onPause, check for null before use.
	 */
	private ClipboardManager clipboardManager;
    /**Global Application data instance
     * @see GlobalApplicationData*/
    private GlobalApplicationData appData;
    /**
     * Mouse and Keyboard Gesture implementer that receives user events and
     * sends it to the jni layer
     * */
    private RDGestureEventImplementer gestureImplementer;
    /** Print handler for a file received from the remote server */
    private PrintHandler printManager;
    /** Creates and prepares the XMPP dialogs */
	private XmppDialogHelper xmppHandler;
    /** Dialog for user asking if the session should be closed */
    private AlertDialog disconnectDialog;
    /**
     * Error dialog that closes the activity
     */
    private AlertDialog errorDialog;
    /**
     * Dialog for the free app disconnect warning and the printing not supported message
     */
    private AlertDialog freeAppDialog;

	/**
	 * Session timer started once connected when
	 * {@link GlobalApplicationData#isEncryptionRequired()} is set.
	 * */
	SessionTimer sessionTimer;
	/* Data */
	private int remoteWidth, remoteHeight;
	/**
	 * Remote desktop view in full screen mode shown after a valid session
	 */
	private RemoteDesktopControl remoteDesktopView;
	/** Source for contact Information */
    ServerContactStore contactStore;
	/**Jump Desktop Session Manager*/
	RDSession session;
	/** Contact for the Remote Desktop Session*/
	ServerContact contact;
	/** Records session results for the rating prompt */
	private RatePrompt ratePrompt;
	/**
	 * Wifi lock held while the activity is in the foreground.
	 */
	private WifiManager.WifiLock wifiLock;
	/**
	 * Kept only to create wifiLock in onCreate; the lock itself is acquired in onResume and
	 * released in onPause.
	 */
	private WifiManager wifiManager;
	/** Zoom matrix restored after the activity is recreated.*/
    private Matrix remoteMatrix = null;
    /**
	 * Last mouse coordinates, restored after the activity is recreated
	 */
    private float mouseX = 0, mouseY = 0;
    /**
	 * Format for generating a timestamped filename
	 * 
	 * @see #getTempFilePath
	 */
    private final DateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd_HHmmss");
    /**
     * Default display, used for its orientation
     */
    private Display display;
    /*End of Globals*/
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Restores what onSaveInstanceState wrote, so the key strings must match there exactly. On
        // a first launch the bundle is null and every flag keeps its default of false or 0.
        if (savedInstanceState != null) {
            exitDialogShown = savedInstanceState.getBoolean("Exit Dialog");
            reloadParams = savedInstanceState.getBoolean("Reload Params");
            keyboardShown = savedInstanceState.getBoolean("Keyboard Show");
            functionKeysShown = savedInstanceState.getBoolean("FKeys Show");

            mouseX = savedInstanceState.getFloat("Mouse X Coord");
            mouseY = savedInstanceState.getFloat("Mouse Y Coord");

            // The matrix is present only when the remote view existed at save time; it holds the
            // nine values written by Matrix.getValues and is rebuilt with setValues.
            if (savedInstanceState.getFloatArray("RDCMatrix") != null) {
                remoteMatrix = new Matrix();
                remoteMatrix.setValues(savedInstanceState
                        .getFloatArray("RDCMatrix"));
            }
        }

        // Decoded before anything else because setupRemoteView, which the reload path below
        // reaches, hands these static bitmaps to the remote view.
        loadPointerBitmaps();
		appData = (GlobalApplicationData) getApplication();
		appSettings = appData.getPreferences();
		display = ((WindowManager) getSystemService(WINDOW_SERVICE))
				.getDefaultDisplay();
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The helper gets the input method manager for its text dialogs. onCreateDialog falls back
		// to it for any id this class does not handle, and onResume sets it as the XMPP client's
		// listener.
		xmppHandler = new XmppDialogHelper(inputMethodManager);
		xmppHandler.init(this, appSettings, this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		}

		/*
		 * Full screen activity without a title bar
		 */
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Before Honeycomb, except on models whose name contains the given string, the status bar
		// is hidden with FLAG_FULLSCREEN. The window flags and feature requests have to be set
		// before the first setContentView, which runs later in this method.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB && !Build.MODEL.contains("Kindle Fire")) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			legacyFullscreen = true;
		}

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		XmppManager xmppClient = appData.getXmppClient();
		contactStore = appData.getConnectionData();
		// Is -1 when the extra is missing. The fallback "contactId" extra is tried only when the
		// row id lookup gives no contact.
		long rowId = getIntent().getLongExtra("ROW_ID", -1);

		// A failed contact setup leaves no contact, so it finish()es and returns: the rest of
		// onCreate needs the contact.
		{
			Intent intent = getIntent();
			String action = intent.getAction();
			// A view intent carries a jump link in its data Uri; any other start is expected to
			// carry a stored contact id.
			if (action != null && Intent.ACTION_VIEW.equals(action)) {
				try {
					// When encryption is required, the link's own data is not used. Dialog 51 is
					// shown once across instances thanks to the static flag, and a placeholder
					// link contact is built from a random id so the rest of the setup has a
					// contact to work with.
					if (appData.isEncryptionRequired()) {
						if (!jumpLinkDialogShown) {
							showDialog(51);
						}
						contact = new ServerContactLink(
								Uri.parse("jump://NaN:"
										+ ServerContactStore
												.randomId(100000L,
														Integer.MAX_VALUE)));
					} else {
						contact = new ServerContactLink(intent.getData());
					}
				} catch (Exception e) {
					Log.i("ServerController", "Exception on Jump Link "
							+ e.getMessage() + ". Closing the activity");
					finish();
					return;
				}
			} else {
				contact = contactStore.getContact(rowId);
				if (contact == null) {
					long contactId = getIntent().getLongExtra("contactId", -1);
					if (contactId > -1) {
						contact = contactStore.getContact(contactId);
					}
				}
				// Neither extra matched a stored contact. The static title and message are set
				// first because onCreateDialog reads them for id 75, and a placeholder contact
				// keeps the session setup below from dereferencing null while the error dialog
				// waits for its OK button.
				if (contact == null) {
					dialogTitle = getString(StringIds.missing_contact_title);
					dialogMessage = getString(StringIds.missing_contact_msg);
					showDialog(75);
					/*
					 * Placeholder contact so the remaining setup can run
					 * while the error dialog is shown.
					 */
					try {
						contact = new ServerContactLink(
								Uri.parse("jump://NaN:"
										+ ServerContactStore
												.randomId(100000L,
														Integer.MAX_VALUE)));
					} catch (Exception e) {
						Log.i("ServerController",
								"Exception on no contact found Link "
										+ e.getMessage()
										+ ". Closing the activity");
						finish();
						return;
					}
				}
			}

			// XMPP contacts need the application's XMPP client as their provider before the
			// session connects; onAccountSaved later reads it back through getXmppProvider.
			if (contact.getConnectionType() == ServerConnectionType.ServerConnectionXmpp) {
				contact.setXmppProvider(xmppClient);
			}

		}
		
		// Built directly instead of through showDialog, because onBackPressed, onPause and
		// onSaveInstanceState all use the field. onSaveInstanceState calls isShowing on it, so it
		// must exist before any save. It cannot be cancelled, so only Yes or No closes it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setPositiveButton("Yes",
				new ServerControllerDisconnectListener(this));
		builder.setNegativeButton("No",
				new ServerControllerDialogCancelListener(this));
		builder.setTitle("Disconnect?");

		disconnectDialog = builder.create();

		// JNILayer Initializer and restoration
		if (appData.getSession() != null) {
			session = appData.getSession();
		} else {
			createNewSession();
		}

		// The listener and contact are set again on a reused session, because onPause cleared its
		// listener and the contact object is new after recreation.
		session.setListener(this);
		session.setContact(contact);

		switch (session.getState()) {
		case NotConnected:
			showConnectingScreen();
			// For RDP, the contact's initial NumLock state is made to follow the preference before
			// connecting, and it is written only when the two differ.
			if (contact.getProtocolType() == ServerProtocolType.ServerProtocolRdp) {
				boolean numLockEnabled = appSettings.isNumlockKey();
				Boolean numLockState = contact.getInitialNumLockState();
				if (numLockEnabled != numLockState) {
					contact.setInitialNumLockState(numLockEnabled);
				}
			}
			if (debugEnabled) {
				Log.i("ServerController", "Start Connecting");
			}
			// connect returns before the connection is up; progress arrives later through
			// onTransportStatus, setBitmap and setState.
			session.connect(this);
			break;
		case ConnectedAndBitmapInitialized:
			// onSaveInstanceState writes "Reload Params" as true in both of its branches, so any
			// instance rebuilt from saved state takes this path. Only an instance started without
			// saved state but finding a connected parked session goes through startRemoteDesktop.
			if (reloadParams) {

				setupRemoteView();

				// On tablets and in rotation 0 or 180 the saved keyboard state is only marked
				// pending; on a phone turned to 90 or 270 it is shown directly. These are the same
				// conditions that shouldUseLegacyOffset tests.
				if (DeviceState.isTablet()
						|| display.getOrientation() == Surface.ROTATION_180
						|| display.getOrientation() == Surface.ROTATION_0) {
					remoteDesktopView.setKeyboardVisible(false);
					remoteDesktopView.setKeyboardPending(keyboardShown);
				} else {
					remoteDesktopView.setKeyboardVisible(keyboardShown);
					remoteDesktopView.setKeyboardPending(false);
				}

				remoteDesktopView.setBitmap(session.getBitmap());
				remoteDesktopView.requestReload();

				// The zoom matrix and cursor are applied after the bitmap is set and a reload has
				// been requested, so the view keeps the zoom and pointer position it had before
				// recreation.
				if (remoteMatrix != null) {
					remoteDesktopView.getZoomController().setMatrix(
							remoteMatrix);
				}
				remoteDesktopView.setCursorPoint(new PointF(mouseX, mouseY));

				// The key row is rebuilt with the gesture implementer that setupRemoteView just
				// created. The modifier states saved by onPause are restored so held keys such as
				// Shift stay held across recreation.
				functionalKeyboard = new FunctionalKeyboard(
						(HorizontalScrollView) findViewById(ViewIds.kbd), this,
						gestureImplementer);
				functionalKeyboard.inflateLayout();
				keyboardInput.initInput();
				keyboardInput.attachKeyboard(functionalKeyboard);
				functionalKeyboard.restoreModifierStates(appData.getModifierStates());
				animateFunctionKeys();
				sessionReady = true;
				break;
			} else {
				startRemoteDesktop();
			}
			break;
		case Connecting:
			showConnectingScreen();
			break;
		case Disconnected:
			showConnectingScreen();
			break;
		}

		// Shows the disconnect dialog again if it was open when the state was saved.
		if (exitDialogShown) {
			disconnectDialog.show();
		}

		ratePrompt = new RatePrompt(this, appSettings);

		// The lock is only created here. onResume acquires it and onPause releases it, so it is
		// held only while the activity is in the foreground.
		wifiManager = (WifiManager) appData.getSystemService(Context.WIFI_SERVICE);
		wifiLock = wifiManager.createWifiLock("Jump Desktop Wifi Lock");
	}

	/**
	 * Shows the connecting screen with the contact name.
	 */
	private void showConnectingScreen() {
		// Replaces the whole content view. The cancel button listens for touches, not clicks,
		// through ServerControllerCancelConnectListener.
		setContentView(LayoutIds.connecting_screen);
		AutoResizeTextView txtConnectionHost = (AutoResizeTextView) findViewById(ViewIds.txtConnectionScreenHost);
		txtConnectionHost.setText(contact.getDisplayName());
		Button btnDisconnect = (Button) findViewById(ViewIds.btnConnectScreen);
		btnDisconnect.setOnTouchListener(new ServerControllerCancelConnectListener(this));
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu key toggles the function keys instead of opening a menu. The two version checks
        // split the toggle between the callbacks, API 11 and up here and below 11 in
        // onPrepareOptionsMenu, so each press toggles exactly once. Returning false keeps any menu
        // from appearing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            toggleFunctionKeys();
        }
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            toggleFunctionKeys();
        }
        return false;
    }

	@Override
	protected void onResume() {
		/*
		 * Reattach to a session that is still running, or report why it ended
		 */
		if (session.isActive()) {
			session.setListener(this);

			if (remoteDesktopView != null) {
				pasteClipboardToSession();
			}
			session.setPaused(false);
		} else if (!session.isActive()
				&& session.getState() == RDSessionState.Disconnected) {
			handleConnectionError();
		}

		/* Reconfigure xmppLayer and jingle session */
		if (contact.getConnectionType() == ServerConnectionType.ServerConnectionXmpp
				&& !session.isActive()) {
			appData.getXmppClient().setListener(xmppHandler);
		}
		AppLog.attach(this);
		super.onResume();
		appData.getStatsTracker().resume();

		// A SecurityException is caught so that a missing permission leaves the activity running
		// without the lock. For this reason onPause checks isHeld before releasing.
		try {
			wifiLock.acquire();
		} catch (SecurityException e) {
			// Lock not permitted; continue without it
		}
        

	}

	/**
	 * Copies the local clipboard text to the remote side. It does nothing when the manager is null
	 * (before Honeycomb), when there is no text, or when the session is not active.
	 */
	private void pasteClipboardToSession() {
		if (clipboardManager == null || !clipboardManager.hasText()) {
			return;
		}
		String clipboardContents = clipboardManager.getText().toString();

		if (session != null && session.isActive()) {
			session.setClipboardText(clipboardContents);
			session.pushClipboard();
		}

	}

	@Override
	protected void onPause() {
		if (debugEnabled) {
			Log.d("ServerController", "OnPause Called");
		}

		// Detaches the activity so that session and XMPP callbacks do not reach a paused or
		// destroyed instance. onResume or the next onCreate attaches it again.
		session.setListener(null);

		appData.getXmppClient().setListener(null);

		// Dismiss dialogs that reference this activity
		if ((disconnectDialog != null) && disconnectDialog.isShowing())
			disconnectDialog.cancel();

		// Clean up all local references when the activity is finishing
		if (isFinishing()) {
			// Record the session
			if (session != null) {
				ratePrompt.recordSession(session.errorCode,
						session.sessionTime);

				appData.getStatsTracker().reportSessionStats(
						contact,
						remoteWidth,
						remoteHeight,
						session.sessionTime / 1000L,
						session.errorCode,
						session.subError,
						session.transportId,
						session.transportError);

			}

			// Clean up remote desktop view
			if (remoteDesktopView != null) {
				// A remote view is always created together with the key row, so functionalKeyboard
				// is set here. The bitmap and session references are dropped from the view before
				// the field is cleared.
				functionalKeyboard.detachGestures();
				remoteDesktopView.setBitmap(null);
				remoteDesktopView.setSession(null);
				remoteDesktopView = null;
			}

			// Clean up session
            if (session != null) {
            	if (debugEnabled) {
					Log.d("ServerController", "Cleaning up RDSession");
				}
                // The session is released and cleared from the application object, so the next
                // activity start creates a fresh one instead of reusing this one.
                session.release();
				session = null;
            }
            xmppHandler = null;
            appData.setSession(null);
            if (this.contact.getSshContact() != null) {
                this.contact.getSshContact().release();
            }
        }

		// Going to the background; keep the session for onResume
		else {
			// Not finishing: the session is parked in the application object for the next onCreate
			// or onResume. The remote clipboard is copied locally, modifier states are saved for
			// restoreModifierStates, and the session is paused until onResume.
			appData.setSession(session);

			try {
				// clipboardManager is non-null only on Honeycomb and later, which is also the
				// level ClipData needs. Any clipboard exception is ignored so that pausing always
				// completes.
				if (clipboardManager != null) {
					String text = session.getClipboardText();
					if (text != null) {
						ClipData clipData = ClipData.newPlainText("Clipboard",
								text);
						if (clipData != null) {
							clipboardManager.setPrimaryClip(clipData);
						}
					}
				}
			} catch (Exception ex) {
				// Clipboard access failed; ignore
			}

			if (remoteDesktopView != null && functionalKeyboard != null)
				appData.setModifierStates(functionalKeyboard
						.saveModifierStates());

			session.setPaused(true);
		}

		AppLog.attach(this);
		super.onPause();
		appData.getStatsTracker().pause();

		// Releases only a lock that is held, since acquire in onResume may have been refused.
		if (wifiLock.isHeld()) {
			wifiLock.release();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Missing keys restore as false or 0, so without a remote view only the dialog flag and
		// the reload flag are meaningful on restore.
		outState.putBoolean("Exit Dialog", this.disconnectDialog.isShowing());

		if (remoteDesktopView != null) {
			outState.putBoolean("Reload Params", true);
			outState.putBoolean("FKeys Show", functionKeysShown);
			outState.putBoolean("Keyboard Show", remoteDesktopView.isKeyboardActive());

			// A 3x3 matrix gives nine floats, which onCreate passes back to Matrix.setValues.
			float[] matrixValues = new float[9];
			remoteDesktopView.getZoomController().getMatrix()
					.getValues(matrixValues);
			outState.putFloatArray("RDCMatrix", matrixValues);

			outState.putFloat("Mouse X Coord", remoteDesktopView.getCursorPoint().x);
			outState.putFloat("Mouse Y Coord", remoteDesktopView.getCursorPoint().y);
		} else {
			outState.putBoolean("Reload Params", true);
		}

		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		// Clears the touch listener so the view no longer calls into this activity once it is
		// destroyed.
		if (remoteDesktopView != null) {
			remoteDesktopView.setOnTouchListener(null);
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyHandled stays true for every early return below. hasRange becomes true when the
        // sending device reports pointer motion ranges, and it is then treated like a mouse.
        boolean hasRange = false;
        boolean keyHandled = true;
        // The back key is only intercepted once the remote view exists. Otherwise the key goes
        // to super, which turns Back into onBackPressed().
        if (remoteDesktopView != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        	// Log details of the device that sent the key
        	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO && event.getDevice() != null) {
				InputDevice device = event.getDevice();
				List<InputDevice.MotionRange> range;
				// Above Honeycomb every motion range is listed. On Honeycomb itself, the X and Y
				// axes are queried one at a time and range stays null for the log line.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
					range = device.getMotionRanges();
					if (range != null && range.size() > 0) hasRange = true;
				} else {
					if (device.getMotionRange(MotionEvent.AXIS_X) != null &&
							device.getMotionRange(MotionEvent.AXIS_Y) != null) {
						hasRange = true;
					}
					range = null;
				}
				String deviceName = event.getDevice().getName().toLowerCase();
				AppLog.log("ServerController::onKeyDown::deviceId:" + device.getId());
				AppLog.log("ServerController::onKeyDown::deviceIds:" + Arrays.toString(InputDevice.getDeviceIds()));
				AppLog.log("ServerController::onKeyDown::deviceName" + deviceName);
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
				AppLog.log("ServerController::onKeyDown::keyboardType" + 
						event.getKeyCharacterMap().getKeyboardType());
				AppLog.log("ServerController::onKeyDown::motionRange:" + (range == null ? "null" : range.size()));
            }
        	// Decision order: Back from a positive device id, with the controls hidden, from a
        	// mouse, a touchpad or a device with motion ranges, becomes a right-click at the
        	// cursor. Back from an external keyboard becomes an Escape press. Anything else falls
        	// through to onBackPressed.
        	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
        		// Back from a mouse or touchpad goes to the gesture implementer
				if (event.getDeviceId() > 0 
						&& remoteDesktopView.isControlHidden()
						&& ((event.getSource() & InputDevice.SOURCE_MOUSE) != 0 
								|| (event.getSource() & InputDevice.SOURCE_TOUCHPAD) != 0
								|| hasRange)) {
					gestureImplementer.rightClickAtCursor();
					return keyHandled;
				}
				// Back from an external keyboard is handled as escape
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB
						&& event.getDeviceId() > 0
						&& (event.getSource() & InputDevice.SOURCE_KEYBOARD) != 0
						&& DeviceState.supportsExternalKeyboard()) {
					keyboardInput.handleEscapeKey(event, true);
					return keyHandled;
				}
			}
            // Reached for the on-screen Back key, or for any device the checks above did not
            // claim; onBackPressed then asks before disconnecting or disconnects.
            onBackPressed();
		} else {
			keyHandled = super.onKeyDown(keyCode, event);
		}

        return keyHandled;
    }

	/**
	 * Back key release from an external keyboard is handled as escape; any other key goes to super.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Pairs with the Escape press in onKeyDown: the release from the same kind of device is
		// sent as Escape up. The null check on keyboardInput covers releases that arrive before
		// the remote view exists.
		boolean keyHandled = false;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& (event.getSource() & InputDevice.SOURCE_KEYBOARD) != 0
				&& event.getDeviceId() > 0
				&& keyboardInput != null) {
			keyboardInput.handleEscapeKey(event, false);
			keyHandled = true;
		}
		return keyHandled || super.onKeyUp(keyCode, event);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Managed dialogs are built once per id and then reused, and Activity restores them itself
		// on recreation. So the setup here runs once, and anything that changes between shows
		// belongs in onPrepareDialog.
		Dialog dialog;

		switch (id) {
		case 51: { // jump link
        	// Set when the dialog is built, so that onCreate does not call showDialog(51) again
        	// after a recreation, where the restored managed dialog would otherwise be stacked
        	// with a new one.
        	jumpLinkDialogShown = true;
            dialog = JumpLinkDialogs.createJumpLinkDialog(this);
            break;
		}
		case 52: { // free app disconnect warning
			// freeAppDialog is assigned by both id 52 and id 110, so it refers to whichever of the
			// two was built last.
			freeAppDialog = (AlertDialog) createOkDialog();
			freeAppDialog.setTitle(StringIds.free_app_disconnect_warn);
			freeAppDialog.setMessage(getString(StringIds.free_app_disconnect_warn_msg));
			dialog = freeAppDialog;
			break;
		}
		case 70: { // SSH password
			Resources res = getResources();

			// The SSH password dialog shows user@host only when both parts are known, and the user
			// can choose to save the password. Done goes to ServerControllerSshPasswordListener
			// with the edit field, and Cancel goes to ServerControllerFinishListener. Back cannot
			// dismiss the dialog.
			OneFieldAlertDialog sshPasswordDialog = new OneFieldAlertDialog(
					this);
			String errorMsg = res.getString(StringIds.ssh_password_incorrect);
			String label = null;
			if (contact.getSshContact() != null) {
				if ((contact.getSshContact().getUserName() != null)
						&& (contact.getSshContact().getHostName() != null))
					label = contact.getSshContact().getUserName() + "@"
							+ contact.getSshContact().getHostName();
			}
			sshPasswordDialog.setupWithCheckbox(errorMsg, true,
					res.getString(StringIds.save_password));
			sshPasswordDialog.setEditLabel(label);

			final EditText edit = sshPasswordDialog.getEdit();
			edit.setHint(StringIds.password);
			edit.setTransformationMethod(PasswordTransformationMethod
					.getInstance());

			ServerControllerSshPasswordListener onClick = new ServerControllerSshPasswordListener(
					this, sshPasswordDialog, edit);
			ServerControllerFinishListener onCancel = new ServerControllerFinishListener(this,
					sshPasswordDialog);

			sshPasswordDialog.getDoneButton().setOnClickListener(onClick);
			sshPasswordDialog.getCancelButton().setOnClickListener(onCancel);
			sshPasswordDialog.setCancelable(false);
			dialog = sshPasswordDialog;
			break;
		}
		case 71: { // SSH host key fingerprint
			// The host key dialog is built from the session's fingerprint at the moment it is
			// created.
			dialog = createSshFingerprintDialog();

			break;
		}
		case 72: { // VNC password
			// The field is prefilled with the contact's active password, and focus goes to it. The
			// key and focus listeners come from this class's listener classes.
			OneFieldAlertDialog alertDialog = new OneFieldAlertDialog(this);
			dialog = alertDialog;
			alertDialog.setupWithTitle("VNC Password");
			alertDialog.getEdit().setText(contact.getActivePassword());
			alertDialog.setOnKeyListener(new ServerControllerDialogBackKeyListener(
					this, alertDialog));
			alertDialog.getEdit().setOnFocusChangeListener(new ServerControllerDialogFocusListener(
					this, alertDialog));
			ServerControllerVncPasswordListener onOkClick = new ServerControllerVncPasswordListener(
					this, alertDialog);
			ServerControllerFinishListener onCancelClick = new ServerControllerFinishListener(
					this, alertDialog);

			alertDialog.getDoneButton().setText("Login");
			alertDialog.getDoneButton().setOnClickListener(onOkClick);
			alertDialog.getCancelButton().setOnClickListener(onCancelClick);

			alertDialog.getEdit().requestFocus();

			break;
		}
		case 73: { // Windows credentials
			// The three fields are prefilled from the contact. Focus goes to the user name when no
			// login is stored, and to the password otherwise. Only the first two fields get the
			// focus listener.
			ThreeFieldDialog loginDialog = new ThreeFieldDialog(this);
			dialog = loginDialog;
			loginDialog.setupDialog("Windows Credentials");

			loginDialog.setFirstLabel("Username");
			loginDialog.setSecondLabel("Password");
			loginDialog.setThirdLabel("Domain");

			loginDialog.getFirstEdit().setText(contact.getLogin());
			loginDialog.getSecondEdit().setText(contact.getActivePassword());
			loginDialog.getThirdEdit().setText(contact.getDomain());

			ServerControllerFocusListener filter = new ServerControllerFocusListener(
					this, loginDialog);
			loginDialog.getFirstEdit().setOnFocusChangeListener(filter);
			loginDialog.getSecondEdit().setOnFocusChangeListener(filter);

			loginDialog.setOnKeyListener(new ServerControllerDialogKeyListener(this,
					loginDialog));

			Button loginButton = loginDialog.getDoneButton();
			loginButton.setText("Login");
			loginButton.setOnClickListener(new ServerControllerWindowsLoginListener(
					this, loginDialog));

			Button cancelButton = loginDialog.getCancelButton();
			cancelButton.setText("Cancel");
			cancelButton.setOnClickListener(new ServerControllerCancelFinishListener(
					this, loginDialog));

			if ((contact.getLogin() == null) || contact.getLogin().length() == 0) {
				loginDialog.getFirstEdit().requestFocus();
			} else {
				loginDialog.getSecondEdit().requestFocus();
			}

			break;
		}
		case 74: { // Mac credentials
			// Same pattern as the three-field dialog, without the domain field, and with its own
			// login listener class.
			TwoFieldAlertDialog loginDialog = new TwoFieldAlertDialog(this);
			dialog = loginDialog;
			loginDialog.setupWithTitle("Mac Credentials");

			loginDialog.setFirstLabel("User Name");
			loginDialog.setSecondLabel("Password");

			loginDialog.getFirstEdit().setText(contact.getLogin());
			loginDialog.getSecondEdit().setText(contact.getActivePassword());

			ServerControllerFocusListener filter = new ServerControllerFocusListener(
					this, loginDialog);
			loginDialog.getFirstEdit().setOnFocusChangeListener(filter);
			loginDialog.getSecondEdit().setOnFocusChangeListener(filter);

			loginDialog.setOnKeyListener(new ServerControllerDialogKeyListener(
					this, loginDialog));

			ServerControllerMacLoginListener onClick = new ServerControllerMacLoginListener(
					this, loginDialog);
			ServerControllerCancelFinishListener onCancelClick = new ServerControllerCancelFinishListener(
					this, loginDialog);

			loginDialog.getDoneButton().setText("Login");
			loginDialog.getDoneButton().setOnClickListener(onClick);
			loginDialog.getCancelButton().setOnClickListener(onCancelClick);

			if ((contact.getLogin() == null) || contact.getLogin().length() == 0) {
				loginDialog.getFirstEdit().requestFocus();
			} else {
				loginDialog.getSecondEdit().requestFocus();
			}

			break;
		}
		case 75: { // error that closes the activity
			// Title and message come from the statics set just before showDialog(75). The OK
			// listener is the only way to close the dialog, because it cannot be cancelled.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false).setPositiveButton(
					"OK",
					new ServerControllerCancelFinishDialogListener(this));

			errorDialog = builder.create();
			errorDialog.setTitle(dialogTitle);
			errorDialog.setMessage(dialogMessage);
			dialog = errorDialog;
			break;
		}
		case 76: { // SSL certificate
			Resources res = getResources();
			// Both buttons share one listener class, in separate instances, which receives which
			// button was pressed.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false).setPositiveButton("Ignore",
					new ServerControllerCertificateListener(this)).setNegativeButton("Cancel",
					new ServerControllerCertificateListener(this));

			builder.setTitle(res.getString(StringIds.ssl_cert_title));
			builder.setMessage(res.getString(StringIds.ssl_cert_message));
			dialog = builder.create();
			break;
		}
		case 110: { // printing not supported
			freeAppDialog = (AlertDialog) createOkDialog();
			freeAppDialog.setTitle(StringIds.printing_not_supported_title);
			freeAppDialog.setMessage(getString(StringIds.printing_not_supported_msg));
			dialog = freeAppDialog;
			break;
		}
		case 707001: {
			// printManager is set in onPrinterFileReceived, and PrintHandler.start is expected to
			// ask for these two ids.
			dialog = printManager.createPrintDialog();
			break;
		}
		case 707002: {
			dialog = printManager.createPrintWarningDialog();
			break;
		}
		default: {
			// Any id not listed above, for example an XMPP sign-in dialog, is built by the helper.
			dialog = xmppHandler.createDialog(id);
			break;
		}
		}

		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		// The listed ids need nothing refreshed between shows and simply break.
		switch (id) {
		case 51:
		case 70:
		case 71:
		case 72:
		case 73:
		case 74:
		case 76:
		case 707001:
		case 707002:
			break;
		case 110: {
			// Because freeAppDialog is shared by two ids, its title and message are written again
			// before each show of 110.
			freeAppDialog.setTitle(StringIds.printing_not_supported_title);
			freeAppDialog.setMessage(getString(StringIds.printing_not_supported_msg));
			break;
		}
		case 52: {
			freeAppDialog.setTitle(StringIds.free_app_disconnect_warn);
			freeAppDialog.setMessage(getString(StringIds.free_app_disconnect_warn_msg));
		}
		default:
			xmppHandler.prepareDialog(id, dialog);
			break;
		case 75: {
			// The error dialog object is reused, so the current statics are applied again before
			// each show. For example, a second failure with a different transport error shows its
			// own text instead of the first one.
			errorDialog.setTitle(dialogTitle);
			errorDialog.setMessage(dialogMessage);
			break;
		}
		}
	}

	@Override
	public void onBackPressed() {
		// Before the session is ready, Back disconnects directly without asking. The ended state
		// then arrives through setState and is handled by handleConnectionError. super is used
		// only when no session exists, which happens after the finishing cleanup in onPause.
		if (sessionReady) {
			disconnectDialog.show();
		} else {
			if (session != null) {
				session.disconnect();
			} else {
				super.onBackPressed();
			}
		}
	}

	/**
	 * Toggles the soft keyboard
	 */
	public final void toggleSoftKeyboard() {
		inputMethodManager.toggleSoftInput(0, 0);
	}

	/**
	 * Shows the gesture profile settings dialog.
	 */
	public final void showGestureProfileSettings() {

		// Any earlier instance under the same tag is removed in the same transaction, so at most
		// one settings dialog exists. The back stack entry lets Back undo the transaction.
		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		Fragment prev = getSupportFragmentManager().findFragmentByTag("GestureProfileSetting");
		if (prev != null) {
			fragmentTransaction.remove(prev);
		}
		fragmentTransaction.addToBackStack(null);

		GestureProfileSettingDialog.create().show(fragmentTransaction, "GestureProfileSetting");
	}

	/**
	 * Shows or hides the function key row.
	 */
	private void toggleFunctionKeys() {
		// Flips the flag first because animateFunctionKeys reads it to pick the direction.
		functionKeysShown = !functionKeysShown;
		animateFunctionKeys();
	}

	private boolean shouldUseLegacyOffset() {
		// True only for a phone in rotation 90 or 270 whose window was made fullscreen the legacy
		// way. Example: a pre-Honeycomb phone turned to 90 gives true, so the key row sits at the
		// top; the same phone upright gives false.
		return (DeviceState.isTablet()
				|| display.getOrientation() == Surface.ROTATION_180
				|| display.getOrientation() == Surface.ROTATION_0) ? false
				: legacyFullscreen;
	}

	/**
	 * Animate the function key row in and out as needed.
	 */
	private void animateFunctionKeys() {
		// Runs only after the key row exists. It reads the row's current height, and positive Y is
		// down. Showing at the bottom slides from +height to 0, showing at the top slides from
		// -height to 0, and hiding reverses this. Example: an 80 px row at the bottom hides by
		// moving 0 to 80. Gravity is reset only when showing.
		if (functionalKeyboard != null) {
			int height = functionalKeyboard.getScrollView().getHeight();
			float fromY = 0.0f, toY = 0.0f;
			if (functionKeysShown) {
				if (shouldUseLegacyOffset()) {
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.MATCH_PARENT,
							FrameLayout.LayoutParams.WRAP_CONTENT);
					params.gravity = Gravity.TOP;
					functionalKeyboard.getScrollView().setLayoutParams(params);

					fromY = -height;
					toY = 0.0f;
				} else {
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.MATCH_PARENT,
							FrameLayout.LayoutParams.WRAP_CONTENT);
					params.gravity = Gravity.BOTTOM;
					functionalKeyboard.getScrollView().setLayoutParams(params);

					fromY = height;
					toY = 0.0f;
				}
			} else {
				if (shouldUseLegacyOffset()) {
					fromY = 0.0f;
					toY = -height;
				} else {
					fromY = 0.0f;
					toY = height;
				}
			}

			TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f,
					fromY, toY);

			// Showing slows down as it arrives and hiding speeds up as it leaves, both over 300
			// ms. ServerControllerFunctionKeysListener receives the animation events.
			animation
					.setInterpolator(functionKeysShown ? new DecelerateInterpolator(
							1.5f) : new AccelerateInterpolator(1.0f));
			animation.setDuration(300L);
			animation
					.setAnimationListener(new ServerControllerFunctionKeysListener(this));
			functionalKeyboard.getScrollView().startAnimation(animation);

		}
	}

	/**
	 * Stores the entered password on the contact, persisted when passwords are
	 * saved or the contact already has one, and saves the contact.
	 */
	static void storePassword(ServerController controller, String password) {
		// Static so the dialog listener classes can call it with the controller. The password
		// always ends up on the contact, and it is also persisted when the autosave preference is
		// on or the contact already has a non-empty persisted password. The contact is saved in
		// every case.
		controller.contact.setNonpersistedPassword(password);
		if (!controller.appSettings.isAutosavePassword()
				&& (controller.contact.getPersistedPassword() == null || controller.contact.getPersistedPassword().length() <= 0)) {
			controller.contact.setNonpersistedPassword(password);
		} else {
			controller.contact.setPersistedPassword(password);
		}
		controller.contactStore.saveContact(controller.contact, true);
	}

	/** Prepare remote view when the current session is ready to start */
	private void setupRemoteView() {

		// The content view switches to the remote layout. The view needs the session and the
		// pointer bitmaps before input is wired, and keyboardInput must be found before the
		// gesture implementer and attachSession use it.
		setContentView(LayoutIds.zoomable_bkgrd);
		remoteDesktopView = (RemoteDesktopControl) findViewById(ViewIds.rd_window);
		remoteDesktopView.setOffsetForKeyboard(legacyFullscreen);
		remoteDesktopView.setSession(session);
		remoteDesktopView.setTileBitmaps(pointerBitmap, pointerPressedBitmap,
				thumbBitmap, thumbPressedBitmap);

		remoteDesktopView.setLetterboxEnabled(!appSettings.isDisableOptimizedDrawing());
		/*
		 * Set the keyboard that will be used for text input.
		 */
		keyboardInput = (KeyboardInput) findViewById(ViewIds.softkeybrdIME);
		// With a hardware QWERTY keyboard, extra keys are enabled unless the preference says to
		// ignore Alt.
		if (getResources().getConfiguration().keyboard == Configuration.KEYBOARD_QWERTY) {
			boolean ignoreAltKey = appSettings.isIgnoreAltKey();
			keyboardInput.setExtraKeysEnabled(!ignoreAltKey);
		}

		/*
		 * Set input implementers within the remoteDesktopView
		 */
		gestureImplementer = new RDGestureEventImplementer(remoteDesktopView,
				keyboardInput);
		// Scroll direction and button swap come from the preferences and are applied to the shared
		// gesture implementer, which keyboardInput also receives.
		gestureImplementer.setInvertScroll(appSettings.isReverseScrollWheel());
		gestureImplementer.setButtonSwap(appSettings.isSwapButtons());
        keyboardInput.attachSession(session, gestureImplementer);
        keyboardInput.setAutoCompleteEnabled(contact.getGestureProfileSetting().isSecureInput());
		// The key row height converted to pixels. For example, 40 dp at density 2.0 gives 80 px.
		// This inset goes at the top with the legacy offset and at the bottom otherwise.
		float screenOffset = DisplayUtils.dpToPixels(this, FunctionalKeyboard.getKeyHeightDp());

		// The zoom controller reserves the key row height at the top with the legacy offset and at
		// the bottom otherwise. Before Honeycomb the keyboard input layout is hidden or shown to
		// match.
		if (shouldUseLegacyOffset()) {
			remoteDesktopView.getZoomController().setVerticalInsets(screenOffset, 0.0f);
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				keyboardInput.setLayoutVisible(false);
			}
		} else {
			remoteDesktopView.getZoomController().setVerticalInsets(0.0f, screenOffset);
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				keyboardInput.setLayoutVisible(true);
			}
		}

		// Once the remote view is up, the XMPP client no longer reports to the dialog helper;
		// onResume reattaches it only while the session is inactive.
		appData.getXmppClient().setListener(null);

		/*
		 * Once the session has started, resolution information can be adjusted
		 * on a per session basis.
		 */
		if (contact.getProtocolType() == ServerProtocolType.ServerProtocolRdp) {
			// Only RDP contacts lock the orientation from their resolution mode. Any other mode
			// leaves the requested orientation as it already was.
			if (contact.getResolutionAutoType() == ServerResolutionAutoType.Landscape) {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			} else if (contact.getResolutionAutoType() == ServerResolutionAutoType.Portrait) {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			} else if (contact.getResolutionAutoType() == ServerResolutionAutoType.AutomaticWithOrientation) {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
			}
		}
		
		// Called last because it reads remoteDesktopView, which is assigned at the top of this
		// method.
		applyGestureProfileSetting();
	}

	/**
	 * Applies the contact's gesture profile to the remote view. Also called by
	 * {@link GestureProfileSettingDialog} after the profile is saved.
	 */
	public final void applyGestureProfileSetting() {
		// Needs remoteDesktopView to be set, so it can only run after setupRemoteView. The
		// settings dialog calls it again after the profile is saved.
		GestureProfileSetting settings = contact.getGestureProfileSetting();
        boolean showMouseCircle = settings.isShowMouseCircle();
        boolean showMousePointer = settings.isShowMousePointer();
        int profileId = settings.getProfileId();
        remoteDesktopView.setCircleHidden(!showMouseCircle);
        remoteDesktopView.setPointerHidden(!showMousePointer);
        // Pen mode is set only for the pen gesture profile.
        remoteDesktopView.setPenMode(profileId == ViewIds.gpPen);
	}

	/** Creates a new session for the given contact. */
	final void createNewSession() {
		// The old session's listener is cleared before disconnecting, so its end does not come
		// back into handleConnectionError. It is then released. The new session is bound but not
		// connected; callers follow with startSession.
		if (session != null) {
			session.setListener(null);
			session.disconnect();
			session.release();
		}
		session = new RDSession();
		session.setListener(this);
		this.session.setContact(contact);
	}

	/** Connects the current session for the contact */
	final void startSession() {
		if (debugEnabled) {
			Log.i("ServerController", "Start Session");
		}
		// Contact and listener are set again in case they changed after createNewSession, and
		// connect then starts the attempt asynchronously.
		this.session.setContact(contact);
		this.session.setListener(this);
		this.session.connect(this);
	}

	private void handleConnectionError() {
		// Checks run from the most specific to the most general, and the first match wins.
		// Credential and host key cases show input dialogs, reconnectRequired resumes by itself,
		// other protocol errors show dialog 75, transport errors are looked at only when errorCode
		// is 0, and no error at all means a normal end, so the activity finishes.
		if (session.errorCode != 0 &&
				contact.getProtocolType() == ServerProtocolType.ServerProtocolVnc &&
				VncErrorCode.swigToEnum(session.errorCode) == VncErrorCode.incorrectPasswordOrPasswordRequired) {
			showDialog(72);
		} else if(session.errorCode != 0 && 
				contact.getProtocolType() == ServerProtocolType.ServerProtocolVnc && 
				VncErrorCode.swigToEnum(session.errorCode) == VncErrorCode.incorrectPasswordOrPasswordRequiredWithUserName){
			showDialog(74);
		} else if(session.errorCode != 0 &&
				contact.getProtocolType() == ServerProtocolType.ServerProtocolRdp &&
				rdpc_protocol_error_info.swigToEnum(session.errorCode) == rdpc_protocol_error_info.reconnectRequired) {
			// The resume state is read before createNewSession releases the old session. The new
			// session is then seeded with it and connected without asking the user.
			DataBuffer resumptionInfo = session.getResumeState();
			createNewSession();
			session.resumeFromBuffer(resumptionInfo, this);
			startSession();
		} else if(session.errorCode != 0 &&
				contact.getProtocolType() == ServerProtocolType.ServerProtocolRdp &&
				rdpc_protocol_error_info.swigToEnum(session.errorCode) == rdpc_protocol_error_info.nlaAuthenticationFailure) {
			showDialog(73);
		} else if (session.errorCode != 0
				&& contact.getProtocolType() == ServerProtocolType.ServerProtocolRdp
				&& rdpc_protocol_error_info.swigToEnum(session.errorCode) == rdpc_protocol_error_info.sslError
				&& session.subError == jniConstants.sslTransportErrorBadCert) {
			// Bad certificate: the user may ignore it and connect again
			showDialog(76);
		} else if (session.transportId == jniConstants.sshTransportId
				&& session.transportError == jniConstants.sshTransportErrorKeyMismatch) {
			// These SSH cases are tested before the generic errorCode branch, so a host key
			// mismatch or a missing SSH password always gets its own dialog, whatever errorCode
			// holds.
			showDialog(71);
		} else if (session.transportId == jniConstants.sshTransportId
				&& session.transportError == jniConstants.sshTransportPasswordRequired) {
			showDialog(70);
		} else if (session.errorCode != 0) {
			// The fallback text carries the raw codes; for example, codes 5 and 0 read "Error code
			// = 5, suberror = 0". Known RDP and VNC cases replace the title and message below.
			String errorTitle = "Protocol problem";
			String errorMessage = "Error code = " + session.errorCode + ", suberror = " + session.subError;
			
			if (contact.getProtocolType() == ServerProtocolType.ServerProtocolRdp) {
				if (rdpc_protocol_error_info.swigToEnum(session.errorCode) == rdpc_protocol_error_info.negotiate) {
					if (session.subError == jniConstants.hybridRequiredByServer) {
						errorTitle = "Turn off NLA";
						errorMessage = "To fix this: Click Start on your PC and right click Computer. Click Properties then click the \"Remote Settings\" link. Make sure Remote Desktop is set to \"Allow connections from computers running any version of Remote Desktop\". Click Apply and try to reconnect.";
					}
				} else if (rdpc_protocol_error_info.swigToEnum(session.errorCode) == rdpc_protocol_error_info.serverErrorPdu) {
					// A server error PDU with subError 0 keeps the fallback text; any nonzero
					// subError gets a "closed by server" title and a message chosen by the
					// subError value.
					if (session.subError != 0) {
						errorTitle = "Connection closed by server";
						if (session.subError == jniConstants.rdpErrinfoDisconnectedByOtherconnection) {
							errorMessage = "Another user connected to the session. Code: " + session.subError;
						} else if (session.subError == jniConstants.rdpErrinfoIdleTimeout) {
							errorMessage = "The idle session limit timer on the server has elapsed. Code: " + session.subError;
						} else if (session.subError == jniConstants.rdpErrinfoServerInsufficientPrivileges) {
							errorMessage = "Your account is not allowed to connect due to insufficient access privileges. Make sure your user account is allowed Remote Desktop access. Code: " + session.subError;
						} else {
							errorMessage = "The RDP server closed the connection. Code: " + session.subError;
						}
					}
				}
			} else if (contact.getProtocolType() == ServerProtocolType.ServerProtocolVnc) {
				if (VncErrorCode.swigToEnum(session.errorCode) == VncErrorCode.securityFailureWithMessage) {
					errorTitle = "VNC Server Error";
					errorMessage = session.errorText;
				} else if (VncErrorCode.swigToEnum(session.errorCode) == VncErrorCode.noSecurityType) {
					errorTitle = "VNC Security Problem";
					errorMessage = "The VNC server is not configured to use a compatible security type. Please make sure the VNC server is configured to accept VNC authentication.";
				}
			}

			// The statics are written before showDialog because onCreateDialog and onPrepareDialog
			// read them for id 75.
			dialogTitle = errorTitle;
			dialogMessage = errorMessage;
			showDialog(75);
		} else if (session.transportId != 0 && session.transportError != 0) {

			// The title stays empty when no specific case matches, and that empty title triggers
			// the generic text below. An SSH error that matches nothing sets only the title and
			// leaves the details empty.
			String error = "";
			String details = "";
			
			if (session.transportId == jniConstants.tcpTransportId) {
				if (session.transportError == jniConstants.etimedout) {
					error = "Unable to connect";
					details = "Check the computer address and make sure the computer's firewall is configured to allow incoming remote desktop connections.";
				} else if (session.transportError == jniConstants.ehostunreach
						|| session.transportError == jniConstants.ehostdown) {
					error = "Unable to connect";
					details = "Check the computer address and make sure your internet connection is working properly.";
				} else if (session.transportError == 2) {
					error = "Can not resolve the computer name";
					details = "Check the computer address and make sure your internet connection is working (try opening a web page in the Browser).";
				} else if (session.transportError == jniConstants.econnrefused) {
					error = "Connection refused";
					details = "Make sure remote desktop is enabled on the computer and the computer's firewall is configured to allow incoming remote desktop connections.";
				} else if (session.transportError == jniConstants.enetunreach) {
					error = "Network is unreachable";
					details = "Check the computer address and make sure your internet connection is working by opening up a web page in the browser.";
				} else if (session.transportError == jniConstants.econnreset) {
					error = "Remote Desktop was closed";
					details = "The computer has closed the remote desktop session.";
				}
			} else if (session.transportId == jniConstants.jingleTunnelTransportId) {
				if (session.transportError == jniConstants.ehostunreach) {
					error = "Computer is offline";
					details = contact.getDisplayName()
							+ " is not online. Make sure the computer is running Jump Desktop and is logged into "
							+ contact.getEmailID();
				}
			} else if (session.transportId == jniConstants.sslTransportId) {
				if (session.transportError == jniConstants.sslTransportErrorBadCert) {
					error = "Security error";
					details = "There was a problem verifying the computer's security certificate.";
				}
			} else if (session.transportId == jniConstants.sshTransportId) {
				if (session.transportError == jniConstants.sshTransportErrorForwarding) {
					error = "SSH Error";
					details = "Unable to create SSH tunnel. Please make sure tcp forwarding is enabled on the server";

				} else if (session.transportError == jniConstants.econnreset) {
					error = "Remote Desktop was closed";
					details = "The computer has closed the remote desktop session.";
				} else {
					error = "SSH Error";
				}
			}

			// Generic text for unmatched transport errors, for example transport 3 with error 7
			// gives "Error Code: 3.7".
			if (error.equals("")) {
				error = "Connection error";
				details = "There was an error connecting to the computer. Error Code: "
						+ session.transportId + "." + session.transportError;
			}

			dialogTitle = error;
			dialogMessage = details;
			showDialog(75);
		} else {
			// No error or transport information: the session ended normally, so the activity
			// closes.
			finish();
		}
	}

	public final RDGestureEventImplementer getGestureImplementer() {
		return gestureImplementer;
	}

	public final Display getDisplay() {
		return display;
	}

	/*
	 * ------------------------------------------------------------------------
	 * Session Callbacks
	 * ------------------------------------------------------------------------
	 */

	@Override
	public final void onClientError(int errorCode, int subError) {
		// Held modifiers are released so no key stays pressed on the remote side. The disconnect
		// then produces the ended state that setState passes to handleConnectionError.
		AppLog.log("RDSession Error:" + errorCode + " Suberror:"
				+ subError);

		if (functionalKeyboard != null) {
			functionalKeyboard.releaseAllModifiers();
		}

		session.disconnect();
	}

	/** Called when the session state changes; an ended session is reported to the user */
	@Override
	public final void setState(final SessionState state) {

		AppLog.log("RDSession: State updated: " + state);
		
		// Only the ended state triggers any action here; every other state is just logged.
		if (state == SessionState.ended) { // Disconnected
			handleConnectionError();
		} else if(state == SessionState.connected) {
			// Connected: the screen switches once the first bitmap arrives
		}

	}

	@Override
	public final void setBitmap(Bitmap bitmap) {

		// The size of the last non-null bitmap is kept for the stats report in onPause.
		if (bitmap != null) {
			remoteHeight = bitmap.getHeight();
			remoteWidth = bitmap.getWidth();
		}

		// Once the remote view exists, every new bitmap goes straight to it; otherwise the
		// activity is still on the connecting screen.
		if (remoteDesktopView != null) {
			// A reconnect replaced the session: the view and the keyboard get the new one.
			remoteDesktopView.setSession(session);
			keyboardInput.attachSession(session, gestureImplementer);
			remoteDesktopView.setBitmap(bitmap);
		} else {
			View connectingView = findViewById(ViewIds.layoutConnectingScreen);
			assert (connectingView != null);

			if (!connectedStatusShown) {
				connectedStatusShown = true;
				showConnectionStatus("connected");
				// Both delays count from this first bitmap: the fade-out starts after 1 s and the
				// usage tip after 4 s. The tip is scheduled only when the preference allows it.
				connectingView.postDelayed(new ServerControllerFadeOutRunnable(
						this), 1000L);
				if (appSettings.isShowUsageTip()) {
					connectingView.postDelayed(new ServerControllerTipsRunnable(
							this), 4000L);
				}

				// The timer is created and started only when encryption is required, and only
				// once, inside the first-bitmap branch.
				if(appData.isEncryptionRequired()) {
					sessionTimer = new SessionTimer(this);
					sessionTimer.start();
				}
			}
		}
	}

	/** Scales up and fades out the connecting screen. */
	static void fadeOutConnectingScreen(ServerController controller) {
		// Grows the connecting screen from 1.0 to 1.5 around its centre while fading it from
		// opaque to clear over 500 ms. Fill-after keeps it invisible, and
		// ServerControllerFadeOutListener gets the end callback.
		AnimationSet set = new AnimationSet(true);
		set.setInterpolator(new LinearInterpolator());
		set.setFillAfter(true);
		ScaleAnimation scale = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation fade = new AlphaAnimation(1.0f, 0.0f);
		set.addAnimation(scale);
		set.addAnimation(fade);
		set.setDuration(500L);
		set.setAnimationListener(new ServerControllerFadeOutListener(controller));
		controller.findViewById(ViewIds.layoutConnectingScreen).startAnimation(set);
	}

	/** Shows the clouds screen and zooms through it. */
	static void showCloudsAnimation(ServerController controller) {
		// Replaces the content with the clouds layout and runs two phases on the image. For the
		// first 350 ms it scales 0.15 to 1.5 and fades 0.15 to 0.5. From 350 ms, over 750 ms, it
		// scales 1.5 to 24 and fades 0.5 to 0. The whole set takes 1100 ms before
		// ServerControllerCloudsListener gets the end.
		controller.setContentView(LayoutIds.clouds);
		AnimationSet set = new AnimationSet(true);
		set.setInterpolator(new LinearInterpolator());
		set.setFillAfter(true);
		ScaleAnimation scaleIn = new ScaleAnimation(0.15f, 1.5f, 0.15f, 1.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation fadeIn = new AlphaAnimation(0.15f, 0.5f);
		scaleIn.setDuration(350L);
		fadeIn.setDuration(350L);
		set.addAnimation(scaleIn);
		set.addAnimation(fadeIn);
		ScaleAnimation scaleOut = new ScaleAnimation(1.5f, 24.0f, 1.5f, 24.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation fadeOut = new AlphaAnimation(0.5f, 0.0f);
		scaleOut.setStartOffset(350L);
		fadeOut.setStartOffset(350L);
		scaleOut.setDuration(750L);
		fadeOut.setDuration(750L);
		set.addAnimation(scaleOut);
		set.addAnimation(fadeOut);
		set.setAnimationListener(new ServerControllerCloudsListener(controller));
		controller.findViewById(ViewIds.cloudsImageView).startAnimation(set);
	}

	@Override
	public final void onBitmapReleased() {

		// The view drops its bitmap reference when the session releases the bitmap; before the
		// view exists there is nothing to clear.
		if (remoteDesktopView != null)
			remoteDesktopView.setBitmap(null);
	}

	@Override
	public final void onBitmapUpdated() {
		// Redraws only once the remote view exists, because bitmap updates that arrive while the
		// connecting screen is shown have nowhere to go.
		if (remoteDesktopView != null)
			remoteDesktopView.requestRedraw();
	}

	@Override
	public final void onPrinterFileStartReceiving() {
		Toast.makeText(this, getResources().getString(StringIds.print_received_toast_msg),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onPrinterFileReceived(String textFile) {
		// A new handler is made for each received file. It is kept in printManager because dialog
		// ids 707001 and 707002 build their dialogs through it.
		File textFileObj = new File(textFile);
		printManager = new PrintHandler(this,textFileObj);
		printManager.start();
	}

	@Override
	public final String resolvePath(String path) {
		// Builds a per-contact path under the app files directory; for example contact id 42 and
		// path "a.bin" give files/persistent/42/a.bin.
		return getFilesDir().getAbsolutePath() + "/persistent/"
				+ contact.getContactId() + "/" + path;
	}

	@Override
	public final String getTempFilePath() {
		String printTextFilePath;
		// mkdir creates only the last directory level. The second exists check catches a failed
		// creation, shows dialog 110 and returns null, so callers must handle null. Otherwise the
		// name follows printout-yyyy-MM-dd_HHmmss.xps.
		File printDirFile = PrintHandler.getPrintDirectory();
		if (!printDirFile.exists()) {
			printDirFile.mkdir();
		}

		if (!printDirFile.exists()) {
			showDialog(110);
			printTextFilePath = null;
		} else {
			printTextFilePath = PrintHandler.getPrintDirectory()
					.getAbsolutePath()
					+ File.separator
					+ "printout-"
					+ timestampFormat.format(new Date())
					+ ".xps";
		}
		return printTextFilePath;
	}

	/**
	 * Shows a status line on the connecting screen, if it is shown.
	 */
	private void showConnectionStatus(String status) {
		// The status view exists only in the connecting layout, so statuses that arrive after the
		// remote view replaced it are ignored.
		TextView txtConnectingScreenStatus = (TextView) findViewById(ViewIds.txtConnectingScreenStatus);
		if (txtConnectingScreenStatus != null)
			txtConnectingScreenStatus.setText(status);
	}

	@Override
	public final void onTransportStatus(int id, int status) {
		// Maps a transport id and status to a localized line. Any status not listed leaves the
		// current text unchanged.
		Resources rez = getResources();
		if (id == jniConstants.tcpTransportId) {
			if (status == TcpTransportStatus.dnsLookup.swigValue()) {
				showConnectionStatus(rez.getString(StringIds.looking_for_computer));
			} else if (status == TcpTransportStatus.connecting.swigValue()) {
				showConnectionStatus(rez.getString(StringIds.connecting));
			}
		} else if (id == jniConstants.jingleLoginTransportId) {

			if (status == JingleLoginTransportStatus.connectingToXmpp.swigValue()) {
				showConnectionStatus(rez.getString(StringIds.logging_in));
			}
		} else if (id == jniConstants.jingleTunnelTransportId) {
			if (status == JingleTunnelTransportStatus.creatingTunnel
					.swigValue()) {
				showConnectionStatus(rez.getString(StringIds.connecting));
			}
		} else if (id == jniConstants.sshTransportId) {
			if (status == jniConstants.sshTransportStatusConnecting) {
				showConnectionStatus(rez.getString(StringIds.ssh_connecting));
			} else if (status == jniConstants.sshTransportStatusCreatingTunnel) {
				showConnectionStatus(rez.getString(StringIds.ssh_creating_tunnel));
			}
		}
	}

	@Override
	public final void onSignInCancelled() {
		// Cancelling the sign-in leaves no way to connect, so the activity closes.
		finish();
	}

	/**
	 * Hides the soft keyboard, applies the account login from the preferences
	 * to the contact and starts a new session.
	 */
	@Override
	public final void onAccountSaved() {
		// The new account credentials go to the contact's XMPP provider, and a fresh session is
		// created and connected instead of retrying the old one.
		inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		String accountEmail = appSettings.getUsername();
		String accountPassword = appSettings.getPassword();
		contact.getXmppProvider().setReconnectCreds(accountEmail, accountPassword);
		createNewSession();
		startSession();
	}

	public final KeyboardInput getKeyboardInput() {
		return keyboardInput;
	}

	/** Switches from the connecting screen to the remote desktop view. */
	final void startRemoteDesktop() {
		// The orientation lock is cleared first, so setupRemoteView can set a new lock for RDP
		// contacts. The keyboard starts hidden, and a bitmap the session already has is shown at
		// once instead of waiting for the next update.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		setupRemoteView();
		remoteDesktopView.setKeyboardPending(false);
		remoteDesktopView.setKeyboardVisible(false);
		if (session != null && session.getBitmap() != null) {
			remoteDesktopView.setBitmap(session.getBitmap());
			remoteDesktopView.requestRedraw();
		}
		remoteDesktopView.setSession(session);
		functionalKeyboard = new FunctionalKeyboard(
				(HorizontalScrollView) findViewById(ViewIds.kbd), this,
				new RDGestureEventImplementer(remoteDesktopView, keyboardInput));
		functionalKeyboard.inflateLayout();
		keyboardInput.initInput();
		keyboardInput.attachKeyboard(functionalKeyboard);
		// Only phones give the input field focus right away.
		if (!DeviceState.isTablet()) {
			keyboardInput.requestFocus();
		}
		pasteClipboardToSession();
		// The key row starts hidden for contacts set to fullscreen, and a toast tells the user how
		// to get it back. sessionReady is set last, once the view and the key row are both ready.
		functionKeysShown = !contact.isFullscreen(this);
		if (!functionKeysShown) {
			Toast.makeText(this, StringIds.label_fullscreen_info, Toast.LENGTH_LONG).show();
		}
		animateFunctionKeys();
		sessionReady = true;
	}

	/**
	 * Logs the connectivity change.
	 */
	@Override
	public final void onConnectivityChanged(ConnectivityChangedInfo info) {
		// Logs the change and attaches the log to this activity; the connection itself is left
		// alone.
		AppLog.log(info.toString());

		AppLog.attach(this);
	}

	private Dialog createSshFingerprintDialog() {
		Resources resources = getResources();

		// Each fingerprint value is written as unpadded hex and joined by colons, for example
		// {0x1a, 0x05} gives "1a:5". The prefix says whether the key is new or has changed, going
		// by the SSH contact's stored fingerprint.
		short[] fingerprint = session.getHostKeyFingerprint();
		ServerControllerHostKeyListener sshFingerprintClick = new ServerControllerHostKeyListener(
				this, fingerprint);

		AlertDialog.Builder sshFingerprintDialog = new AlertDialog.Builder(this);

		sshFingerprintDialog.setTitle(resources
				.getString(StringIds.verify_ssh_server));

		String msg = "";
		for (int fpc = 0; fpc < fingerprint.length; fpc++) {
			if (fpc > 0) {
				msg += ":";
			}
			msg += Integer.toHexString(fingerprint[fpc]);
		}
		String msgPrefix = null;

		if (contact.getSshContact().isNewFingerprint()) {
			msgPrefix = resources
					.getString(StringIds.verify_ssh_server_fingerprint)
					+ " ";
		} else if (!contact.getSshContact().matchesFingerprint(fingerprint)) {
			msgPrefix = resources.getString(StringIds.ssh_server_changed) + " ";
		}

		sshFingerprintDialog.setMessage(msgPrefix + msg);
		sshFingerprintDialog.setNegativeButton(resources.getString(StringIds.cancel),
						sshFingerprintClick)
				.setPositiveButton(resources.getString(StringIds.save),
						sshFingerprintClick);
		// Both buttons share one listener holding the fingerprint, and the back key has its own
		// listener class.
		sshFingerprintDialog.setOnKeyListener(new ServerControllerBackKeyListener(this));
		return sshFingerprintDialog.create();
	}

	@Override
	public void finish() {
		// Resets the static flag so a later instance can show the jump link dialog again, and
		// removes the unsaved password from the contact before the activity closes.
		jumpLinkDialogShown = false;
		if (contact != null) {
			contact.setNonpersistedPassword(null);
		}
		super.finish();
	}

	/**
	 * Creates a non cancelable dialog with an OK button.
	 * */
	private Dialog createOkDialog() {
		// Used for dialog ids 52 and 110. ServerControllerCancelDialogListener handles OK, and the
		// dialog cannot be cancelled, so OK is the only way to close it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false).setPositiveButton(
				"OK",
				new ServerControllerCancelDialogListener(this));
		return builder.create();
	}

	public final RDSession getSession() {
		return session;
	}

	public final ServerContact getContact() {
		return contact;
	}

	public final RemoteDesktopControl getRemoteDesktopView() {
        return remoteDesktopView;
    }

	public final void toggleAutocomplete() {
		// The current autocomplete flag is read, inverted and applied; layout params are reset
		// when it is turned off. The new value is saved through setSecureInput on the contact, the
		// same flag setupRemoteView passes to setAutoCompleteEnabled, so the next session starts
		// with this choice.
		boolean isCurrentlySecure = keyboardInput.isAutoCompleteEnabled();
		boolean newValue = !isCurrentlySecure;
		keyboardInput.setAutoCompleteEnabled(newValue);
		
		if(isCurrentlySecure) {
			keyboardInput.resetLayoutParams();
		}
		
		Toast.makeText(this, isCurrentlySecure ?StringIds.label_autocoplete_off : StringIds.label_autocomplete_on, Toast.LENGTH_SHORT).show();
		contact.getGestureProfileSetting().setSecureInput(newValue);
        contactStore.saveContact(contact, true);
	}

	private void loadPointerBitmaps() {
		// The bitmaps are static, so each is decoded only while it is still null, once per
		// process, and later instances reuse them.
		if (pointerBitmap == null) {
			pointerBitmap = BitmapFactory.decodeResource(getResources(),
					DrawableRes.pointer);
		}
		if (pointerPressedBitmap == null) {
			pointerPressedBitmap = BitmapFactory.decodeResource(
					getResources(), DrawableRes.pointerpressed);
		}

		if (thumbBitmap == null) {
			thumbBitmap = BitmapFactory.decodeResource(getResources(),
					DrawableRes.thumb);
		}
		if (thumbPressedBitmap == null) {
			thumbPressedBitmap = BitmapFactory.decodeResource(getResources(),
					DrawableRes.thumbpressed);
		}
	}
}
