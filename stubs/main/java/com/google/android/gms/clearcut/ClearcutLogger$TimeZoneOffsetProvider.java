package com.google.android.gms.clearcut;

/** Stand-in for Play services' ClearcutLogger.TimeZoneOffsetProvider (the default time zone). */
public class ClearcutLogger$TimeZoneOffsetProvider {}
