/*
 * Holds only a constant naming a native library, with no behavior.
 */
package com.google.vr.wally.eva.viewer;

public class NativeProxy {

  public static final String PROXY_LIBRARY = "native";
}
