/*
 * Listens for focus changes and, only when a view loses focus, passes it to
 * WifiStateCheck.hideKeyboard.
 */
package com.google.vr.wally.eva.common;

import android.view.View;

/** Hides the keyboard when the given view loses focus. */
final class FocusChangeKeyboardHider implements View.OnFocusChangeListener {
  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    if (!hasFocus) {
      WifiStateCheck.hideKeyboard(view);
    }
  }
}
