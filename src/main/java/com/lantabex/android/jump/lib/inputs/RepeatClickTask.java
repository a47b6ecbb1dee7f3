package com.lantabex.android.jump.lib.inputs;

import android.view.View;

/**
 * A simple task to repeatedly send the same control key press on touch down
 */
final class RepeatClickTask implements Runnable
{

  private final View view;
  final RepeatTouchListener owner;

  RepeatClickTask(RepeatTouchListener owner, View v)
  {
    this.owner = owner;
    view = v;
  }

  public final void run()
  {
    owner.clickListener.onClick(view);
    final long delay;
    // Timing while held: click at 350 ms, the next at 900 ms, then one every 100 ms.
    if (owner.clickPending) {
      owner.clickPending = false;
      delay = 550L;
    } else {
      delay = 100L;
    }
    // This reposts the listener's current task. That task is this one until cancelPending clears
    // it.
    owner.handler.postDelayed(owner.pendingRepeat, delay);
  }
}
