package com.lantabex.android.jump.lib.inputs;

/**
 * Pending text is sent before the field is cleared, so nothing typed is lost.
 */
final class ClearInputTask implements Runnable
{
  final KeyboardInput input;

  ClearInputTask(KeyboardInput input)
  {
    this.input = input;
  }

  public final void run()
  {
    // Send any text that may be pending
    input.syncTextChanges();
    // Clear the text, which is no change to send
    input.suppressTextChange = true;
    input.setText("");
    // Reset last saved text slot
    input.lastText = "";
  }
}
