package com.google.android.gms.internal;

import android.content.Context;
import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzq;
import com.google.android.gms.phenotype.Configuration;
import com.google.android.gms.phenotype.Configurations;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the Play services Phenotype client. Its service is in-process and keeps no flags:
 * a snapshot of any package is empty and carries a fresh token, and committing a token succeeds.
 */
public final class py implements Api.zze {
  private static final AtomicInteger snapshots = new AtomicInteger();
  private final Service service = new Service();

  /**
   * Every argument is dropped, so the connection callbacks never fire here, unlike the Play
   * services Phenotype client, which reports connecting and failing through them.
   */
  public py(Context context, Looper looper, zzq settings,
      GoogleApiClient.ConnectionCallbacks callbacks,
      GoogleApiClient.OnConnectionFailedListener failedListener) {}

  /** The Phenotype service. */
  public IInterface zzsQ() {
    return service;
  }

  private static final class Service extends Binder implements on {
    @Override
    public android.os.IBinder asBinder() {
      return this;
    }

    /** Answers a snapshot request with an empty snapshot. */
    @Override
    public void zza(ol callbacks, String packageName, String user, String snapshotToken)
        throws android.os.RemoteException {
      String token = packageName + ":" + snapshots.incrementAndGet();
      callbacks.zza(Status.zzaNW, new Configurations(token, null, new Configuration[0], false, null));
    }

    /** Commits a snapshot. */
    @Override
    public void zzb(ol callbacks, String snapshotToken) throws android.os.RemoteException {
      callbacks.zzZ(snapshotToken == null ? new Status(10) : Status.zzaNW);
    }
  }
}
