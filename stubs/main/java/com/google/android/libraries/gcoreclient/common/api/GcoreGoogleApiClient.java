package com.google.android.libraries.gcoreclient.common.api;

/** Stand-in for gcore's GcoreGoogleApiClient: holds the factory of client builders. */
public final class GcoreGoogleApiClient {
  private GcoreGoogleApiClient() {}

  /** Stand-in for the factory of gcore client builders; the app only makes one. */
  public static final class BuilderFactory {}
}
