/*
 * A timer task that hands the resize to the input's handler, so ResizeTask runs on that handler's
 * thread.
 */
package com.lantabex.android.jump.lib.inputs;

import java.util.TimerTask;

final class ResizeTimerTask extends TimerTask
{
  final KeyboardInput input;

  ResizeTimerTask(KeyboardInput input)
  {
    this.input = input;
  }

  public final void run()
  {
    input.handler.post(new ResizeTask(this));
  }
}
