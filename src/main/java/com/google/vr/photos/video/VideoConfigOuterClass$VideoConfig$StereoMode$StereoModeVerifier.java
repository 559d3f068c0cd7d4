/*
 * Reports whether an integer is a known StereoMode number by checking that StereoMode.forNumber
 * returns a constant. The shared INSTANCE is what internalGetVerifier hands out.
 */
package com.google.vr.photos.video;

import com.google.protobuf.Internal;

final class VideoConfigOuterClass$VideoConfig$StereoMode$StereoModeVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new VideoConfigOuterClass$VideoConfig$StereoMode$StereoModeVerifier();

    private VideoConfigOuterClass$VideoConfig$StereoMode$StereoModeVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        // Only 1 to 4 give true; 0, 5 or negative numbers map to null.
        return VideoConfigOuterClass.VideoConfig.StereoMode.forNumber(number) != null;
    }
}
