/*
 * Lists video encoding formats, each tied to a fixed wire number that getNumber returns and
 * forNumber maps back to the constant.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

/**
 * Video encoding format.
 *
 * <p>
 * GENERATED PROTOBUF JAVA ENUM.
 *
 */
public enum DaydreamCamera$EncodingFormat implements Internal.EnumLite {
    H264(0),
    VP9(1),
    H265(2),
    UNKNOWN_ENCODING_FORMAT(3);

    private final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Single shared lookup that wraps forNumber, in the form protobuf message metadata takes for
     * enum mappings.
     */
    public static final Internal.EnumLiteMap<DaydreamCamera$EncodingFormat> internalValueMap = new DaydreamCamera$EncodingFormat$1();

    public static DaydreamCamera$EncodingFormat forNumber(int value) {
        switch (value) {
            case 0:
                return H264;
            case 1:
                return VP9;
            case 2:
                return H265;
            case 3:
                return UNKNOWN_ENCODING_FORMAT;
            // Any number outside 0 to 3 gives null rather than UNKNOWN_ENCODING_FORMAT, so callers
            // must check for null.
            default:
                return null;
        }
    }

    DaydreamCamera$EncodingFormat(int value) {
        this.value = value;
    }
}
