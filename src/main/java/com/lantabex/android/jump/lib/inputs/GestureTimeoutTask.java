package com.lantabex.android.jump.lib.inputs;

final class GestureTimeoutTask implements Runnable
{
  final RDGestureTranslator translator;

  GestureTimeoutTask(RDGestureTranslator translator)
  {
    this.translator = translator;
  }

  public final void run()
  {
    // This is the edge-scroll runnable: each run moves one step and posts itself again.
    translator.stepEdgeScroll();
  }
}
