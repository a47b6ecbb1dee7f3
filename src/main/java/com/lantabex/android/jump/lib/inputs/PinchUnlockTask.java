package com.lantabex.android.jump.lib.inputs;

final class PinchUnlockTask implements Runnable
{
  final RDGestureTranslator translator;

  PinchUnlockTask(RDGestureTranslator translator)
  {
    this.translator = translator;
  }

  public final void run()
  {
    // Posted 500 ms after the pinch lock; lets pinch scaling restart.
    translator.releasePinchLock();
  }

}
