package com.google.android.gms.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' StatusExceptionMapper: the exception a failed status becomes. */
public class zzbdq {
  public Exception zzt(Status status) {
    return new ApiException(status);
  }
}
