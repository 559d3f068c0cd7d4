package com.google.android.gms.internal;

/**
 * Stand-in for one of Play services' measurement components, the one the service hands out through
 * {@code zzzv()} once it is initialized. The measurement code here calls none of its members, so
 * initializing it has nothing to set up.
 */
public final class zzcvg extends zzctn {
  zzcvg(zzcsp services) {
    super(services);
  }

  @Override
  protected void onInitialize() {
  }
}
