package com.google.firebase.iid;

import android.content.Intent;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the reply an Instance-ID request waits for: the first reply or error ends the wait;
 * with neither in 30 seconds the request fails with TIMEOUT.
 */
final class Rpc$zzb {
  private final CountDownLatch done = new CountDownLatch(1);
  private volatile Intent reply;
  private volatile String error;

  Rpc$zzb(byte unused) {}

  void zzt(Intent intent) {
    reply = intent;
    done.countDown();
  }

  void onError(String message) {
    error = message;
    done.countDown();
  }

  Intent zzQc() throws IOException {
    try {
      if (!done.await(30, TimeUnit.SECONDS)) {
        throw new IOException("TIMEOUT");
      }
    } catch (InterruptedException e) {
      throw new IOException(e.getMessage());
    }
    if (error != null) {
      throw new IOException(error);
    }
    return reply;
  }
}
