package com.lantabex.android.jump.lib.inputs;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lantabex.android.jump.lib.StringIds;

import java.util.Timer;

final class AutoCompleteWatcher implements TextWatcher
{
  final KeyboardInput keyboardInput;
  private final KeyboardInput inputView;

  AutoCompleteWatcher(KeyboardInput keyboardInput, KeyboardInput inputView)
  {
    this.keyboardInput = keyboardInput;
    this.inputView = inputView;
  }

  /**
   * Text changed callback: stops the hide timer when text was entered
   */
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    // stop the timer when text starts arriving in the input of the Auto Complete widget
    if (keyboardInput.autoCompleteEnabled && keyboardInput.layoutVisible) {
      if (keyboardInput.hideTimer != null) {
        keyboardInput.hideTimer.cancel();
        keyboardInput.hideTimer = null;
      }
    }
  }

  /**
   * Text changed callback
   */
  public final void afterTextChanged(Editable s)
  {
    // The change goes to the session as key codes
    keyboardInput.syncTextChanges();
    // Posted so that updateInputType runs after the current edit finishes, not inside the
    // TextWatcher callback.
    inputView.post(new InputRefreshTask(this, inputView));
    // Handle timers for hiding auto-complete when in 11+ or otherwise
    if (keyboardInput.autoCompleteEnabled && keyboardInput.layoutVisible) {
      final boolean hidden;
      // View.getAlpha is only available from API 11. Older devices infer the hidden state from the
      // width not being FILL_PARENT.
      if (Build.VERSION.SDK_INT < 11) {
        hidden = ((FrameLayout.LayoutParams)keyboardInput.
            getLayoutParams()).width != WindowManager.LayoutParams.FILL_PARENT;
      } else {
        hidden = keyboardInput.getAlpha() == 0.0;
      }
      if (hidden) {
        // A null check lets only one show timer be pending at a time. Empty text never triggers a
        // show.
        if (keyboardInput.showTimer == null &&
            keyboardInput.getText().length() > 0) {
          // Daemon timer threads do not keep the process alive.
          keyboardInput.showTimer = new Timer("Show KeyboardInput Timer", true);
          keyboardInput.showTimer.schedule(keyboardInput.createToggleTask(), 1);
        }
      } else {
        // If we are not fading out already and there is no text we start the fade out timer
        if (s == null || s.length() == 0) {
          keyboardInput.hideTimer = new Timer("Hide KeyboardInput Timer", true);
          // The delay is read from a string resource in milliseconds. A non-numeric value throws
          // NumberFormatException here.
          final Long delay = new Long(
              keyboardInput.getResources().
                  getString(StringIds.autoCompleteFadeOutTimer));
          keyboardInput.hideTimer.schedule(keyboardInput.createToggleTask(), delay.longValue());
        }
      }
    }
  }

  public final void beforeTextChanged(CharSequence s, int start, int before, int count)
  {
    // Do nothing
  }
}
