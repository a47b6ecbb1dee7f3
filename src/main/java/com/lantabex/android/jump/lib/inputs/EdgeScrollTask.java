package com.lantabex.android.jump.lib.inputs;

final class EdgeScrollTask implements Runnable
{
  final RDGestureTranslator translator;

  EdgeScrollTask(RDGestureTranslator translator)
  {
    this.translator = translator;
  }

  public final void run()
  {
    // Each run moves one step and posts itself again.
    translator.stepEdgeScroll();
  }
}
