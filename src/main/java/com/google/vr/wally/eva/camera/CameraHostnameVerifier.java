/*
 * Returns true for every hostname and session without reading either, so hostname matching never
 * rejects a connection.
 */
package com.google.vr.wally.eva.camera;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Hostname verifier that allows connections to any hostname.
 */
public final class CameraHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
