/*
 * A Glide decoder that takes a video frame from a ParcelFileDescriptor. Without spherical metadata
 * it defers to VideoBitmapDecoder; otherwise it decodes the frame, enlarged when a mesh exists,
 * and reshapes it through VrVideoTransform to the requested size.
 */
package com.google.android.libraries.glide.vr;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;
import com.google.vr.photos.video.VideoConfigOuterClass;

import java.io.IOException;

public final class VrVideoBitmapDecoder implements ResourceDecoder {
    private final Context context;
    private final VideoBitmapDecoder videoBitmapDecoder;

    public VrVideoBitmapDecoder(Context context, BitmapPool bitmapPool) {
        this(context, new VideoBitmapDecoder(bitmapPool));
    }

    private VrVideoBitmapDecoder(Context context, VideoBitmapDecoder videoBitmapDecoder) {
        this.context = context;
        this.videoBitmapDecoder = videoBitmapDecoder;
    }

    @Override
    public final Resource decode(Object resource, int outWidth, int outHeight, Options options) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) resource;
        VideoConfigOuterClass.VideoConfig videoConfig = SphericalMetadataParser.parseSphericalMetadata(parcelFileDescriptor);
        if (videoConfig == null) {
            return videoBitmapDecoder.decode(parcelFileDescriptor, outWidth, outHeight, options);
        }

        VrVideoTransform vrVideoTransform = new VrVideoTransform(videoConfig);

        // 有网格投影时以两倍尺寸解码
        float f;
        if (vrVideoTransform.videoConfig == null) {
            f = 1.0F;
        } else {
            f = vrVideoTransform.videoConfig.getMeshProjection().getMeshesCount() > 0 ? 2.0F : 1.0F;
        }
        // Example: a 512x256 request with a mesh decodes a 1024x512 frame, which the transform
        // renders back down to 512x256.
        int scaledWidth = (int) ((float) outWidth * f);
        int scaledHeight = (int) (f * (float) outHeight);

        Resource<Bitmap> bitmapResource = videoBitmapDecoder.decode(parcelFileDescriptor, scaledWidth, scaledHeight, options);
        if (bitmapResource == null) {
            return null;
        }
        // This Transformation entry point takes a BitmapPool from the context and calls the
        // protected transform override in VrVideoTransform.
        return vrVideoTransform.transform(context, bitmapResource, outWidth, outHeight);
    }

    @Override
    public final boolean handles(Object resource, Options options) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) resource;
        return true;
    }
}
