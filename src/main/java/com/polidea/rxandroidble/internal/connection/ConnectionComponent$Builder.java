/*
 * Holds a device component so build() can create a ConnectionComponent tied to it; each build()
 * makes a separate component whose DoubleCheck providers cache their own instances.
 */
package com.polidea.rxandroidble.internal.connection;

import com.polidea.rxandroidble.DaggerClientComponent$DeviceComponentImpl;

public class ConnectionComponent$Builder {

    public final DaggerClientComponent$DeviceComponentImpl deviceComponentImpl;

    public ConnectionComponent$Builder(DaggerClientComponent$DeviceComponentImpl deviceComponentImpl) {
        this.deviceComponentImpl = deviceComponentImpl;
    }

    /**
     * The byte argument is ignored; this only forwards to the one-argument constructor.
     */
    public ConnectionComponent$Builder(DaggerClientComponent$DeviceComponentImpl deviceComponentImpl, byte unused) {
        this(deviceComponentImpl);
    }

    public ConnectionComponent build() {
        return new ConnectionComponent(deviceComponentImpl, this);
    }
}
