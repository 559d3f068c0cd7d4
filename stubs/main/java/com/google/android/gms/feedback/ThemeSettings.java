package com.google.android.gms.feedback;

/** Stand-in for Play services' ThemeSettings of the help and feedback screens. */
public final class ThemeSettings {
  /** The theme (0 default, 1 light with dark action bar, ...). */
  public int zzblV;
  /** The primary color. */
  public int zzblW;
}
