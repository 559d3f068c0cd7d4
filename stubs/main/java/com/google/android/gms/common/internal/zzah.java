package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

/**
 * Stand-in for Play services' service-connection supervisor: one binding (zzai) per service, shared
 * by every client connection to it. When its last client leaves, a binding is let go after a short
 * delay (a client coming back in that time keeps it); a bind that gets no answer in time counts as
 * disconnected.
 */
final class zzah extends zzaf implements Handler.Callback {
  private static final int RELEASE = 0;
  private static final int BIND_TIMEOUT = 1;
  private static final long RELEASE_DELAY_MS = 5000;

  final HashMap<zzag, zzai> zzaUT = new HashMap<>();
  final Context mApplicationContext;
  final Handler mHandler;
  final com.google.android.gms.common.stats.zza zzaUU = new com.google.android.gms.common.stats.zza();
  final long zzaUW = 5000;

  zzah(Context context) {
    mApplicationContext = context;
    mHandler = new Handler(context.getMainLooper(), this);
  }

  @Override
  public boolean zza(zzag key, ServiceConnection connection, String hint) {
    synchronized (zzaUT) {
      zzai binding = zzaUT.get(key);
      if (binding == null) {
        binding = new zzai(this, key);
        zzaUT.put(key, binding);
      } else {
        mHandler.removeMessages(RELEASE, binding);
        if (binding.zza(connection)) {
          throw new IllegalStateException("Connection already bound to " + key);
        }
      }
      binding.zza$51662RJ4E9NMIP1FCDNMST35DPQ2UKR5E9R6IOR58DNMSRJ5CDQ6IRRE7D66KOBMC4NMOOBECSNL6T3ID5N6EEP9AO______0(connection);
      if (binding.mState == 1) {
        connection.onServiceConnected(binding.zzawX, binding.zzsZ);
      } else if (binding.mState == 2) {
        binding.zzcr(hint);
      }
      return binding.zzaUY;
    }
  }

  @Override
  protected void zzb(zzag key, ServiceConnection connection, String hint) {
    synchronized (zzaUT) {
      zzai binding = zzaUT.get(key);
      if (binding == null || !binding.zza(connection)) {
        throw new IllegalStateException("Connection not bound to " + key);
      }
      binding.zzaUX.remove(connection);
      if (binding.zztp()) {
        mHandler.sendMessageDelayed(mHandler.obtainMessage(RELEASE, binding), RELEASE_DELAY_MS);
      }
    }
  }

  @Override
  public boolean handleMessage(Message message) {
    synchronized (zzaUT) {
      if (message.what == RELEASE) {
        zzai binding = (zzai) message.obj;
        if (binding.zztp()) {
          if (binding.zzaUY) {
            mApplicationContext.unbindService(binding);
            binding.zzaUY = false;
            binding.mState = 2;
          }
          zzaUT.remove(binding.zzaUZ);
        }
        return true;
      }
      if (message.what == BIND_TIMEOUT) {
        zzag key = (zzag) message.obj;
        zzai binding = zzaUT.get(key);
        if (binding != null && binding.mState == 3) {
          ComponentName name = binding.zzawX != null ? binding.zzawX : key.zzawX;
          binding.onServiceDisconnected(name);
        }
        return true;
      }
      return false;
    }
  }
}
