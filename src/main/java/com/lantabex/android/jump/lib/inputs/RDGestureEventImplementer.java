/*
 * Turns gesture results into remote mouse and key events and view updates, all routed through one
 * RemoteDesktopControl and its session. It holds the button-swap flags used by every click and the
 * flag that inverts scrolling. Most pointer actions also call sendPendingText on the keyboard
 * field after sending their events.
 */
package com.lantabex.android.jump.lib.inputs;

import android.graphics.PointF;

import com.lantabex.android.jump.lib.classes.RDSession;
import com.lantabex.android.jump.lib.jni.classes.jniConstants;
import com.lantabex.android.jump.lib.views.RemoteDesktopControl;

public final class RDGestureEventImplementer {

	/**
	 * A reused buffer that rightClickAtCursor fills with the cursor offset.
	 */
	private PointF lastPoint = new PointF();
	private RemoteDesktopControl desktopControl;
	private boolean invertScroll = false;

	/**
	 * Button flags ORed into left and right button events; setButtonSwap exchanges them.
	 */
	private int leftButtonFlags = jniConstants.rdMouseLeft;
	private int rightButtonFlags = jniConstants.rdMouseRight;
	private final KeyboardInput keyboardInput;

	public RDGestureEventImplementer(RemoteDesktopControl desktopControl,
			KeyboardInput keyboardInput) {
		this.desktopControl = desktopControl;
		this.keyboardInput = keyboardInput;
	}

	public void setInvertScroll(boolean value) {
		this.invertScroll = value;
	}

	public void setButtonSwap(boolean value) {
		if (!value) {
			this.leftButtonFlags = jniConstants.rdMouseLeft;

			this.rightButtonFlags = jniConstants.rdMouseRight;
		} else {
			this.leftButtonFlags = jniConstants.rdMouseRight;

			this.rightButtonFlags = jniConstants.rdMouseLeft;
		}
	}

	public void panBy(float dx, float dy) {
		desktopControl.panBy(dx, dy);
		desktopControl.requestRedraw();
	}

	public void zoomTo(float zoom, float centerX, float centerY) {
		desktopControl.applyZoom(zoom, centerX, centerY);
		desktopControl.requestRedraw();
	}

	public void toggleJumpZoom() {
		desktopControl.toggleZoom();
	}

	public void sendScroll(PointF point, boolean scrollUp) {

		if (invertScroll) {
			scrollUp = !scrollUp;
		}

		// A move with no button flags is sent to the point before the scroll action, which is sent
		// at the same point.
		desktopControl.getSession().sendMouseEvent(point, 0);

		int action = scrollUp ? jniConstants.rdMouseScrollUp
				: jniConstants.rdMouseScrollDown;

		desktopControl.getSession().sendMouseEvent(point, action);

		desktopControl.requestRedraw();
	}

	public void moveMouseTo(PointF point) {
		desktopControl.moveCursorTo(point);

		RDSession session = desktopControl.getSession();
		// The cursor view moves even when there is no session; the event is sent only when a
		// session exists.
		if (session != null) {
			session.sendMouseEvent(point, 0);
		}
	}

	public void sendButton(MouseButton button, PointF point, boolean down) {
		int action = down ? jniConstants.rdMouseDown : jniConstants.rdMouseUp;
		RDSession session = desktopControl.getSession();

		// Example: Left with buttons swapped gives rdMouseDown | rdMouseRight for a press.
		int actionFlags = action;
		switch (button) {
		case Left:
			actionFlags |= leftButtonFlags;
			break;
		case Middle:
			actionFlags |= jniConstants.rdMouseMiddle;
			break;
		case Right:
			actionFlags |= rightButtonFlags;
			break;
		}

		session.sendMouseEvent(point, actionFlags);
	}

	/**
	 * lastPoint is reused as the buffer and overwritten on each call. false keeps the cursor still.
	 */
	public void rightClickAtCursor() {
		PointF pos = lastPoint;
		desktopControl.getCursorView().copyOffset(pos);
		sendRightClick(pos, false);
	}

	public void rightClickAt(PointF position) {
		sendRightClick(position, true);
	}

	private void sendRightClick(PointF pos, boolean setPosition) {
		if (setPosition) {
			desktopControl.animateCursorTo(pos);
			desktopControl.showRippleAt(pos);
		}

		// A down and then an up with the same right-button flags make one click. When setPosition
		// is true, the cursor is first animated to the point and a ripple is shown there.
		int downFlags = jniConstants.rdMouseDown | rightButtonFlags;
		desktopControl.getSession().sendMouseEvent(pos, downFlags);
		int upFlags = jniConstants.rdMouseUp | rightButtonFlags;
		desktopControl.getSession().sendMouseEvent(pos, upFlags);

		keyboardInput.sendPendingText();
	}

	/**
	 * A left click with the current left flag; the cursor is animated to the point first, then the
	 * view is redrawn.
	 */
	public void sendClickAt(PointF point) {
		int leftClickFlags = leftButtonFlags;
		desktopControl.animateCursorTo(point);
		desktopControl.getSession().sendMouseEvent(point,
				jniConstants.rdMouseDown | leftClickFlags);
		desktopControl.getSession().sendMouseEvent(point,
				leftClickFlags | jniConstants.rdMouseUp);
		desktopControl.requestRedraw();

		keyboardInput.sendPendingText();
	}

	/**
	 * The double tap's second down has already pressed the button (pressButtonAt), so these three
	 * events complete a double click.
	 */
	public void sendDoubleClickAt(PointF point) {
		desktopControl.moveCursorTo(point);
		desktopControl.getSession().sendMouseEvent(point,
				leftButtonFlags | jniConstants.rdMouseUp);
		desktopControl.getSession().sendMouseEvent(point,
				leftButtonFlags | jniConstants.rdMouseDown);
		desktopControl.getSession().sendMouseEvent(point,
				leftButtonFlags | jniConstants.rdMouseUp);

		keyboardInput.sendPendingText();
	}

	/**
	 * Sends only the press; releaseAt sends the matching up.
	 */
	public void pressButtonAt(PointF point) {
		desktopControl.moveCursorTo(point);
		desktopControl.getSession().sendMouseEvent(point,
				leftButtonFlags | jniConstants.rdMouseDown);

		keyboardInput.sendPendingText();
	}

	public void hoverAt(PointF point) {
		desktopControl.moveCursorTo(point);
		// Flags of 0 send a plain move with no button.
		desktopControl.getSession().sendMouseEvent(point, 0);

		keyboardInput.sendPendingText();
	}

	public void releaseAt(PointF point) {
		desktopControl.moveCursorTo(point);
		desktopControl.getSession().sendMouseEvent(point,
				leftButtonFlags | jniConstants.rdMouseUp);

		keyboardInput.sendPendingText();
	}

	public void toggleKeyboard() {
		desktopControl.toggleSoftKeyboard();

		keyboardInput.sendPendingText();
	}

	public void changeInputMode() {
		desktopControl.showGestureProfileSettings();
	}

	public void setCursorHidden(boolean hidden) {
		desktopControl.setControlHidden(hidden);
	}

	public boolean isCursorHidden() {
		return desktopControl.isControlHidden();
	}

	public RemoteDesktopControl getDesktopControl() {
		return desktopControl;
	}

	public void flushUpdates() {
		desktopControl.requestRedraw();
	}

	/**
	 * Callers in this class pass rdKeyDown, rdKeyUp or rdKeyDownAndUp as dir.
	 */
	public void sendKey(int key, int dir) {
		desktopControl.getSession().sendKeyEvent(key, dir);
	}

	public void fling(float velocityX, float velocityY) {
		desktopControl.fling(velocityX, velocityY);
	}

	public void stopFling() {
		desktopControl.stopFling();
	}

	public void toggleAutocomplete() {
		desktopControl.toggleAutocomplete();
	}
}
