package com.google.android.gms.internal;

/**
 * Stand-in for Play services' measurement event parameters: the values ConfigParcelCreator reads
 * back from a parcel, in field-id order (ids 1 to 12).
 */
public final class EventParams {
  final int intField;
  final String firstString;
  final String secondString;
  final AdSettings adSettings;
  final long firstLong;
  final boolean flag;
  final String thirdString;
  final NamedEvent firstEvent;
  final long secondLong;
  final NamedEvent secondEvent;
  final long thirdLong;
  final NamedEvent thirdEvent;

  EventParams(int intField, String firstString, String secondString, AdSettings adSettings, long firstLong,
      boolean flag, String thirdString, NamedEvent firstEvent, long secondLong, NamedEvent secondEvent,
      long thirdLong, NamedEvent thirdEvent) {
    this.intField = intField;
    this.firstString = firstString;
    this.secondString = secondString;
    this.adSettings = adSettings;
    this.firstLong = firstLong;
    this.flag = flag;
    this.thirdString = thirdString;
    this.firstEvent = firstEvent;
    this.secondLong = secondLong;
    this.secondEvent = secondEvent;
    this.thirdLong = thirdLong;
    this.thirdEvent = thirdEvent;
  }
}
