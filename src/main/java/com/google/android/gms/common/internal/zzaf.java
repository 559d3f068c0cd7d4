/*
 * Abstract connection tracker. zzaI creates one zzah from the application context on first use and
 * returns that instance to every later caller, whatever context they pass. The final zza and zzb
 * helpers turn an action plus secondary identifier, or a component name, into a zzag key and pass
 * it to the abstract zzb that subclasses implement.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;

public abstract class zzaf {
	private static zzaf zzaUR;
	private static final Object zzaUQ = new Object();

	public static zzaf zzaI(Context context) {
		synchronized (zzaUQ) {
			if (zzaUR == null) {
				// The application context is taken so the shared instance does not keep the first
				// caller's own context.
				zzaUR = new zzah(context.getApplicationContext());
			}
		}
		return zzaUR;
	}

	public final void zza(String action, String secondaryIdentifier, ServiceConnection connection, String bindToServiceAction) {
		zzb(new zzag(action, secondaryIdentifier), connection, bindToServiceAction);
	}

	public abstract boolean zza(zzag connectionIdentity, ServiceConnection connection, String bindToServiceAction);

	public final void zzb(ComponentName componentName, ServiceConnection connection, String bindToServiceAction) {
		zzb(new zzag(componentName), connection, bindToServiceAction);
	}

	protected abstract void zzb(zzag connectionIdentity, ServiceConnection connection, String bindToServiceAction);
}
