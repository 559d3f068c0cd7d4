package com.google.vr.wally.eva.flatviewer;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.opengl.GLES20;

import io.reactivex.subjects.CompletableSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/** Exports the current photo in the flat viewer to a file. */
public final class GlPhotoExporter {

  /**
   * Keeps the target file, the size of the buffer to render and the region of that buffer to crop.
   */
  public GlPhotoExporter(File file, int width, int height, Rect rect, int quality) {
    outputFile = file;
    bufferWidth = width;
    bufferHeight = height;
    cropRegion = rect;
    this.quality = quality;
  }

  /**
   * Signals the end of the export. As a CompletableSubject it replays its terminal event to
   * subscribers that arrive late.
   */
  public final CompletableSubject exportCompleteSubject = CompletableSubject.create();

  public final File outputFile;
  public final int bufferWidth;
  public final int bufferHeight;
  public final Rect cropRegion;
  public final int quality;

  /**
   * Called on the GL thread after the renderer drew a frame of the export size: reads the frame
   * buffer, crops the region (GL rows run bottom-up, so the crop is flipped upright) and writes it as
   * a JPEG to the output file, then completes or fails exportCompleteSubject.
   */
  public void onNewFrameBuffer(long frameBuffer) {
    try {
      ByteBuffer pixels = ByteBuffer.allocateDirect(bufferWidth * bufferHeight * 4);
      GLES20.glReadPixels(
          0, 0, bufferWidth, bufferHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
      Bitmap frame = Bitmap.createBitmap(bufferWidth, bufferHeight, Bitmap.Config.ARGB_8888);
      frame.copyPixelsFromBuffer(pixels);
      Matrix flip = new Matrix();
      flip.setScale(1, -1);
      Bitmap photo =
          Bitmap.createBitmap(
              frame,
              cropRegion.left,
              bufferHeight - cropRegion.bottom,
              cropRegion.width(),
              cropRegion.height(),
              flip,
              false);
      try (OutputStream out = new FileOutputStream(outputFile)) {
        photo.compress(Bitmap.CompressFormat.JPEG, quality, out);
      }
      exportCompleteSubject.onComplete();
    } catch (IOException | RuntimeException e) {
      exportCompleteSubject.onError(e);
    }
  }
}
