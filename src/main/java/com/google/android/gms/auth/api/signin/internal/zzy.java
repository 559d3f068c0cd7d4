/*
 * Keeps the app's default signed-in account and its sign-in options in the SharedPreferences file
 * "com.google.android.gms.signin". The entry "defaultGoogleSignInAccount" holds a key, and the
 * account and options are stored under "googleSignInAccount:<key>" and
 * "googleSignInOptions:<key>". Each single read, write or removal runs under the instance lock,
 * while the static lock guards only creation of the shared instance.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class zzy {
    private static final Lock zzaoE = new ReentrantLock();
    private static zzy zzaoF;
    private final Lock zzaoG = new ReentrantLock();
    private final SharedPreferences zzaoH;

    private zzy(Context context) {
        this.zzaoH = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    /**
     * The first caller creates the instance from its application context, so later calls get that
     * same object whatever Context they pass.
     */
    public static zzy zzan(Context context) {
        com.google.android.gms.ads.identifier.zzd.zzA(context);
        zzaoE.lock();
        try {
            if (zzaoF == null) {
                zzaoF = new zzy(context.getApplicationContext());
            }
            zzy instance = zzaoF;
            return instance;
        } finally {
            zzaoE.unlock();
        }
    }

    public final GoogleSignInAccount zzms() {
        return zzbD(zzbF("defaultGoogleSignInAccount"));
    }

    /**
     * Returns null when the key is null or empty, when nothing is stored for it, or when the
     * stored JSON cannot be parsed; for key "abc" it reads the entry "googleSignInAccount:abc".
     */
    private final GoogleSignInAccount zzbD(String accountKey) {
        GoogleSignInAccount googleSignInAccount = null;
        if (!TextUtils.isEmpty(accountKey)) {
            String storedValue = zzbF(zzy.zzv("googleSignInAccount", accountKey));
            if (storedValue != null) {
                try {
                    googleSignInAccount = GoogleSignInAccount.zzbA(storedValue);
                } catch (JSONException e) {
                    // An unreadable stored value counts as no account.
                }
            }
        }
        return googleSignInAccount;
    }

    public final GoogleSignInOptions zzmt() {
        return zzbE(zzbF("defaultGoogleSignInAccount"));
    }

    private final GoogleSignInOptions zzbE(String accountKey) {
        GoogleSignInOptions googleSignInOptions = null;
        if (!TextUtils.isEmpty(accountKey)) {
            String storedValue = zzbF(zzy.zzv("googleSignInOptions", accountKey));
            if (storedValue != null) {
                try {
                    googleSignInOptions = GoogleSignInOptions.fromJson(storedValue);
                } catch (JSONException e) {
                    // Unreadable stored options count as none.
                }
            }
        }
        return googleSignInOptions;
    }

    /**
     * The key is read before the default entry is removed, because it is needed to name the two
     * entries removed next; with no stored key only the default entry goes.
     */
    public final void zzmu() {
        String accountKey = zzbF("defaultGoogleSignInAccount");
        zzbG("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(accountKey)) {
            zzbG(zzy.zzv("googleSignInAccount", accountKey));
            zzbG(zzy.zzv("googleSignInOptions", accountKey));
        }
    }

    private final String zzbF(String key) {
        this.zzaoG.lock();
        try {
            String value = this.zzaoH.getString(key, null);
            return value;
        } finally {
            this.zzaoG.unlock();
        }
    }

    final void zzu(String key, String value) {
        this.zzaoG.lock();
        try {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after already sees the new value.
            this.zzaoH.edit().putString(key, value).apply();
        } finally {
            this.zzaoG.unlock();
        }
    }

    private final void zzbG(String key) {
        this.zzaoG.lock();
        try {
            this.zzaoH.edit().remove(key).apply();
        } finally {
            this.zzaoG.unlock();
        }
    }

    static String zzv(String prefix, String suffix) {
        String separator = String.valueOf(":");
        // The builder is sized to the total length up front; String.valueOf turns a null into
        // "null", matching what append writes, so zzv(null, "x") gives "null:x".
        StringBuilder stringBuilder = new StringBuilder(((String.valueOf(prefix).length() + String.valueOf(separator).length()) + String.valueOf(suffix).length()));
        stringBuilder.append(prefix).append(separator).append(suffix);
        return stringBuilder.toString();
    }
}
