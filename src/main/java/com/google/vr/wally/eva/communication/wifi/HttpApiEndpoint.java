/*
 * Sends one camera API request as an HTTPS POST and parses the protobuf reply. The constructor
 * fixes the target URL as the connection info's base URL plus the camera API path. Each doRequest
 * serializes the request, signs those bytes into an Authorization header through the shared
 * HttpConnectionInfo, takes that object's cached OkHttpClient, sets its connect timeout and parses
 * a successful body with a registry holding the backup and notification extensions. A bad URL, a
 * failed call or an unsuccessful status ends as IOException, while an invalid timeout ends as
 * IllegalArgumentException.
 */
package com.google.vr.wally.eva.communication.wifi;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.vr.wally.eva.camera.CameraApiEndpoint;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraApi$CameraApiResponse;
import com.google.vr180.CameraBackupApi;
import com.google.vr180.CameraNotificationApi;
import com.google.vr180.common.logging.Log;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * Api Endpoint implementation for WiFi Camera http requests.
 */
public final class HttpApiEndpoint implements CameraApiEndpoint {
    /**
     * Path appended to the base URL; computeAuthorizationHeader receives the same path as a
     * literal, so both must stay equal for the signed URI to match the one posted.
     */
    private static final String CAMERA_API_URI = "/daydreamcamera";

    private static final MediaType REQUEST_MIMETYPE =
            MediaType.parse("application/octet-stream");
    private final HttpConnectionInfo connectionInfo;
    private final String url;
    private final long httpConnectionTimeoutSecs;

    public HttpApiEndpoint(HttpConnectionInfo httpConnectionInfo) {
        // Default connect timeout of ten seconds.
        this(httpConnectionInfo, 10L);
    }

    public HttpApiEndpoint(HttpConnectionInfo httpConnectionInfo, long httpConnectionTimeoutSecs) {
        this.connectionInfo = httpConnectionInfo;
        this.url = new StringBuilder(String.valueOf(httpConnectionInfo.baseUrl).length()
                + String.valueOf(CAMERA_API_URI).length()).append(httpConnectionInfo.baseUrl)
                .append(CAMERA_API_URI).toString();
        this.httpConnectionTimeoutSecs = httpConnectionTimeoutSecs;
    }

    @Override
    public CameraApi$CameraApiResponse doRequest(CameraApi$CameraApiRequest request,
                                                 PrioritizedThreadPoolExecutor.Priority priority)
            throws IOException {
        Request httpRequest;
        InputStream is = null;
        try {
            Log.d("HttpApiEndpoint", "HTTP request on uri: " + url);

            Log.d("HttpApiEndpoint", "Sending request type: " + request.getType());

            // The same bytes feed the HMAC and the body, so the signature covers exactly what is
            // sent.
            byte[] requestBytes = request.toByteArray();
            String authHeader = connectionInfo.computeAuthorizationHeader("POST", "/daydreamcamera",
                    requestBytes);
            RequestBody body = RequestBody.create(REQUEST_MIMETYPE, requestBytes);
            httpRequest = new Request.Builder().url(url).method("POST",
                    body).header("Authorization", authHeader).build();
        } catch (IllegalArgumentException e) {
            // The request builder rejects a malformed URL with IllegalArgumentException, which is
            // rethrown as IOException so callers handle one failure type.
            throw new IOException("Bad url: " + url, e);
        } try {
            // The client is cached in HttpConnectionInfo, so the timeout set below applies to
            // every later request through that same connection info.
            OkHttpClient httpClient = connectionInfo.createHttpClient();
            TimeUnit unit = TimeUnit.SECONDS;
            // The unit is a constant, so only the negative check can fire from this branch pair.
            if (httpConnectionTimeoutSecs < 0L) {
                throw new IllegalArgumentException("timeout < 0");
            }
            if (unit == null) {
                throw new IllegalArgumentException("unit == null");
            }
            long timeoutMillis = unit.toMillis(httpConnectionTimeoutSecs);
            // For example 10 s becomes 10000 ms and passes; anything above Integer.MAX_VALUE ms is
            // rejected.
            if (timeoutMillis > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("Timeout too large.");
            }
            // A positive timeout must not round down to zero, which would mean no timeout.
            if (timeoutMillis == 0L && httpConnectionTimeoutSecs > 0L) {
                throw new IllegalArgumentException("Timeout too small.");
            }
            httpClient.setConnectTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
            Response response = httpClient.newCall(httpRequest).execute();
            if (response != null && response.isSuccessful()) {
                is = response.body().byteStream();
                // Registering both extension sets lets parseFrom read extension fields defined by
                // those APIs as typed extensions.
                ExtensionRegistryLite extractedExtensionsTogether = ExtensionRegistryLite.newInstance();
                CameraBackupApi.registerAllExtensions(extractedExtensionsTogether);
                CameraNotificationApi.registerAllExtensions(extractedExtensionsTogether);

                return CameraApi$CameraApiResponse.parseFrom(is,
                        extractedExtensionsTogether);
            }
            // Any non-success status becomes an IOException such as "Request failed 401
            // Unauthorized".
            int responseCode = response.code();
            String responseMessage = response.message();
            throw new IOException("Request failed " + responseCode + " " + responseMessage);
        } finally {
            // Runs on every exit, after parsing or when an exception is thrown; is is still null
            // when no response body was opened.
            WifiNoopPolicy.closeSilently(is);
        }
    }

}
