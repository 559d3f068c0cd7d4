/*
 * A stateless predicate. It casts its argument to PermissionResult and returns whatever
 * ClockSkewProvider$Unknown.isStorageRequest gives for its request code, so only storage-related
 * results pass. An argument of any other type throws ClassCastException, and one shared $instance
 * is enough.
 */
package com.google.vr.wally.eva.gallery;

import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.PermissionRequestResultDispatcher;

import io.reactivex.functions.Predicate;

final class DownloadPrerequisitesChecker$$Lambda$0 implements Predicate {
  public static final Predicate $instance = new DownloadPrerequisitesChecker$$Lambda$0();

  private DownloadPrerequisitesChecker$$Lambda$0() {
  }

  @Override
  public final boolean test(Object obj) {
    return ClockSkewProvider$Unknown.isStorageRequest(((PermissionRequestResultDispatcher.PermissionResult) obj).requestCode);
  }
}
