package com.google.firebase.iid;

import android.content.Context;

/** Stand-in for Firebase's Instance-ID store helper: what a reset from the server needs. */
final class zzj {
  /** The action that tells the app's instance-ID service that its token changed. */
  static final String Bg = "com.google.firebase.INSTANCE_ID_EVENT";

  private zzj() {}

  /** Forgets the stored tokens (the stand-in keeps one, in memory; the subtype doesn't matter). */
  static void zza(Context context, String subtype) {
    FirebaseInstanceId.zzbR(context);
  }
}
