/*
 * Renders a decoded spherical-video frame into an outWidth by outHeight bitmap as a Glide
 * transformation. With a projection mesh, it projects the first mesh's vertices through a
 * PerspectiveCamera and draws the frame as a textured mesh. Without one, it center-crops the left
 * or top eye region. A null config falls back to plain CenterCrop.
 */
package com.google.android.libraries.glide.vr;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.vr.photos.video.MeshOuterClass;
import com.google.vr.photos.video.VideoConfigOuterClass;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

final class VrVideoTransform extends CenterCrop {
    private static final Charset CHARSET = StandardCharsets.UTF_16;
    public final VideoConfigOuterClass.VideoConfig videoConfig;
    /**
     * Rebuilt on each mesh transform call and kept afterwards.
     */
    private float[] texCoords;
    private float[] vertices;
    private short[] indices;

    VrVideoTransform(VideoConfigOuterClass.VideoConfig videoConfig) {
        this.videoConfig = videoConfig;
    }

    @Override
    protected final Bitmap transform(BitmapPool bitmapPool, Bitmap source, int outWidth, int outHeight) {
        if (videoConfig == null) {
            return super.transform(bitmapPool, source, outWidth, outHeight);
        }

        if (videoConfig.getMeshProjection().getMeshesCount() > 0) {
            float width = (float) source.getWidth();
            float height = (float) source.getHeight();
            MeshOuterClass.Mesh mesh = videoConfig.getMeshProjection().getMeshes(0);

            PerspectiveCamera perspectiveCamera = new PerspectiveCamera(outWidth, outHeight);

            vertices = new float[(mesh.getVertexBufferCount() << 1)];
            texCoords = new float[(mesh.getVertexBufferCount() << 1)];
            indices = new short[mesh.getIndexListCount()];

            // For stereo layouts the texture coordinates span only the left or top half, so only
            // one eye's image is sampled.
            if (videoConfig.getStereoMode() == VideoConfigOuterClass.VideoConfig.StereoMode.LEFT_RIGHT) {
                width /= 2.0F;
            } else if (videoConfig.getStereoMode() == VideoConfigOuterClass.VideoConfig.StereoMode.TOP_BOTTOM) {
                height /= 2.0F;
            }

            for (int i = 0; i < mesh.getVertexBufferCount(); i++) {
                MeshOuterClass.Mesh.Vertex vertex = mesh.getVertexBuffer(i);
                float x = vertex.getX();
                float y = vertex.getY();
                float z = -vertex.getZ();

                // Example with outWidth 512: u0 is 256 and focalLength about 214.8, so a vertex
                // with x 1 and z -1 maps to about 256 + 214.8 / 1.001 ≈ 470.6, then clamps into
                // [-256, 768]. Adding 0.001 keeps z = 0 from dividing by zero.
                vertices[i * 2] = Math.max(perspectiveCamera.limitX[0], Math.min(perspectiveCamera.limitX[1], perspectiveCamera.u0 + (x * perspectiveCamera.focalLength) / (Math.abs(z) + 0.001f)));
                vertices[(i * 2) + 1] = Math.max(perspectiveCamera.limitY[0], Math.min(perspectiveCamera.limitY[1], perspectiveCamera.v0 + (perspectiveCamera.focalLength * y) / (Math.abs(z) + 0.001f)));
                // U and V scale to source pixel coordinates for the BitmapShader; CLAMP repeats
                // edge pixels for coordinates outside the bitmap.
                texCoords[i * 2] = vertex.getU() * width;
                texCoords[(i * 2) + 1] = vertex.getV() * height;
            }
            for (int i2 = 0; i2 < mesh.getIndexListCount(); i2++) {
                // Each index is narrowed to 16 bits because drawVertices takes a short array.
                indices[i2] = (short) mesh.getIndexList(i2);
            }
            Bitmap bitmap = bitmapPool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Canvas.VertexMode vertexMode;
            // Geometry ordinal 1 draws a triangle strip, 2 draws a fan, and any other value draws
            // separate triangles.
            switch (videoConfig.getMeshProjection().getMeshes(0).getGeometry().ordinal()) {
                case 1:
                    vertexMode = Canvas.VertexMode.TRIANGLE_STRIP;
                    break;
                case 2:
                    vertexMode = Canvas.VertexMode.TRIANGLE_FAN;
                    break;
                default:
                    vertexMode = Canvas.VertexMode.TRIANGLES;
                    break;
            }
            // The vertex count passed is the number of floats, two per vertex, which is what
            // drawVertices expects.
            canvas.drawVertices(vertexMode, vertices.length, vertices, 0, texCoords, 0, null, 0, indices, 0, indices.length, paint);
            return bitmap;
        } else {
            int width2 = source.getWidth();
            int height2 = source.getHeight();
            if (videoConfig.getStereoMode() == VideoConfigOuterClass.VideoConfig.StereoMode.LEFT_RIGHT) {
                width2 /= 2;
            } else if (videoConfig.getStereoMode() == VideoConfigOuterClass.VideoConfig.StereoMode.TOP_BOTTOM) {
                height2 /= 2;
            }
            Rect rect = new Rect();
            rect.right = width2;
            rect.bottom = height2;
            Rect rect2 = new Rect(0, 0, outWidth, outHeight);
            double width3 = (double) rect.width();
            Double.isNaN(width3);
            double width4 = (double) rect2.width();
            Double.isNaN(width4);
            double height3 = (double) rect.height();
            Double.isNaN(height3);
            double height4 = (double) rect2.height();
            Double.isNaN(height4);
            // min is the smaller source-to-output ratio, so a crop of the output size times min
            // fits inside the eye region while keeping the output aspect ratio.
            double min = Math.min((width3 * 1.0d) / width4, (height3 * 1.0d) / height4);
            int centerX = rect.centerX();
            double width5 = (double) rect2.width();
            Double.isNaN(width5);
            int centerY = rect.centerY();
            double height5 = (double) rect2.height();
            Double.isNaN(height5);
            int centerX2 = rect.centerX();
            double width6 = (double) rect2.width();
            Double.isNaN(width6);
            int centerY2 = rect.centerY();
            double height6 = (double) rect2.height();
            Double.isNaN(height6);
            // Example: a 2000x1000 LEFT_RIGHT source gives a 1000x1000 region; for a 400x200
            // output the ratios are 2.5 and 5, so min is 2.5 and the crop is 1000x500 centered at
            // (500,500), which is (0,250,1000,750).
            Rect rect3 = new Rect(centerX - ((int) ((width5 * min) / 2.0d)), centerY - ((int) ((height5 * min) / 2.0d)), centerX2 + ((int) ((width6 * min) / 2.0d)), centerY2 + ((int) (min * height6 / 2.0d)));
            Bitmap bitmap2 = bitmapPool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap2).drawBitmap(source, rect3, rect2, null);
            return bitmap2;
        }
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key holds only the class name and not videoConfig, so every instance writes the same
        // bytes.
        messageDigest.update("VrVideoTransform".getBytes(CHARSET));
    }
}
