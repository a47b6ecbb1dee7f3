package com.lantabex.android.jump.lib.inputs;

/**
 * How KeyboardInput forwards one key: the keysym it sends, whether a held key sends every down
 * event, whether the pending text is sent after the down, and whether the key is down now.
 */
public final class InputOptions
{
  public boolean repeats;
  public boolean flushesText;
  public int keysym;
  public boolean pressed;
  final KeyboardInput input;

  public InputOptions(KeyboardInput input, int keysym, boolean repeats, boolean flushesText)
  {
    this.input = input;
    pressed = false;
    this.keysym = keysym;
    this.repeats = repeats;
    this.flushesText = flushesText;
  }
}
