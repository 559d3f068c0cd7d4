package com.google.firebase.iid;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

/**
 * Stand-in for Instance-ID's reply handler: replies come as messages holding an Intent and go to
 * the Rpc; a reply that names the service's own Messenger makes it the way later requests go.
 */
final class zzl extends Handler {
  private final Rpc rpc;

  zzl(Rpc rpc, Looper looper) {
    super(looper);
    this.rpc = rpc;
  }

  @Override
  public void handleMessage(Message message) {
    if (message.obj instanceof Intent) {
      Intent intent = (Intent) message.obj;
      if (intent.getParcelableExtra("google.messenger") instanceof Messenger) {
        rpc.zzbDe = intent.getParcelableExtra("google.messenger");
      }
      rpc.zzl(intent);
    }
  }
}
