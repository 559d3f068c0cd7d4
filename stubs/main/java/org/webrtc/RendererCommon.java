package org.webrtc;

import android.graphics.Point;
import android.view.View;

/** Stand-in for the WebRTC library's RendererCommon: the drawer interface and layout sizing. */
public class RendererCommon {
  /** Draws textures into the current viewport. */
  public interface GlDrawer {
    void drawOes(int oesTextureId, float[] texMatrix, int frameWidth, int frameHeight,
        int viewportX, int viewportY, int viewportWidth, int viewportHeight);

    void drawRgb(int textureId, float[] texMatrix, int frameWidth, int frameHeight,
        int viewportX, int viewportY, int viewportWidth, int viewportHeight);

    void drawYuv(int[] yuvTextures, float[] texMatrix, int frameWidth, int frameHeight,
        int viewportX, int viewportY, int viewportWidth, int viewportHeight);

    void release();
  }

  /** How a frame is fitted into a view. */
  public enum ScalingType {
    /** The whole frame shows, with its aspect ratio kept; the view may be smaller than allowed. */
    SCALE_ASPECT_FIT
  }

  /** Works out a view's size from its measure specs and the frame size. */
  public static class VideoLayoutMeasure {
    private ScalingType scalingType = ScalingType.SCALE_ASPECT_FIT;

    /**
     * Stored but never read by measure, so every type sizes as aspect fit, unlike the library.
     */
    public void setScalingType(ScalingType scalingType) {
      this.scalingType = scalingType;
    }

    /**
     * Returns the largest size within the specs that has the frame's aspect ratio; an exact spec
     * keeps its size. Without a frame size the view takes all it may.
     */
    public Point measure(int widthSpec, int heightSpec, int frameWidth, int frameHeight) {
      int maxWidth = View.getDefaultSize(Integer.MAX_VALUE, widthSpec);
      int maxHeight = View.getDefaultSize(Integer.MAX_VALUE, heightSpec);
      if (frameWidth == 0 || frameHeight == 0 || maxWidth == 0 || maxHeight == 0) {
        return new Point(maxWidth, maxHeight);
      }
      // Integer division truncates where the library rounds, so a side may come out one pixel
      // smaller.
      Point size = new Point(
          (int) Math.min(maxWidth, (long) maxHeight * frameWidth / frameHeight),
          (int) Math.min(maxHeight, (long) maxWidth * frameHeight / frameWidth));
      if (View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY) {
        size.x = maxWidth;
      }
      if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
        size.y = maxHeight;
      }
      return size;
    }
  }
}
