package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for Play services' GoogleSignatureVerifier. No release keys exist here, so a package
 * counts as properly signed when it is installed on the device.
 */
public final class GoogleSignatureVerifier {
  private static GoogleSignatureVerifier instance;
  private final Context context;

  private GoogleSignatureVerifier(Context context) {
    this.context = context.getApplicationContext();
  }

  public static synchronized GoogleSignatureVerifier getInstance(Context context) {
    if (instance == null) {
      instance = new GoogleSignatureVerifier(context);
    }
    return instance;
  }

  public boolean isPackageGoogleSigned(String packageName) {
    try {
      // Any installed package passes here; Play services checks the package's signing certificates
      // against Google's keys.
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
