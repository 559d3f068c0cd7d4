package com.google.android.gms.common;

import java.lang.ref.WeakReference;

abstract class zzh
  extends zzf
{
  private static final WeakReference<byte[]> zzaMT = new WeakReference(null);
  /**
   * Starts at a shared reference that never holds a value, so the first getBytes call always
   * computes.
   */
  private WeakReference<byte[]> zzaMS = zzaMT;
  
  zzh(byte[] bytes)
  {
    super(bytes);
  }
  
  protected abstract byte[] zzqB();
  
  // The bytes are computed lazily and only weakly cached, so they may be recomputed after collection.
  @Override
  final byte[] getBytes()
  {
    synchronized (this)
    {
      // Read once into a local, since the referent can be cleared between two get calls.
      byte[] cached = zzaMS.get();
      byte[] result = cached;
      if (cached == null)
      {
        result = zzqB();
        zzaMS = new WeakReference(result);
      }
      return result;
    }
  }
}
