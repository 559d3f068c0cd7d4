package com.google.android.gms.people;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.AbstractDataBuffer;

/** Stand-in for Play services' People owner result: a status and owners that must be released. */
public interface People$ReleasableResult extends Result {
  /** The owners, or null when none were loaded. */
  AbstractDataBuffer getOwners();

  void release();
}
