/*
 * Sends one protobuf camera request as an authenticated HTTPS POST and parses the protobuf reply.
 * doRequest serialises the request and has HttpConnectionInfo sign the method, path and body into
 * an Authorization header. It then runs the call on that connection's shared OkHttp client with
 * this endpoint's connect timeout. A malformed URL, a non-success status or a reply missing
 * required fields each end in an exception, and the reply stream is always closed.
 */
package com.google.vr.wally.eva.camera;

import android.support.constraint.solver.SolverVariable$Type;

import com.google.android.exoplayer2.audio.DefaultAudioSink$InvalidAudioTrackTimestampException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;
import com.google.vr180.common.logging.Log;
import com.google.vr.wally.DaydreamCamera$DaydreamCameraRequest;
import com.google.vr.wally.DaydreamCamera$DaydreamCameraResponse;
import com.google.vr.wally.EvaSettings;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor$Priority;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/** A camera endpoint implementation that connects to a camera via HTTP. */
public final class HttpApiEndpoint implements CameraApiEndpoint {
    /**
     * The body is sent as raw protobuf bytes.
     */
    private static final MediaType REQUEST_MIMETYPE = MediaType.parse("application/octet-stream");
    private final HttpConnectionInfo connectionInfo;
    /**
     * Connect timeout in seconds, 10 unless the constructor is given another value; it is
     * converted to milliseconds on each call.
     */
    private final long httpConnectionTimeoutSecs;
    private final String url;

    @Override
    public DaydreamCamera$DaydreamCameraResponse doRequest( DaydreamCamera$DaydreamCameraRequest request, PrioritizedThreadPoolExecutor$Priority priority) throws IOException {
        Request build;
        InputStream input = null;
        try {
            Log.d("HttpApiEndpoint", String.valueOf(url).length() != 0 ? "HTTP request on uri: ".concat(String.valueOf(url)) : new String("HTTP request on uri: "));
            // forNumber yields null for a type number this code does not know, so the log falls
            // back to UNKNOWN_REQUEST_TYPE instead of printing null.
            DaydreamCamera$DaydreamCameraRequest.RequestType requestType = DaydreamCamera$DaydreamCameraRequest.RequestType.forNumber(request.type_);
            String requestTypeName = String.valueOf(requestType == null ? DaydreamCamera$DaydreamCameraRequest.RequestType.UNKNOWN_REQUEST_TYPE : requestType);
            Log.d("HttpApiEndpoint", "Sending request type: " + requestTypeName);
            byte[] requestBytes = request.toByteArray();
            // The signed path must match the path at the end of url; both use the same
            // "/daydreamcamera" literal, and changing only one would sign a path the request does
            // not use.
            String authorizationHeader = connectionInfo.computeAuthorizationHeader("POST", "/daydreamcamera", requestBytes);
            RequestBody body = RequestBody.create(REQUEST_MIMETYPE, requestBytes);
            build = new Request.Builder().url(url).method("POST", body).header("Authorization", authorizationHeader).build();
        } catch (IllegalArgumentException e) {
            String prefix = "Bad url: ";
            String urlString = String.valueOf(url);
            throw new IOException(urlString.length() != 0 ? prefix.concat(urlString) : new String(prefix), e);
        }
        try {
            // The client is created once per HttpConnectionInfo and shared, so setting the timeout
            // here changes it for every request made through that connection info.
            OkHttpClient createHttpClient = connectionInfo.createHttpClient();
            long timeoutSecs = httpConnectionTimeoutSecs;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Example: the default 10 seconds becomes 10000 ms, well below the 2147483647 ms
            // limit. A negative timeout throws IllegalArgumentException, which nothing here
            // catches.
            if (timeoutSecs < 0) {
                throw new IllegalArgumentException("timeout < 0");
            } else if (timeUnit == null) {
                throw new IllegalArgumentException("unit == null");
            } else {
                long toMillis = timeUnit.toMillis(timeoutSecs);
                if (toMillis > 2147483647L) {
                    throw new IllegalArgumentException("Timeout too large.");
                } else if (toMillis == 0 && timeoutSecs > 0) {
                    throw new IllegalArgumentException("Timeout too small.");
                } else {
                    createHttpClient.setConnectTimeout(toMillis, TimeUnit.MILLISECONDS);
                    Response response = createHttpClient.newCall(build).execute();
                    // Any status outside 200 to 299 ends the call with an IOException that carries
                    // the status code and message.
                    if (response == null || !response.isSuccessful()) {
                        int code = response.code();
                        String message = response.message();
                        StringBuilder stringBuilder = new StringBuilder(27 + String.valueOf(message).length());
                        stringBuilder.append("Request failed ").append(code).append(" ").append(message);
                        throw new IOException(stringBuilder.toString());
                    }
                    input = response.body().byteStream();
                    // parsePartialFrom does not enforce required fields, so the initialisation
                    // check below is what rejects an incomplete reply.
                    GeneratedMessageLite parsed = GeneratedMessageLite.parsePartialFrom(DaydreamCamera$DaydreamCameraResponse.DEFAULT_INSTANCE, CodedInputStream.newInstance(input), ExtensionRegistryLite.getEmptyRegistry());
                    if (parsed != null) {
                        boolean initialized;
                        // Reads the message's memoised initialisation byte: 1 and 0 are cached
                        // answers, and any other value means the state is unknown, so the schema
                        // check runs and the memo is updated.
                        byte byteValue = ((Byte) parsed.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(SolverVariable$Type.GET_MEMOIZED_IS_INITIALIZED$9HHMUR9FCTNMUPRCCKNN0SJFEHNM4TB65T3MARJ5E9GN8PB49LIN6SR1CTIKOQBKCKI4QPBKD1NM8L3F95N7CRRBCKTG____0)).byteValue();
                        if (byteValue == (byte) 1) {
                            initialized = true;
                        } else if (byteValue == (byte) 0) {
                            initialized = false;
                        } else {
                            initialized = Protobuf.INSTANCE.schemaFor(parsed).isInitialized(parsed);
                            if (Boolean.TRUE) {
                                parsed.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(SolverVariable$Type.SET_MEMOIZED_IS_INITIALIZED$9HHMUR9FCTNMUPRCCKNN0SJFEHNM4TB65T3MARJ5E9GN8PB49LIN6SR1CTIKOQBKCKI4QPBKD1NM8L3F95N7CRRBCKTG____0);
                            }
                        }
                        if (!initialized) {
                            throw new DefaultAudioSink$InvalidAudioTrackTimestampException().asInvalidProtocolBufferException();
                        }
                    }
                    // A null parse result skips the check and is returned as null.
                    return (DaydreamCamera$DaydreamCameraResponse) parsed;
                }
            }
        } finally {
            // Closes the response stream whether parsing succeeded or threw; input is still null
            // if the call failed before a body was obtained.
            EvaSettings.closeSilently(input);
        }
    }

    public HttpApiEndpoint(HttpConnectionInfo httpConnectionInfo) {
        this(httpConnectionInfo, 10L);
    }

    public HttpApiEndpoint(HttpConnectionInfo httpConnectionInfo, long httpConnectionTimeoutSecs) {
        this.connectionInfo = httpConnectionInfo;
        String baseUrl = String.valueOf(httpConnectionInfo.baseUrl);
        String path = String.valueOf("/daydreamcamera");
        this.url = path.length() != 0 ? baseUrl.concat(path) : new String(baseUrl);
        this.httpConnectionTimeoutSecs = httpConnectionTimeoutSecs;
    }
}
