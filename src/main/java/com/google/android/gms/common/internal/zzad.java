/*
 * Holds a client's registered connection callbacks and failure listeners under mLock, and delivers
 * late onConnected calls through a Handler on the given Looper. Registering a callback while the
 * client is connected posts message 1. handleMessage then calls that callback only if flag zzaUN
 * is still set, the client is still connected and the callback is still registered. zztm clears
 * the flag and increments the zzaUO counter.
 */
package com.google.android.gms.common.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class zzad implements Handler.Callback {
	public final zzae zzaUJ;
	public final ArrayList<GoogleApiClient.ConnectionCallbacks> zzaUK = new ArrayList<>();
	public ArrayList<GoogleApiClient.ConnectionCallbacks> zzaUL = new ArrayList<>();
	public final ArrayList<GoogleApiClient.OnConnectionFailedListener> zzaUM = new ArrayList<>();
	public volatile boolean zzaUN = false;
	public final AtomicInteger zzaUO = new AtomicInteger(0);
	public boolean zzaUP = false;
	public final Handler mHandler;
	public final Object mLock = new Object();

	public zzad(Looper looper, zzae client2) {
		this.zzaUJ = client2;
		this.mHandler = new Handler(looper, this);
	}

	@Override
	public final boolean handleMessage(Message msg) {
		if (msg.what == 1) {
			GoogleApiClient.ConnectionCallbacks callback = (GoogleApiClient.ConnectionCallbacks) msg.obj;
			synchronized (this.mLock) {
				// All three conditions are checked again because the message runs later on the
				// looper thread; a disconnect or removal in between drops the call. The connection
				// hint passed is null.
				if (this.zzaUN && this.zzaUJ.isConnected() && this.zzaUK.contains(callback)) {
					this.zzaUJ.zzpV();
					callback.onConnected(null);
				}
			}
			return true;
		}
		// Any other what value is logged as a failure and reported as unhandled by returning
		// false.
		Log.wtf("GmsClientEvents", new StringBuilder(45).append("Don't know how to handle message: ").append(msg.what).toString(), new Exception());
		return false;
	}

	public final void registerConnectionCallbacks(GoogleApiClient.ConnectionCallbacks listener) {
		com.google.android.gms.ads.identifier.zzd.zzA(listener);
		synchronized (this.mLock) {
			// A duplicate is only logged, so each listener appears in the list once.
			if (this.zzaUK.contains(listener)) {
				String valueOf = String.valueOf(listener);
				Log.w("GmsClientEvents", new StringBuilder(String.valueOf(valueOf).length() + 62).append("registerConnectionCallbacks(): listener ").append(valueOf).append(" is already registered").toString());
			} else {
				this.zzaUK.add(listener);
			}
		}
		// This check runs outside the lock, and a listener that was already registered is still
		// posted again while connected.
		if (this.zzaUJ.isConnected()) {
			Handler handler = this.mHandler;
			handler.sendMessage(handler.obtainMessage(1, listener));
		}
	}

	public final void registerConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
		com.google.android.gms.ads.identifier.zzd.zzA(listener);
		synchronized (this.mLock) {
			if (this.zzaUM.contains(listener)) {
				String valueOf = String.valueOf(listener);
				Log.w("GmsClientEvents", new StringBuilder(String.valueOf(valueOf).length() + 67).append("registerConnectionFailedListener(): listener ").append(valueOf).append(" is already registered").toString());
			} else {
				this.zzaUM.add(listener);
			}
		}
	}

	public final void zztm() {
		this.zzaUN = false;
		this.zzaUO.incrementAndGet();
	}
}
