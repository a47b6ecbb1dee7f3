/*
 * Builds a row of on-screen function keys from an XML layout inside a horizontal scroll view, and
 * turns their taps into key events sent through the gesture listener. The constructor fills the
 * tag-to-code table and hides the view. inflateLayout must run next to create the buttons, because
 * every method that walks keyButtons needs that list. Modifier keys cycle through off, clicked and
 * locked, holding a key down on the remote side until it is released; a plain key press releases
 * clicked modifiers but leaves locked ones down. Modifier states can be saved, released and
 * restored as a group.
 */
package com.lantabex.android.jump.lib.inputs;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lantabex.android.jump.lib.DrawableRes;
import com.lantabex.android.jump.lib.MiscIds;
import com.lantabex.android.jump.lib.StateRes;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.classes.ModifierStates;
import com.lantabex.android.jump.lib.jni.classes.jniConstants;
import com.lantabex.android.jump.lib.util.DeviceState;
import com.lantabex.android.jump.lib.util.DisplayUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class FunctionalKeyboard implements View.OnClickListener {

	private final Context context;

	// Decoded key icons, shared by all instances and keyed by drawable id
	private static HashMap bitmapCache = new HashMap();
	private HorizontalScrollView scrollView;
	/**
	 * Maps the key attribute from the layout XML, which is stored as each button's tag, to the
	 * integer code passed to sendKey.
	 */
	private HashMap keyCodes;
	/**
	 * Every button created by inflateLayout, in document order; it is null until inflateLayout
	 * runs.
	 */
	private Vector keyButtons;
	private RDGestureEventImplementer gestureListener;

	static final int[] modNormalState = { StateRes.state_mod_normal };
	static final int[] modClickedState = { StateRes.state_mod_clicked };
	static final int[] modLockedState = { StateRes.state_mod_locked };

	/**
	 * Key tag of the autocomplete button. onClick routes it to the listener, and KeyboardInput
	 * uses it to set that button's checked state.
	 */
	public static String autoCompleteTag = "autoCompleteToggle";

	public FunctionalKeyboard(HorizontalScrollView scrollView,
			Context context, RDGestureEventImplementer gestureListener) {
		this.context = context;
		this.scrollView = scrollView;
		this.gestureListener = gestureListener;

		this.keyCodes = new HashMap();
		// The return entry comes from jniConstants and the rest are literal codes. RDK_Next and
		// RDK_Page_Down share one code, so either tag sends the same key.
		keyCodes.put("RDK_Return", jniConstants.rdkReturn);
		keyCodes.put("RDK_Escape", 0xFF1B);
		keyCodes.put("RDK_Tab", 0xFF09);
		keyCodes.put("RDK_Shift_L", 0xFFE1);
		keyCodes.put("RDK_Ctrl_L", 0xFFE3);
		keyCodes.put("RDK_Caps_Lock", 0xFFE5);
		keyCodes.put("RDK_Shift_Lock", 0xFFE6);
		keyCodes.put("RDK_Alt_L", 0xFFE9);
		keyCodes.put("RDK_WinKey_L", 0xFFEB);
		keyCodes.put("RDK_F1", 0xFFBE);
		keyCodes.put("RDK_F2", 0xFFBF);
		keyCodes.put("RDK_F3", 0xFFC0);
		keyCodes.put("RDK_F4", 0xFFC1);
		keyCodes.put("RDK_F5", 0xFFC2);
		keyCodes.put("RDK_F6", 0xFFC3);
		keyCodes.put("RDK_F7", 0xFFC4);
		keyCodes.put("RDK_F8", 0xFFC5);
		keyCodes.put("RDK_F9", 0xFFC6);
		keyCodes.put("RDK_F10", 0xFFC7);
		keyCodes.put("RDK_F11", 0xFFC8);
		keyCodes.put("RDK_F12", 0xFFC9);
		keyCodes.put("RDK_Home", 0xFF50);
		keyCodes.put("RDK_Left", 0xFF51);
		keyCodes.put("RDK_Up", 0xFF52);
		keyCodes.put("RDK_Right", 0xFF53);
		keyCodes.put("RDK_Down", 0xFF54);
		keyCodes.put("RDK_Page_Up", 0xFF55);
		keyCodes.put("RDK_Next", 0xFF56);
		keyCodes.put("RDK_Page_Down", 0xFF56);
		keyCodes.put("RDK_End", 0xFF57);
		keyCodes.put("RDK_Begin", 0xFF58);
		keyCodes.put("RDK_Insert", 0xFF63);
		keyCodes.put("RDK_Delete", 0xFFFF);
		keyCodes.put("RDK_Num_Lock", 0xFF7F);
		// The keyboard starts hidden.
		this.scrollView.setVisibility(View.GONE);

		this.scrollView.setHorizontalScrollBarEnabled(false);
		this.scrollView.setHorizontalFadingEdgeEnabled(false);
		this.scrollView.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * Clears the listener that onClick and the release methods send through.
	 */
	public void detachGestures() {
		this.gestureListener = null;
	}

	/**
	 * Key height in dp: 45 on large screens and 40 otherwise; inflateLayout converts it to pixels.
	 */
	public static float getKeyHeightDp() {
		return DeviceState.isLargeScreen() ? 45 : 40;
	}

	public void inflateLayout() {
		LinearLayout linLayt = (LinearLayout) this.scrollView
				.findViewById(ViewIds.scrlviewlinLayt);
		// A fresh list is made on each call.
		this.keyButtons = new Vector();

		// One repeat touch listener is shared by every repeatable key and by the scroll listener
		// registered below.
		RepeatTouchListener rTouch = new RepeatTouchListener(this, this);
		int keyBackgroundID;
		int keyboardBackgroundColor;
		int keyBackgroundAlpha;
		// Tablets get opaque keys over a tinted bar. Phones get translucent keys (alpha 165 of
		// 255) over a translucent black bar.
		if (DeviceState.isTablet()) {
			keyBackgroundID = DrawableRes.funckey_tablet;
			keyBackgroundAlpha = 255;
			keyboardBackgroundColor = Color.argb(208, 0, 14, 41);
		} else {
			keyBackgroundID = DrawableRes.funckey_phone;
			keyBackgroundAlpha = 165;
			keyboardBackgroundColor = Color.argb(160, 0, 0, 0);
		}
		linLayt.setBackgroundColor(keyboardBackgroundColor);
		this.scrollView.getViewTreeObserver().addOnScrollChangedListener(
				new FunctionalKeyboardScrollListener(this, rTouch));

		// 85 dp is the width used when a tag has no width attribute.
		int keyWidthDefault = (int) DisplayUtils.dpToPixels(this.context, 85);
		int keyHeight = (int) DisplayUtils.dpToPixels(this.context,
				getKeyHeightDp());
		XmlResourceParser parser = context.getResources().getXml(
				MiscIds.layout);
		try {
			// Walks the whole document one event at a time. Each start tag other than Layout
			// becomes one button in document order, whatever its name; end and text events are
			// passed over.
			while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
				if ((parser.getEventType() == XmlPullParser.START_TAG)
						&& (!parser.getName().equals("Layout"))) {
					String keyText = parser.getAttributeValue(null,
							"text");
					String keyTag = parser.getAttributeValue(null,
							"key");
					String keyImage = parser.getAttributeValue(null,
							"image");
					String keyModifier = parser.getAttributeValue(null,
							"modifier");
					String keyRepeat = parser.getAttributeValue(null,
							"repeatable");
					String keyWidth = parser.getAttributeValue(null,
							"width");
					String keyToggle = parser.getAttributeValue(null,
							"switch");

					// width must be an integer string in dp. For example, "120" becomes
					// dpToPixels(120), and a missing attribute gives the 85 dp default.
					int width = (keyWidth != null) ? (int) DisplayUtils
							.dpToPixels(this.context, Integer.parseInt(keyWidth))
							: keyWidthDefault;

					// Every key is a ModifierButton, even a plain one, so the modifier and switch
					// attributes below decide how it behaves.
					ModifierButton key = new ModifierButton(this, this.context);
					key.setLayoutParams(new LinearLayout.LayoutParams(width,
							keyHeight));
					// The key attribute becomes the tag that onClick and keyCodes look up; it is
					// null when the attribute is absent.
					key.setTag(keyTag);
					key.setTextColor(Color.WHITE);
					key.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f);

					// Images are looked up by drawable name and decoded once. Later keys, and
					// later instances that use the same image, reuse the cached bitmap.
					if (keyImage != null) {
						int resId = this.context.getResources()
								.getIdentifier(keyImage, "drawable",
										this.context.getPackageName());
						if (!bitmapCache.containsKey(resId)) {
							bitmapCache
									.put(resId, BitmapFactory
											.decodeResource(
													this.context.getResources(),
													resId));
						}

						key.setIcon((Bitmap) bitmapCache.get(resId));
					}

					// Values are compared ignoring case, so YES also enables a modifier; any other
					// value, or no attribute, leaves it off.
					if ((keyModifier != null)
							&& (keyModifier.compareToIgnoreCase("yes") == 0))
						key.enableModifier();

					if ((keyToggle != null)
							&& (keyToggle.compareToIgnoreCase("yes") == 0)) {
						key.enableToggle();
					}
					// A missing text becomes a single space.
					key.setText(keyText != null ? keyText : " ");

					key.setBackgroundResource(keyBackgroundID);

					// The alpha applies to the background drawable set on the line above.
					key.getBackground().setAlpha(keyBackgroundAlpha);

					// Repeatable keys get the touch listener instead of this click listener, so
					// their presses do not reach onClick through this setup.
					if ((keyRepeat == null)
							|| (keyRepeat.compareToIgnoreCase("yes") != 0)) {
						key.setOnClickListener(this);
					} else
						key.setOnTouchListener(rTouch);
					this.keyButtons.add(key);
					linLayt.addView(key);
				}

				// Advancing at the end of the loop means the first event, START_DOCUMENT, is
				// checked and skipped before any tag is read.
				parser.next();
			}
		} catch (XmlPullParserException e) {
		} catch (IOException e) {
		} finally {
			// The parser is closed on every path, including parse and I/O errors.
			parser.close();
		}
	}

	public HorizontalScrollView getScrollView() {
		return this.scrollView;
	}

	/**
	 * Sets the toggle check on the first button whose tag equals tag, ignoring case. Buttons with
	 * no tag are skipped, and if nothing matches, nothing changes.
	 */
	public void setModifierActive(String tag, boolean active) {
		Iterator it = this.keyButtons.iterator();
		while (it.hasNext()) {
			ModifierButton mb = (ModifierButton) it.next();
			if ((mb.getTag() != null)
					&& (((String) mb.getTag())
							.compareToIgnoreCase(tag) == 0)) {
				mb.setToggleChecked(active);
				break;
			}
		}
	}

	/**
	 * Four tags run UI actions through the listener, and every other key is sent by its code. Taps
	 * on a modifier move it from off to clicked (key down sent), from clicked to locked (nothing
	 * sent), and from locked to off (key up sent). A plain key sends down and up together and then
	 * releases clicked modifiers, so tapping Ctrl once and then F4 sends Ctrl down, F4, then Ctrl
	 * up.
	 */
	public void onClick(View v) {
		ModifierButton mb = (ModifierButton) v;
		String key = (String) mb.getTag();
		if (key.compareToIgnoreCase("toggleKeyboard") == 0) {
			this.gestureListener.toggleKeyboard();
		} else if (key.compareToIgnoreCase("changeInputMode") == 0) {
			this.gestureListener.changeInputMode();
		} else if (key.compareToIgnoreCase("jumpZoom") == 0) {
			this.gestureListener.toggleJumpZoom();
		} else if (key.compareToIgnoreCase(autoCompleteTag) == 0) {
			this.gestureListener.toggleAutocomplete();
		} else if (mb.isModifierEnabled()) {
			if (mb.getModifierState() == ModifierState.cMODIFIER_OFF) {
				mb.setModifierState(ModifierState.cMODIFIER_CLICKED);
				this.gestureListener.sendKey(
						((Integer) this.keyCodes.get(key)).intValue(),
						jniConstants.rdKeyDown);
			} else if (mb.getModifierState() == ModifierState.cMODIFIER_CLICKED) {
				mb.setModifierState(ModifierState.cMODIFIER_LOCKED);
			} else if (mb.getModifierState() == ModifierState.cMODIFIER_LOCKED) {
				mb.setModifierState(ModifierState.cMODIFIER_OFF);
				this.gestureListener.sendKey(
						((Integer) this.keyCodes.get(key)).intValue(),
						jniConstants.rdKeyUp);
			}
		} else {
			this.gestureListener.sendKey(
					((Integer) this.keyCodes.get(key)).intValue(),
					jniConstants.rdKeyDownAndUp);
			releaseClickedModifiers();
		}
	}

	/**
	 * Releases one-shot modifiers: each clicked modifier goes to off and sends a key up, while
	 * locked ones stay down. KeyboardInput also calls this after each key it sends.
	 */
	public void releaseClickedModifiers() {
		Iterator it = this.keyButtons.iterator();
		while (it.hasNext()) {
			ModifierButton mb = (ModifierButton) it.next();
			if ((mb.isModifierEnabled())
					&& (mb.getModifierState() == ModifierState.cMODIFIER_CLICKED)) {
				mb.setModifierState(ModifierState.cMODIFIER_OFF);
				this.gestureListener.sendKey(
						((Integer) this.keyCodes.get(mb.getTag())).intValue(),
						jniConstants.rdKeyUp);
			}
		}
	}

	/**
	 * Records the state of each modifier button under its tag. If two buttons share a tag, the
	 * later button's state wins.
	 */
	public ModifierStates saveModifierStates() {
		ModifierStates modifierStates = new ModifierStates();
		Iterator it = this.keyButtons.iterator();
		while (it.hasNext()) {
			ModifierButton mb = (ModifierButton) it.next();
			if (mb.isModifierEnabled()) {
				modifierStates.states.put((String) mb.getTag(),
						mb.getModifierState());
			}
		}
		return modifierStates;
	}

	/**
	 * Sends a key up for every modifier that is clicked or locked, and sets it to off.
	 */
	public void releaseAllModifiers() {
		Iterator it = this.keyButtons.iterator();
		while (it.hasNext()) {
			ModifierButton mb = (ModifierButton) it.next();
			if ((mb.isModifierEnabled())
					&& (mb.getModifierState() != ModifierState.cMODIFIER_OFF)) {
				mb.setModifierState(ModifierState.cMODIFIER_OFF);
				this.gestureListener.sendKey(
						((Integer) this.keyCodes.get(mb.getTag())).intValue(),
						jniConstants.rdKeyUp);
			}
		}
	}

	/**
	 * Puts each modifier button whose tag is in the saved map back into its saved state. No key
	 * event is sent, and a null argument does nothing.
	 */
	public void restoreModifierStates(ModifierStates modifierStates) {
		if (modifierStates != null) {
			Iterator it = this.keyButtons.iterator();
			while (it.hasNext()) {
				ModifierButton mb = (ModifierButton) it.next();
				if ((mb.isModifierEnabled())
						&& (modifierStates.states.containsKey(mb.getTag())))
					mb.setModifierState((ModifierState) modifierStates.states
							.get(mb.getTag()));
			}
		}
	}
}
