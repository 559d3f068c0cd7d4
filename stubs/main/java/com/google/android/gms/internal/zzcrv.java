package com.google.android.gms.internal;

import java.util.List;
import java.util.Map;

/** Stand-in for Play services' measurement network callback: the answer to one request. */
interface zzcrv {
  void zza(String appId, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
