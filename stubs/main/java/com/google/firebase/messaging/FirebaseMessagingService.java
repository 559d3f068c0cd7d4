package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for Firebase's FirebaseMessagingService: hands each received message to the subclass. */
public class FirebaseMessagingService extends Service {
  public void onMessageReceived(RemoteMessage message) {}

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && "com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
      // This runs on the main thread, as onStartCommand does. Firebase's service calls
      // onMessageReceived on a worker thread instead.
      onMessageReceived(new RemoteMessage(intent.getExtras()));
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
