/*
 * Process-wide singleton holding an ordered list of regex rules. zza replaces the rule set, and
 * zzgi rewrites a string by applying each rule's replaceAll in turn. Both methods are synchronized
 * on the same instance, so a rewrite never sees a half-replaced rule set.
 */
package com.google.android.gms.internal;

import android.text.TextUtils;

import com.google.android.gms.ads.identifier.zzd;

import java.util.regex.Pattern;

public final class ob {
    public static final ob zzcit = new ob();
    private Pattern[] zzciu = new Pattern[0];
    private String[] zzciv = new String[0];

    private ob() {
    }

    public final synchronized void zza(String[] patterns, String[] replacements) {
        boolean sameLength = patterns.length == replacements.length;
        zzd.zzae(sameLength);
        this.zzciu = new Pattern[patterns.length];
        this.zzciv = replacements;
        for (int i = 0; i < patterns.length; i++) {
            this.zzciu[i] = Pattern.compile(patterns[i]);
        }
    }

    public final synchronized String zzgi(String str) {
        // Both null and empty input return null.
        if (TextUtils.isEmpty(str)) {
            str = null;
        } else {
            for (int i = 0; i < this.zzciu.length; i++) {
                // Rules run in array order, each on the output of the previous one. With rules a
                // to b and then b to c, the input "a" becomes "c".
                str = this.zzciu[i].matcher(str).replaceAll(this.zzciv[i]);
            }
        }
        return str;
    }
}
