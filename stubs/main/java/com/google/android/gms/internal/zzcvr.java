package com.google.android.gms.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/** Stand-in for Play services' measurement utilities: the random source and the signature hash. */
public final class zzcvr {
  private final SecureRandom random = new SecureRandom();

  SecureRandom zzCl() {
    return random;
  }

  /** The first 8 bytes of the MD5 of the package's first signature; 0 when it has none. */
  long zzL(Context context, String packageName) {
    try {
      Signature[] signatures = context.getPackageManager()
          .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
      if (signatures == null || signatures.length == 0) {
        return 0L;
      }
      byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
      long hash = 0L;
      for (int i = 0; i < 8; i++) {
        hash = (hash << 8) | (digest[i] & 0xff);
      }
      return hash;
    } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
      return 0L;
    }
  }
}
