/*
 * Binds one Api and its options to a shared zzbby manager, which each instance registers with
 * during construction and gets its id from. Neither submission method runs a request directly.
 * Each wraps the request in a zzbdf together with this instance and posts message 4 to the
 * manager's handler, so the request is handled wherever that handler runs. The PendingResult path
 * returns the request object itself, while the Task path returns a task that is completed later
 * through a TaskCompletionSource. zza(Looper, zzbca) builds the underlying client from the Api's
 * builder, using this instance's context, account and options.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.gms.clearcut.ClearcutLoggerApi;
import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.internal.zzq;
import com.google.android.gms.internal.zzazl;
import com.google.android.gms.internal.zzazn;
import com.google.android.gms.internal.zzazq;
import com.google.android.gms.internal.zzazv;
import com.google.android.gms.internal.zzbby;
import com.google.android.gms.internal.zzbca;
import com.google.android.gms.internal.zzbcg;
import com.google.android.gms.internal.zzbdf;
import com.google.android.gms.internal.zzbdm;
import com.google.android.gms.internal.zzbdq;
import com.google.android.gms.internal.zzbdv;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleApi<O> implements ClearcutLoggerApi {
    private final Account zzahU;

    public final Api<O> zzaKv;

    public final zzazq<O> zzaNu;

    public final Context mContext;

    public final GoogleApiClient zzaNv;

    public final zzbby zzaNx;

    public final int mId;

    public final Looper zzrZ;

    private final zzbdq zzaNw;

    private final O zzaNt;

    /**
     * Targets the ClearcutLogger API with null options and a new zzbdq, so it goes through the
     * deprecated mapper constructor. The unchecked double cast lets the fixed Api type be used as
     * Api<O>.
     */
    public GoogleApi(Context context) {
        this(context, (Api<O>) (Api) ClearcutLogger.API, null, new zzbdq());
    }

    public GoogleApi(Context context, Api<O> api, O options, GoogleApi$zza settings) {
        zzd.zzb(context, "Null context is not permitted.");
        zzd.zzb(api, "Api must not be null.");
        zzd.zzb(settings, "Settings must not be null; use Settings.DEFAULT_SETTINGS instead.");
        // Only the application context is kept, so an Activity passed in is not held by this
        // object.
        Context appContext = context.getApplicationContext();
        mContext = appContext;
        this.zzaKv = api;
        this.zzaNt = options;
        zzrZ = settings.zzaNA;
        // Pairs the Api with the given options, which may be null.
        zzaNu = new zzazq(this.zzaKv, options);
        zzaNv = new zzbcg(this);
        // The manager is looked up from the application context, and each new instance takes the
        // next value of its counter as mId. For example, two instances created one after another
        // get consecutive ids.
        zzaNx = zzbby.zzaD(appContext);
        mId = zzaNx.zzaQP.getAndIncrement();
        zzaNw = settings.zzaNz;
        zzahU = settings.account;
        // Registration comes last, so the manager receives this instance only after every field is
        // assigned.
        zzaNx.zzb(this);
    }

    @Deprecated
    public GoogleApi(Context context, Api<O> api, O options, zzbdq exceptionMapper) {
        this(context, api, options, createSettings(exceptionMapper));
    }

    // Builds the settings first, since the null check has to run before the delegating constructor call.
    private static GoogleApi$zza createSettings(zzbdq exceptionMapper) {
        zze builder = new zze();
        
        zzd.zzb(exceptionMapper, "StatusExceptionMapper must not be null.");
        builder.zzaNw = exceptionMapper;
        
        return builder.zzqM();
    }

    /**
     * Builds a new instance on every call; nothing is cached.
     */
    public static ClearcutLoggerApi zzaz(Context context) {
        return new GoogleApi<>(context);
    }

    @Override
    public PendingResult<Status> logEvent(LogEventParcelable event) {
        // Event logging uses the PendingResult path with request type 2, and the clearcut request
        // is bound to this instance's zzaNv client.
        return zza(2, new com.google.android.gms.clearcut.internal.zzg(event, zzaNv));
    }

    public Api.zze zza(Looper looper, zzbca<O> requestManager) {
        GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(mContext);
        
        // Only the account is copied onto the builder before zzqQ produces the client settings, so
        // other builder values keep their defaults.
        clientBuilder.zzahU = zzahU;
        
        zzq clientSettings = clientBuilder.zzqQ();
        
        Looper applicationLooper = looper;
        
        // The same requestManager fills both trailing parameters.
        return zzaKv.zzqD()
                .zza(mContext, applicationLooper,
                        clientSettings, zzaNt, requestManager, requestManager);
    }

    public final <A extends Api.zzb, T extends zzazv<? extends Result, A>> T zza(int requestTypeId, T request) {
        // zzrf runs on the caller's thread before the request is queued.
        request.zzrf();
        zzbby manager = zzaNx;
        GoogleApi googleApi = this;
        
        // The zzbdf carries the type-tagged request, the value of the manager's zzaQQ read at send
        // time, and this instance.
        manager.mHandler.sendMessage(
                manager.mHandler.obtainMessage(4, new zzbdf((zzazl) new zzazl<>(requestTypeId, request),
                        manager.zzaQQ.get(), googleApi)));
        
        return request;
    }

    public zzbdm zza(Context context, Handler handler) {
        return new zzbdm(context, handler);
    }

    public final <TResult, A extends Api.zzb> Task<TResult> zza(zzbdv<A, TResult> request) {
        TaskCompletionSource<TResult> taskSource = new TaskCompletionSource<TResult>();
        zzbby manager = zzaNx;
        zzbdq exceptionMapper = this.zzaNw;
        GoogleApi googleApi = this;
        
        // Task requests use type 0 and carry this instance's exception mapper along with the
        // completion source.
        zzazn requestWrapper = new zzazn<>(0, request, taskSource, exceptionMapper);
        
        manager.mHandler.sendMessage(
                manager.mHandler.obtainMessage(4, new zzbdf(requestWrapper, manager.zzaQQ.get(), googleApi)));
        
        // The task is returned before the request is handled, and its outcome is set later through
        // taskSource.
        return taskSource.zzcJa;
    }

}
