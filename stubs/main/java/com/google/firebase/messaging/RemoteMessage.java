package com.google.firebase.messaging;

import android.os.Bundle;

/** Stand-in for Firebase's RemoteMessage: the data of one received message. */
public final class RemoteMessage {
  private final Bundle data;

  public RemoteMessage(Bundle data) {
    this.data = data;
  }

  /**
   * This returns the Bundle itself. Firebase's getData returns a Map of String keys to String
   * values.
   */
  public Bundle getData() {
    return data;
  }
}
