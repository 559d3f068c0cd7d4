/*
 * A dialog click listener that fails the waiting Completable with
 * DownloadPrerequisitesChecker$InsufficientStorageAvailable, whichever button was clicked, because
 * which is ignored.
 */
package com.google.vr.wally.eva.gallery;

import android.content.DialogInterface;

import io.reactivex.CompletableEmitter;

final class DownloadPrerequisitesChecker$$Lambda$3 implements DialogInterface.OnClickListener {
  private final CompletableEmitter emitter;

  DownloadPrerequisitesChecker$$Lambda$3(CompletableEmitter completableEmitter) {
    this.emitter = completableEmitter;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    emitter.onError(new DownloadPrerequisitesChecker$InsufficientStorageAvailable());
  }
}
