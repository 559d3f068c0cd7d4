package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.zzq;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play services' Api: a named API with the builder that makes its client and the
 * key under which a GoogleApiClient keeps that client.
 */
public final class Api<O> {
  /** Options an API is added with. */
  public interface ApiOptions {
    /** Options that must be given. */
    interface HasOptions extends ApiOptions {}
  }

  /** Any client of an API. */
  public interface zzb {}

  /** A client made by an API's builder. */
  public interface zze extends zzb {}

  /** Builds an API's client. */
  public abstract static class zza<T extends zze, O> {
    public abstract T zza(Context context, Looper looper, zzq clientSettings, O options,
        GoogleApiClient.ConnectionCallbacks callbacks,
        GoogleApiClient.OnConnectionFailedListener failedListener);

    /** The scopes the options imply. */
    public List<com.google.android.gms.common.api.Scope> zzr(O options) {
      return Collections.emptyList();
    }
  }

  /** The key a client is kept under. */
  public static class zzc<C extends zzb> {
    public zzc() {}

    public zzc(byte unused) {}
  }

  private final String name;
  private final zza<?, O> builder;
  private final zzc<?> key;

  public <C extends zze> Api(String name, zza<C, O> builder, zzc<C> key) {
    this.name = name;
    this.builder = builder;
    this.key = key;
  }

  public zza<?, O> zzqD() {
    return builder;
  }

  public zzc<?> zzqE() {
    return key;
  }

  public String getName() {
    return name;
  }
}
