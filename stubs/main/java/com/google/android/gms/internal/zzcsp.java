package com.google.android.gms.internal;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.zzh;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play services' measurement service core: one per process, holding the measurement
 * components and taking what the app's measurement calls hand it (app registrations, events, user
 * properties and property requests) into its in-memory store. There is no server: uploads are
 * only logged.
 */
public final class zzcsp {
  private static volatile zzcsp instance;

  public final Context mContext;
  public final Clock zzvR = zzh.zzaXx;
  /** When this service started. */
  public final long zzbSn;
  /** Components created and initialized (counted by zzctn). */
  int zzbSg;
  int zzbSh;
  final zzcqr zzbRD;
  final zzcrl zzbRO;
  final zzcvg zzbRH;
  private final zzcrp logger = new zzcrp();
  private final zzcqh zzcqh = new zzcqh();
  private final zzcqo zzcqo = new zzcqo();
  private final zzctp zzctp = new zzctp();
  private final zzcqy zzcqy = new zzcqy();
  private final zzcui zzcui = new zzcui();
  private final zzcue zzcue = new zzcue();
  private final zzcqs store = new zzcqs();
  private final zzcrn zzcrn = new zzcrn();
  private final zzcvr zzcvr = new zzcvr();
  private final zzcsj zzcsj = new zzcsj();
  private final zzcsa prefs;
  private final zzcsk scheduler;
  private final zzcrk identity;

  private zzcsp(Context context) {
    mContext = context;
    zzbSn = zzvR.currentTimeMillis();
    prefs = new zzcsa(context);
    zzbRD = new zzcqr(this);
    zzbRO = new zzcrl(this);
    zzbRH = new zzcvg(this);
    scheduler = new zzcsk(this);
    identity = new zzcrk(this);
    zzbRO.initialize();
    zzbRH.initialize();
    scheduler.initialize();
    identity.initialize();
  }

  public static zzcsp zzbp(Context context) {
    zzd.zzA(context);
    if (instance == null) {
      synchronized (zzcsp.class) {
        if (instance == null) {
          instance = new zzcsp(context.getApplicationContext());
        }
      }
    }
    return instance;
  }

  /** A check of how the library was built; the stand-in has one build only, so it passes. */
  static void zzzg() {
  }

  /** Checks that a component was made and initialized. */
  static void zza(zzctn component) {
    if (component == null) {
      throw new IllegalStateException("Component not created");
    }
    if (!component.isInitialized()) {
      throw new IllegalStateException("Component not initialized");
    }
  }

  /** Checks that every component made has been initialized. */
  void zzkj() {
    if (zzbSh != zzbSg) {
      throw new IllegalStateException("Not all components initialized");
    }
  }

  /** The start of every task: it runs on the worker thread. */
  void zzBW() {
    scheduler.zzjH();
  }

  boolean isEnabled() {
    Boolean enabled = zzbRD.zzdT("firebase_analytics_collection_enabled");
    return !zzbRD.zzAx() && (enabled == null || enabled);
  }

  /** Registers the app, or refreshes its record; its instance id is kept. */
  void zzf(zzcqm appInfo) {
    zzcql old = store.zzdW(appInfo.packageName);
    String instanceId = old == null ? identity.zzBm() : old.getAppInstanceId();
    store.putApp(new zzcql(appInfo, instanceId));
  }

  /** The info the app registered with; null for an app not registered. */
  zzcqm zzer(String packageName) {
    zzcql record = store.zzdW(packageName);
    return record == null ? null : record.info;
  }

  /** Keeps a property request of the app. */
  void zzb(zzcqp request, zzcqm appInfo) {
    zzf(appInfo);
    store.addRequest(request);
  }

  /** Drops a property request of the app. */
  void zzc(zzcqp request, zzcqm appInfo) {
    zzf(appInfo);
    store.removeRequest(request);
  }

  /** Sets a user property of the app. */
  void zzb(zzcvo property, zzcqm appInfo) {
    zzf(appInfo);
    store.putProperty(appInfo.packageName, property);
  }

  /** Takes an event of the app; with no server to send it to, it is logged. */
  void zzb(NamedEvent event, zzcqm appInfo) {
    zzf(appInfo);
    logger.zzbQk.zze("Logging event. appId, event", zzcrp.zzef(appInfo.packageName), event);
  }

  /** An event of the app, as the bytes a request carries it in. */
  byte[] zza(NamedEvent event, String packageName) {
    logger.zzbQl.zze("Bundling event. appId, event", zzcrp.zzef(packageName), event);
    Parcel parcel = Parcel.obtain();
    try {
      event.writeToParcel(parcel, 0);
      return parcel.marshall();
    } finally {
      parcel.recycle();
    }
  }

  /** The answer to an upload. */
  void zzb(String appId, int status, Throwable error, byte[] body, Map<String, List<String>> headers) {
    if (error == null && status >= 200 && status < 300) {
      logger.zzbQl.zze("Upload successful. appId, status", zzcrp.zzef(appId), status);
    } else {
      logger.zzbQg.zze("Upload failed. appId, status", zzcrp.zzef(appId), error == null ? status : error);
    }
  }

  public zzcqh zzzj() {
    return zzcqh;
  }

  public zzcqo zzzk() {
    return zzcqo;
  }

  public zzctp zzzl() {
    return zzctp;
  }

  public zzcrk zzzm() {
    return identity;
  }

  public zzcqy zzzn() {
    return zzcqy;
  }

  public zzcui zzzo() {
    return zzcui;
  }

  public zzcue zzzp() {
    return zzcue;
  }

  public zzcqs zzzr() {
    return store;
  }

  public zzcrn zzzs() {
    return zzcrn;
  }

  public zzcvr zzzt() {
    return zzcvr;
  }

  public zzcsj zzzu() {
    return zzcsj;
  }

  public zzcsk zzzw() {
    return scheduler;
  }

  public zzcrp zzzx() {
    return logger;
  }

  public zzcsa zzzy() {
    return prefs;
  }
}
