/*
 * A consumer that calls checkResult on each PermissionResult. It rethrows
 * PermissionDeniedException wrapped in a RuntimeException, so inside an RxJava chain a denied
 * permission becomes a stream error instead of a normal value.
 */
package com.google.vr.wally.eva.gallery;

import com.google.vr.wally.eva.common.PermissionRequestResultDispatcher;

import io.reactivex.functions.Consumer;

final class DownloadPrerequisitesChecker$$Lambda$1 implements Consumer {
  private final DownloadPrerequisitesChecker checker;

  DownloadPrerequisitesChecker$$Lambda$1(DownloadPrerequisitesChecker downloadPrerequisitesChecker) {
    this.checker = downloadPrerequisitesChecker;
  }

  @Override
  public final void accept(Object obj) {
    try {
      ((PermissionRequestResultDispatcher.PermissionResult) obj).checkResult();
    } catch (PermissionRequestResultDispatcher.PermissionDeniedException e) {
      throw new RuntimeException(e);
    }
  }
}
