package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

/** Stand-in for Play services' ApiKey: an API with the options it is used with. */
public final class zzazq<O> {
  private final Api<?> api;
  private final O options;

  public zzazq(Api<?> api, O options) {
    this.api = api;
    this.options = options;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof zzazq && ((zzazq<?>) o).api == api
        && java.util.Objects.equals(((zzazq<?>) o).options, options);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {api, options});
  }
}
