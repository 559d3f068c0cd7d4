package com.google.android.gms.internal;

import android.text.TextUtils;

/** Stand-in for Play services' measurement user property: a named value an app set, and its origin. */
public final class zzcvo {
  public final String name;
  public final Object value;
  public final String origin;

  public zzcvo(String name, Object value, String origin) {
    this.name = name;
    this.value = value;
    this.origin = origin;
  }

  /** Whether it has that name and origin; an empty one matches any. */
  boolean matches(String name, String origin) {
    return (TextUtils.isEmpty(name) || name.equals(this.name))
        && (TextUtils.isEmpty(origin) || origin.equals(this.origin));
  }
}
