/*
 * Maps each constant to its protobuf wire number through getNumber; the numbers are fixed in the
 * constructor calls, not taken from ordinal().
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

/** Privacy of a YouTube live broadcast the app creates. */
public enum EvaInternal$YtLivePrivacy implements Internal.EnumLite {
    PUBLIC(0),
    UNLISTED(1);

    private final int value;

    private EvaInternal$YtLivePrivacy(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
