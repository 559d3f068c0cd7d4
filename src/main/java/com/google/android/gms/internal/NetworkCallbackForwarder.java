/*
 * Adapter that lets a zzcsp service receive zzcrv callbacks: each zza call is passed to the
 * service's zzb unchanged, with all five arguments in order.
 */
package com.google.android.gms.internal;

import java.util.List;
import java.util.Map;

final class NetworkCallbackForwarder implements zzcrv {
    private zzcsp service;

    NetworkCallbackForwarder(final zzcsp service) {
        this.service = service;
    }

    @Override
    public final void zza(final String s, final int n, final Throwable t, final byte[] array, final Map<String, List<String>> map) {
        this.service.zzb(s, n, t, array, map);
    }
}
