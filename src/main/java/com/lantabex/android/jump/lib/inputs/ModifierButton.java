package com.lantabex.android.jump.lib.inputs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.Button;

/**
 * Keyboard button that draws a centered icon and shows the modifier and toggle states of the key
 */
public final class ModifierButton extends Button
{
  /**
   * Set by enableModifier(); when true, onCreateDrawableState uses modifierState and ignores the
   * toggle state.
   */
  protected boolean modifierEnabled;
  /**
   * Set by enableToggle(); only takes effect for keys that are not modifiers.
   */
  protected boolean toggleEnabled;
  protected ModifierState modifierState;
  protected Bitmap icon;
  protected boolean toggleChecked;

  final FunctionalKeyboard keyboard;

  /**
   * Constructor: initialize the member variables, as well as attaching the keyboard reference
   */
  public ModifierButton(FunctionalKeyboard keyboard, Context context)
  {
    // Passing a null AttributeSet means no XML attributes are applied to the button.
    super(context, null);
    this.keyboard = keyboard;
    // Every key starts in the off state, so a modifier key first draws with modNormalState.
    modifierState = ModifierState.cMODIFIER_OFF;
  }

  /**
   * Is this key a modifier key?
   */
  public final boolean isModifierEnabled()
  {
    return modifierEnabled;
  }

  /**
   * Mark this key as a modifier
   */
  public final void enableModifier()
  {
    modifierEnabled = true;
  }

  /**
   * Mark this key as a toggle
   */
  public final void enableToggle()
  {
    toggleEnabled = true;
  }

  /**
   * Draw the key, then the icon centered on top of it
   */
  protected final void onDraw(Canvas canvas)
  {
    // Draw the button background first so the icon is painted over it.
    super.onDraw(canvas);
    if (icon != null) {
      int w = getWidth();
      int h = getHeight();

      // Centers the icon. For example, a 100 px wide key with a 40 px icon gives x = 30. An icon
      // larger than the key gets a negative offset and is clipped equally on both sides.
      int x = (w - icon.getWidth()) / 2;
      int y = (h - icon.getHeight()) / 2;

      canvas.drawBitmap(icon, x, y, null);
    }
  }

  /**
   * Set the icon associated with this key
   */
  public final void setIcon(Bitmap icon)
  {
    this.icon = icon;
  }

  /**
   * Return the current modifier state of this key: off, clicked or locked
   */
  public final ModifierState getModifierState()
  {
    return modifierState;
  }

  /**
   * Set the current modifier state of this key: off, clicked or locked
   */
  public final void setModifierState(ModifierState state)
  {
    modifierState = state;
    // Refresh so that onCreateDrawableState picks up the new state
    refreshDrawableState();
  }

  /**
   * Update the toggle on/off state of this key
   */
  public final void setToggleChecked(boolean state)
  {
    toggleChecked = state;
    // Refresh so that onCreateDrawableState picks up the new state
    refreshDrawableState();
  }

  /**
   * Returns a new drawableState bitmask
   * This method is used internally by the framework, and when being invoked
   * through refreshDrawableState, we make sure to add to the list of DrawableState "constants"
   * the custom values we use for Modifier and Toggle keys so that the right icon is drawn
   */
  protected final int[] onCreateDrawableState(int extraSpace)
  {
    // Reserve one extra slot for the single custom state merged below. mergeDrawableStates needs
    // free room in the array.
    int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    // Custom behavior when using Modifier keys
    if (modifierEnabled) {
      if (modifierState == ModifierState.cMODIFIER_LOCKED) {
        mergeDrawableStates(drawableState, FunctionalKeyboard.modLockedState);
      } else if (modifierState == ModifierState.cMODIFIER_CLICKED) {
        mergeDrawableStates(drawableState, FunctionalKeyboard.modClickedState);
      } else {
        mergeDrawableStates(drawableState, FunctionalKeyboard.modNormalState);
      }
    }
    // Custom behaviour when using Toggle keys
    else if (toggleEnabled) {
      if (toggleChecked) {
        // A checked toggle reuses the locked modifier look.
        mergeDrawableStates(drawableState, FunctionalKeyboard.modLockedState);
      } else {
        mergeDrawableStates(drawableState, FunctionalKeyboard.modNormalState);
      }
    }
    return drawableState;
  }
}
