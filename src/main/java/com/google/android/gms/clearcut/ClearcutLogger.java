/*
 * Holds the per-app settings for logging events. Constructors record the package name and version
 * code, the log source name, upload account and logging id, plus the API, clock and sampler used
 * to send events. newEvent hands each event to a new LogEventBuilder, which reads these
 * package-visible fields directly and calls zzh and getQosTier.
 */
package com.google.android.gms.clearcut;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.clearcut.internal.zzi;
import com.google.android.gms.clearcut.internal.zzs;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.zzh;
import com.google.android.gms.phenotype.ExperimentTokens;

import java.util.ArrayList;

public final class ClearcutLogger {
    private static Api.zzc zzakE$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR3DTMMQRRE5TGN0Q9F85O6I93QF9J3M___0 = new Api.zzc<>((byte) 0);
    private static Api.zza<zzi, Object> zzakF = new zzd();
    @Deprecated
    public static final Api<Object> API = new Api<>("ClearcutLogger.API", zzakF, zzakE$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR3DTMMQRRE5TGN0Q9F85O6I93QF9J3M___0);
    private static final String[] zzaLx = new String[0];
    private static final byte[][] EMPTY_BYTES = new byte[0][];
    private static final ExperimentTokens[] zzaLw = new ExperimentTokens[0];
    final ClearcutLoggerApi zzaLy;
    final Clock zzaLz;
    ClearcutLogger$TimeZoneOffsetProvider zzaLA;
    private int qosTier = 0;
    final String packageName;
    final int packageVersionCode;
    int logSource = -1;
    String logSourceName;
    String uploadAccountName;
    String loggingId;
    private final boolean isAnonymous;
    final ClearcutLogger$LogSampler zzaLB;

    /**
     * The third argument is ignored; the logger gets no upload account or logging id, is not
     * anonymous, and uses the API from GoogleApi.zzaz, the clock zzh.zzaXx and a new zzs built for
     * this context.
     */
    public ClearcutLogger(Context context, String logSourceName, String ignored) {
        this(context, -1, logSourceName, null, null, false, GoogleApi.zzaz(context), zzh.zzaXx, null, new zzs(context));
    }

    @Deprecated
    public ClearcutLogger(Context context, String logSourceName, String uploadAccountName, String ignored) {
        this(context, -1, logSourceName, uploadAccountName, null, false, GoogleApi.zzaz(context), zzh.zzaXx, null, new zzs(context));
    }

    /**
     * Looks up this app's own package, so the lookup is expected to succeed; if
     * NameNotFoundException is thrown it is logged through Log.wtf and 0 becomes the version code.
     */
    private static int zzay(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.wtf("ClearcutLogger", "This can't happen.");
            return 0;
        }
    }

    public ClearcutLogger(Context context, int logSource, String logSourceName, String uploadAccountName, String loggingId, boolean isAnonymous, ClearcutLoggerApi loggerApi, Clock clock, ClearcutLogger$TimeZoneOffsetProvider timeZoneOffsetProvider, ClearcutLogger$LogSampler logSampler) {
        this.packageName = context.getPackageName();
        this.packageVersionCode = zzay(context);
        // The log source argument is not used; every logger starts without one.
        this.logSource = -1;
        this.logSourceName = logSourceName;
        this.uploadAccountName = uploadAccountName;
        this.loggingId = loggingId;
        this.isAnonymous = isAnonymous;
        this.zzaLy = loggerApi;
        this.zzaLz = clock;
        this.zzaLA = new ClearcutLogger$TimeZoneOffsetProvider();
        this.qosTier = 0;
        this.zzaLB = logSampler;
        // An anonymous logger is checked for having an upload account; the check passes only when
        // uploadAccountName is null.
        if (isAnonymous) {
            boolean hasNoUploadAccount = this.uploadAccountName == null;
            com.google.android.gms.ads.identifier.zzd.zzb(hasNoUploadAccount, "can't be anonymous with an upload account");
        }
    }

    /**
     * Each call returns a fresh single-use builder that copies the logger's settings at that
     * moment.
     */
    public final ClearcutLogger$LogEventBuilder newEvent(byte[] bytes) {
        return new ClearcutLogger$LogEventBuilder(this, bytes);
    }

    public static boolean zzh(ClearcutLogger clearcutLogger) {
        return clearcutLogger.isAnonymous;
    }

    /**
     * Returns null for a null list rather than an empty array; otherwise it unboxes each element
     * in order, so a null element throws NullPointerException.
     */
    static int[] toIntArray(ArrayList<Integer> list) {
        if (list == null) {
            return null;
        }
        int[] result = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    // The QoS tier is never changed from 0.
    static int getQosTier(ClearcutLogger clearcutLogger) {
        return 0;
    }
}
