package com.google.vr.wally.eva.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/** Receives Firebase Cloud Messaging messages; incoming messages are ignored. */
public class FCMMessageListenerService extends FirebaseMessagingService {

  /**
   * Every message is dropped and no field of it is read.
   */
  @Override
  public final void onMessageReceived(RemoteMessage unused) {}
}
