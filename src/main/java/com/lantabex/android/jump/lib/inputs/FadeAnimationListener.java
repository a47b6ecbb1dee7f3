package com.lantabex.android.jump.lib.inputs;

import android.view.animation.Animation;

final class FadeAnimationListener implements Animation.AnimationListener
{
  final FadeStartTask parent;
  private final Float alpha;
  private final KeyboardInput input;

  FadeAnimationListener(FadeStartTask parent, Float alpha, KeyboardInput input)
  {
    this.parent = parent;
    this.alpha = alpha;
    this.input = input;
  }

  public final void onAnimationStart(Animation a)
  {
    // When fading in, restore the visible layout and padding before the animation plays
    if (alpha.floatValue() == 1) {
      input.setLayoutParams(input.keyboardLayoutParams);

      // Clearing the reference lets AutoCompleteWatcher schedule a new show timer.
      input.showTimer = null;
      input.setPadding(input.gapSmall, input.gapSmall,
          input.gapSmall,
          input.gapSmall);
    }
  }

  public final void onAnimationEnd(Animation a)
  {
    // A view animation does not change the view's alpha property. Setting it here keeps the final
    // opacity after the animation.
    input.setAlpha(alpha);
    // After fading out, switch to the hidden layout without padding
    if (alpha.floatValue() == 0) {
      input.setLayoutParams(input.hiddenLayoutParams);

      input.setPadding(0, 0, 0, 0);
      // Clearing the reference lets AutoCompleteWatcher start a new hide timer.
      input.hideTimer = null;
    }
  }

  public final void onAnimationRepeat(Animation a)
  {
    // Nothing to do here
  }
}
