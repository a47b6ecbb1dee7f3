/*
 * Passes each touch event on the view to RDGestureTranslator.handleTouch, whose result tells the
 * view whether the event was consumed.
 */
package com.lantabex.android.jump.lib.inputs;

import android.view.MotionEvent;
import android.view.View;

final class GestureTouchListener implements View.OnTouchListener
{
  final RDGestureTranslator translator;

  GestureTouchListener(RDGestureTranslator translator)
  {
    this.translator = translator;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    return translator.handleTouch(event);
  }
}
