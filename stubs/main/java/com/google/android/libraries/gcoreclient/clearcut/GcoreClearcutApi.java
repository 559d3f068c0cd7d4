package com.google.android.libraries.gcoreclient.clearcut;

/** Stand-in for gcore's GcoreClearcutApi: the Clearcut API, added to clients by its builder. */
public final class GcoreClearcutApi {
  private GcoreClearcutApi() {}

  /** Stand-in for the builder of the gcore Clearcut API; the app only makes one. */
  public static final class Builder {}
}
