package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Play services' reply to a client's bind of the service broker: 0 when the broker
 * is bound, otherwise the error that ends the attempt.
 */
final class zzo extends zzi<zzd<?>> {
  private final int code;

  zzo(zzd<?> client, int code) {
    super(client, client);
    this.code = code;
  }

  @Override
  void run(zzd<?> client) {
    if (code == ConnectionResult.SUCCESS) {
      client.zzaTX.onResult(ConnectionResult.zzaMJ);
    } else {
      fail(client, code);
    }
  }
}
