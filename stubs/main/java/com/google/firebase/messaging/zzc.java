package com.google.firebase.messaging;

import android.content.Intent;

/**
 * Stand-in for Firebase's pending intent of its intent service: the intent being handled and
 * what runs once it is finished (once, however often finish is called).
 */
public final class zzc {
  public final Intent intent;
  private Runnable onFinished;

  public zzc(Intent intent, Runnable onFinished) {
    this.intent = intent;
    this.onFinished = onFinished;
  }

  public synchronized void finish() {
    if (onFinished != null) {
      onFinished.run();
      onFinished = null;
    }
  }
}
