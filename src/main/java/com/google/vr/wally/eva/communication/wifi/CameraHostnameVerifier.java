package com.google.vr.wally.eva.communication.wifi;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/** Hostname Verifier implementation for secure connections to the Camera.
 * <p> Always verifies the hostname to be correct. As an alternative to hostname verification,
 * we check the signature of a certificate sent back to us.
 */
public final class CameraHostnameVerifier implements HostnameVerifier {
  @Override
  public boolean verify(String hostname, SSLSession session) {
    // Every hostname is accepted. The camera is identified by CameraTrustManager's certificate
    // signature check instead.
    return true;
  }
}
