/*
 * Abstract base for a client bound to a service interface T. The public constructor supplies the
 * process-wide connection tracker and the default availability object, then wraps the API-level
 * callbacks so the parent zzd can call them. Account and scopes come from the zzq settings object,
 * which stays public as zzaPk; the overrides expose that account, an empty zzc array and the scope
 * set.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.zzc;

import java.util.Set;

public abstract class zzaa<T extends IInterface> extends zzd<T> implements Api.zze, zzae {
	private final Account zzahU;
	public final zzq zzaPk;
	private final Set<Scope> zzaog;

	public zzaa(Context context, Looper looper, int clientType, zzq clientSettings, GoogleApiClient.ConnectionCallbacks connectCallbacks,
						 GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
		// Both callbacks go through zzA before delegating; zzaI hands back the one tracker shared
		// by the process.
		this(context, looper, zzaf.zzaI(context), GoogleApiAvailability.zzaMK, clientType, clientSettings,
				com.google.android.gms.ads.identifier.zzd.zzA(connectCallbacks), com.google.android.gms.ads.identifier.zzd.zzA(connectionFailedListener));
	}

	private zzaa(Context context, Looper looper, zzaf connectionTracker, GoogleApiAvailability googleApiAvailability, int clientType,
						  zzq clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
		// A null callback or listener is passed up as null instead of being wrapped, so zzab and
		// zzac only receive non-null delegates here.
		super(context, looper, connectionTracker, googleApiAvailability, clientType,
				connectionCallbacks == null ? null : new zzab(connectionCallbacks),
				connectionFailedListener == null ? null : new zzac(connectionFailedListener),
				clientSettings.zzaNH);
		this.zzaPk = clientSettings;
		this.zzahU = clientSettings.zzahU;
		Set<Scope> scopes = clientSettings.zzaUp;
		for (Scope scope : scopes) {
			if (!scopes.contains(scope)) {
				throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
			}
		}
		// The settings' own set is stored without copying, so zzsS returns that same object.
		this.zzaog = scopes;
	}

	@Override
	public final Account getAccount() {
		return this.zzahU;
	}

	@Override
	public final zzc[] zzsO() {
		// A new zero-length array is built on every call.
		return new zzc[0];
	}

	@Override
	protected final Set<Scope> zzsS() {
		return this.zzaog;
	}
}
