/*
 * AutoCompleteWatcher posts this to the input view after each text change, so the input type
 * refreshes on the view's queue.
 */
package com.lantabex.android.jump.lib.inputs;

final class InputRefreshTask implements Runnable
{
  final AutoCompleteWatcher watcher;
  private final KeyboardInput input;

  InputRefreshTask(AutoCompleteWatcher watcher, KeyboardInput input)
  {
    this.watcher = watcher;
    this.input = input;
  }

  public final void run()
  {
    input.updateInputType();
  }
}
