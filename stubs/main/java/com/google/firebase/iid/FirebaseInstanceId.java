package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;

/**
 * Stand-in for Firebase's FirebaseInstanceId. There is no messaging server: the token is made in
 * this process, once, and stays the same for the process's life.
 */
public final class FirebaseInstanceId {
  private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
  private String token;
  private String id;

  private FirebaseInstanceId() {}

  /**
   * Unlike Firebase's, this needs no initialized FirebaseApp. Firebase's getInstance throws
   * IllegalStateException when the default app is missing.
   */
  public static FirebaseInstanceId getInstance() {
    return INSTANCE;
  }

  public synchronized String getToken() {
    // Firebase's getToken can return null while the token is still being fetched in the
    // background. Here a token is always returned at once.
    if (token == null) {
      token = UUID.randomUUID().toString().replace("-", "");
    }
    return token;
  }

  /** This instance's id: made once, at random, and kept for the process's life. */
  public synchronized String getId() {
    if (id == null) {
      byte[] bytes = new byte[8];
      new SecureRandom().nextBytes(bytes);
      id = zzm(bytes);
    }
    return id;
  }

  /** Forgets the token, so the next {@link #getToken} makes a new one. */
  static void zzbR(Context context) {
    synchronized (INSTANCE) {
      INSTANCE.token = null;
    }
  }

  /** Tells the app's instance-ID service, through the given action, that its token changed. */
  static void zza(Context context, String action) {
    context.startService(new Intent(action).setPackage(context.getPackageName()));
  }

  /** URL-safe Base64 without padding or line breaks. */
  static String zzm(byte[] bytes) {
    return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
  }

  /** This instance's id, made from its public key: the first 8 bytes of the key's SHA-1. */
  static String zza(KeyPair keys) {
    try {
      byte[] hash = MessageDigest.getInstance("SHA1").digest(keys.getPublic().getEncoded());
      return zzm(Arrays.copyOf(hash, 8));
    } catch (NoSuchAlgorithmException e) {
      return null;
    }
  }

  /** The version code of an installed package; -1 when it isn't there. */
  static int zzU(Context context, String packageName) {
    try {
      return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
    } catch (PackageManager.NameNotFoundException | NullPointerException e) {
      return -1;
    }
  }

  /** This app's version code. */
  static int zzbQ(Context context) {
    return zzU(context, context.getPackageName());
  }

  /** This app's version name; null when unknown. */
  static String zzbg(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }
}
