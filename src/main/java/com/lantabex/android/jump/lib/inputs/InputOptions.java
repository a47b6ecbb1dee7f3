package com.lantabex.android.jump.lib.inputs;

/**
 * The Input Options object, which allows controlling the input attributes in a dynamic fashion.
 */
public final class InputOptions
{
  public boolean enabled;
  public boolean autoComplete;
  public int style;
  public boolean showing;
  final KeyboardInput input;

  public InputOptions(KeyboardInput input, int style, boolean enabled, boolean autoComplete)
  {
    this.input = input;
    // These defaults are overwritten below, so the fields end up as passed. showing always starts
    // false.
    this.enabled = true;
    this.autoComplete = false;
    showing = false;
    this.style = style;
    this.enabled = enabled;
    this.autoComplete = autoComplete;
  }
}
