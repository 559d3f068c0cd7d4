/*
 * Builds an OkHttpClient whose TLS layer accepts a server only after CameraTrustManager checks its
 * certificate against the given signature, with CameraHostnameVerifier handling hostnames. Each
 * getHttpClient call makes a fresh SSLContext and client.
 */
package com.google.vr.wally.eva.communication.wifi;

import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * Creates an SSL enabled OkHttpClient.
 */
public final class SslHttpClientFactory {
    private final byte[] serverCertificateSignature;

    public SslHttpClientFactory(byte[] serverCertificateSignature) {
        this.serverCertificateSignature = serverCertificateSignature;
    }

    /**
     * Create an http client using the SSL certificate sent to us from the server.
     */
    public OkHttpClient getHttpClient() throws IOException {
        SSLContext sslContext;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean the client presents no certificate of its own.
            sslContext.init(null,
                    new TrustManager[]{new CameraTrustManager(serverCertificateSignature)},
                    new SecureRandom());
        } catch (GeneralSecurityException e) {
            // Setup failures are rethrown as IOException, matching the caller's error type.
            throw new IOException("Unable to initialize sslContext", e);
        }
        OkHttpClient httpClient = new OkHttpClient();
        httpClient.setSslSocketFactory(sslContext.getSocketFactory());
        httpClient.setHostnameVerifier(new CameraHostnameVerifier());
        return httpClient;
    }
}
