/*
 * attachTo registers GestureTouchListener and GenericMotionForwarder on the view, while
 * handleTouch takes touch events and onGenericMotion takes hover and wheel events. Mouse-source
 * touches become button changes or hovers directly. For finger touches, up and pointer up/down are
 * handled in handleTouch and the rest go to the GestureDetector, whose callbacks (onDown,
 * onScroll, onLongPress, onSingleTapConfirmed, onDoubleTapEvent) classify the gesture into
 * gestureType and controlType; dispatchGesture then performs it, reading and advancing lastX/lastY
 * in view coordinates. currentPoint and previousPoint are scratch points reused by many methods,
 * so none may expect them to keep a value across calls. Edge scrolling and pinch unlocking are
 * timed through handler, and screenBounds stays empty until setScreenSize is called.
 */
package com.lantabex.android.jump.lib.inputs;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.lantabex.android.jump.lib.util.DebugFlags;
import com.lantabex.android.jump.lib.views.BitmapPanZoomController;
import com.lantabex.android.jump.lib.views.FlipPanelView;
import com.lantabex.android.jump.lib.views.RemoteDesktopControl;
import com.lantabex.android.jump.lib.views.RemoteDesktopControl.ControlType;

/**
 * Turns touch, mouse and generic-motion events from the remote desktop view into cursor moves,
 * clicks, drags, wheel scrolls, pans and zooms for eventSink. gestureType holds the gesture in
 * progress and returns to cNONE on every up, and on a pointer-up unless it is a drag. The Handler
 * binds to the constructing thread's Looper, so events and posted tasks must arrive on that thread.
 */
public final class RDGestureTranslator extends GestureDetector.SimpleOnGestureListener {

    /**
     * cNONE means nothing is classified yet; onScroll, onLongPress and onDoubleTapEvent pick a
     * value from it, and dispatchGesture acts only on cPAN, cPINCH, cSCROLL, cMOVE, cDRAG and
     * cRIGHTCLICK.
     */
    public enum GestureType  {cSCROLL, cLONGPRESS, cSINGLECLICK, cDOUBLECLICK, cMOVE, cPAN, cNONE, cRIGHTCLICK, cDRAG, cPINCH}

    final FlipPanelView controlOverlay;
    final RDGestureEventImplementer eventSink;
    final BitmapPanZoomController viewport;
    private final GestureDetector gestureDetector;
    final Handler handler;
    private ControlType controlType;
    private VelocityTracker velocityTracker = null;
    private float lastX = 0;
    private float lastY = 0;
    private float pointer2X = 0;
    private float pointer2Y = 0;
    private float downX = 0;
    private float downY = 0;
    private float pinchStartX = 0;
    private float pinchStartY = 0;
    private float pinchStartDistance = 0;
    /**
     * Set when a pinch step crosses the zoom direction over 1.0; while set, pinch steps zoom to
     * 1.0 only. In this class it is cleared by releasePinchLock and when isPinchGesture recognises
     * a pinch.
     */
    boolean pinchLocked=false;
    /**
     * While true, handleTouch sends move events to moveCursor instead of the detector; set when a
     * long-press right click lands on the overlay, cleared on the final up.
     */
    private boolean cursorMoving = false;
    /**
     * Zoom captured when a pinch is classified; each pinch step multiplies its finger ratio by
     * this, and the direction lock resets it to 1.0.
     */
    private float pinchBaseScale = 0;
    private RectF screenBounds = new RectF();
    private GestureType gestureType = GestureType.cNONE;
    /**
     * Set by each cDRAG dispatch; onDoubleTapEvent reads it on the second tap's up to choose
     * between a double click and a button release.
     */
    private boolean dragged = false;
    private boolean upReceived = false;
    /**
     * Remembers whether the second tap's down landed on the visible overlay, so its up is sent at
     * the overlay offset point as well.
     */
    private boolean touchStartedOnControl = false;
    /**
     * While true, handleTouch routes move events straight to onDoubleTapEvent, bypassing the
     * GestureDetector; set by onLongPress when a drag is in progress and cleared on the final up.
     */
    private boolean doubleTapDragging = false;
    /**
     * Minimum travel in pixels before two-finger movement counts as a pinch or scroll.
     */
    private int touchSlop = 0;
    /**
     * Spread distances, in dp until the constructor scales them, that correspond to one unit of
     * scale change when zooming in and out.
     */
    private float zoomInDistance = 200.0f;
    private float zoomOutDistance = 400.0f;
    // Variables use to avoid GC frenzy
    final PointF currentPoint = new PointF(0,0);
    final PointF previousPoint = new PointF(0,0);
    private final RectF controlBounds = new RectF();
    final PointF edgeScrollVelocity = new PointF(0,0);
    long lastScrollTime = -1; // -1 indicates scrolling has already stopped

    /**
     * Last button bitmask seen from a mouse, compared with each new state so only changed buttons
     * are sent.
     */
    private int mouseButtonState = 0;


    public static final boolean gestureLogging = DebugFlags.isEnabled(true);
    public static final boolean verboseLogging = DebugFlags.isEnabled(true);

    /**
     * Posted on handler every 33 ms by stepEdgeScroll and removed by cancelEdgeScroll.
     */
    final Runnable edgeScrollRunnable = new EdgeScrollTask(this);

    public RDGestureTranslator(BitmapPanZoomController viewport, FlipPanelView controlOverlay, RDGestureEventImplementer eventSink)
    {
        this.viewport = viewport;
        this.controlOverlay = controlOverlay;
        this.eventSink = eventSink;
        this.gestureDetector = new GestureDetector(this);
        this.handler = new Handler();

        touchSlop = ViewConfiguration.get(this.eventSink.getDesktopControl().getContext()).getScaledTouchSlop();
        DisplayMetrics metrics = eventSink.getDesktopControl().getContext().getResources().getDisplayMetrics();
        // Example: with density 2.0, zooming in needs 400 px of extra spread per unit of scale and
        // zooming out 800 px of shrink.
        zoomInDistance *= metrics.density;
        zoomOutDistance *= metrics.density;
    }

    /**
     * Lets pinch scaling resume; steps then multiply by pinchBaseScale, which the lock left at
     * 1.0, against a pinchStartDistance kept current while locked.
     */
    void releasePinchLock() {
        pinchLocked = false;
    }

    /**
     * Bounds in view coordinates from 0,0 that updateEdgeScroll tests against; while the rect is
     * empty every cursor position touches an edge, since a box with left above 0 also has right at
     * or above 0.
     */
    public final void setScreenSize(int width, int height) {
        screenBounds.set(0,0,width, height);
    }

    /**
     * Moves the desktop cursor to the pointer's content position, calls setCursorHidden(true) and
     * re-checks the edges.
     */
    final void onHover(MotionEvent event) {
        final PointF point = currentPoint;

        if (gestureLogging) {
            Log.d("GESTURES","onGestureHover: x:" + event.getX() + " y:" + event.getY());
        }
        eventSink.setCursorHidden(true);
        point.set(event.getX(), event.getY());
        viewport.toContentPoint(point);
        eventSink.moveMouseTo(point);
        updateEdgeScroll();
        // updateEdgeScroll has just set 8 or -8, so doubling leaves 16 or -16 for whatever reads
        // edgeScrollVelocity next; the next hover recomputes it before doubling again.
        edgeScrollVelocity.x *= 2.0f;
        edgeScrollVelocity.y *= 2.0f;
    }
    /**
     * Relative cursor motion: start from the overlay offset in view space, add the finger's change
     * since lastX/lastY, and send the result converted to content space.
     */
    private void moveCursor(MotionEvent event) {
        //-- move the cursor
        final PointF currentPoint = this.currentPoint;
        final PointF previousPoint = this.previousPoint;
        controlOverlay.copyOffset(currentPoint);
        viewport.toViewPoint(currentPoint);

        previousPoint.set(currentPoint);
        currentPoint.offset(event.getX() - lastX, event.getY() - lastY);
        viewport.toContentPoint(currentPoint);
        eventSink.moveMouseTo(currentPoint);
        viewport.toViewPoint(currentPoint);
        // lastX/lastY advance by how far the cursor actually moved in view space after the content
        // round trip, not by the raw finger delta, so any difference the conversions introduce
        // carries into the next move. Example: finger moves 10 px, cursor moves 7 px, lastX grows
        // by 7, so the next delta still includes the other 3.
        lastX += currentPoint.x - previousPoint.x;
        lastY += currentPoint.y - previousPoint.y;
        updateEdgeScroll();
    }

    /**
     * Resetting lastScrollTime to -1 keeps the next stepEdgeScroll from being scaled by a stale
     * gap.
     */
    private void cancelEdgeScroll() {
        handler.removeCallbacks(edgeScrollRunnable);
        lastScrollTime = -1;
    }

    /**
     * Pans by edgeScrollVelocity scaled to the real time since the last step, shifts the cursor by
     * however far the view really panned so it stays on the same screen spot, then posts
     * edgeScrollRunnable again. previousPoint is reused here for the pan offset, so its earlier
     * value is lost.
     */
    void stepEdgeScroll() {
        final PointF currentPoint = this.currentPoint;
        final PointF offsetDelta = this.previousPoint;

        offsetDelta.set(viewport.getPanX(), viewport.getPanY());
        float scrollX = edgeScrollVelocity.x;
        float scrollY = edgeScrollVelocity.y;
        // Scale the step by the time elapsed since the previous step (nominally 33 ms)
        if (lastScrollTime > 0) {
            // Example: a step 66 ms after the previous one gives elapsedSteps 2.0, so a velocity
            // of 8 pans 16; a step while lastScrollTime is -1 is unscaled.
            float elapsedSteps = (System.currentTimeMillis() - lastScrollTime) / 33.0f;
            scrollX *= elapsedSteps;
            scrollY *= elapsedSteps;
        }
        eventSink.panBy(scrollX, scrollY);
        // Pan before minus pan after measures the movement panBy really produced rather than the
        // amount requested.
        offsetDelta.x -= viewport.getPanX();
        offsetDelta.y -= viewport.getPanY();
        // Keep the cursor on the same screen spot if the view actually moved
        if (Math.abs(offsetDelta.x) + Math.abs(offsetDelta.y) > 0.01) {
            controlOverlay.copyOffset(currentPoint);
            viewport.toViewPoint(currentPoint);
            currentPoint.offset(offsetDelta.x, offsetDelta.y);
            viewport.toContentPoint(currentPoint);
            eventSink.moveMouseTo(currentPoint);
        }
        // Posted on every step; cancelEdgeScroll is what removes it.
        handler.postDelayed(edgeScrollRunnable, 33);
        lastScrollTime = System.currentTimeMillis();
    }

    /**
     * Builds a box around the cursor's view position and sets 8 for a box touching the left or top
     * of screenBounds and -8 for right or bottom, per axis.
     */
    private void updateEdgeScroll() {
        final RectF bounds = controlBounds;
        final PointF currentPoint = this.currentPoint;

        controlOverlay.copyOffset(currentPoint);
        viewport.toViewPoint(currentPoint);
        if (controlOverlay.getVisibility() == View.VISIBLE) {
            controlOverlay.fillBounds(bounds);
            // With the overlay visible, its bounds with top forced to 0 stand for the cursor, so
            // after the offset the box's top edge is the cursor's own y.
            bounds.top = 0;
            bounds.offset(currentPoint.x, currentPoint.y);
        } else {
            // Example: with a screen 1080 px wide and no overlay, a cursor at x 1078 has right
            // 1081 ≥ 1080 and gets x velocity -8.
            bounds.set(currentPoint.x -3, currentPoint.y -3, currentPoint.x + 3, currentPoint.y + 3);
        }
        // Any pending step is dropped first, so a cursor away from every edge ends edge scrolling.
        cancelEdgeScroll();
        edgeScrollVelocity.set(0,0);
        if (bounds.left <= screenBounds.left) {
            edgeScrollVelocity.x = 8.0f;
        } else if (bounds.right >= screenBounds.right) {
            edgeScrollVelocity.x = -8.0f;
        }
        if (bounds.top <= screenBounds.top) {
            edgeScrollVelocity.y = 8.0f;
        } else if (bounds.bottom >= screenBounds.bottom) {
            edgeScrollVelocity.y = -8.0f;
        }
        // The runnable is run at once here rather than posted, so no 33 ms wait precedes the first
        // step.
        if ((edgeScrollVelocity.x != 0) || (edgeScrollVelocity.y != 0)) {
            edgeScrollRunnable.run();
        }
    }

    /**
     * True only when the overlay is visible and the event's view coordinates fall inside its
     * bounds placed at the cursor's view position.
     */
    private boolean isTouchInsideControl(MotionEvent event) {
        boolean result = false;
        if (controlOverlay.getVisibility() == View.VISIBLE) {
            final PointF currentPoint = this.currentPoint;
            final RectF bounds = controlBounds;
            controlOverlay.copyOffset(currentPoint);
            viewport.toViewPoint(currentPoint);
            controlOverlay.fillBounds(bounds);
            bounds.offset(currentPoint.x, currentPoint.y);
            result = bounds.contains(event.getX(), event.getY());
        }
        return result;
    }

    /**
     * Each first finger resets controlType to SINGLE_TOUCH, seeds downX/downY and lastX/lastY (the
     * origins for later scroll, pan and drag deltas) and stops any running fling. Any touch not on
     * a shown overlay bottom unflips the overlay.
     */
    @Override
    public final boolean onDown(MotionEvent event) {
        // If control overlay is visible, check if the overlay contains the point. If yes, flip over the control overlay.
        if (isTouchInsideControl(event) && controlOverlay.isBottomShown()) {
            controlOverlay.setFlipped(true);
        } else {
            controlOverlay.setFlipped(false);
        }
        controlType = ControlType.SINGLE_TOUCH;
        upReceived = false;

        downX = lastX = event.getX();
        downY = lastY = event.getY();
        eventSink.stopFling();
        if (gestureLogging) {
            Log.d("GESTURES","onDownEvent: x:" + event.getX() + " y:" + event.getY());
        }
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent start, MotionEvent current, float distanceX, float distanceY) {
        if(gestureLogging) {
            Log.d("GESTURES", "onScroll: Start: GestureType=" + gestureType + " ControlType=" + controlType);
        }

        // First classification: one finger moves the cursor when the overlay is highlighted, pans
        // outside pen mode, and in pen mode presses the button at the move's start point and
        // begins a drag; two fingers become scroll or pinch once a test passes.
        if (gestureType == GestureType.cNONE) {
            if (controlType == ControlType.SINGLE_TOUCH) {
                if (controlOverlay.isHighlighted()) {
                    gestureType = GestureType.cMOVE;
                } else {
                    if (!viewport.isPenMode() || (controlType == ControlType.TRIPLE_TOUCH)) {
                        gestureType = GestureType.cPAN;
                    } else {
                        PointF point = currentPoint;
                        point.set(start.getX(), start.getY());
                        viewport.toContentPoint(point);
                        //-- send the click to desktop
                        eventSink.moveMouseTo(point);
                        eventSink.pressButtonAt(point);
                        gestureType = GestureType.cDRAG;
                    }
                }
            } else if (controlType == ControlType.DOUBLE_TOUCH) {
                if(isScrollGesture(current)) {
                    gestureType = GestureType.cSCROLL;
                }    else if (isPinchGesture(current)) {
                    pinchBaseScale = viewport.getZoom();
                    gestureType = GestureType.cPINCH;
                }
            }
        }

        // A one-finger pan, or a gesture still unclassified, is reclassified once a second finger
        // has made controlType DOUBLE_TOUCH, so adding a finger switches from panning to scrolling
        // or pinching.
        if (((gestureType == GestureType.cPAN) || (gestureType == GestureType.cNONE)) && (controlType == ControlType.DOUBLE_TOUCH)) {
            if(isScrollGesture(current)) {
                gestureType = GestureType.cSCROLL;
            }    else if (isPinchGesture(current)) {
                pinchBaseScale = viewport.getZoom();
                gestureType = GestureType.cPINCH;
            }
        }

        // In pen mode three fingers always pan, overriding any choice above.
        if (viewport.isPenMode() && (controlType == ControlType.TRIPLE_TOUCH)) {
            gestureType = GestureType.cPAN;
        }

        dispatchGesture(current);

        // Both pointer positions are saved after dispatch so the next isPinchGesture measures each
        // finger's move since this event.
        if ((controlType == ControlType.DOUBLE_TOUCH) && (current.getPointerCount() >= 2)) {
            lastX = current.getX(0);
            lastY = current.getY(0);
            pointer2X = current.getX(1);
            pointer2Y = current.getY(1);
        }
        if(gestureLogging) {
            Log.d("GESTURES", "onScroll: End: GestureType=" + gestureType + " ControlType=" + controlType);
        }
        return true;
    }

    /**
     * Performs the action for gestureType on a move event; cNONE, cLONGPRESS, cSINGLECLICK and
     * cDOUBLECLICK fall through and do nothing.
     */
    private void dispatchGesture(MotionEvent event) {
        float distanceX;
        float distanceY;
        if (gestureLogging) {
            Log.d("GESTURES", "dispatchGesture: " + gestureType);
        }

        switch (gestureType) {
            case cPAN:
                distanceX = (event.getX() - lastX);
                distanceY = (event.getY() - lastY);
                // A two-finger cPAN keeps lastX/lastY and the velocity tracker current but does
                // not pan.
                if ((controlType == ControlType.SINGLE_TOUCH) ||
                   ((viewport.isPenMode()) && (controlType == ControlType.TRIPLE_TOUCH))) {
                    eventSink.panBy(distanceX, distanceY);
                }
                lastX = event.getX();
                lastY = event.getY();
                // The tracker is obtained on the first pan move and recycled on the final up,
                // where its velocity starts a fling.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(event);
                break;
            case cPINCH:

                // Negative when the fingers are further apart than at the second finger's down,
                // positive when closer. Example with density 2.0: spreading from 300 to 500 px
                // gives -200 and scale 1 + 200/400 = 1.5; closing from 300 to 100 px gives 200 and
                // scale 1 - 200/800 = 0.75, with a floor of 0.1 so the scale stays positive.
                float currentPinchDistance = pinchStartDistance - pointerDistance(event, 0, 1);
                float centreX = (event.getX(0) + event.getX(1));
                float centreY = (event.getY(0) + event.getY(1));

                PointF pinchCentre = new PointF(centreX / 2.0f, centreY / 2.0f);

                // Calculate new scale
                float newPinchScale;

                if (currentPinchDistance < 0) {
                    newPinchScale = 1 + (-currentPinchDistance / zoomInDistance);
                } else {
                    newPinchScale = (float) Math.max(1.0f - (currentPinchDistance / zoomOutDistance),0.1);
                }
                // Example: a base zoom of 2.0 and a finger ratio of 1.5 send zoomTo 3.0.
                newPinchScale = newPinchScale * pinchBaseScale;

                if (!pinchLocked) {
                    // Check for change of zoom direction and lock zoom modifications
                    if ((newPinchScale - 1) * (viewport.getZoom() - 1) < 0) {
                        // The product is negative when the new scale and the current zoom lie on
                        // opposite sides of 1.0, such as zoom 1.2 and new scale 0.9; this step
                        // still zooms to the crossing scale, later steps hold at 1.0 with base
                        // 1.0, and PinchUnlockTask is posted for 500 ms later.
                        pinchLocked = true;
                        pinchBaseScale = 1.0f;
                        handler.postDelayed(new PinchUnlockTask(this), 500);
                    }
                } else {
                    // Scaling is locked: keep pointer distance updated for future lock reversal
                    pinchStartDistance = pointerDistance(event, 0, 1);
                    newPinchScale = 1.0f;
                }

                eventSink.zoomTo(newPinchScale, pinchCentre.x, pinchCentre.y);

                break;
            case cSCROLL:
                // One scroll is sent per move event at the first finger's last position in content
                // space.
                PointF point = currentPoint;
                point.set(lastX, lastY);

                boolean scrollUp;

                // scrollUp is false only while the finger's Y grows (moving down the screen); no
                // vertical motion counts as up.
                scrollUp = !(lastY < event.getY());
                viewport.toContentPoint(point);
                eventSink.sendScroll(point, scrollUp);
                break;

            case cMOVE:
                moveCursor(event);
                break;

            case cDRAG:
                // Same relative motion as moveCursor, but sent through hoverAt because the button
                // was pressed when cDRAG was chosen, and the drag is marked as moved.
                final PointF currentPoint = this.currentPoint;
                final PointF previousPoint = this.previousPoint;

                if (gestureLogging) {
                    Log.d("GESTURES","onDrag: x:" + event.getX() + " y:" + event.getY());
                }
                //-- move the cursor
                controlOverlay.copyOffset(currentPoint);
                viewport.toViewPoint(currentPoint);

                previousPoint.set(currentPoint);
                currentPoint.offset(event.getX() - lastX, event.getY() - lastY);
                viewport.toContentPoint(currentPoint);
                eventSink.hoverAt(currentPoint);
                viewport.toViewPoint(currentPoint);
                lastX += currentPoint.x - previousPoint.x;
                lastY += currentPoint.y - previousPoint.y;
                dragged = true;
                updateEdgeScroll();
                break;
            case cRIGHTCLICK:
                PointF point2 = this.currentPoint;
                // On the overlay the right click goes to the overlay offset point and the gesture
                // becomes cMOVE with cursorMoving set, so later moves of the same finger steer the
                // cursor; elsewhere it goes to the touched content point.
                if (isTouchInsideControl(event)) {
                    gestureType = GestureType.cMOVE;
                    cursorMoving = true;
                    controlOverlay.copyOffset(point2);
                }  else {
                    point2.x = event.getX();
                    point2.y = event.getY();
                    viewport.toContentPoint(point2);
                }
                eventSink.rightClickAt(point2);
                // Touch input shows the cursor after a click; mouse input leaves it as it was.
                if (!isMouseEvent(event)) {
                    eventSink.setCursorHidden(false);
                }
                break;
        }
    }

    /**
     * setOnGenericMotionListener exists only from API level 12, so older devices get no hover or
     * wheel handling.
     */
    public final void attachTo(RemoteDesktopControl theView) {
        // Register as a motion event listener
        if (Build.VERSION.SDK_INT >= 12) {
            // Support for HOVER
            theView.setOnGenericMotionListener(new GenericMotionForwarder(this));
        }
        theView.setOnTouchListener(new GestureTouchListener(this));
    }

    /**
     * Hover moves go to onHover; a wheel event scrolls at the pointer's content position, counting
     * a zero or positive AXIS_VSCROLL as up. Every event is reported as consumed.
     */
    boolean onGenericMotion(MotionEvent event) {
        if (verboseLogging) {
            Log.d("GESTURES","onGenericMotion MotionEvent action:" + event.getAction() +
                    " x:" + event.getX() + " y:" + event.getY());
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_HOVER_MOVE:
                onHover(event);
                break;
            case MotionEvent.ACTION_SCROLL:
                if (gestureLogging) {
                    Log.d("GESTURES", "onGestureScrollGenericMotion");
                }
                PointF point = currentPoint;
                point.set(event.getX(), event.getY());
                viewport.toContentPoint(point);
                eventSink.sendScroll(point, !(event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0));
                break;
        }
        return true;
    }

    /**
     * Mouse-source events never reach the GestureDetector. For fingers, up, pointer down and
     * pointer up are handled here and return early; other events go to the detector unless a
     * double-tap drag or overlay cursor move is claiming them.
     */
    public final boolean handleTouch(MotionEvent event) {
        if (verboseLogging) {
            Log.d("GESTURES","onTouchListner MotionEvent source:" +
                    ((Build.VERSION.SDK_INT >= 9) ? event.getSource() : "Unknown") + " action:" + event.getAction() +
                    " x:" + event.getX() + " y:" + event.getY());
        }

        if (isMouseEvent(event)) {
            PointF point = currentPoint;
            // Buttons are sent at the overlay offset point from copyOffset, not at the event
            // position.
            controlOverlay.copyOffset(point);
            if (Build.VERSION.SDK_INT >= 14) {
                int newButtonState = event.getButtonState();
                // XOR keeps only the buttons whose state changed. Example: PRIMARY becoming
                // PRIMARY|SECONDARY gives mask SECONDARY, so only a Right press is sent; mask 0 is
                // treated as a hover.
                int mask = mouseButtonState ^ newButtonState;
                if ((mask & MotionEvent.BUTTON_PRIMARY) != 0) {
                    eventSink.sendButton(MouseButton.Left, point, (newButtonState & MotionEvent.BUTTON_PRIMARY)!=0);
                }
                if ((mask & MotionEvent.BUTTON_SECONDARY) != 0) {
                    eventSink.sendButton(MouseButton.Right, point, (newButtonState & MotionEvent.BUTTON_SECONDARY)!=0);
                }
                if ((mask & MotionEvent.BUTTON_TERTIARY) != 0) {
                    eventSink.sendButton(MouseButton.Middle, point, (newButtonState & MotionEvent.BUTTON_TERTIARY)!=0);
                }
                if (mask == 0) {
                    onHover(event);
                }
                mouseButtonState = newButtonState;
            } else {
                // Before API 14 there is no getButtonState, so DOWN is taken as a left press and
                // UP as its release; other actions leave the state unchanged and become hovers.
                int newButtonState = mouseButtonState;
                int action = event.getAction() & MotionEvent.ACTION_MASK;

                if (action == MotionEvent.ACTION_DOWN) {
                    newButtonState = MotionEvent.BUTTON_PRIMARY;
                } else if (action == MotionEvent.ACTION_UP) {
                    newButtonState = 0;
                }
                if (newButtonState != mouseButtonState) {
                    eventSink.sendButton(MouseButton.Left, point, newButtonState == MotionEvent.BUTTON_PRIMARY);
                } else {
                    onHover(event);
                }
                mouseButtonState = newButtonState;
            }
        } else {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    if (verboseLogging) {
                        Log.d("GESTURES", "onActionPointerUp");
                    }
                    upReceived = true;
                    if (upReceived) {
                        controlOverlay.setFlipped(false);
                    } else {
                        controlOverlay.setFlipped(true);
                    }
                    doubleTapDragging = false;
                    cursorMoving = false;

                    // The button held by a drag is released here only for mouse events, in pen
                    // mode, or while the cursor is hidden.
                    if ((gestureType == GestureType.cDRAG) &&
                        ((isMouseEvent(event)) ||
                         (viewport.isPenMode()) ||
                         (eventSink.isCursorHidden())))
                    {
                        PointF point = currentPoint;
                        point.set(event.getX(), event.getY());
                        viewport.toContentPoint(point);
                        //-- send the click to desktop
                        eventSink.releaseAt(point);
                    }
                    // Only a pan ends in a fling, using velocity in pixels per second with no
                    // speed cap.
                    if (gestureType == GestureType.cPAN) {
                        if (velocityTracker != null) {
                            velocityTracker.addMovement(event);
                            velocityTracker.computeCurrentVelocity(1000, Float.MAX_VALUE);
                            eventSink.fling(velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
                            velocityTracker.recycle();
                            velocityTracker = null;
                        }
                    }
                    // gestureType is reset before the detector sees the up, so any callback it
                    // fires for this up starts from cNONE.
                    gestureType = GestureType.cNONE;
                    // Pass through event to update state
                    gestureDetector.onTouchEvent(event);
                    // A double-tap up has read dragged by now; the next gesture starts undragged.
                    dragged = false;
                    eventSink.flushUpdates();
                    cancelEdgeScroll();
                    return true;

                case MotionEvent.ACTION_MOVE:
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                    }
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    if (gestureLogging) {
                        Log.d("GESTURES", "OnActionPointerDown");
                    }
                    // A second finger counts only if more than 5 px from the first; its position
                    // and the spread at this moment are the references for isScrollGesture and the
                    // pinch scale.
                    if (event.getPointerCount() == 2) {
                        if (pointerDistance(event, 0, 1) > 5) {
                            controlType = ControlType.DOUBLE_TOUCH;
                            pinchStartX = event.getX(1);
                            pinchStartY = event.getY(1);
                            pinchStartDistance = pointerDistance(event, 0, 1);
                        }
                    }
                    // A third finger counts when more than 5 px from the second.
                    if (event.getPointerCount() == 3) {
                        if (pointerDistance(event, 1, 2) > 5) {
                            controlType = ControlType.TRIPLE_TOUCH;
                        }
                    }
                    // pointer2X/pointer2Y are refreshed whenever two or more fingers are down,
                    // even when the spread test failed.
                    if (event.getPointerCount() >= 2) {
                        pointer2X = event.getX(1);
                        pointer2Y = event.getY(1);
                    }
                    if (gestureLogging) {
                        Log.d("GESTURES", "onActionPointerDown: ControlType = " + controlType);
                    }
                    return true;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_POINTER_3_UP:
                    // Lifting any finger but the last ends the current gesture, unless it is a drag,
                    // whose button stays down until the last finger lifts; the next move
                    // classifies it again.
                    if (gestureType != GestureType.cDRAG) {
                        gestureType = GestureType.cNONE;
                    }
                    return true;
            }

            // While a double-tap drag or overlay cursor move is active, move events bypass the
            // detector and any other action reaching here is dropped.
            if (doubleTapDragging) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    onDoubleTapEvent(event);
                }
            } else if (cursorMoving) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    moveCursor(event);
                }
            } else {
                // Pass through event to process
                gestureDetector.onTouchEvent(event);
            }
        }
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        if(gestureLogging) {
            Log.d("GESTURES", "onLongPress");
        }

        // While the cursor shows, a long press acts as a right click. While it is hidden, the
        // button is pressed at the long-press point and a drag begins.
        if ((gestureType == GestureType.cNONE) &&
            (controlType == ControlType.SINGLE_TOUCH) &&
            (!eventSink.isCursorHidden())) {

            gestureType = GestureType.cRIGHTCLICK;
            dispatchGesture(event);

        } else if ((gestureType == GestureType.cNONE) &&
                   (controlType == ControlType.SINGLE_TOUCH) &&
                   eventSink.isCursorHidden()) {
            // lastX/lastY are reset to the press point so the drag's first move is measured from
            // it.
            PointF point = currentPoint;
            point.set(event.getX(), event.getY());
            viewport.toContentPoint(point);
            lastX = event.getX();
            lastY = event.getY();
            eventSink.pressButtonAt(point);
            gestureType = GestureType.cDRAG;
        }
        // Setting doubleTapDragging for any drag in progress makes handleTouch send the following
        // moves to onDoubleTapEvent, which keeps dispatching cDRAG.
        if (gestureType == GestureType.cDRAG) {
            doubleTapDragging = true;
        }
        if(gestureLogging) {
            Log.d("GESTURES", "onLongPress: GestureType=" + gestureType);
        }
    }
    /**
     * A three-finger tap toggles the keyboard and resets controlType to NONE; otherwise one finger
     * left-clicks and two fingers right-click, at the overlay offset point when the tap is on the
     * overlay, else at the tapped content point.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        if(gestureLogging) {
            Log.d("GESTURES", "onSingleTap: ControlType = " + controlType);
        }

        if (controlType == ControlType.TRIPLE_TOUCH) {
            eventSink.toggleKeyboard();
            controlType = ControlType.NONE;
        } else {
            PointF point = currentPoint;
            if (isTouchInsideControl(event)) {
                controlOverlay.copyOffset(point);
            }
            else {
                point.set(event.getX(), event.getY());
                viewport.toContentPoint(point);
            }

            if (controlType == ControlType.SINGLE_TOUCH) {
                eventSink.sendClickAt(point);
            } else if (controlType == ControlType.DOUBLE_TOUCH) {
                eventSink.rightClickAt(point);
            }
            if (!isMouseEvent(event)) {
                eventSink.setCursorHidden(false);
            }
        }
        return true;

    }

    /**
     * Matches only a source exactly equal to SOURCE_MOUSE; before API 9 there is no getSource, so
     * every event counts as touch.
     */
    private static boolean isMouseEvent(MotionEvent event) {
        return ((Build.VERSION.SDK_INT >= 9) && (event.getSource() == InputDevice.SOURCE_MOUSE));
    }

    /**
     * Receives the second tap's down, moves and up: the down presses the button at the overlay
     * offset or touched content point, moves turn into a drag, and the up sends a double click if
     * nothing was dragged or a release otherwise.
     */
    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        if (gestureLogging) {
            Log.d("GESTURES","onDoubleTapEvent");
            Log.d("GESTURES", "onDoubeTap: Start: GestureType = " + gestureType + ", ControlType = " + controlType);
        }
        PointF point = currentPoint;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchInsideControl(event)) {
                controlOverlay.copyOffset(point);
                touchStartedOnControl = true;
            } else {
                point.set(event.getX(), event.getY());
                viewport.toContentPoint(point);
                touchStartedOnControl = false;
            }
            lastX = event.getX();
            lastY = event.getY();
            eventSink.pressButtonAt(point);

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A move from cNONE starts cDRAG, with lastX/lastY from the down as the drag's origin.
            if (gestureType == GestureType.cNONE) {
                gestureType = GestureType.cDRAG;
            }
            dispatchGesture(event);

        }  else if ((event.getAction() == MotionEvent.ACTION_UP)) {
            if (touchStartedOnControl) {
                controlOverlay.copyOffset(point);
            } else {
                point.set(event.getX(), event.getY());
                viewport.toContentPoint(point);
            }
            if (!dragged) {
                //-- send the double click to desktop
                eventSink.sendDoubleClickAt(point);
            } else {
                //-- send the button up to desktop
                eventSink.releaseAt(point);
            }
            touchStartedOnControl = false;
            dragged = false;
        }
        if(gestureLogging) {
            Log.d("GESTURES", "onDoubeTap: End: GestureType = " + gestureType + ", ControlType = " + controlType);
        }
        return true;
    }

    /**
     * Returns 0 when fewer than two pointers are down. Example: pointers at (0,0) and (3,4) give
     * 5.
     */
    private static float pointerDistance(MotionEvent event, int pointer1, int pointer2) {
        float result = 0;
        if (event.getPointerCount() >= 2) {
            float xs = event.getX(pointer1) - event.getX(pointer2);
            float ys = event.getY(pointer1) - event.getY(pointer2);
            result = (float) Math.sqrt((xs * xs)+(ys * ys));

        }
        return result;
    }

    private boolean isPinchGesture(MotionEvent current) {
        boolean result = false;
        // Move is pinch when the pointer distance changes and the pointers move in opposite directions
        if (current.getPointerCount() == 2) {
            float distance = pointerDistance(current, 0, 1);
            float deltaY1 = lastY - current.getY(0);
            float deltaX1 = lastX - current.getX(0);
            float deltaY2 = pointer2Y - current.getY(1);
            float deltaX2 = pointer2X - current.getX(1);
            // Each finger's move is compared with its position at the last onScroll; a product of
            // zero or less on both axes means the fingers did not move the same way. Example: with
            // touchSlop 16, a 20 px spread change with the first finger moving left and the second
            // right passes. A recognised pinch also clears the direction lock.
            result = ((Math.abs(distance - pinchStartDistance) > touchSlop) && (deltaY1 * deltaY2) <= 0 && (deltaX1 * deltaX2) <= 0);
            if (result) {
                pinchLocked = false;
            }
        }
        return result;
    }
    private boolean isScrollGesture(MotionEvent current) {
        boolean result = false;
        // Pinch is scroll when both pointers move together
        if (current.getPointerCount() == 2) {
            float deltaY1 = downY - current.getY(0);
            float deltaY2 = pinchStartY - current.getY(1);
            // Moves are measured from the first finger's down and the second finger's pointer
            // down; both must exceed touchSlop in the same vertical direction. Example: with
            // touchSlop 16, both fingers moving up 20 px give deltas of 20 and 20 and pass, while
            // one moving only 10 px fails.
            result = ((deltaY1 * deltaY2) > 0) && (Math.abs(deltaY1) > touchSlop) && (Math.abs(deltaY2) > touchSlop);
        }
        return result;
    }
}
