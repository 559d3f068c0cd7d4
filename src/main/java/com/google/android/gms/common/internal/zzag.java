/*
 * Key for a service binding: either an action with a package string, or a component name, with the
 * other form left null. equals and hashCode cover all three fields, so equal keys match in maps
 * and in handler message lookups. zzto builds the Intent that matches the key.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Intent;

import java.util.Arrays;

public final class zzag {
	public final ComponentName zzawX;
	private final String mAction;
	public final String zzaUS;

	public zzag(ComponentName componentName2) {
		this.mAction = null;
		this.zzaUS = null;
		this.zzawX = com.google.android.gms.ads.identifier.zzd.zzA(componentName2);
	}

	public zzag(String mAction2, String packageName2) {
		this.mAction = com.google.android.gms.ads.identifier.zzd.zzcv(mAction2);
		this.zzaUS = com.google.android.gms.ads.identifier.zzd.zzcv(packageName2);
		this.zzawX = null;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof zzag)) {
			return false;
		}
		zzag other = (zzag) o;
		return com.google.android.gms.ads.identifier.zzd.equal(this.mAction, other.mAction) && com.google.android.gms.ads.identifier.zzd.equal(this.zzaUS, other.zzaUS) && com.google.android.gms.ads.identifier.zzd.equal(this.zzawX, other.zzawX);
	}

	@Override
	public final int hashCode() {
		return Arrays.hashCode(new Object[]{this.mAction, this.zzaUS, this.zzawX});
	}

	@Override
	public final String toString() {
		// With no action, the component name is set by the other constructor, so this does not
		// fail. For example, an action-built key prints only its action.
		return this.mAction == null ? this.zzawX.flattenToString() : this.mAction;
	}

	public final Intent zzto() {
		// The action form gives an implicit Intent limited by setPackage; the component form gives
		// an explicit Intent.
		return this.mAction != null ? new Intent(this.mAction).setPackage(this.zzaUS) : new Intent().setComponent(this.zzawX);
	}
}
