/*
 * Holds the module that the DaggerVrAppActivityComponent constructor copies into the component.
 */
package com.google.vr.gvr.platform.android;

public final class DaggerVrAppActivityComponent$Builder {
    public VrAppActivityModule vrAppActivityModule;

    DaggerVrAppActivityComponent$Builder() {
    }
}
