package com.google.android.gms.people;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.iy;

/** Stand-in for Play services' first-party People API entry points. */
public final class People {
  static final Api.zzc<iy> CLIENT_KEY = new Api.zzc<>();

  /** The People API, added to a client with {@link People$PeopleOptions1p}. */
  public static final Api<People$PeopleOptions1p> API_1P =
      new Api<>("People.API_1P", new PeopleClientBuilder(), CLIENT_KEY);

  /** The account graph (owners) of the People API. */
  public static final Graph GraphApi = new Graph();

  private People() {}
}
