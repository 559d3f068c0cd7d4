package com.google.firebase.iid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for Instance-ID's registration receiver: replies that come as broadcasts go to the Rpc. */
final class zzm extends BroadcastReceiver {
  private final Rpc rpc;

  zzm(Rpc rpc) {
    this.rpc = rpc;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    rpc.zzl(intent);
  }
}
