/*
 * Adapts RxJava's Consumer to a single call: each status passed to accept goes straight to
 * warnings.bridge$lambda$1$ErrorHandlingHelper, on whatever thread delivers it.
 */
package com.google.vr.wally.eva.camera;

import com.google.vr.wally.eva.R;
import com.google.vr180.CameraApi$CameraStatus;

import io.reactivex.functions.Consumer;

/** Hands each status of the active camera to the warning helper. */
public final class CameraApiClient$1 implements Consumer<CameraApi$CameraStatus> {
  private final R warnings;

  public CameraApiClient$1(R warnings) {
    this.warnings = warnings;
  }

  @Override
  public void accept(CameraApi$CameraStatus status) {
    warnings.bridge$lambda$1$ErrorHandlingHelper(status);
  }
}
