/*
 * Sends instance-ID token requests to a Google Play services package and pairs each asynchronous
 * reply with the caller waiting on it. findIidPackage picks and caches the target package and
 * whether to reach it by broadcast or by service start. zzb(Bundle, KeyPair) registers a callback
 * under a fresh id, signs and sends the request, then waits on that callback. Replies come back
 * through zzl(Intent), which matches them by the "|ID|n|" tag and also keeps the backoff state
 * that zzb checks before sending. The package choice, the delivery mode, the id counter and the
 * gsf receiver are static, so every instance shares them.
 */
package com.google.firebase.iid;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.iid.MessengerCompat;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.util.Random;

public final class Rpc {
    /**
     * Backoff interval in milliseconds; it is set from a server Retry-After value or doubled after
     * repeated failures.
     */
    private int zzbDj;
    /**
     * elapsedRealtime deadline before which requests fail with RETRY_LATER; 0 means no backoff is
     * in force.
     */
    private long zzbDk;

    private Context context;
    /**
     * Count of consecutive SERVICE_NOT_AVAILABLE or AUTHENTICATION_FAILED errors from gsf; a
     * successful registration resets it to 0.
     */
    private int zzbDi;
    /**
     * When this or zzbDf is non-null, zzb first tries to send the request as a Message through it
     * before falling back to an intent.
     */
    public Messenger zzbDe;
    public MessengerCompat zzbDf;
    /**
     * Reply channel put on every non-gsf request as "google.messenger"; it is created on first
     * send with a zzl handler on the main looper.
     */
    private Messenger zzbzV;

    private static int zzbDb = 0;

    /**
     * Cached target package, written only as a side effect of zzb(PackageManager, String); null
     * means no package has been resolved yet.
     */
    private static String zzbCX = null;
    /**
     * True means requests go out as TOKEN_REQUEST broadcasts, false means as REGISTER service
     * starts.
     */
    private static boolean zzbCY = false;
    private static BroadcastReceiver zzbDc = null;
    private static PendingIntent zzbzR;
    /**
     * Callbacks still waiting for a reply, keyed by request id; every read or write holds the
     * map's own lock.
     */
    private final SimpleArrayMap<String, Rpc$zzb> Bj = new SimpleArrayMap<>();

    public Rpc(Context context) {
        this.context = context;
    }

    /**
     * Returns the cached package right away once one is known; otherwise it tries each source in
     * turn and returns null only when neither gms nor gsf is installed.
     */
    public static String findIidPackage(Context context) {
        if (zzbCX != null) {
            return zzbCX;
        }
        android.os.Process.myUid();
        boolean found = false;
        PackageManager pm = context.getPackageManager();
        // The first receiver package that holds the SEND permission wins and selects broadcast
        // mode.
        for (ResolveInfo resolveInfo : pm.queryBroadcastReceivers(new Intent("com.google.iid.TOKEN_REQUEST"), 0)) {
            if (zza(pm, resolveInfo.activityInfo.packageName, "com.google.iid.TOKEN_REQUEST")) {
                found = true;
                zzbCY = true;
                break;
            }
        }
        if (found) {
            return zzbCX;
        }
        // REGISTER services are searched only when zzd.isAtLeastO() is false, and a match selects
        // service mode.
        if (!zzd.isAtLeastO()) {
            Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
            for (ResolveInfo resolveInfo2 : pm.queryIntentServices(intent, 0)) {
                if (zza(pm, resolveInfo2.serviceInfo.packageName, "com.google.android.c2dm.intent.REGISTER")) {
                    found = true;
                    zzbCY = false;
                    break;
                }
            }
            if (found) {
                return zzbCX;
            }
        }
        Log.w("InstanceID/Rpc", "Failed to resolve IID implementation package, falling back");
        // Fallback without a matching component: gms is used if installed, with broadcast mode
        // exactly when zzd.isAtLeastO() is true.
        if (zzb(pm, "com.google.android.gms")) {
            zzbCY = zzd.isAtLeastO();
            return zzbCX;
        } else if (!zzd.zztO() && zzb(pm, "com.google.android.gsf")) {
            zzbCY = false;
            return zzbCX;
        } else {
            Log.w("InstanceID/Rpc", "Google Play services is missing, unable to get tokens");
            return null;
        }
    }

    /**
     * Process-wide counter, so ids run "0", "1", "2" across every Rpc instance; synchronized so
     * two callers never get the same id.
     */
    public static synchronized String nextId() {
        return Integer.toString(zzbDb++);
    }

    /**
     * Signs the values joined by newlines, for example package name and public key as "pkg\nkey",
     * with SHA256withRSA for an RSA private key and SHA256withECDSA otherwise, then encodes the
     * signature with FirebaseInstanceId.zzm; returns null on any failure.
     */
    private static String zza(KeyPair pair, String... values) {
        try {
            byte[] res = TextUtils.join("\n", values).getBytes("UTF-8");
            PrivateKey privateKey = pair.getPrivate();
            Signature sha256 = Signature.getInstance(privateKey instanceof RSAPrivateKey ? "SHA256withRSA" : "SHA256withECDSA");
            sha256.initSign(privateKey);
            sha256.update(res);
            return FirebaseInstanceId.zzm(sha256.sign());
        } catch (GeneralSecurityException e) {
            Log.e("InstanceID/Rpc", "Unable to sign registration request", e);
            return null;
        } catch (UnsupportedEncodingException e2) {
            Log.e("InstanceID/Rpc", "Unable to encode string", e2);
            return null;
        }
    }

    /**
     * Accepts a package only if it holds the c2dm SEND permission (checkPermission result 0 is
     * PERMISSION_GRANTED); a package that passes is also recorded in zzbCX.
     */
    private static boolean zza(PackageManager pm, String packageName, String action) {
        if (pm.checkPermission("com.google.android.c2dm.permission.SEND", packageName) == 0) {
            return zzb(pm, packageName);
        }
        StringBuilder append = new StringBuilder((String.valueOf(packageName).length() + 56) + String.valueOf(action).length()).append("Possible malicious package ").append(packageName).append(" declares ").append(action).append(" without permission");
        Log.w("InstanceID/Rpc", append.toString());
        return false;
    }

    /**
     * Hands a reply to the callback waiting under this id; if the waiter has already left, its
     * finally block has removed the entry, so a late reply is only logged.
     */
    private final void zzb(String str, Intent intent) {
        synchronized (this.Bj) {
            Rpc$zzb remove = this.Bj.remove(str);
            if (remove == null) {
                String str2 = "Missing callback for ";
                String valueOf = String.valueOf(str);
                Log.w("InstanceID/Rpc", valueOf.length() != 0 ? str2.concat(valueOf) : new String(str2));
            } else {
                remove.zzt(intent);
            }
        }
    }

    /**
     * Returns whether the package is installed; on success it stores the package name in zzbCX,
     * and this is how every search above records its choice.
     */
    private static boolean zzb(PackageManager pm, String pkg) {
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkg, 0);
            zzbCX = applicationInfo.packageName;
            int i = applicationInfo.uid;
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Creates one PendingIntent on first use and attaches that same object to every request as the
     * "app" extra.
     */
    public static synchronized void zze(Context context, Intent intent) {
        synchronized (Rpc.class) {
            if (zzbzR == null) {
                Intent intent2 = new Intent();
                intent2.setPackage("com.google.example.invalidpackage");
                zzbzR = PendingIntent.getBroadcast(context, 0, intent2, 0);
            }
            intent.putExtra("app", zzbzR);
        }
    }

    /**
     * Flow: register the callback, check backoff, resolve the package, fill the bundle with
     * versions, app id, public key and signature, tag it with the id, send it, then wait on the
     * callback. The id is removed in the finally block, whether the wait returns or throws.
     */
    final Intent zzb(Bundle bundle, KeyPair keys) throws IOException {
        Intent responsePromise;
        String id = nextId();
        Rpc$zzb callback = new Rpc$zzb((byte) 0);
        synchronized (this.Bj) {
            this.Bj.put(id, callback);
        }
        long now = SystemClock.elapsedRealtime();
        // Inside a backoff window the call fails at once; for example, with a deadline 3000 ms
        // ahead it throws RETRY_LATER without sending anything.
        if (this.zzbDk != 0 && now <= this.zzbDk) {
            int i = this.zzbDj;
            Log.w("InstanceID/Rpc", new StringBuilder(78).append("Backoff mode, next request attempt: ").append(this.zzbDk - now).append(" interval: ").append(i).toString());
            throw new IOException("RETRY_LATER");
        }
        if (this.zzbzV == null) {
            findIidPackage(this.context);
            this.zzbzV = new Messenger(new zzl(this, Looper.getMainLooper()));
        }
        // zzbCX is still null when findIidPackage found neither gms nor gsf.
        if (zzbCX == null) {
            throw new IOException("MISSING_INSTANCEID_SERVICE");
        }
        SystemClock.elapsedRealtime();
        responsePromise = new Intent(zzbCY ? "com.google.iid.TOKEN_REQUEST" : "com.google.android.c2dm.intent.REGISTER");
        responsePromise.setPackage(zzbCX);
        Context context = this.context;
        bundle.putString("gmsv", Integer.toString(FirebaseInstanceId.zzU(context, findIidPackage(context))));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", Integer.toString(FirebaseInstanceId.zzbQ(this.context)));
        bundle.putString("app_ver_name", FirebaseInstanceId.zzbg(this.context));
        bundle.putString("cliv", "fiid-11011000");
        bundle.putString("appid", FirebaseInstanceId.zza(keys));
        String publicKey = FirebaseInstanceId.zzm(keys.getPublic().getEncoded());
        bundle.putString("pub2", publicKey);
        // The signed text is the app's package name and this same encoded public key, so a
        // recipient can check the pair that was just sent as pub2.
        bundle.putString("sig", zza(keys, this.context.getPackageName(), publicKey));
        responsePromise.putExtras(bundle);
        zze(this.context, responsePromise);
        SystemClock.elapsedRealtime();
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(id).length() + 5);
        stringBuilder.append("|ID|");
        stringBuilder.append(id);
        stringBuilder.append("|");
        // Id 3 gives "|ID|3|"; zzl reads the id back from the same structure in the reply, for
        // example "|ID|3|:token".
        responsePromise.putExtra("kid", stringBuilder.toString());
        StringBuilder stringBuilder2 = new StringBuilder(String.valueOf(id).length() + 5);
        stringBuilder2.append("|ID|");
        stringBuilder2.append(id);
        stringBuilder2.append("|");
        responsePromise.putExtra("X-kid", stringBuilder2.toString());
        send:
        {
            // gsf replies arrive as REGISTRATION broadcasts, so one static receiver is registered
            // on first use; senders must hold the SEND permission and the category is the app's
            // package.
            if ("com.google.android.gsf".equals(zzbCX)) {
                synchronized (this) {
                    if (zzbDc == null) {
                        Context context2 = this.context;
                        zzbDc = new zzm(this);
                        IntentFilter intentFilter = new IntentFilter("com.google.android.c2dm.intent.REGISTRATION");
                        intentFilter.addCategory(context2.getPackageName());
                        context2.registerReceiver(zzbDc, intentFilter, "com.google.android.c2dm.permission.SEND", null);
                    }
                }
                context.startService(responsePromise);
            } else {
                responsePromise.putExtra("google.messenger", this.zzbzV);
                // A Messenger is preferred: zzbDe first, then zzbDf's zzbCV, else zzbDf's zzbCW. A
                // successful send skips the intent delivery below.
                if (this.zzbDe != null || this.zzbDf != null) {
                    Message obtain = Message.obtain();
                    obtain.obj = responsePromise;
                    try {
                        Messenger messenger;
                        if (this.zzbDe != null) {
                            messenger = this.zzbDe;
                        } else {
                            if (this.zzbDf.zzbCV == null) {
                                this.zzbDf.zzbCW.send(obtain);
                                break send;
                            }
                            messenger = this.zzbDf.zzbCV;
                        }
                        messenger.send(obtain);
                        break send;
                    } catch (RemoteException e) {
                        // Falls back to a direct broadcast or service start below.
                    }
                }
                // Delivery by intent follows the mode chosen in findIidPackage.
                if (zzbCY) {
                    context.sendBroadcast(responsePromise);
                } else {
                    context.startService(responsePromise);
                }
            }
        }
        try {
            // Returns whatever the callback yields for this id.
            responsePromise = callback.zzQc();
            return responsePromise;
        } finally {
            synchronized (this.Bj) {
                this.Bj.remove(id);
            }
        }
    }

    /**
     * Only REGISTRATION intents are handled. A registration_id or unregistered value means
     * success; otherwise the error extra is routed to one waiter or, when no id can be read, to
     * all waiters.
     */
    final void zzl(Intent intent) {
        if (intent == null) {
            return;
        }
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
            String str = "|";
            String str2 = "InstanceID/Rpc";
            String stringExtra = intent.getStringExtra("registration_id");
            if (stringExtra == null) {
                stringExtra = intent.getStringExtra("unregistered");
            }
            String[] split;
            if (stringExtra == null) {
                String stringExtra2 = intent.getStringExtra("error");
                if (stringExtra2 != null) {
                    // A structured error like "|ID|7|:SERVICE_NOT_AVAILABLE" splits into "", "ID",
                    // "7", ":SERVICE_NOT_AVAILABLE", so it goes only to request 7 with error
                    // SERVICE_NOT_AVAILABLE, and the extra is rewritten to that bare code.
                    if (stringExtra2.startsWith(str)) {
                        split = stringExtra2.split("\\|");
                        if (!"ID".equals(split[1])) {
                            stringExtra = "Unexpected structured response ";
                            String valueOf = String.valueOf(stringExtra2);
                            Log.w(str2, valueOf.length() != 0 ? stringExtra.concat(valueOf) : new String(stringExtra));
                        }
                        if (split.length > 2) {
                            stringExtra = split[2];
                            stringExtra2 = split.length > 3 ? split[3] : "UNKNOWN";
                            if (stringExtra2.startsWith(":")) {
                                stringExtra2 = stringExtra2.substring(1);
                            }
                        } else {
                            // A structured error with no id part becomes UNKNOWN and is sent to
                            // every pending request.
                            stringExtra2 = "UNKNOWN";
                            stringExtra = null;
                        }
                        intent.putExtra("error", stringExtra2);
                    } else {
                        // A plain, unstructured error carries no id, so every waiter gets it and
                        // the map is cleared.
                        stringExtra = null;
                    }
                    synchronized (this.Bj) {
                        if (stringExtra == null) {
                            for (int i = 0; i < this.Bj.size(); i++) {
                                this.Bj.valueAt(i).onError(stringExtra2);
                            }
                            this.Bj.clear();
                        } else {
                            Rpc$zzb remove = this.Bj.remove(stringExtra);
                            if (remove == null) {
                                String str3 = "Missing callback for ";
                                String valueOf2 = String.valueOf(stringExtra);
                                Log.w(str2, valueOf2.length() != 0 ? str3.concat(valueOf2) : new String(str3));
                            } else {
                                remove.onError(stringExtra2);
                            }
                        }
                    }
                    // Retry-After is in seconds; a value of 5 sets a 5000 ms interval and a
                    // deadline 5000 ms from now.
                    long longExtra = intent.getLongExtra("Retry-After", 0);
                    if (longExtra > 0) {
                        SystemClock.elapsedRealtime();
                        this.zzbDj = ((int) longExtra) * 1000;
                        this.zzbDk = SystemClock.elapsedRealtime() + this.zzbDj;
                        int i2 = this.zzbDj;
                        Log.w(str2, new StringBuilder(52).append("Explicit request from server to backoff: ").append(i2).toString());
                    } else if (("SERVICE_NOT_AVAILABLE".equals(stringExtra2) || "AUTHENTICATION_FAILED".equals(stringExtra2)) && "com.google.android.gsf".equals(zzbCX)) {
                        this.zzbDi++;
                        if (this.zzbDi >= 3) {
                            if (this.zzbDi == 3) {
                                this.zzbDj = new Random().nextInt(1000) + 1000;
                            }
                            this.zzbDj <<= 1;
                            this.zzbDk = this.zzbDj + SystemClock.elapsedRealtime();
                            int i = this.zzbDj;
                            Log.w(str2, new StringBuilder(String.valueOf(stringExtra2).length() + 31).append("Backoff due to ").append(stringExtra2).append(" for ").append(i).toString());
                        }
                    }
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder(String.valueOf(intent.getExtras()).length() + 49);
                stringBuilder.append("Unexpected response, no error or registration id ");
                stringBuilder.append(intent.getExtras());
                Log.w(str2, stringBuilder.toString());
            } else {
                // Any registration reply, structured or not, clears backoff and the failure count.
                SystemClock.elapsedRealtime();
                this.zzbDk = 0;
                this.zzbDi = 0;
                this.zzbDj = 0;
                String id;
                // Only structured values carry an id; a plain registration value has none and is
                // dropped after the reset above.
                if (stringExtra.startsWith(str)) {
                    split = stringExtra.split("\\|");
                    if (!"ID".equals(split[1])) {
                        String str3 = "Unexpected structured response ";
                        String valueOf3 = String.valueOf(stringExtra);
                        Log.w(str2, valueOf3.length() != 0 ? str3.concat(valueOf3) : new String(str3));
                    }
                    id = split[2];
                    // SYNC or RST is looked at only with more than four parts, as in
                    // "|ID|7|SYNC|:tok"; "|ID|7|:tok" has four parts and skips this step.
                    if (split.length > 4) {
                        if ("SYNC".equals(split[3])) {
                            FirebaseInstanceId.zzbR(this.context);
                        } else if ("RST".equals(split[3])) {
                            Context context = this.context;
                            // On RST the reply is delivered to the waiter with registration_id
                            // removed, after zzj and FirebaseInstanceId are updated.
                            zzj.zza(context, null);
                            FirebaseInstanceId.zza(context,
                                    zzj.Bg);
                            intent.removeExtra("registration_id");
                            zzb(id, intent);
                            return;
                        }
                    }
                    // The last part is the token, and one leading colon is stripped, so ":tok"
                    // becomes "tok".
                    stringExtra = split[split.length - 1];
                    if (stringExtra.startsWith(":")) {
                        stringExtra = stringExtra.substring(1);
                    }
                    intent.putExtra("registration_id", stringExtra);
                } else {
                    id = null;
                }
                if (id == null) {
                    return;
                }
                zzb(id, intent);
                return;
            }
        }
    }
}
