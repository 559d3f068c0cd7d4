package com.google.android.gms.internal;

/**
 * Stand-in for one of Play services' measurement components, the one the service hands out through
 * {@code zzzo()}. The measurement code here calls none of its members, so it holds nothing.
 */
public final class zzcui {
}
