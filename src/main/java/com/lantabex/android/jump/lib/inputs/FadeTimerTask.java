package com.lantabex.android.jump.lib.inputs;

import java.util.TimerTask;

/**
 * A TimerTask that posts the fade animation of the input to the UI thread.
 */
final class FadeTimerTask extends TimerTask
{
  final KeyboardInput input;

  FadeTimerTask(KeyboardInput input)
  {
    this.input = input;
  }

  public final void run()
  {
    // TimerTask runs on the timer thread. Views must be changed on the UI thread, so the work is
    // posted to the handler.
    input.handler.post(new FadeStartTask(this));
  }

}
