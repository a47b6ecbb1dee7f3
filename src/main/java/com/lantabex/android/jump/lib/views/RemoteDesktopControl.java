/*
 * Shows a remote desktop bitmap on a SurfaceView through a pan/zoom matrix, with a ControlOverlay
 * holding the cursor view and an optional black fade drawn on top. surfaceCreated starts a
 * RenderThread and gesture translator only while the session is active. surfaceChanged fits the
 * view on first sizing and later pans so the cursor stays clear of soft and functional keyboards,
 * and surfaceDestroyed ends the render looper. Redraws are message 0 on handler and do nothing
 * while it is null. Fade, cursor, zoom and fling animations share one AnimationQueue.
 */
package com.lantabex.android.jump.lib.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;

import com.lantabex.android.jump.lib.activities.ServerController;
import com.lantabex.android.jump.lib.classes.RDSession;
import com.lantabex.android.jump.lib.inputs.FunctionalKeyboard;
import com.lantabex.android.jump.lib.inputs.RDGestureTranslator;
import com.lantabex.android.jump.lib.util.CompletionLatch;
import com.lantabex.android.jump.lib.util.DebugFlags;
import com.lantabex.android.jump.lib.util.DeviceState;
import com.lantabex.android.jump.lib.util.DisplayUtils;

public class RemoteDesktopControl extends SurfaceView implements
		SurfaceHolder.Callback {
	private static final String CAT = "RDC";
	public static final boolean debugLogging = DebugFlags.isEnabled(true);

	/**
	 * 75dp in pixels. fling only animates a fling whose travel exceeds this on at least one
	 * axis.
	 */
	private final float minFlingDistance;
	private RDSession session;
	private RDGestureTranslator gestureTranslator;

	private int bitmapWidth;
	private int bitmapHeight;
	/**
	 * Holds two bitmap corners as x0, y0, x1, y1; onDraw maps them through the current matrix to
	 * find where the letterbox bars go.
	 */
	private final float[] bitmapPoints = new float[4];
	private Thread renderThread;
	Handler handler;
	private ServerController server;

	/**
	 * Set by requestReload; on the first surface sizing it keeps the existing zoom and cursor
	 * position instead of resetting them.
	 */
	private boolean pendingReload = false;
	private int surfaceWidth = 0;
	private int surfaceHeight = 0;
	/**
	 * Display rotation recorded after each surfaceChanged; a later size change is only treated as
	 * a keyboard resize while the rotation still matches.
	 */
	private int orientation = 0;
	private boolean keyboardVisible = false; // current state of keyboard
	private boolean keyboardPending = false; // pending state of keyboard
	// ignore the next height change caused by the keyboard
	private boolean ignoreNextChange = false;
	/**
	 * Set on the first surface sizing so that the following onLayout returns before applying its
	 * keyboard pan.
	 */
	private boolean skipLayout = false;
	private boolean offsetForKeyboard = false;
	/**
	 * Last vertical pan applied for a keyboard; it is negated to undo the pan when the keyboard
	 * goes away.
	 */
	private float verticalOffset = 0.0f;
	private final AnimationQueue animationQueue;
	private final FlingTween flingTween;

	/**
	 * zoomController is built with this view and takes pan and zoom changes. transformController
	 * only receives a copy of its matrix at the start of each onDraw, so one frame uses a single
	 * matrix.
	 */
	private final BitmapPanZoomController transformController;
	private final BitmapPanZoomController zoomController;

	final Paint paint;
	final FlipPanelView cursorView;
	final ControlOverlay overlay;

	/**
	 * 1 means no fade; below 1, onDraw paints black at alpha (1 - fadeAlpha) * 255, e.g. 0.25
	 * gives 191.
	 */
	float fadeAlpha = 1.0f;
	private boolean hidden = false;
	private RectF controlRect = new RectF();
	private boolean letterboxEnabled = true;
	private Bitmap bitmap;

	private boolean penMode = false;

	public RemoteDesktopControl(Context context, AttributeSet attributeset) {
		super(context, attributeset);

		// Bitmap filtering smooths the scaled desktop; the same paint, at its default black color,
		// fills the letterbox bars.
		paint = new Paint(Paint.FILTER_BITMAP_FLAG);

		this.letterboxEnabled = true;

		zoomController = new BitmapPanZoomController(this);
		cursorView = new FlipPanelView(context);
		cursorView.setVisibility(View.INVISIBLE);
		transformController = new BitmapPanZoomController(null);

		animationQueue = new AnimationQueue();
		getHolder().addCallback(this);
		getHolder().setFormat(PixelFormat.RGBX_8888);

		overlay = new ControlOverlay(context, this);
		overlay.addView(cursorView);

		minFlingDistance = DisplayUtils.dpToPixels(context, 75.0f);
		flingTween = new FlingTween(this, zoomController);

		// The hosting Context must be a ServerController, or this cast throws ClassCastException.
		this.server = (ServerController) context;
	}

	public final void animateFadeIn() {
		animationQueue.enqueue(new FadeInTween(this, new AccelerateInterpolator(
				1.0f)));
	}

	private void enqueueAnimation(final TimedTween timedtween) {
		animationQueue.enqueue(timedtween);
	}

	@Override
	public boolean isOpaque() {
		return true;
	}

	public final boolean isControlHidden() {
		return this.hidden;
	}

	public final void requestRedraw() {
		if (handler != null) {
			// Skipping the send while a message 0 is already queued merges several requests into
			// one redraw.
			if (!handler.hasMessages(0)) {
				handler.sendEmptyMessage(0);
			}
		}
	}

	public final void applyZoom(float zoom, float centerX, float centerY) {
		zoomController.zoomTo(zoom, centerX, centerY);
	}

	public final void moveCursorTo(PointF pointf) {
		cursorView.setOffset(pointf);
		requestRedraw();
	}

	public final void animateCursorTo(PointF pointf) {
		// The target is copied so later changes to the caller's PointF do not move the tween's end
		// point.
		PointF pointf1 = new PointF();
		PointF pointf2 = new PointF();

		cursorView.copyOffset(pointf1);
		pointf2.set(pointf);

		enqueueAnimation(new PointTween(this, new LinearInterpolator(), pointf1,
				pointf2));
	}

	private void animateZoomTo(float zoom, float centerX, float centerY) {
		// Clamps the target between the fit scale and the maximum scale; no tween is queued when
		// the clamped target equals the current zoom.
		zoom = Math.max(Math.min(zoom, BitmapPanZoomController.getMaxScale()),
				zoomController.getFitScale());

		float currentZoom = zoomController.getZoom();
		if (currentZoom != zoom)
			enqueueAnimation(new ZoomPanTween(this, new DecelerateInterpolator(
					1.0f), currentZoom, zoom, centerX, centerY));
	}

	public final void stopFling() {
		animationQueue.cancel(flingTween);
	}

	public final void fling(float velocityX, float velocityY) {
		// The same FlingTween instance is reused, so it is removed from the queue before its
		// velocity, and with it the computed travel distance, is replaced.
		animationQueue.cancel(flingTween);
		flingTween.setVelocity(velocityX, velocityY);

		if (Math.abs(flingTween.getDistanceX()) > minFlingDistance
				|| Math.abs(flingTween.getDistanceY()) > minFlingDistance)
			enqueueAnimation(flingTween);
	}

	public final void toggleZoom() {
		float zoom = zoomController.getZoom();
		PointF pointf = new PointF();
		cursorView.copyOffset(pointf);
		zoomController.toViewPoint(pointf);

		// Within 0.01 of 1:1 the view zooms out to the fit scale, otherwise to 1:1; e.g. zoom
		// 0.995 goes to fit, and 2.0 returns to 1. The cursor's view position is the zoom centre.
		if (Math.abs(zoom - 1.0f) < 0.01D) {
			animateZoomTo(zoomController.getFitScale(), pointf.x, pointf.y);
		} else {
			animateZoomTo(1.0f, pointf.x, pointf.y);
		}
	}

	public final void panBy(float dx, float dy) {
		zoomController.panBy(dx, dy);
	}

	public final void setTileBitmaps(Bitmap pointer, Bitmap pointerPressed,
			Bitmap circle, Bitmap circlePressed) {
		cursorView.setBitmaps(pointer, pointerPressed, circle, circlePressed);
	}

	public final void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		if (bitmap != null) {
			bitmapWidth = bitmap.getWidth();
			bitmapHeight = bitmap.getHeight();

			zoomController.setContentSize(bitmapWidth, bitmapHeight);

			if ((getWidth() > 0) && (getHeight() > 0)) {
				zoomController.fitToView(getWidth(), getHeight());
			}

			cursorView.setVisibility(View.VISIBLE);
		}
	}

	public final BitmapPanZoomController getZoomController() {
		return zoomController;
	}

	public final FlipPanelView getCursorView() {
		return cursorView;
	}

	public final void showRippleAt(PointF pointf) {
		if (handler != null) {
			PointF localPointF = new PointF(pointf.x, pointf.y);
			// The point is copied and the ripple is added at the front of the render queue, ahead
			// of pending redraws; with no handler nothing is shown.
			handler.postAtFrontOfQueue(new AddViewRunnable(this, localPointF));
		}
	}

	public final RDSession getSession() {
		return session;
	}

	public final void setSession(RDSession session) {
		this.session = session;
	}

	public final void requestReload() {
		pendingReload = true;
	}

	public final void toggleSoftKeyboard() {
		server.toggleSoftKeyboard();
	}

	public final void showGestureProfileSettings() {
		server.showGestureProfileSettings();
	}

	public final void toggleAutocomplete() {
		server.toggleAutocomplete();
	}

	public final boolean isPenMode() {
		return penMode;
	}

	public final void setPenMode(boolean penMode) {
		this.penMode = penMode;
	}

	public final void setCircleHidden(boolean circleHidden) {
		cursorView.setBottomHidden(circleHidden);
	}

	public final void setPointerHidden(boolean pointerHidden) {
		cursorView.setTopHidden(pointerHidden);
	}

	public final boolean isKeyboardActive() {
		return keyboardPending || keyboardVisible;
	}

	public final void setKeyboardVisible(boolean kbVisible) {
		keyboardVisible = kbVisible;
	}

	public final void setKeyboardPending(boolean keyboardPending) {
		this.keyboardPending = keyboardPending;
	}

	public final PointF getCursorPoint() {
		PointF pointf = new PointF();
		cursorView.copyOffset(pointf);
		return pointf;
	}

	public final void setCursorPoint(PointF pointf) {
		cursorView.setOffset(pointf);
	}

	/**
	 * Sets the zoom controller's bottom padding from the cursor view's bounds, or from zero when
	 * the cursor is hidden, so content can be panned clear of it.
	 */
	private void updateLayoutOffsets() {
		if (DeviceState.isPaddingClearSupported() && DeviceState.isPaddingClearEnabled()) {
			this.zoomController.clearLeftPadding();
			this.zoomController.clearTopPadding();
			this.zoomController.clearRightPadding();
		}

		RectF localRectF = this.controlRect;
		if (this.cursorView.getVisibility() == View.VISIBLE) {
			this.cursorView.fillBounds(localRectF);
		} else {
			localRectF.set(0.0F, 0.0F, 0.0F, 0.0F);
		}

		// offset the main view when functional keyboard is
		// on

		if (this.offsetForKeyboard) {
			this.orientation = this.server.getDisplay().getOrientation();

			// At rotation 90 or 270 the bottom pad grows by height/2.25, e.g. a 900px view adds
			// 400px.
			if ((this.orientation == Surface.ROTATION_90)
					|| (this.orientation == Surface.ROTATION_270)) {
				this.zoomController
						.setBottomPadding((int) (localRectF.bottom + getHeight() / 2.25D));
			} else if ((this.orientation == Surface.ROTATION_0)
					|| (this.orientation == Surface.ROTATION_180)) {
				this.zoomController.setBottomPadding((int) localRectF.bottom);
			}
		} else
			this.zoomController.setBottomPadding((int) localRectF.bottom);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The field is read once so the whole frame uses the same bitmap; nothing is drawn until
		// setBitmap supplies one.
		Bitmap localBitmap = bitmap;
		if (localBitmap != null) {
			// forceLayout makes isLayoutRequested true, so the overlay is re-measured and laid out
			// every frame and its children follow the current zoom and pan.
			overlay.forceLayout();

			if (overlay.isLayoutRequested()) {
				overlay.measure(getWidth(), getHeight());
				overlay.layout(0, 0, overlay.getMeasuredWidth(),
						overlay.getMeasuredHeight());
			}

			zoomController.copyMatrixTo(transformController);

			// A bitmap with alpha, or letterboxing turned off, gets a full black clear; otherwise
			// only the four bars around the mapped bitmap are filled. E.g. a bitmap mapped to x
			// 100..700 on an 800x480 view at full height leaves a left bar 0..100, a right bar
			// 700..800, and empty top and bottom bars.
			if ((localBitmap.hasAlpha()) || !letterboxEnabled) {
				canvas.drawColor(Color.BLACK);
			} else {

				bitmapPoints[0] = 0.0F;
				bitmapPoints[1] = 0.0F;
				bitmapPoints[2] = localBitmap.getWidth();
				bitmapPoints[3] = localBitmap.getHeight();

				transformController.getMatrix().mapPoints(bitmapPoints);

				float height = getHeight();
				float width = getWidth();

				canvas.drawRect(0.0F, 0.0F, bitmapPoints[0], height, paint);
				canvas.drawRect(bitmapPoints[2], 0.0F, width, height, paint);
				canvas.drawRect(bitmapPoints[0], 0.0F, bitmapPoints[2],
						bitmapPoints[1], paint);
				canvas.drawRect(bitmapPoints[0], bitmapPoints[3],
						bitmapPoints[2], height, paint);
			}

			canvas.drawBitmap(localBitmap, transformController.getMatrix(),
					paint);
			overlay.draw(canvas);

			if (fadeAlpha < 1.0F) {
				int alpha = (int) ((1.0F - fadeAlpha) * 255.0F);
				canvas.drawARGB(alpha, 0, 0, 0);
			}
		}
	}

	public final void setControlHidden(boolean controlHidden) {
		int visibility = View.VISIBLE;
		// true hides cursorView and sets hidden; false shows it.
		if (controlHidden)
			visibility = View.INVISIBLE;

		// Only a real visibility change updates the padding and the hidden flag.
		if (this.cursorView.getVisibility() != visibility) {
			this.cursorView.setVisibility(visibility);

			updateLayoutOffsets();

			this.hidden = controlHidden;
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		if (debugLogging) {
			Log.i(CAT, "onLayout: " + "left:" + left + " top:" + top
					+ " right:" + right + " bottom:" + bottom);
		}

		super.onLayout(changed, left, top, right, bottom);

		// Runs only for an active session after the surface has been sized, and only on layouts
		// whose bounds did not change.
		if (session != null && session.isActive() && surfaceHeight > 0 && !changed) {
			if (skipLayout) {
				skipLayout = false;
				return;
			}

			int currentHeight = surfaceHeight;

			int halfHeight = currentHeight / 2;
			PointF pointf = new PointF();
			cursorView.copyOffset(pointf);
			zoomController.toViewPoint(pointf);
			float pointY = pointf.y;

			// Each qualifying pass flips keyboardVisible. When the keyboard was not visible and
			// the cursor lies below half the surface, the view pans up by twice that distance:
			// surfaceHeight 800 and cursor y 600 give (800 - 400 - 600) * 2 = -400. When it was
			// visible, the previous offset is negated to undo the pan.
			if (!keyboardVisible) {

				if (currentHeight - halfHeight < pointY) {
					verticalOffset = ((currentHeight - halfHeight - pointY) * 2.0F);
				} else
					verticalOffset = 0.0F;

			} else {
				verticalOffset *= -1.0F;
			}

			keyboardVisible = !keyboardVisible;
			zoomController.panVertically(verticalOffset);

			requestRedraw();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (debugLogging) {
			Log.i(CAT,
					"onMeasure: " + "widthSpec:"
							+ MeasureSpec.getSize(widthMeasureSpec)
							+ " heightSpec:"
							+ MeasureSpec.getSize(heightMeasureSpec));
		}

		// Takes the size of each spec whatever its mode, so the view fills the space it is
		// offered.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int format,
			int width, int height) {
		if (debugLogging) {
			Log.i(CAT, "Surface changed: " + "format: " + format + " width:"
					+ width + " height:" + height + " mWidth:" + surfaceWidth
					+ " mHeight:" + surfaceHeight);
		}

		// The translator exists only if the session was active when the surface was created.
		if (session != null && session.isActive() && gestureTranslator != null) {

			gestureTranslator.setScreenSize(width, height);

			if (surfaceWidth == 0 && surfaceHeight == 0
					&& width > 0 && height > 0) {
				if (debugLogging)
					Log.i(CAT, "Surface initialized for the very first time");

				skipLayout = true; // ignore the next layout pass
				updateLayoutOffsets();

				zoomController.fitToView(width, height);
				zoomController.reclampPan();

				if (pendingReload) {
					if (debugLogging)
						Log.i(CAT, "Surface - reloading parameters");

					pendingReload = false; // reset the flag
					// With a reload pending and the keyboard active, the next keyboard-driven size
					// change is left out of the keyboardPending update, and the window's soft
					// input mode is set.
					if (isKeyboardActive()) {
						ignoreNextChange = true;

						server.getWindow().setSoftInputMode(6);
					}

				} else {
					if (debugLogging) {
						Log.i(CAT, "Surface setting initial zoom");
					}

					zoomController.resetView();
					// Starts the cursor at the bitmap centre using integer halves, e.g. 1025x768
					// gives (512, 384).
					cursorView.setOffsetXY(bitmapWidth / 2, bitmapHeight / 2);
				}

			} else if (server != null
					&& (orientation == server.getDisplay().getRotation())) {
				// handle the keyboard showing or hiding

				updateLayoutOffsets(); // update the surface pad

				// This branch is reached only while the display rotation matches the one recorded
				// last time, so a rotation is not read as a keyboard change. A shrinking height
				// means a keyboard appeared.
				if (surfaceHeight > height) {

					if (debugLogging) {
						Log.i(CAT,
								"Surface changed because the keyboard was popped up");
					}

					// E.g. height falling from 1000 to 600 gives keyboardHeight 400, and a cursor
					// at view y 700 pans by 600 - 700 = -100. If key height plus margin is 100 px,
					// maximizedHeight is 500 and the cursor sits 200 past that limit. That is
					// capped at 100, making the total pan -200.
					float keyboardHeight = surfaceHeight - height;

					// margin around the functional keyboard
					float fmargin = DisplayUtils.dpToPixels(server.getApplicationContext(),
							10.0F);
					float originalHeight = DisplayUtils
							.dpToPixels(server.getApplicationContext(),
									FunctionalKeyboard.getKeyHeightDp())
							+ fmargin;
					float maximizedHeight = DisplayUtils
							.dpToPixels(server.getApplicationContext(),
									FunctionalKeyboard.getKeyHeightDp())
							+ fmargin + keyboardHeight;

					PointF pointPosition = new PointF();
					cursorView.copyOffset(pointPosition);
					zoomController.toViewPoint(pointPosition);
					float top = pointPosition.y;

					if (ignoreNextChange) {
						ignoreNextChange = false;
					} else {
						// A drop of more than 150 pixels marks the keyboard as pending, unless
						// this change was flagged to be ignored.
						if (surfaceHeight - height > 150) {
							keyboardPending = true;

						}
					}

					verticalOffset = 0.0F;

					// shift the view so the point stays above the keyboard
					if ((surfaceHeight - keyboardHeight) < top) {
						verticalOffset = surfaceHeight - keyboardHeight - top;
					}

					if ((surfaceHeight - maximizedHeight) < top) {
						float distanceFromUserCornerToKeyboardTop = top
								- (surfaceHeight - maximizedHeight);
						if (distanceFromUserCornerToKeyboardTop > originalHeight)
							distanceFromUserCornerToKeyboardTop = originalHeight;

						verticalOffset -= distanceFromUserCornerToKeyboardTop;

						if (debugLogging)
							Log.i(CAT, "Functional Keyboard Offset set to "
									+ distanceFromUserCornerToKeyboardTop);

					}

					zoomController.panVertically(verticalOffset);
					requestRedraw();

				} else if (surfaceHeight < height) {

					if (debugLogging)
						Log.i(CAT,
								"Surface changed because the keyboard was hidden");

					zoomController.panVertically(-1.0F * verticalOffset);

					if (ignoreNextChange) {
						ignoreNextChange = false;
					} else {
						if (height - surfaceHeight > 150) {
							keyboardPending = false;
						}
					}

					requestRedraw();

				}
			}

			surfaceWidth = width;
			surfaceHeight = height;
			if (server != null && server.getDisplay() != null) {
				orientation = server.getDisplay().getRotation();
			}
		}

		// The animation queue advances and a redraw is requested even when no session is active.
		animationQueue.advance();
		requestRedraw();
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceholder) {
		if (debugLogging) {
			Log.i(CAT, "Surface Created");
		}
		// Without an active session no render thread or translator is created, and
		// surfaceDestroyed then returns early.
		if ((session == null) || (!session.isActive()))
			return;

		CompletionLatch completionlatch = new CompletionLatch();
		renderThread = new RenderThread(this, completionlatch);

		gestureTranslator = new RDGestureTranslator(zoomController, cursorView,
				server.getGestureImplementer());
		gestureTranslator.attachTo(this);

		// request focus for the keyboard input controller on surface creation
		server.getKeyboardInput().requestFocus();

		// request the input manager to hide the soft input
		InputMethodManager inputmethodmanager = (InputMethodManager) server
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputmethodmanager.hideSoftInputFromWindow(server.getKeyboardInput()
				.getWindowToken(), 0);

		renderThread.start();
		// The latch is handed to the RenderThread, and this callback returns only once await
		// returns.
		completionlatch.await();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		if (debugLogging)
			Log.i(CAT, "Surface Destroied");

		if (renderThread == null || handler == null)
			return;

		// Quits the handler's looper and waits for the render thread to finish, repeating both if
		// the join is interrupted.
		while (true) {
			try {
				handler.getLooper().quit();
				renderThread.join();
			} catch (InterruptedException interruptedexception) {
				continue;
			}
			break;
		}

		// With handler null, requestRedraw and showRippleAt do nothing until the next surface.
		handler = null;
		renderThread = null;
	}

	public final void setOffsetForKeyboard(boolean offsetForKeyboard) {
		this.offsetForKeyboard = offsetForKeyboard;
	}

	public final void setLetterboxEnabled(boolean letterboxEnabled) {
		this.letterboxEnabled = letterboxEnabled;
	}

	public enum ControlType {
		NONE, 
		SINGLE_TOUCH, 
		DOUBLE_TOUCH, 
		TRIPLE_TOUCH;
	}
}
