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
    // Runs when the gesture times out and stops any edge scroll in progress.
    translator.cancelEdgeScroll();
  }
}
