/*
 * Sorts photo modes by frame width, with the narrower mode first.
 */
package com.google.vr.wally.eva.capture;

import com.google.vr180.CameraApi$PhotoMode;

import java.util.Comparator;

/** Comparator that orders photo modes by ascending frame width. */
final class PhotoModeComparator implements Comparator {
  @Override
  public int compare(Object firstObject, Object secondObject) {
    CameraApi$PhotoMode firstMode = (CameraApi$PhotoMode) firstObject;
    CameraApi$PhotoMode secondMode = (CameraApi$PhotoMode) secondObject;
    // Subtracts the widths: 1920 against 3840 gives -1920, so the 1920-wide mode comes first.
    return firstMode.getFrameSize().getFrameWidth() - secondMode.getFrameSize().getFrameWidth();
  }
}
