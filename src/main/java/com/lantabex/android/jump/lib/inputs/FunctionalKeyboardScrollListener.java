/*
 * Registered as a view-tree scroll listener, it calls cancelPending on the RepeatTouchListener it
 * was built with each time a scroll change is reported; the keyboard reference is only stored.
 */
package com.lantabex.android.jump.lib.inputs;

import android.view.ViewTreeObserver;

final class FunctionalKeyboardScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    final FunctionalKeyboard keyboard;

    private final RepeatTouchListener scrollCallback;

    FunctionalKeyboardScrollListener(FunctionalKeyboard keyboard, RepeatTouchListener scrollCallback) {
        this.keyboard = keyboard;
        this.scrollCallback = scrollCallback;
    }

    @Override
    public final void onScrollChanged() {
        scrollCallback.cancelPending();
    }
}
