package com.google.vr.wally.eva.communication.wifi;

/** Holds the key used to sign http authorization headers. */
public final class HttpAuthorizationHelper {
    public final byte[] authorizationKey;

    /**
     * The key array is kept as given, not copied.
     */
    public HttpAuthorizationHelper(byte[] authorizationKey) {
        this.authorizationKey = authorizationKey;
    }
}
