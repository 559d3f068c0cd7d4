/*
 * Bundles what each HTTPS request to one camera needs: a base URL built from host and port, an
 * HMAC Authorization header from the shared key, and one OkHttp client built from the expected
 * certificate signature. The client is created lazily on first use and then reused.
 */
package com.google.vr.wally.eva.camera;

import android.util.Base64;

import com.google.vr180.common.logging.Log;
import com.google.vr180.common.crypto.CryptoUtilities;
import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Encapsulates connection info for HTTP requests. */
// Provides the base URL, the authorization header and the HTTP client for camera requests.

public final class HttpConnectionInfo {
    private static final int BASE64_ENCODING_FLAG = 10;
    private static final String LTAG = "HttpConnectionInfo";
    public final String baseUrl;
    private final byte[] certificateSignature;
    private OkHttpClient httpClient;
    public final String hostName;
    private final HttpAuthorizationHelper authorizationHelper;

    public HttpConnectionInfo( String hostName, int portNumber, byte[] certificateSignature, byte[] authorizationKey) {
        this.hostName = hostName;
        StringBuilder stringBuilder = new StringBuilder(20 + String.valueOf(hostName).length());
        stringBuilder.append("https://").append(hostName).append(":").append(portNumber);
        this.baseUrl = stringBuilder.toString();
        this.certificateSignature = certificateSignature;
        this.authorizationHelper = new HttpAuthorizationHelper(authorizationKey);
    }

    /**
     * The HMAC input is, in order, the UTF-8 method, the UTF-8 path and the body, which is
     * included only when non-null; the result is Base64-encoded after the "daydreamcamera "
     * prefix.
     */
    public final String computeAuthorizationHeader( String method, String url, byte[] data) throws IOException {
        try {
            HttpAuthorizationHelper authorizationHelper = this.authorizationHelper;
            ArrayList arrayList = new ArrayList();
            arrayList.add(method.getBytes(StandardCharsets.UTF_8));
            arrayList.add(url.getBytes(StandardCharsets.UTF_8));
            if (data != null) {
                arrayList.add(data);
            }
            byte[] hmac = CryptoUtilities.generateHMAC(authorizationHelper.authorizationKey, arrayList);
            return "daydreamcamera " + Base64.encodeToString(hmac, BASE64_ENCODING_FLAG);
        } catch (CryptoUtilities.CryptoException e) {
            Log.e(LTAG, "Unable to add hmac to request", e);
            throw new IOException("Unable to add authorization header", e);
        }
    }

    /**
     * Returns the same client after the first call; synchronized so that two first callers cannot
     * build two clients.
     */
    public final synchronized OkHttpClient createHttpClient() throws IOException {
        if (httpClient == null) {
            httpClient = new SslHttpClientFactory(certificateSignature).getHttpClient();
        }
        return this.httpClient;
    }
}
