package com.google.android.gms.iid;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Stand-in for Play services' MessengerCompat: where Instance-ID requests can be sent, either a
 * platform Messenger or an older binder that takes the same messages.
 */
public class MessengerCompat {
  /** A binder that takes messages like a Messenger does. */
  public interface Sender {
    void send(Message message) throws RemoteException;
  }

  public Messenger zzbCV;
  public Sender zzbCW;
}
