package com.google.android.libraries.gcoreclient.common.api.support;

import com.google.android.gms.common.api.Result;
import com.google.android.libraries.gcoreclient.common.api.GcoreResult;

/** Stand-in for gcore's ResultWrapper: turns a Play services result into a gcore one. */
public interface ResultWrapper {
  GcoreResult wrap(Result result);
}
