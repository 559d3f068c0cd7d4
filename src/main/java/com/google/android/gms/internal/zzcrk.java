/*
 * Gathers the app's identity once in onInitialize: package name, installer, version name and code,
 * whether collection stays on, a Google app id string and an instant-app flag. These values are
 * cached in fields. The getters call zzkj before returning a cached field. zzeb reads all these
 * fields, lazily fills one package-derived long, adds a Firebase Instance Id and a capped stored
 * long, and packs everything into one zzcqm. zzBm separately builds a random 32-digit hex string.
 */
package com.google.android.gms.internal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.firebase.iid.FirebaseInstanceId;

import java.math.BigInteger;
import java.util.Locale;

public final class zzcrk extends zzctn {
    /**
     * Zero means not yet computed; zzeb fills it on its first call from the package name and
     * reuses it afterwards.
     */
    private long zzbPU;
    private String zzaev;
    /**
     * 1 when zzbco.zzaT returned true for the context on API 16 or higher, otherwise 0; it is
     * passed as the last zzcqm argument.
     */
    private int zzbPV;
    private String mAppId;
    private String zzXg;
    /**
     * Stays Integer.MIN_VALUE when package info could not be read or PackageManager is null.
     */
    private int zzbPT;
    private String zzbNT;

    zzcrk(zzcsp appService) {
        super(appService);
    }

    /**
     * Returns null instead of throwing when the Firebase instance cannot be obtained, so zzeb may
     * pass null into zzcqm.
     */
    private final String zzzC() {
        super.zzjH();
        try {
            FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
            return firebaseInstanceId.getId();
        } catch(IllegalStateException exception) {
            super.zzzx().zzbQg.log("Failed to retrieve Firebase Instance Id");
            return null;
        }
    }

    final String getAppId() {
        zzkj();
        return this.mAppId;
    }

    final String getGmpAppId() {
        zzkj();
        return this.zzXg;
    }

    @Override
    protected final void onInitialize() {
        String packageName = super.getContext().getPackageName();
        PackageManager packageManager = super.getContext().getPackageManager();
        // These defaults stay in place when PackageManager is null or a lookup fails.
        String installerName = "unknown";
        String versionName = "Unknown";
        int appVersionCode = Integer.MIN_VALUE;
        if (packageManager == null) {
            super.zzzx().zzbQd.zzm("PackageManager is null, app identity information might be inaccurate. appId", zzcrp.zzef(packageName));
        }
        else  {
            try {
                installerName = packageManager.getInstallerPackageName(packageName);
            }
            catch(IllegalArgumentException exception) {
                super.zzzx().zzbQd.zzm("Error retrieving app installer package name. appId", zzcrp.zzef(packageName));
            }
            // A null installer means none is recorded and is stored as manual_install; the Play
            // Store package is stored as an empty string.
            if(installerName == null) {
                installerName = "manual_install";
            } else if("com.android.vending".equals(installerName)) {
                installerName = "";
            }
            // appName is only used by the error log below and is never stored.
            String appName = "Unknown";
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(super.getContext().getPackageName(), 0);
                if(packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    if(!TextUtils.isEmpty(applicationLabel)) {
                        appName = applicationLabel.toString();
                    }
                    versionName = packageInfo.versionName;
                    appVersionCode = packageInfo.versionCode;
                }
            }
            catch(PackageManager.NameNotFoundException exception) {
                super.zzzx().zzbQd.zze("Error retrieving package info. appId, appName", zzcrp.zzef(packageName), appName);
            }
        }

        this.mAppId = packageName;
        this.zzbNT = installerName;
        this.zzaev = versionName;
        this.zzbPT = appVersionCode;
        this.zzbPU = 0L;
        zzcqr.zzAw();
        Status status = zzbcj.zzaE(super.getContext());
        // Set to 1 only for a non-null successful status; the checks below can only lower it to 0.
        int statusValue = status != null && status.isSuccess() ? 1 : 0;
        if(statusValue == 0) {
            if(status == null) {
                super.zzzx().zzbQd.log("GoogleService failed to initialize (no status)");
            } else {
                super.zzzx().zzbQd.zze("GoogleService failed to initialize, status", status.zzaIW, status.zzaMI);
            }
        }

        // Order matters: the deactivated flag wins over firebase_analytics_collection_enabled, and
        // the zzcqr.zzse default applies only when that flag is unset.
        if(statusValue != 0) {
            Boolean collectionEnabled = super.zzzz().zzdT("firebase_analytics_collection_enabled");
            if(super.zzzz().zzAx()) {
                super.zzzx().zzbQj.log("Collection disabled with firebase_analytics_collection_deactivated=1");
                statusValue = 0;
            } else if(collectionEnabled != null && !collectionEnabled) {
                // Measurement was specifically disabled for your app/package.
                super.zzzx().zzbQj.log("Collection disabled with firebase_analytics_collection_enabled=0");
                statusValue = 0;
            } else if(collectionEnabled == null && zzcqr.zzse()) {
                super.zzzx().zzbQj.log("Collection disabled with google_app_measurement_enable=0");
                statusValue = 0;
            } else {
                super.zzzx().zzbQl.log("Collection enabled");
            }
        }
        boolean measurementEnabled = statusValue != 0;

        // Starts empty, so an IllegalStateException below leaves an empty id rather than null.
        this.zzXg = "";
        zzcqr.zzAw();
        try {
            String googleId = zzbcj.zzsd();
            if(TextUtils.isEmpty(googleId))
                googleId = "";
            this.zzXg = googleId;
            if(measurementEnabled)
                super.zzzx().zzbQl.zze("App package, google app id", this.mAppId, this.zzXg);
        }
        catch(IllegalStateException exception) {
            super.zzzx().zzbQd.zze("getGoogleAppId or isMeasurementEnabled failed with exception. appId", zzcrp.zzef(packageName), exception);
        }

        // Below API 16 the flag is false without calling zzbco.
        boolean instantApp = Build.VERSION.SDK_INT >= 16 ? zzbco.zzaT(super.getContext()) : false;
        this.zzbPV = instantApp ? 1 : 0;
    }

    final String zzBm() {
        // The 16 random bytes are read as a non-negative BigInteger and zero-padded to 32
        // lowercase hex digits; for example, fifteen zero bytes followed by 01 give 31 zeros then
        // 1.
        byte[] array = new byte[16];
        super.zzzt().zzCl().nextBytes(array);
        return String.format(Locale.US, "%032x", new BigInteger(1, array));
    }

    final int zzBn() {
        zzkj();
        return this.zzbPT;
    }

    final zzcqm zzeb(String str) {
        super.zzjH();
        String appId = this.getAppId();
        String gmpAppId = this.getGmpAppId();
        this.zzkj();
        String versionName = this.zzaev;
        long appVersionCode = this.zzBn();
        this.zzkj();
        String installerName = this.zzbNT;
        long globalValue = zzcqr.zzzH();
        this.zzkj();
        super.zzjH();
        if(this.zzbPU == 0L) {
            // Computed lazily on first use and cached afterwards.
            this.zzbPU = this.zzbNw.zzzt().zzL(super.getContext(), super.getContext().getPackageName());
        }
        long packageValue = this.zzbPU;
        boolean enabled = this.zzbNw.isEnabled();
        boolean flagCleared = !super.zzzy().zzbQT;
        String firebaseInstanceId = this.zzzC();
        this.zzkj();
        Long storedValue = this.zzbNw.zzzy().zzbQG.get();
        long effectiveValue;
        // A stored 0 means unset, so zzbSn is used as is; otherwise the smaller value wins, so
        // zzbSn 100 and stored 40 give 40.
        if(storedValue.longValue() == 0L) {
            effectiveValue = this.zzbNw.zzbSn;
        } else {
            effectiveValue = Math.min(this.zzbNw.zzbSn, storedValue.longValue());
        }
        this.zzkj();
        int instantApp = this.zzbPV;
        // The argument order fixes how zzcqm receives each value; str is the eighth argument and
        // the twelfth is always 0L.
        zzcqm appInfo = new zzcqm(appId, gmpAppId, versionName, appVersionCode, installerName, globalValue, packageValue, str, enabled, flagCleared, firebaseInstanceId, 0L, effectiveValue, instantApp);
        return appInfo;
    }
}
