package android.support.multidex;

import android.app.Application;

/** Stand-in for the multidex library's MultiDexApplication: a JVM loads every class, so it is a plain Application. */
public class MultiDexApplication extends Application {}
