package com.google.android.gms.common.internal;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for Play services' ClientSettings: the account, scopes and package a client is for. */
public final class zzq {
  public final Account zzahU;
  /** The scopes every API of the client asks for. */
  public final Set<Scope> zzaUp;
  /** The package the calls are made for. */
  public final String zzaNH;

  public zzq(Account account, Set<Scope> scopes, String packageName) {
    zzahU = account;
    zzaUp = scopes == null ? Collections.<Scope>emptySet() : Collections.unmodifiableSet(new HashSet<>(scopes));
    zzaNH = packageName;
  }
}
