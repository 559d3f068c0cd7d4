/*
 * Turns a video renderer's input format into a VideoConfig and roll pair, and hands the newest
 * pair to a reader. attachToSphericalRenderer registers this listener on the renderer,
 * onProjectionDataChanged recomputes the pair, and getNewMetadata takes it. The pending pair is
 * read and written under this object's lock, so a reader on another thread sees whole updates.
 */
package com.google.vr.libraries.video;

import com.google.android.exoplayer2.Format;
import com.google.vr.photos.video.VideoConfigOuterClass.FlatProjection;
import com.google.vr.photos.video.VideoConfigOuterClass.VideoConfig;
import com.google.vr.photos.video.exoprovider.VideoConfigTkhdRollPair;
import com.google.vr.photos.video.parser.SphericalV2MetadataParser;

/**
 * Listens for projection data changes of a spherical v2 video renderer and keeps the latest
 * video config metadata computed from its input format.
 */
public class SphericalV2ProjectionDataListener {
    public SphericalV2MediaCodecVideoRenderer sphericalRenderer;
    public VideoConfigTkhdRollPair latestMetadata;

    /** Starts with a flat-projection config and no roll. */
    public SphericalV2ProjectionDataListener() {
        // Starts with a flat config and zero roll, so the first read returns a usable value before
        // any format arrives.
        latestMetadata = new VideoConfigTkhdRollPair(VideoConfig.newBuilder()
            .setFlatProjection(FlatProjection.DEFAULT_INSTANCE)
            .build(), 0);
    }

    public void attachToSphericalRenderer(SphericalV2MediaCodecVideoRenderer renderer) {
        this.sphericalRenderer = renderer;
        // Must run before onProjectionDataChanged, which reads the input format through this
        // reference.
        this.sphericalRenderer.projectionListener = this;
    }

    public synchronized VideoConfigTkhdRollPair getNewMetadata() {
        // Takes the pair and clears it: a second call with no change in between returns null, so
        // null means nothing new.
        VideoConfigTkhdRollPair result = latestMetadata;
        latestMetadata = null;
        return result;
    }

    // Recomputes the metadata from the renderer's current input format
    public void onProjectionDataChanged() {
        // The format is parsed outside the lock; only the assignment is synchronized, so readers
        // are not held up while parsing.
        VideoConfigTkhdRollPair newMetadata =
            computeMetadataForFormat(this.sphericalRenderer.inputFormat);
        synchronized (this) {
            this.latestMetadata = newMetadata;
        }
    }

    public static VideoConfigTkhdRollPair computeMetadataForFormat(Format format) {
        if (format == null) {
            // With no format, the default config and zero rotation are returned.
            return new VideoConfigTkhdRollPair(VideoConfig.DEFAULT_INSTANCE, 0);
        }
        VideoConfig.Builder videoConfigBuilder =
            VideoConfig.newBuilder();

        //Set rotation
        int rotationDegrees = (format.rotationDegrees != Format.NO_VALUE) ? format.rotationDegrees : 0;
        // The config stores the opposite of the rotation while the returned pair keeps it as is: a
        // rotation of 90 gives a roll of -90 and a pair value of 90.
        videoConfigBuilder.setRollDegrees(-rotationDegrees);

        //Set stereoMode
        videoConfigBuilder.setStereoMode(SphericalV2MetadataParser.stereoModeForST3DConstant(format.stereoMode));

        //Set projection
        byte[] projectionData = format.projectionData;
        if (projectionData != null) {
            SphericalV2MetadataParser.applyProjection(videoConfigBuilder, projectionData);
        } else {
            // Example: width 1920, pixel ratio 1.0 and height 1080 give 1920 * 1.0 / 1080 ≈ 1.78;
            // if any value is 0 or -1, the ratio falls back to 1.
            float aspectRatio = (isValid(format.width) && isValid(format.pixelWidthHeightRatio) && isValid(format.height))
                ? format.width * format.pixelWidthHeightRatio / format.height
                    :1;
            videoConfigBuilder.setFlatProjection(FlatProjection.newBuilder()
                    .setAspectRatio(aspectRatio).build());
        }
        return new VideoConfigTkhdRollPair(videoConfigBuilder.build(), rotationDegrees);
    }

    /**
     * Treats both 0 and -1 as missing; integer width and height are widened to float for this
     * check.
     */
    public static boolean isValid(float value) {
        return (value != -1) && (value != 0);
    }
}
