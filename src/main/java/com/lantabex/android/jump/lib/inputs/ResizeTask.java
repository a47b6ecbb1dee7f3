/*
 * Runs on the UI thread, where ResizeTimerTask posts it, and flips the input between two layouts,
 * judged by whether its width fills the parent. The keyboard layout gets small padding and the
 * hidden layout none, and the timer that caused the flip is cleared.
 */
package com.lantabex.android.jump.lib.inputs;

import android.view.WindowManager;

final class ResizeTask implements Runnable
{
  final ResizeTimerTask task;

  ResizeTask(ResizeTimerTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    KeyboardInput input = task.input;
    if (input.getLayoutParams().width != WindowManager.LayoutParams.FILL_PARENT) {
      input.setLayoutParams(input.keyboardLayoutParams);
      input.setPadding(input.gapSmall, input.gapSmall,
          input.gapSmall, input.gapSmall);
      input.showTimer = null;
    } else {
      input.setLayoutParams(input.hiddenLayoutParams);
      input.setPadding(0, 0, 0, 0);
      input.hideTimer = null;
    }
  }
}
