package com.google.android.gms.common;

import java.util.Arrays;

/**
 * Stand-in for Play services' certificate holder: a signing certificate known by its bytes. Two
 * holders are equal when their bytes are; the hash comes from the first 25 bytes, which every
 * holder is made with.
 */
abstract class zzf {
  private final int hash;

  zzf(byte[] head) {
    hash = Arrays.hashCode(head);
  }

  abstract byte[] getBytes();

  @Override
  public boolean equals(Object other) {
    return other instanceof zzf && Arrays.equals(getBytes(), ((zzf) other).getBytes());
  }

  @Override
  public int hashCode() {
    return hash;
  }
}
