/*
 * Lists Wi-Fi demand sources, each holding a fixed number that getNumber returns and forNumber
 * maps back to the constant. Unknown numbers map to null. internalGetVerifier gives the protobuf
 * runtime a verifier that uses that same lookup to accept or reject numbers.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

public enum EvaInternal$WifiDemandSource implements Internal.EnumLite {
    UNDEFINED(0),
    MEDIA_DOWNLOAD(1),
    VIEWFINDER(2),
    LIVE_STREAM(3),
    OTA_UPDATE(4),
    TRAY(5),
    ACTIVE_CAMERA(6),
    CONFIGURING_WIFI(7);
    
    private final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * For example, 4 gives OTA_UPDATE, while 8 or -1 reaches default and returns null, so callers
     * must handle null.
     */
    public static EvaInternal$WifiDemandSource forNumber(int value) {
        switch (value) {
            case 0:
                return UNDEFINED;
            case 1:
                return MEDIA_DOWNLOAD;
            case 2:
                return VIEWFINDER;
            case 3:
                return LIVE_STREAM;
            case 4:
                return OTA_UPDATE;
            case 5:
                return TRAY;
            case 6:
                return ACTIVE_CAMERA;
            case 7:
                return CONFIGURING_WIFI;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return EvaInternal$WifiDemandSource$WifiDemandSourceVerifier.INSTANCE;
    }

    @Override
    public final String toString() {
        // Shows the constant's identity hash along with its number and name, for example number=5
        // name=TRAY.
        return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
    }

    private EvaInternal$WifiDemandSource(int value) {
        this.value = value;
    }
}
