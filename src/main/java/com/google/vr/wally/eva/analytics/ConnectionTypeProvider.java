package com.google.vr.wally.eva.analytics;

/** A class that provides the connection type for analytics. */
public class ConnectionTypeProvider {
}
