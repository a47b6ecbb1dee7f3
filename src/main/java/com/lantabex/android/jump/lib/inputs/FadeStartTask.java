/*
 * Runs on the UI thread, where FadeTimerTask posts it, and toggles whether the input is shown. A
 * fully transparent input fades in and any other fades out. FadeAnimationListener then applies the
 * final alpha and layout.
 */
package com.lantabex.android.jump.lib.inputs;

import android.view.animation.Animation;

final class FadeStartTask implements Runnable
{
  final FadeTimerTask task;

  FadeStartTask(FadeTimerTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    final Float newOpacity;
    final Animation animation;

    KeyboardInput input = task.input;
    // Any alpha other than exactly 0 counts as visible, so the input fades out.
    if (input.getAlpha() == 0.0) {
      newOpacity = new Float(1.0);
      animation = input.fadeInAnimation;
      input.startAnimation(input.fadeInAnimation);
    } else {
      newOpacity = new Float(0.0);
      animation = input.fadeOutAnimation;
      input.startAnimation(input.fadeOutAnimation);
    }

    animation.setAnimationListener(new FadeAnimationListener(this, newOpacity, input));
  }
}
