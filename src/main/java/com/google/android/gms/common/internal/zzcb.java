/*
 * Looks up string resources by name at run time, in the package that owns a known string resource.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.res.Resources;

import com.google.vr.eva.R;

public final class zzcb {
    private final Resources zzaVA;
    private final String zzaVB;

    public zzcb(Context context) {
        com.google.android.gms.ads.identifier.zzd.zzA(context);
        this.zzaVA = context.getResources();
        // The package part of that resource's name can differ from the app's package name.
        this.zzaVB = this.zzaVA.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public final String getString(String str) {
        int identifier = this.zzaVA.getIdentifier(str, "string", this.zzaVB);
        // getIdentifier returns 0 for an unknown name, giving null instead of a getString
        // exception.
        if (identifier == 0) {
            return null;
        }
        return this.zzaVA.getString(identifier);
    }
}
