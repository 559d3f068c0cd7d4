/*
 * Runs a log tag through two zzb checks, whose messages concern a null tag and a 23-character
 * maximum; the byte argument of the public constructor is not used.
 */
package com.google.android.gms.common.internal;

public final class zzak {
	private zzak(String componentTag) {
		com.google.android.gms.ads.identifier.zzd.zzb(componentTag, "log tag cannot be null");
		com.google.android.gms.ads.identifier.zzd.zzb(componentTag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", componentTag, Integer.valueOf(23));
	}

	public zzak(String componentTag, byte unused) {
		this(componentTag);
	}
}
