/*
 * Turns a held key into repeated clicks on a Handler. A down schedules a RepeatClickTask that
 * clicks and reposts itself, and an up, cancel or outside event removes it. clickPending stays set
 * until the first repeat fires, so only a release before then sends a click of its own.
 */
package com.lantabex.android.jump.lib.inputs;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public final class RepeatTouchListener implements View.OnTouchListener
{

  final FunctionalKeyboard keyboard;
  final Handler handler;
  final View.OnClickListener clickListener;
  Runnable pendingRepeat;
  boolean clickPending;

  public RepeatTouchListener(FunctionalKeyboard keyboard, View.OnClickListener clickListener)
  {
    this.keyboard = keyboard;
    handler = new Handler();
    clickPending = false;
    this.clickListener = clickListener;
  }

  public final void cancelPending()
  {
    handler.removeCallbacks(pendingRepeat);
    pendingRepeat = null;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Drops any repeat left over from an earlier down before a new one is scheduled.
        handler.removeCallbacks(pendingRepeat);
        pendingRepeat = new RepeatClickTask(this, v);
        clickPending = true;
        // Held keys click at 350 ms, then RepeatClickTask waits 550 ms and then 100 ms each time,
        // e.g. clicks at 350, 900, 1000, 1100 ms.
        handler.postDelayed(pendingRepeat, 350L);
        break;
      case MotionEvent.ACTION_UP:
        if (clickPending) {
          clickListener.onClick(v);
        }
        /* fall through */
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_OUTSIDE:
        cancelPending();
        break;
    }
    return false;
  }
}
