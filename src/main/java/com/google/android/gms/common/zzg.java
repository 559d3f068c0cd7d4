/*
 * Gives zzf only the first 25 bytes, while getBytes returns the full array.
 */
package com.google.android.gms.common;

import java.util.Arrays;

final class zzg
  extends zzf
{
  private final byte[] zzaMR;
  
  zzg(byte[] bytes)
  {
    super(Arrays.copyOfRange(bytes, 0, 25));
    zzaMR = bytes;
  }
  
  @Override
  final byte[] getBytes()
  {
    return zzaMR;
  }
}
