/*
 * Contract for something that can hide instantly, or hide with animation and then run a callback.
 */
package com.google.android.libraries.material.progress;

public interface AnimatedHideable {
  void hideImmediately();

  void hide(Runnable runOnceHidden);
}
