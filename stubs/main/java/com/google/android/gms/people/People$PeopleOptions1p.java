package com.google.android.gms.people;

import com.google.android.gms.common.api.Api;

/** Stand-in for Play services' People.PeopleOptions1p: the calling app's client id. */
public final class People$PeopleOptions1p implements Api.ApiOptions.HasOptions {
  /** Collects the options. */
  public static final class Builder {
    /** The client application id; -1 until set. */
    public int zzcaT = -1;
  }

  public final int clientId;

  public People$PeopleOptions1p(Builder builder) {
    clientId = builder.zzcaT;
  }
}
