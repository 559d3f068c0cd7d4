package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/** Stand-in for Play services' scope order used when sign-in data is written out: by scope URI. */
final class zzc implements Comparator<Scope> {
  @Override
  public int compare(Scope a, Scope b) {
    return a.zzaNV.compareTo(b.zzaNV);
  }
}
