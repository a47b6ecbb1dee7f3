package com.lantabex.android.jump.lib.inputs;

final class GestureReleaseTask implements Runnable
{
  final RDGestureTranslator translator;

  GestureReleaseTask(RDGestureTranslator translator)
  {
    this.translator = translator;
  }

  public final void run()
  {
    // Runs when the gesture is released and updates the edge scroll.
    translator.updateEdgeScroll();
  }

}
