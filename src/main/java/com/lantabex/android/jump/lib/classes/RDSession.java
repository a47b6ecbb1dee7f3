package com.lantabex.android.jump.lib.classes;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lantabex.android.jump.lib.classes.transport.RDAudioCallbackForwarder;
import com.lantabex.android.jump.lib.classes.transport.RDClientCallbackForwarder;
import com.lantabex.android.jump.lib.classes.transport.RDClipboardCallbackForwarder;
import com.lantabex.android.jump.lib.classes.transport.RDFileSystemCallbackForwarder;
import com.lantabex.android.jump.lib.classes.transport.RDServerInputCallbackForwarder;
import com.lantabex.android.jump.lib.classes.transport.SessionEventListener;
import com.lantabex.android.jump.lib.classes.transport.SessionUpdateForwarder;
import com.lantabex.android.jump.lib.jni.classes.BitmapBuffer;
import com.lantabex.android.jump.lib.jni.classes.DataBuffer;
import com.lantabex.android.jump.lib.jni.classes.MessagePumpLibevent;
import com.lantabex.android.jump.lib.jni.classes.PixelFormat;
import com.lantabex.android.jump.lib.jni.classes.RDAudioPlayerCallback;
import com.lantabex.android.jump.lib.jni.classes.RDClientBase;
import com.lantabex.android.jump.lib.jni.classes.SWIGTYPE_p_p_BitmapBuffer;
import com.lantabex.android.jump.lib.jni.classes.SWIGTYPE_p_void;
import com.lantabex.android.jump.lib.jni.classes.SessionManager;
import com.lantabex.android.jump.lib.jni.classes.SessionState;
import com.lantabex.android.jump.lib.jni.classes.TransportAggregator;
import com.lantabex.android.jump.lib.jni.classes.TransportBase;
import com.lantabex.android.jump.lib.jni.classes.jni;
import com.lantabex.android.jump.lib.jni.classes.jniConstants;
import com.lantabex.android.jump.lib.jni.classes.jniJNI;

/**
 * One remote desktop session for a contact: builds the native pump, client, transport and session
 * manager, relays their callbacks to the SessionEventListener and keeps the remote frame as an
 * android Bitmap.
 *
 * Threading: every callback except audio is posted by the forwarders to the main-looper handler,
 * so all state below is read and written on the UI thread. The native side holds only weak
 * references to the forwarders, so this class keeps a strong reference to each until release().
 */
public class RDSession {

	public enum RDSessionState {
		NotConnected, Connecting, ConnectedAndBitmapInitialized, Disconnected
	}

	/** Protocol error and its detail, from onClientError. 0 means none. */
	public int errorCode;
	public int subError;
	/** Server message that came with the protocol error, may be null. */
	public String errorText;
	/**
	 * Transport failure, from SessionManager.GetTransportErrorCode when the session ended. The
	 * pair is (id of the failing transport, errno-style code of that transport); 0 means none.
	 */
	public int transportId;
	public int transportError;
	/** Connected duration in ms, set when the session ends. */
	public long sessionTime;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private SessionEventListener listener;
	private ServerContact contact;
	private RDSessionState state = RDSessionState.NotConnected;
	/** Set by release(); from then on tasks still queued leave the native objects alone. */
	private boolean released = false;
	private long connectedTime = 0;

	private MessagePumpLibevent pump;
	private RDClientBase client;
	private TransportBase transport;
	private SessionManager manager;
	private DataBuffer resumeState;

	private RDClientCallbackForwarder clientForwarder;
	private RDAudioCallbackForwarder audioForwarder;
	private RDClipboardCallbackForwarder clipboardForwarder;
	private RDServerInputCallbackForwarder serverInputForwarder;
	private RDFileSystemCallbackForwarder fileSystemForwarder;
	private SessionUpdateForwarder updateForwarder;

	private BitmapBuffer bitmapBuffer;
	private PixelFormat pixelFormat;
	private Bitmap bitmap;
	private int[] pixels;

	/** Device clipboard text to send to the remote side. */
	private String localText;
	/** Last text received from the remote clipboard, until newer device text is copied or pushed. */
	private String clipboardText;
	private ClipboardManager deviceClipboard;
	private final ClipboardManager.OnPrimaryClipChangedListener deviceTextCopied =
			new ClipboardManager.OnPrimaryClipChangedListener() {
		@Override
		public void onPrimaryClipChanged() {
			clipboardText = null;
		}
	};

	/** Created and used on the native audio thread. */
	private volatile AudioPlayer player;

	public void setListener(SessionEventListener listener) {
		this.listener = listener;
	}

	public void setContact(ServerContact contact) {
		this.contact = contact;
	}

	public Handler getHandler() {
		return handler;
	}

	public RDSessionState getState() {
		return state;
	}

	/** True while connecting or connected. */
	public boolean isActive() {
		return state == RDSessionState.Connecting
				|| state == RDSessionState.ConnectedAndBitmapInitialized;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * Builds the pump, client and transport for the contact, attaches the forwarders and starts
	 * the session. Progress and the result arrive through the listener.
	 */
	public void connect(Activity activity) {
		pump = new MessagePumpLibevent();
		pump.CreatePumpThread();
		client = contact.createClient(activity, pump);
		transport = contact.createTransport(pump);

		clientForwarder = new RDClientCallbackForwarder(this);
		client.SetCallbackHandler(clientForwarder);
		audioForwarder = new RDAudioCallbackForwarder(this);
		client.SetAudioCallbackHandler(audioForwarder);
		// Without the contact's clipboard redirection no handler is set: no text passes either way.
		if (contact.getClipboardRedirection()) {
			clipboardForwarder = new RDClipboardCallbackForwarder(this);
			client.SetClipboardCallbackHandler(clipboardForwarder);
			deviceClipboard = (ClipboardManager) activity.getApplicationContext()
					.getSystemService(Context.CLIPBOARD_SERVICE);
			deviceClipboard.addPrimaryClipChangedListener(deviceTextCopied);
		}
		serverInputForwarder = new RDServerInputCallbackForwarder(this);
		client.SetServerInputCallbackHandler(serverInputForwarder);
		fileSystemForwarder = new RDFileSystemCallbackForwarder(this);
		client.SetFileSystemCallbackHandler(fileSystemForwarder);

		manager = new SessionManager();
		updateForwarder = new SessionUpdateForwarder(this);
		manager.Init(transport, client, pump, updateForwarder);

		// RDP auto-reconnect: the state read from the previous session is handed over once.
		if (resumeState != null) {
			client.SetResumeState(resumeState);
			resumeState.delete();
			resumeState = null;
		}

		state = RDSessionState.Connecting;
		manager.StartSession();
	}

	/**
	 * Ends the session. The native side answers with the ended state, which reaches the listener's
	 * setState.
	 */
	public void disconnect() {
		manager.EndSession();
	}

	/**
	 * Frees the native objects. The pump thread may be blocked in an upcall that waits for a task
	 * queued on this (UI) thread, so the teardown, which waits for the pump thread, runs on its
	 * own thread and this thread stays free to run those tasks.
	 */
	public void release() {
		released = true;
		if (deviceClipboard != null) {
			deviceClipboard.removePrimaryClipChangedListener(deviceTextCopied);
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				releaseNatives();
			}
		}, "RDSession release").start();
	}

	private void releaseNatives() {
		pump.Quit();
		manager.delete();
		client.delete();
		transport.delete();
		clientForwarder.delete();
		audioForwarder.delete();
		if (clipboardForwarder != null) {
			clipboardForwarder.delete();
		}
		serverInputForwarder.delete();
		fileSystemForwarder.delete();
		updateForwarder.delete();
		pump.delete();
		if (player != null) {
			player.stop();
		}
		if (bitmapBuffer != null) {
			bitmapBuffer.ReleaseBuffer();
			bitmapBuffer.delete();
		}
	}

	public void setPaused(boolean paused) {
		client.SuppressScreenUpdates(paused);
	}

	/** The resume state of an RDP session, for resumeFromBuffer on the next session. */
	public DataBuffer getResumeState() {
		DataBuffer buffer = new DataBuffer();
		client.GetResumeState(buffer);
		return buffer;
	}

	/** The buffer is passed to the client by the next connect(). */
	public void resumeFromBuffer(DataBuffer buffer, Activity activity) {
		resumeState = buffer;
	}

	/** The MD5 of the key the SSH server presented (16 entries, zero when there was none). */
	public short[] getHostKeyFingerprint() {
		short[] md5 = new short[16];
		TransportAggregator aggregator = (TransportAggregator) transport;
		for (int i = 0; i < aggregator.GetNumTransports(); i++) {
			TransportBase child = aggregator.GetTransport(i);
			if (child.GetID() == jniConstants.sshTransportId) {
				jniJNI.SSHTransport_GetActualServerKeyMD5(TransportBase.getCPtr(child), null, md5);
			}
		}
		return md5;
	}

	/** Point in remote-bitmap coordinates; flags 0 is a plain move. */
	public void sendMouseEvent(PointF point, int flags) {
		client.SendMouseEvent((int) point.x, (int) point.y, flags);
	}

	public void sendKeyEvent(int key, int direction) {
		client.SendKeyChar(key, direction);
	}

	/*
	 * ------------------------------------------------------------------------
	 * Clipboard
	 * ------------------------------------------------------------------------
	 */

	public void setClipboardText(String text) {
		localText = text;
	}

	/**
	 * Tells the remote side that local text is available; it then asks for it (getLocalText). The
	 * remote text is dropped, so that it no longer replaces the newer device text.
	 */
	public void pushClipboard() {
		clipboardText = null;
		client.SendClipboardLocalTextAvailable();
	}

	public String getClipboardText() {
		return clipboardText;
	}

	/** Text set before the clipboard channel was up is offered again now. */
	public void onClipboardInitialized() {
		if (!released && localText != null) {
			client.SendClipboardLocalTextAvailable();
		}
	}

	public void onRemoteTextAvailable() {
		if (!released) {
			client.SendClipboardGetRemoteText();
		}
	}

	public void setRemoteText(String text) {
		clipboardText = text;
	}

	public String getLocalText() {
		return localText;
	}

	/*
	 * ------------------------------------------------------------------------
	 * Native callbacks, run on the handler thread.
	 * ------------------------------------------------------------------------
	 */

	/**
	 * transportId and transportError are the pair GetTransportErrorCode gives: the failing
	 * transport's id, then its errno-style code. They are kept only when the session ends.
	 */
	public void onSessionStateUpdated(SessionState newState, int failedTransportId, int transportErrorCode) {
		if (newState == SessionState.connecting) {
			state = RDSessionState.Connecting;
		} else if (newState == SessionState.connected) {
			connectedTime = SystemClock.elapsedRealtime();
		} else if (newState == SessionState.ended) {
			state = RDSessionState.Disconnected;
			transportId = failedTransportId;
			transportError = transportErrorCode;
			if (connectedTime > 0) {
				sessionTime = SystemClock.elapsedRealtime() - connectedTime;
			}
		}
		if (listener != null) {
			listener.setState(newState);
		}
	}

	public void onTransportStatus(int transportId, int status) {
		if (listener != null) {
			listener.onTransportStatus(transportId, status);
		}
	}

	/** A protocol error, with its detail and the server's message. */
	public void onClientError(int code, int detail, String message) {
		errorCode = code;
		subError = detail;
		errorText = message;
		if (listener != null) {
			listener.onClientError(code, detail);
		}
	}

	/**
	 * Allocates the frame buffer the native side draws into and stores it in *buffer. The native
	 * caller waits until this has run. After release() nothing is stored and the slot stays
	 * empty.
	 */
	public void initializeBitmapBuffer(int width, int height, PixelFormat format, SWIGTYPE_p_p_BitmapBuffer buffer) {
		if (released) {
			return;
		}
		bitmapBuffer = new BitmapBuffer();
		bitmapBuffer.Init(width, height, format);
		jni.BitmapBufferPtr_assign(buffer, bitmapBuffer);
		pixelFormat = format;
		pixels = new int[width * height];
		bitmap = Bitmap.createBitmap(width, height,
				format == PixelFormat.bit16Rgb565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888);
		state = RDSessionState.ConnectedAndBitmapInitialized;
		if (listener != null) {
			listener.setBitmap(bitmap);
		}
	}

	/** The whole frame changed: copy it into the bitmap and have it redrawn. */
	public void onFullUpdate() {
		if (released) {
			return;
		}
		copyPixels();
		if (listener != null) {
			listener.onBitmapUpdated();
		}
	}

	/** The native side is done with the frame buffer. */
	public void releaseBitmapBuffer() {
		// After release() the buffer is freed by releaseNatives().
		if (released) {
			return;
		}
		bitmapBuffer.ReleaseBuffer();
		bitmapBuffer.delete();
		bitmapBuffer = null;
		bitmap = null;
		if (listener != null) {
			listener.onBitmapReleased();
		}
	}

	/**
	 * Copies the native frame into bitmap as opaque ARGB. The bytes are read one at a time through
	 * the existing binding. Palette formats are not converted.
	 */
	private void copyPixels() {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		long bits = jniJNI.BitmapBuffer_GetBitmap(BitmapBuffer.getCPtr(bitmapBuffer), bitmapBuffer);
		int bytesPerRow = (int) bitmapBuffer.GetBytesPerRow();
		int bytesPerPixel;
		if (pixelFormat == PixelFormat.bit16Rgb565 || pixelFormat == PixelFormat.bit15Rgb555) {
			bytesPerPixel = 2;
		} else if (pixelFormat == PixelFormat.bit24Rgb || pixelFormat == PixelFormat.bit24Bgr) {
			bytesPerPixel = 3;
		} else if (pixelFormat == PixelFormat.bit32Rgba || pixelFormat == PixelFormat.bit32Bgra) {
			bytesPerPixel = 4;
		} else {
			return;
		}
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				pixels[y * width + x] = readPixel(bits, y * bytesPerRow + x * bytesPerPixel);
			}
		}
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
	}

	private int readPixel(long bits, int offset) {
		int r, g, b;
		if (pixelFormat == PixelFormat.bit16Rgb565 || pixelFormat == PixelFormat.bit15Rgb555) {
			// Little-endian 16-bit word; 5-bit and 6-bit fields are widened to 8 bits.
			int v = byteAt(bits, offset) | (byteAt(bits, offset + 1) << 8);
			if (pixelFormat == PixelFormat.bit16Rgb565) {
				r = (v >> 11) & 0x1f;
				g = (v >> 5) & 0x3f;
				g = (g << 2) | (g >> 4);
			} else {
				r = (v >> 10) & 0x1f;
				g = (v >> 5) & 0x1f;
				g = (g << 3) | (g >> 2);
			}
			b = v & 0x1f;
			r = (r << 3) | (r >> 2);
			b = (b << 3) | (b >> 2);
		} else if (pixelFormat == PixelFormat.bit24Rgb || pixelFormat == PixelFormat.bit32Rgba) {
			r = byteAt(bits, offset);
			g = byteAt(bits, offset + 1);
			b = byteAt(bits, offset + 2);
		} else {
			b = byteAt(bits, offset);
			g = byteAt(bits, offset + 1);
			r = byteAt(bits, offset + 2);
		}
		return 0xff000000 | (r << 16) | (g << 8) | b;
	}

	private static int byteAt(long bits, int offset) {
		return jniJNI.ucharArray_getitem(bits, offset);
	}

	/*
	 * ------------------------------------------------------------------------
	 * Printing (RDP printer redirection); the listener does the work
	 * ------------------------------------------------------------------------
	 */

	/** Null makes the native call fail. */
	public String resolvePath(String path) {
		return (listener != null) ? listener.resolvePath(path) : null;
	}

	/** Null makes the native call fail. */
	public String getTempFilePath() {
		return (listener != null) ? listener.getTempFilePath() : null;
	}

	public void onPrinterFileStartReceiving() {
		if (listener != null) {
			listener.onPrinterFileStartReceiving();
		}
	}

	public void onPrinterFileReceived(String fileName) {
		if (listener != null) {
			listener.onPrinterFileReceived(fileName);
		}
	}

	/*
	 * ------------------------------------------------------------------------
	 * Audio, called on the native thread
	 * ------------------------------------------------------------------------
	 */

	public void initializeSound() {
		player = new AudioPlayer();
		player.start();
	}

	public void playSoundPacket(SWIGTYPE_p_void packet) {
		player.decodeAndPlay(packet);
	}

	/** The volumes are not passed on; playback keeps the stream volume. */
	public static void setSoundVolume() {
	}

	public void setSoundPlayerCallback(RDAudioPlayerCallback callback) {
		player.setCallback(callback);
	}
}
