/*
 * Reads two manifest meta-data values once per process and caches them in static fields: the
 * string under com.google.app.id and the int under com.google.android.gms.version. Each getter
 * calls zzaL first, which does nothing after the first run.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.zzbgu;
import com.google.android.gms.internal.zzbgv;

public final class zzbg {
	private static String zzaVj;
	private static boolean zzQU = false;
	private static Object zzva = new Object();
	private static int zzaVk;

	public static String zzaJ(Context context) {
		zzaL(context);
		return zzaVj;
	}

	public static int zzaK(Context context) {
		zzaL(context);
		return zzaVk;
    }

    private static void zzaL(Context context) {
        synchronized (zzva) {
            if (zzQU) {
                return;
            }
            // The flag is set before the read, so a null bundle or a lookup failure is never
            // retried; the getters then return null and 0.
            zzQU = true;
            String packageName = context.getPackageName();
            zzbgu packageManager = zzbgv.zzaYc.zzaU(context);
            try {
                Bundle bundle = packageManager.getApplicationInfo(packageName, 128).metaData;
                if (bundle == null) {
                    return;
                }
                zzaVj = bundle.getString("com.google.app.id");
                // Bundle.getInt yields 0 when the key is absent.
                zzaVk = bundle.getInt("com.google.android.gms.version");
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("MetadataValueReader", "This should never happen.", e);
            }
        }
    }
}
