/*
 * When the commit task completes, a success calls onFinish(true) on snapshot.zzcjv, if it is set,
 * and stops. A failure logs a warning naming zzcjx's package and then calls zzcjx.zza with the
 * snapshot's own zzcja and zzcjv values.
 */
package com.google.android.gms.phenotype;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Play services' listener of a flag commit: reports success to the callback, or
 * starts over with one attempt less.
 */
final class zzaq implements OnCompleteListener<Object> {
  private final zzap snapshot;

  zzaq(zzap snapshot) {
    this.snapshot = snapshot;
  }

  @Override
  public void onComplete(Task<Object> task) {
    if (task.isSuccessful()) {
      // A success with a null zzcjv returns without any further call.
      if (snapshot.zzcjv != null) {
        snapshot.zzcjv.onFinish(true);
      }
      return;
    }
    Log.w("PhenotypeFlagCommitter", "Committing snapshot for " + snapshot.zzcjx.packageName + " failed, retrying");
    snapshot.zzcjx.zza(snapshot.zzcja, snapshot.zzcjv, snapshot.zzcjw - 1);
  }
}
