/*
 * Holds only the camera's shared authorization key, which
 * HttpConnectionInfo.computeAuthorizationHeader reads to compute each request's HMAC.
 */
package com.google.vr.wally.eva.camera;

/** Tool for generating HTTP authorization headers. */
// Our HTTP requests require an "Authorization" header computed like so:
//
// HEADER = "daydreamcamera " + BASE_64(HMAC(shared_key, [method, request_path, request_bytes]))
//
//    Where:
//      - shared_key is the authorization key of the camera.
//      - method is the HTTP method of the request (e.g. "POST").
//      - request_path is the path of the request (e.g. "/daydreamcamera").
//      - request_bytes is the payload of the request. It is left out when there is none.
public final class HttpAuthorizationHelper {
    /**
     * Stored as given, without copying, so later changes to the caller's array affect every header
     * computed afterwards.
     */
    public final byte[] authorizationKey;

    public HttpAuthorizationHelper(byte[] authorizationKey) {
        this.authorizationKey = authorizationKey;
    }
}
