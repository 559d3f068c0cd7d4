/*
 * A static helper that decodes a photo once, copies both eye halves out as ARGB arrays at the
 * output size, and returns a frame source whose frames blend the two arrays by a weight taken from
 * the frame index. The pixel arrays are held by the returned source, and the decoded bitmap is
 * recycled before the source is returned, so close has nothing to free.
 */
package com.google.vr.wally.eva.encoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Builds the frame sources of the animations made from VR photos. */
public final class NativeFrameSourceFactory {
  private NativeFrameSourceFactory() {}

  /**
   * The "wiggle" of a side-by-side stereo photo: the left half (left eye) and the right half (right
   * eye), each cropped to the frame's shape around its centre and scaled to width x height, cross-fade
   * from the left eye to the right eye and back over frameCount frames.
   */
  public static FrameSource createWigglegramFrameSource(
      byte[] photo, int width, int height, int frameCount) {
    // decodeByteArray returns null for unreadable data rather than throwing.
    Bitmap bitmap = BitmapFactory.decodeByteArray(photo, 0, photo.length);
    if (bitmap == null) {
      throw new IllegalArgumentException("Not a decodable photo");
    }
    // With an odd photo width the last column is dropped; the right half starts at eyeWidth.
    int eyeWidth = bitmap.getWidth() / 2;
    int[] left = eyePixels(bitmap, 0, eyeWidth, width, height);
    int[] right = eyePixels(bitmap, eyeWidth, eyeWidth, width, height);
    // Recycled once both eyes are copied out; the frames only read the int arrays.
    bitmap.recycle();
    return new FrameSource() {
      // A single output array that every call overwrites, so a frame must be used before the next
      // renderFrame call.
      private final int[] frame = new int[width * height];

      @Override
      public int getWidth() {
        return width;
      }

      @Override
      public int getHeight() {
        return height;
      }

      @Override
      public int getFrameCount() {
        return frameCount;
      }

      @Override
      public void renderFrame(int index, Yuv420Image image) {
        // t is 0 at index 0, 1 at frameCount / 2, and back near 0 at the end. Example with 20
        // frames: index 5 gives (1 - cos(pi / 2)) / 2 = 0.5, and index 10 gives (1 - cos(pi)) / 2
        // = 1.
        float t = (float) (1 - Math.cos(2 * Math.PI * index / frameCount)) / 2;
        for (int i = 0; i < frame.length; i++) {
          int l = left[i];
          int r = right[i];
          // Each channel is blended on its own; the source alpha is ignored and the packed pixel
          // is made opaque.
          int red = Math.round(((l >> 16) & 0xff) * (1 - t) + ((r >> 16) & 0xff) * t);
          int green = Math.round(((l >> 8) & 0xff) * (1 - t) + ((r >> 8) & 0xff) * t);
          int blue = Math.round((l & 0xff) * (1 - t) + (r & 0xff) * t);
          frame[i] = 0xff000000 | (red << 16) | (green << 8) | blue;
        }
        image.setArgb(frame);
      }

      @Override
      public void close() {}
    };
  }

  /** One eye's half, cropped around its centre to the aspect of width x height and scaled to it. */
  private static int[] eyePixels(Bitmap photo, int x, int eyeWidth, int width, int height) {
    // Takes the widest crop that both the eye half and the photo height allow at the output
    // aspect. Example: a 2000-wide eye in a 2000-high photo with 640x360 output gives min(2000,
    // 3555) = 2000 wide, 1125 high, starting 437 rows down.
    int cropWidth = Math.min(eyeWidth, photo.getHeight() * width / height);
    int cropHeight = cropWidth * height / width;
    Bitmap eye =
        Bitmap.createBitmap(
            photo, x + (eyeWidth - cropWidth) / 2, (photo.getHeight() - cropHeight) / 2,
            cropWidth, cropHeight);
    // Filtering is on, so the scaling interpolates between pixels.
    Bitmap scaled = Bitmap.createScaledBitmap(eye, width, height, true);
    int[] pixels = new int[width * height];
    // A stride of width packs the rows tightly, so pixel (col, row) sits at row * width + col, the
    // same layout as the frame array.
    scaled.getPixels(pixels, 0, width, 0, 0, width, height);
    return pixels;
  }
}
