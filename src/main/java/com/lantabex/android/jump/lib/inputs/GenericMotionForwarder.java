package com.lantabex.android.jump.lib.inputs;

import android.view.MotionEvent;
import android.view.View;

final class GenericMotionForwarder implements View.OnGenericMotionListener
{
  final RDGestureTranslator translator;

  GenericMotionForwarder(RDGestureTranslator translator)
  {
    this.translator = translator;
  }

  public final boolean onGenericMotion(View v, MotionEvent event)
  {
    // The return value tells the view whether the hover or wheel event was consumed.
    return translator.onGenericMotion(event);
  }
}
