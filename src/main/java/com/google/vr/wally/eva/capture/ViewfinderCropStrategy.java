package com.google.vr.wally.eva.capture;

import android.graphics.Matrix;
import android.graphics.Point;

/**
 * Chooses which part of each viewfinder frame is shown and how big the view measures it.
 */
interface ViewfinderCropStrategy {

  /**
   * Returns the size of the viewfinder frame after it has been cropped.
   */
  Point getCroppedFrameSize(Point frameSize);

  /**
   * Returns a transform matrix that is used when rendering the viewfinder such that only a
   * portion of the frame is drawn onto the viewfinder surface.
   */
  Matrix getDrawMatrix(Point frameSize);

  /** Crop strategy that does not crop the viewfinder. */
  public final class NoCrop implements ViewfinderCropStrategy {
    // Interface methods

    @Override
    public final Point getCroppedFrameSize(Point frameSize) {
      // Returns the caller's Point instance itself, not a new one.
      return frameSize;
    }

    @Override
    public final Matrix getDrawMatrix(Point frameSize) {
      // An identity matrix draws the whole frame.
      return new Matrix();
    }
  }

  /** Crop strategy for when the camera is in dual/stereo mode. */
  final class StereoCrop implements ViewfinderCropStrategy {
    // Interface methods

    @Override
    public final Point getCroppedFrameSize(Point frameSize) {
      // Integer division drops an odd pixel: a 1921x1080 frame becomes 960x1080.
      return isLeftRight(frameSize) ? new Point(frameSize.x / 2, frameSize.y)
          : new Point(frameSize.x, frameSize.y / 2);
    }

    @Override
    public final Matrix getDrawMatrix(Point frameSize) {
      Matrix matrix = new Matrix();

      if (isLeftRight(frameSize)) {
        // Left-right stereo mode. Crop the left half of the frame.
        matrix.setTranslate(-0.5f, 0.0f);
        matrix.setScale(0.5f, 1.0f);
      } else {
        // Top-bottom stereo mode. Crop the top half of the frame.
        matrix.setTranslate(0.0f, -0.5f);
        matrix.setScale(1.0f, 0.5f);
      }

      return matrix;
    }

    // Private methods

    private static boolean isLeftRight(Point frameSize) {
      // A square frame counts as left-right, so 1000x1000 is cropped to 500x1000.
      return frameSize.x >= frameSize.y;
    }
  }
}
