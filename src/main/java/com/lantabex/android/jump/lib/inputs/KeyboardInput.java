/*
 * Collects hardware and soft-keyboard input in a text field and forwards it to the remote session
 * as key events. Special keys are looked up in keyActions and sent as separate down and up events.
 * Typed text is diffed against lastText in syncTextChanges, which sends backspaces and characters
 * for each change. attachSession and attachKeyboard must be called before any key is sent, because
 * sending uses the session and then the function keyboard to release clicked modifiers. The class
 * also switches the input type when autocomplete changes, holds the layout params for hiding the
 * field, and keeps lastText across saved instance state.
 */
package com.lantabex.android.jump.lib.inputs;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lantabex.android.jump.lib.AnimRes;
import com.lantabex.android.jump.lib.classes.RDSession;
import com.lantabex.android.jump.lib.jni.classes.jniConstants;
import com.lantabex.android.jump.lib.util.DebugFlags;
import com.lantabex.android.jump.lib.util.DisplayUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class KeyboardInput extends EditText {
	/**
	 * Maps an Android key code to InputOptions, whose keysym, pressed, repeats and flushesText
	 * values are read by onKeyDown and onKeyUp.
	 */
	private final HashMap keyActions = new HashMap();
	public static final boolean debugLogging = DebugFlags.isEnabled(true);
	final Animation fadeInAnimation, fadeOutAnimation;
	private FunctionalKeyboard keyboard;
	private RDSession session;
	private RDGestureEventImplementer gestureImplementer;
	Timer hideTimer, showTimer;
	/**
	 * When set, the next syncTextChanges call ignores one text change and sends nothing.
	 */
	boolean suppressTextChange = false;
	boolean autoCompleteEnabled = false;
	boolean layoutVisible = true;
	/**
	 * Text already sent to the session. syncTextChanges diffs against it, and onKeyDown uses its
	 * emptiness to decide when a delete becomes a remote backspace.
	 */
	String lastText = "";
	final Handler handler = new Handler();
	/**
	 * 1x1 pixel params that shrink the field out of sight; setLayoutVisible and resetLayoutParams
	 * apply them.
	 */
	FrameLayout.LayoutParams hiddenLayoutParams = new FrameLayout.LayoutParams(1, 1);
	FrameLayout.LayoutParams keyboardLayoutParams = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT,
			FrameLayout.LayoutParams.WRAP_CONTENT);
	/**
	 * Field initializers run after the EditText constructor, so getContext already returns the
	 * context here.
	 */
	final int gapSmall = new Float(DisplayUtils.dpToPixels(getContext(), 10))
			.intValue();
	final int gapLarge = new Float(DisplayUtils.dpToPixels(getContext(), 50))
			.intValue();
	final int gapCompat = new Float(DisplayUtils.dpToPixels(getContext(), 40))
			.intValue();

	public KeyboardInput(Context context, AttributeSet attrs) {
		super(context, attrs);
		keyActions.put(android.view.KeyEvent.KEYCODE_ALT_LEFT,
				new InputOptions(this, jniConstants.rdkAltL, false, true));
		keyActions.put(android.view.KeyEvent.KEYCODE_ALT_RIGHT,
				new InputOptions(this, jniConstants.rdkAltR, false, true));
		keyActions.put(android.view.KeyEvent.KEYCODE_SHIFT_LEFT,
				new InputOptions(this, jniConstants.rdkShiftL, false, false));
		keyActions.put(android.view.KeyEvent.KEYCODE_SHIFT_RIGHT,
				new InputOptions(this, jniConstants.rdkShiftR, false, false));
		// The Ctrl and Meta key codes were added in API 11, so they are mapped only from that
		// level.
		if (Build.VERSION.SDK_INT >= 11) {
			keyActions.put(android.view.KeyEvent.KEYCODE_CTRL_LEFT,
					new InputOptions(this, jniConstants.rdkControlL, false, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_CTRL_RIGHT,
					new InputOptions(this, jniConstants.rdkControlR, false, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_META_LEFT,
					new InputOptions(this, jniConstants.rdkWinkeyL, false, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_META_RIGHT,
					new InputOptions(this, jniConstants.rdkWinkeyR, false, true));
		}

		keyActions.put(android.view.KeyEvent.KEYCODE_NUM,
				new InputOptions(this, jniConstants.rdkNumLock, false, false));
		keyActions.put(android.view.KeyEvent.KEYCODE_DPAD_LEFT,
				new InputOptions(this, jniConstants.rdkLeft, true, true));
		keyActions.put(android.view.KeyEvent.KEYCODE_DPAD_RIGHT,
				new InputOptions(this, jniConstants.rdkRight, true, true));
		keyActions.put(android.view.KeyEvent.KEYCODE_DPAD_UP, new InputOptions(
				this, jniConstants.rdkUp, true, true));
		keyActions.put(android.view.KeyEvent.KEYCODE_DPAD_DOWN,
				new InputOptions(this, jniConstants.rdkDown, true, true));
		keyActions.put(android.view.KeyEvent.KEYCODE_TAB, new InputOptions(this,
				jniConstants.rdkTab, true, true));
		// The function, Escape and navigation key codes also date from API 11; below it these keys
		// are absent from the map and reach the later branches of onKeyDown.
		if (Build.VERSION.SDK_INT >= 11) {
			keyActions.put(android.view.KeyEvent.KEYCODE_F1, new InputOptions(
					this, jniConstants.rdkF1, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_F2, new InputOptions(
					this, jniConstants.rdkF2, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_F3, new InputOptions(
					this, jniConstants.rdkF3, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_F4, new InputOptions(
					this, jniConstants.rdkF4, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_F5, new InputOptions(
					this, jniConstants.rdkF5, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_F6, new InputOptions(
					this, jniConstants.rdkF6, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_F7, new InputOptions(
					this, jniConstants.rdkF7, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_F8, new InputOptions(
					this, jniConstants.rdkF8, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_F9, new InputOptions(
					this, jniConstants.rdkF9, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_F10, new InputOptions(
					this, jniConstants.rdkF10, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_F11, new InputOptions(
					this, jniConstants.rdkF11, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_F12, new InputOptions(
					this, jniConstants.rdkF12, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_ESCAPE,
					new InputOptions(this, jniConstants.rdkEscape, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_INSERT,
					new InputOptions(this, jniConstants.rdkInsert, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_MOVE_HOME,
					new InputOptions(this, jniConstants.rdkHome, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_MOVE_END,
					new InputOptions(this, jniConstants.rdkEnd, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_PAGE_UP,
					new InputOptions(this, jniConstants.rdkPageUp, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_PAGE_DOWN,
					new InputOptions(this, jniConstants.rdkPageDown, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_SCROLL_LOCK,
					new InputOptions(this, jniConstants.rdkScrollLock, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_FORWARD_DEL,
					new InputOptions(this, jniConstants.rdkDelete, true, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_SYSRQ,
					new InputOptions(this, jniConstants.rdkSysReq, true, true));
		}
		fadeInAnimation = AnimationUtils.loadAnimation(getContext(),
				AnimRes.fadein_keyboardinput);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext(),
				AnimRes.fadeout_keyboardinput);
		// Shown layout: 50 dp side and bottom margins, anchored bottom centre. Below API 9 the
		// margins shrink to 40 dp.
		keyboardLayoutParams.setMargins(gapLarge, 0, gapLarge, gapLarge);
		keyboardLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
		// Hidden layout: the 1x1 field sits in the top right corner.
		hiddenLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;

		if (Build.VERSION.SDK_INT < 9)
			keyboardLayoutParams.setMargins(gapCompat, 0, gapCompat, gapCompat);
	}

	/**
	 * Stores the function keyboard and sets its autocomplete toggle to match the current flag.
	 */
	public void attachKeyboard(FunctionalKeyboard keyb) {
		this.keyboard = keyb;
		this.keyboard.setModifierActive(FunctionalKeyboard.autoCompleteTag,
				this.autoCompleteEnabled);
	}

	public void attachSession(RDSession session,
			RDGestureEventImplementer gestureImplementer) {
		this.session = session;
		this.gestureImplementer = gestureImplementer;
	}

	/**
	 * Sends one down or up event and then releases clicked function-key modifiers, so a sticky
	 * modifier applies to the next key only.
	 */
	private void sendKeyEvent(int key, boolean down) {
		int style = down ? jniConstants.rdKeyDown : jniConstants.rdKeyUp;
		session.sendKeyEvent(key, style);
		keyboard.releaseClickedModifiers();
	}

	/**
	 * Sends a full press for a character or keysym, and ignores zero. Character codes 10 and 9
	 * become the return and tab keysyms, and a return first calls sendPendingText.
	 */
	private void sendKeyCode(int keyCode) {
		if (keyCode != 0) {
			int k = keyCode;

			if (k == 10) {
				k = jniConstants.rdkReturn;
			} else if (k == 9) {
				k = jniConstants.rdkTab;
			}

			if (k == jniConstants.rdkReturn)
				sendPendingText();
			session.sendKeyEvent(k, jniConstants.rdKeyDownAndUp);
			keyboard.releaseClickedModifiers();
		}
	}

	/**
	 * Does nothing when the field is empty; otherwise it posts a ClearInputTask to run later on
	 * this view's thread.
	 */
	public void sendPendingText() {
		if (getText().length() == 0)
			return;

		post(new ClearInputTask(this));
	}

	/**
	 * Keys in keyActions are checked before every other case. When ops.repeats is false, a held
	 * key sends only its first down event, because pressed stays true until key up.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (debugLogging) {
			Log.d("KEY", "Key Down: " + keyCode);
		}
		boolean handled = true;
		InputOptions ops = (InputOptions) keyActions.get(keyCode);
		if (ops != null) {
			if ((ops.repeats) || (!ops.pressed))
				sendKeyEvent(ops.keysym, true);
			ops.pressed = true;
			// Keys marked flushesText call sendPendingText on every down event, even a repeat that
			// sends nothing.
			if (ops.flushesText)
				sendPendingText();
		} else if (keyCode == android.view.KeyEvent.KEYCODE_SEARCH) {
			this.gestureImplementer.toggleJumpZoom();
		} else if ((event.getUnicodeChar() == 0)
				&& (event.getUnicodeChar(0) != 0)) {
			// The key gives no character under its current meta state but does give one with none,
			// so the unmodified character is sent as a key code.
			sendKeyCode(event.getUnicodeChar(0));
		} else if (keyCode == android.view.KeyEvent.KEYCODE_ESCAPE) {
		} else if ((lastText.length() == 0)
				&& (event.getKeyCode() == android.view.KeyEvent.KEYCODE_DEL)) {
			// The field is empty, so a delete has nothing to remove locally and is sent as a
			// remote backspace. Escape, one branch above, is consumed without sending anything.
			sendKeyCode(jniConstants.rdkBackSpace);
		} else {
			// All other keys go to EditText to edit the text.
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (debugLogging) {
			Log.d("KEY", "Key Up: " + keyCode);
		}
		boolean handled = true;
		InputOptions ops = (InputOptions) keyActions.get(keyCode);
		if (ops != null) {
			// The up event is sent for every mapped key, including non-repeating ones, and
			// clearing pressed lets the next down be sent again.
			sendKeyEvent(ops.keysym, false);
			ops.pressed = false;
		} else if ((event.getUnicodeChar() == 0)
				&& (event.getUnicodeChar(0) != 0)) {
		} else if ((lastText.length() == 0)
				&& (event.getKeyCode() == android.view.KeyEvent.KEYCODE_DEL)) {
		} else if (keyCode == android.view.KeyEvent.KEYCODE_SEARCH) {
		} else if (keyCode == android.view.KeyEvent.KEYCODE_ESCAPE) {
		} else {
			// The branches above that do nothing match the onKeyDown cases that already sent a
			// full press or ran an action, so their up event sends nothing.
			handled = super.onKeyUp(keyCode, event);
		}
		return handled;
	}

	// Sends backspaces for the characters removed since the last sent text,
	// then the newly typed characters.
	void syncTextChanges() {
		int i = 0;
		String text = getText().toString();
		if (!suppressTextChange) {
			int common;
			// Example: lastText cat and text car give common 2 and removed 1, so one backspace is
			// sent and then r.
			for (common = 0; common < lastText.length()
					&& common < text.length()
					&& text.charAt(common) == lastText.charAt(common); common++) {
			}
			int removed = lastText.length() - common;
			for (; i < removed; i++) {
				sendKeyCode(jniConstants.rdkBackSpace);
			}
			for (; common < text.length(); common++) {
				sendKeyCode(text.charAt(common));
			}
			lastText = text;
			return;
		}
		// A suppressed change sends nothing and leaves lastText as it was; the flag covers one
		// call only.
		suppressTextChange = false;
	}

	/**
	 * With autocomplete on, auto-correct is allowed; with it off, the IME is asked for no
	 * suggestions. Both settings keep multi-line input.
	 */
	void updateInputType() {
		if (autoCompleteEnabled) {
			setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
					| InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		} else {
			setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_FLAG_MULTI_LINE
					| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		}
	}

	public void initInput() {
		updateInputType();
		// Keeps the IME from opening its full-screen extract editor.
		setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		addTextChangedListener(new AutoCompleteWatcher(this, this));
	}

	/**
	 * Below API 11 the toggle task resizes the field; from API 11 it fades it.
	 */
	public TimerTask createToggleTask() {
		if (Build.VERSION.SDK_INT < 11)
			return new ResizeTimerTask(this);
		else
			return new FadeTimerTask(this);
	}

	/**
	 * When disabled, the Alt keys leave the map and fall through to normal handling. Enabling
	 * creates fresh InputOptions, which resets pressed.
	 */
	public void setExtraKeysEnabled(boolean flag) {
		if (flag) {
			keyActions.put(android.view.KeyEvent.KEYCODE_ALT_LEFT,
					new InputOptions(this, jniConstants.rdkAltL, false, true));
			keyActions.put(android.view.KeyEvent.KEYCODE_ALT_RIGHT,
					new InputOptions(this, jniConstants.rdkAltR, false, true));
		} else {
			keyActions.remove(Integer
					.valueOf(android.view.KeyEvent.KEYCODE_ALT_LEFT));
			keyActions.remove(Integer
					.valueOf(android.view.KeyEvent.KEYCODE_ALT_RIGHT));
		}
	}

	/**
	 * Runs the escape handling of onKeyDown or onKeyUp with the given event, whatever key code the
	 * event itself carries.
	 */
	public boolean handleEscapeKey(KeyEvent event, boolean down) {
		boolean handled;
		if (down) {
			handled = onKeyDown(android.view.KeyEvent.KEYCODE_ESCAPE, event);
		} else {
			handled = onKeyUp(android.view.KeyEvent.KEYCODE_ESCAPE, event);
		}
		return handled;
	}

	public boolean isAutoCompleteEnabled() {
		return this.autoCompleteEnabled;
	}

	/**
	 * Pending text is flushed before the input type changes. The function keyboard may not be
	 * attached yet, so it is checked for null.
	 */
	public void setAutoCompleteEnabled(boolean enabled) {
		if (this.autoCompleteEnabled != enabled) {
			this.autoCompleteEnabled = enabled;
			sendPendingText();
			if (this.keyboard != null)
				this.keyboard.setModifierActive(
						FunctionalKeyboard.autoCompleteTag, this.autoCompleteEnabled);
			updateInputType();
		}
	}

	/**
	 * Only hiding applies new params here; passing true just records the flag.
	 */
	public void setLayoutVisible(boolean visible) {
		this.layoutVisible = visible;
		if (!this.layoutVisible)
			setLayoutParams(this.hiddenLayoutParams);
	}

	/**
	 * Always applies the hidden params, whatever layoutVisible holds.
	 */
	public void resetLayoutParams() {
		setLayoutParams(this.hiddenLayoutParams);
	}

	public Parcelable onSaveInstanceState() {
		Bundle b = new Bundle();
		b.putParcelable("instanceState", super.onSaveInstanceState());
		// Storing the current text as lastText means that after a restore, syncTextChanges does
		// not resend text that is already there.
		b.putString("lastText", getText().toString());
		return b;
	}

	/**
	 * A parcel that is not a Bundle goes straight to EditText and leaves lastText unchanged.
	 */
	public void onRestoreInstanceState(Parcelable parcel) {
		if ((parcel instanceof Bundle)) {
			Bundle b = (Bundle) parcel;
			this.lastText = b.getString("lastText");
			super.onRestoreInstanceState(b.getParcelable("instanceState"));
		} else {
			super.onRestoreInstanceState(parcel);
		}
	}
}
