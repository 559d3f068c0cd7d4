/*
 * Builds OkHttpClient instances for HTTPS calls to the camera. Each call gets a fresh TLS
 * SSLContext whose only trust manager is a CameraTrustManager built from the stored signature
 * bytes, and a CameraHostnameVerifier checks hostnames.
 */
package com.google.vr.wally.eva.camera;

import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public final class SslHttpClientFactory {

  private final byte[] serverCertificateSignature;

  public SslHttpClientFactory(byte[] serverCertificateSignature) {
    this.serverCertificateSignature = serverCertificateSignature;
  }

  /**
   * Creates an OkHttpClient with the required validation information.
   *
   * @throws IOException on error.
   */
  public final OkHttpClient getHttpClient() throws IOException {
    SSLContext sslContext;
    try {
      sslContext = SSLContext.getInstance("TLS");
      // Any setup error, such as a missing TLS provider, surfaces as an IOException.
      sslContext.init(
          /* keyManagers = */ null,
          new TrustManager[] {new CameraTrustManager(serverCertificateSignature)},
          new SecureRandom());
    } catch (GeneralSecurityException e) {
      // If SSLContext failed to init, throw an IOException.
      throw new IOException("Unable to initialize sslContext", e);
    }

    // A new client is built on each call, so these settings never reach other clients.
    OkHttpClient httpClient = new OkHttpClient();

    httpClient.setSslSocketFactory(sslContext.getSocketFactory());
    httpClient.setHostnameVerifier(new CameraHostnameVerifier());

    return httpClient;
  }
}
