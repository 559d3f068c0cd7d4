/*
 * Holds what is needed to reach one camera over HTTPS: host, base URL, expected certificate
 * signature and an HMAC key. computeAuthorizationHeader signs a request's method, path and body
 * for the Authorization header, and createHttpClient builds one SSL client tied to the certificate
 * signature on first use and returns that same instance afterwards.
 */
package com.google.vr.wally.eva.communication.wifi;

import android.util.Base64;

import com.google.vr180.common.crypto.CryptoUtilities;
import com.google.vr180.common.crypto.CryptoUtilities.CryptoException;
import com.google.vr180.common.logging.Log;
import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Holds the hostname, port, and ssl certificate signature to connect
    to the camera with the ssl algorithm. */
public final class HttpConnectionInfo {
    private final HttpAuthorizationHelper authorizationHelper;
    public final String hostName;
    public final String baseUrl;
    private final byte[] certificateSignature;
    private OkHttpClient httpClient;

    public final String computeAuthorizationHeader(String method, String uri, byte[] body)
            throws IOException {
        try {
            HttpAuthorizationHelper helper = authorizationHelper;
            // HMAC input parts in fixed order: method, URI, then body; a null body simply omits
            // the last part.
            ArrayList<byte[]> list = new ArrayList<byte[]>();
            list.add(method.getBytes(StandardCharsets.UTF_8));
            list.add(uri.getBytes(StandardCharsets.UTF_8));
            if (body != null) {
                list.add(body);
            }
            byte[] authorizationBytes = CryptoUtilities.generateHMAC(helper.authorizationKey,
                    list);
            // Header value is the word "daydreamcamera", a space, then the Base64 MAC.
            return new StringBuilder("daydreamcamera ").append(Base64.encodeToString(authorizationBytes, 10)).toString();
        } catch (CryptoUtilities.CryptoException e) {
            Log.e("HttpConnectionInfo", "Unable to add hmac to request", e);
            throw new IOException("Unable to add authorization header", e);
        }
    }


    public HttpConnectionInfo(String hostName, int port, byte[] certificateSignature,
                              byte[] authorizationKey) {
        this.hostName = hostName;
        this.baseUrl = "https://" + hostName + ":" + port;
        this.certificateSignature = certificateSignature;
        this.authorizationHelper = new HttpAuthorizationHelper(authorizationKey);
    }

    /** Create an http client using the SSL certificate sent to us from the server. */
    public synchronized OkHttpClient createHttpClient() throws IOException {
        // Method is synchronized so concurrent first calls build only one client; later calls
        // reuse it.
        if (httpClient == null) {
            httpClient = new SslHttpClientFactory(certificateSignature).getHttpClient();
        }

        return httpClient;
    }
}
