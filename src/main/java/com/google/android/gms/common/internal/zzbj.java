/*
 * Builds toString text of the form SimpleName{a=1, b=2}. zzh appends name=value entries in call
 * order and returns this so calls can be chained.
 */
package com.google.android.gms.common.internal;

import java.util.ArrayList;
import java.util.List;

public final class zzbj {
	private final List<String> zzaVl;
	private final Object zzaab;

	public zzbj(Object target2) {
		this.zzaab = com.google.android.gms.ads.identifier.zzd.zzA(target2);
		this.zzaVl = new ArrayList();
	}

	@Override
	public final String toString() {
		int i = 0;
		StringBuilder sb = new StringBuilder(100).append(this.zzaab.getClass().getSimpleName()).append('{');
		int size = this.zzaVl.size();
		while (i < size) {
			sb.append(this.zzaVl.get(i));
			// A separator goes only between entries, so an empty list gives SimpleName{}.
			if (i < size - 1) {
				sb.append(", ");
			}
			i++;
		}
		return sb.append('}').toString();
	}

	public final zzbj zzh(String name, Object value) {
		com.google.android.gms.ads.identifier.zzd.zzA(name);
		// The value goes through String.valueOf, so a null value prints as null.
		this.zzaVl.add(new StringBuilder((String.valueOf(name).length() + 1) + String.valueOf(String.valueOf(value)).length()).append(name).append("=").append(String.valueOf(value)).toString());
		return this;
	}
}
