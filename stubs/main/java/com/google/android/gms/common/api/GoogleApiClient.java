package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.internal.zzq;
import com.google.android.gms.internal.zzazv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Play services' GoogleApiClient. Connecting succeeds when the stand-in Play
 * services are available (reported on the main looper, as the real client does); each added API's
 * client is built by the API's own builder when it is first asked for. API calls run against that
 * client once connected; before that they fail with API_NOT_CONNECTED (17).
 */
public class GoogleApiClient {
  /** Told when the client connects or loses its connection. */
  public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
  }

  /** Told when connecting fails. */
  public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
  }

  /** Builds a client for a set of APIs. */
  public static final class Builder {
    private final Context context;
    private final Map<Api<?>, Object> apis = new LinkedHashMap<>();
    private final Set<Scope> scopes = new HashSet<>();
    public Account zzahU;

    public Builder(Context context) {
      this.context = context;
    }

    public <O> Builder addApi(Api<O> api, O options) {
      apis.put(api, options);
      @SuppressWarnings("unchecked")
      Api.zza<?, O> builder = (Api.zza<?, O>) api.zzqD();
      scopes.addAll(builder.zzr(options));
      return this;
    }

    /** The settings every client of this builder is made with. */
    public zzq zzqQ() {
      return new zzq(zzahU, scopes, context.getPackageName());
    }

    public GoogleApiClient build() {
      return new GoogleApiClient(context, apis, zzqQ());
    }
  }

  private static final int DISCONNECTED = 0, CONNECTING = 1, CONNECTED = 2;

  private final Context context;
  private final Map<Api<?>, Object> apis;
  private final zzq settings;
  private final Map<Api.zzc<?>, Api.zze> clients = new HashMap<>();
  private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
  private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private int state = DISCONNECTED;

  /** A client with no APIs of its own, for a GoogleApi's calls. */
  protected GoogleApiClient(Context context) {
    this(context, new LinkedHashMap<>(), new zzq(null, null, context.getPackageName()));
  }

  GoogleApiClient(Context context, Map<Api<?>, Object> apis, zzq settings) {
    this.context = context;
    this.apis = apis;
    this.settings = settings;
  }

  public Context getContext() {
    return context;
  }

  public synchronized boolean isConnected() {
    return state == CONNECTED;
  }

  public synchronized boolean isConnecting() {
    return state == CONNECTING;
  }

  public synchronized void registerConnectionCallbacks(ConnectionCallbacks cb) {
    callbacks.add(cb);
  }

  public synchronized void registerConnectionFailedListener(OnConnectionFailedListener l) {
    failedListeners.add(l);
  }

  /** Starts connecting; the outcome reaches the registered callbacks on the main looper. */
  public void connect() {
    synchronized (this) {
      if (state != DISCONNECTED) {
        return;
      }
      state = CONNECTING;
    }
    handler.post(this::finishConnect);
  }

  /** Connects on the calling thread and returns the outcome. */
  public ConnectionResult blockingConnect() {
    // Any thread may call this in this stub, the main one included; Play services rejects a
    // blocking connect on the UI thread.
    synchronized (this) {
      if (state == CONNECTED) {
        return ConnectionResult.zzaMJ;
      }
      state = CONNECTING;
    }
    return finishConnect();
  }

  private ConnectionResult finishConnect() {
    ConnectionResult result =
        new ConnectionResult(GoogleApiAvailability.zzaMK.isGooglePlayServicesAvailable(context));
    List<ConnectionCallbacks> cbs;
    List<OnConnectionFailedListener> fls;
    synchronized (this) {
      if (state != CONNECTING) {
        return new ConnectionResult(13);
      }
      state = result.isSuccess() ? CONNECTED : DISCONNECTED;
      cbs = new ArrayList<>(callbacks);
      fls = new ArrayList<>(failedListeners);
    }
    if (result.isSuccess()) {
      for (ConnectionCallbacks cb : cbs) {
        cb.onConnected(null);
      }
    } else {
      for (OnConnectionFailedListener l : fls) {
        l.onConnectionFailed(result);
      }
    }
    return result;
  }

  public synchronized void disconnect() {
    state = DISCONNECTED;
  }

  /** Drops the account the APIs were signed in with and connects again. */
  public PendingResult<Status> clearDefaultAccountAndReconnect() {
    disconnect();
    // No account is cleared in this stub: it only reconnects and reports success at once, while
    // Play services drops the default account first.
    connect();
    PendingResult<Status> result = new PendingResult<>();
    result.setResult(Status.zzaNW);
    return result;
  }

  /** The client of the API with key {@code key}, built on first use. */
  @SuppressWarnings("unchecked")
  /**
   * Whether this client will tell the callback when its pending sign-in work is done: calls here
   * finish when made, so nothing is ever pending.
   */
  public boolean zza(com.google.android.gms.internal.zzbdl callback) {
    return false;
  }

  public synchronized <C extends Api.zzb> C zza(Api.zzc<C> key) {
    Api.zze client = clients.get(key);
    if (client == null) {
      for (Map.Entry<Api<?>, Object> e : apis.entrySet()) {
        if (e.getKey().zzqE() == key) {
          Api.zza<?, Object> builder = (Api.zza<?, Object>) e.getKey().zzqD();
          client = builder.zza(context, Looper.getMainLooper(), settings, e.getValue(),
              null, null);
          clients.put(key, client);
        }
      }
      if (client == null) {
        throw new IllegalArgumentException("Appropriate Api was not requested.");
      }
    }
    return (C) client;
  }

  /** Queues an API call; the stand-in runs it at once, as {@link #zze} does. */
  public <R, A extends Api.zzb, T extends zzazv<R, A>> T zzd(T call) {
    // The call runs at once here, so a call made before connecting fails with status 17 instead of
    // waiting for the connection as it does in Play services.
    return zze(call);
  }

  /** Runs an API call now; it fails with API_NOT_CONNECTED when the client is not connected. */
  public <R, A extends Api.zzb, T extends zzazv<R, A>> T zze(T call) {
    if (!isConnected()) {
      call.zzu(new Status(17));
    } else {
      call.zzb(zza(call.zzqE()));
    }
    return call;
  }
}
