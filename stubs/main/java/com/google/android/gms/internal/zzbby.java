package com.google.android.gms.internal;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Play services' GoogleApiManager: one per process; runs the calls of registered
 * GoogleApis (message 4) on its own thread, each on its GoogleApi's client, built on first use.
 */
public final class zzbby implements Handler.Callback {
  private static zzbby instance;

  /** Hands out GoogleApi ids. */
  public final AtomicInteger zzaQP = new AtomicInteger(1);
  /** The sign-in generation calls are queued with. */
  public final AtomicInteger zzaQQ = new AtomicInteger(0);
  public final Handler mHandler;
  private final Map<GoogleApi<?>, Api.zze> clients = new HashMap<>();

  private zzbby() {
    HandlerThread thread = new HandlerThread("GoogleApiHandler", android.os.Process.THREAD_PRIORITY_BACKGROUND);
    thread.start();
    mHandler = new Handler(thread.getLooper(), this);
  }

  public static synchronized zzbby zzaD(Context context) {
    if (instance == null) {
      instance = new zzbby();
    }
    return instance;
  }

  /** Registers {@code api}; its client is made when its first call runs. */
  public void zzb(GoogleApi<?> api) {}

  @Override
  public boolean handleMessage(Message msg) {
    if (msg.what != 4) {
      return false;
    }
    zzbdf queued = (zzbdf) msg.obj;
    Api.zze client;
    try {
      client = clients.get(queued.zzaRV);
      if (client == null) {
        client = queued.zzaRV.zza(mHandler.getLooper(), new zzbca<>());
        clients.put(queued.zzaRV, client);
      }
    } catch (RuntimeException e) {
      queued.zzaRT.fail(new Status(17, e.getMessage()));
      return true;
    }
    // The call runs at once on a client that is never connected here, unlike Play services'
    // GoogleApiManager, which connects the client first and holds its queued calls until the
    // connection succeeds.
    queued.zzaRT.run(client);
    return true;
  }
}
