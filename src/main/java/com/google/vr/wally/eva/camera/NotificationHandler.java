/*
 * Holds the application context for camera notification handling and has no behaviour of its own.
 */
package com.google.vr.wally.eva.camera;

import android.content.Context;

/** The app-wide receiver of notifications pulled from cameras; they are only logged for now. */
public final class NotificationHandler {
  public final Context context;

  public NotificationHandler(Context context) {
    this.context = context;
  }
}
