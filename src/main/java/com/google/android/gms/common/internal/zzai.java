/*
 * One shared binding per zzag key inside zzah. It is the ServiceConnection actually bound, and it
 * passes each connect and disconnect on to the client connections in zzaUX, all under the owner's
 * zzaUT lock. mState is 2 after construction or a disconnect, 3 while a bind is pending, and 1
 * once connected. zzcr starts the bind and schedules message 1 after zzaUW milliseconds; both
 * service callbacks cancel it.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class zzai implements ServiceConnection {
	public final Set<ServiceConnection> zzaUX;
	public final zzag zzaUZ;
	public int mState;
	public IBinder zzsZ;
	public zzah zzaVa;
	public boolean zzaUY;
	public ComponentName zzawX;

	public zzai(zzah owner2, zzag key2) {
		this.zzaVa = owner2;
		this.zzaUZ = key2;
		this.zzaUX = new HashSet();
		this.mState = 2;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder binder2) {
		synchronized (this.zzaVa.zzaUT) {
			this.zzaVa.mHandler.removeMessages(1, this.zzaUZ);
			this.zzsZ = binder2;
			this.zzawX = name;
			Iterator<ServiceConnection> it = this.zzaUX.iterator();
			while (it.hasNext()) {
				it.next().onServiceConnected(name, binder2);
			}
			// The state changes only after every client has been notified, while the lock is still
			// held.
			this.mState = 1;
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		synchronized (this.zzaVa.zzaUT) {
			this.zzaVa.mHandler.removeMessages(1, this.zzaUZ);
			this.zzsZ = null;
			this.zzawX = name;
			Iterator<ServiceConnection> it = this.zzaUX.iterator();
			while (it.hasNext()) {
				it.next().onServiceDisconnected(name);
			}
			this.mState = 2;
		}
	}

	public final boolean zza(ServiceConnection connection) {
		return this.zzaUX.contains(connection);
	}

	public final void zza$51662RJ4E9NMIP1FCDNMST35DPQ2UKR5E9R6IOR58DNMSRJ5CDQ6IRRE7D66KOBMC4NMOOBECSNL6T3ID5N6EEP9AO______0(ServiceConnection connection) {
		com.google.android.gms.common.stats.zza stats = this.zzaVa.zzaUU;
		Context context = this.zzaVa.mApplicationContext;
		this.zzaUZ.zzto();
		this.zzaUX.add(connection);
	}

	public final void zzcr(String bindServiceCallHint) {
		this.mState = 3;
		com.google.android.gms.common.stats.zza bindStats = this.zzaVa.zzaUU;
		// This object is passed as the connection with flags 129, and the boolean result is kept
		// in zzaUY.
		this.zzaUY = com.google.android.gms.common.stats.zza.zza(this.zzaVa.mApplicationContext, this.zzaUZ.zzto(), this, 129);
		if (this.zzaUY) {
			this.zzaVa.mHandler.sendMessageDelayed(this.zzaVa.mHandler.obtainMessage(1, this.zzaUZ), this.zzaVa.zzaUW);
			return;
		}
		// After a failed bind the state goes back to 2 and unbindService is still tried; the
		// IllegalArgumentException raised when nothing is registered is swallowed.
		this.mState = 2;
		try {
			com.google.android.gms.common.stats.zza unbindStats = this.zzaVa.zzaUU;
			this.zzaVa.mApplicationContext.unbindService(this);
		} catch (IllegalArgumentException e) {
			// Ignored: the connection was not registered
		}
	}

	/**
	 * True once no client connection remains attached.
	 */
	public final boolean zztp() {
		return this.zzaUX.isEmpty();
	}
}
