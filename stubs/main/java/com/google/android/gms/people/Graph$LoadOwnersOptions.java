package com.google.android.gms.people;

/** Stand-in for Play services' Graph.LoadOwnersOptions. */
public final class Graph$LoadOwnersOptions {
  public static final Graph$LoadOwnersOptions DEFAULT = new Graph$LoadOwnersOptions();

  /** Whether pages the accounts manage are listed too (the stand-in has none). */
  public boolean zzcar;
}
