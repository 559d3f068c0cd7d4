package com.google.vr.wally.eva.capture;

/** Anything that is translatable on the X-axis. */
interface XTranslatable {

  /** Sets the translation on the X-axis. */
  void setTranslationX(float transX);
}
