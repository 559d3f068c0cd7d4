package com.google.vr.wally.eva.capture;

import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

import com.google.common.base.Preconditions;

/* Represents a filled circle that can be drawn to an arbitrary canvas, and that provides support
 * for animation by an externally-managed scale factor, an externally-set apparent origin point,
 * and an externally-managed visibility status.  */
public final class ScalableCircle extends RectShape {
  private final View hostView;
  private final int initialCircleSize;
  private final RectF circleBounds;
  public View originView = null;
  /**
   * Scale 0 draws at initialCircleSize; scale 1 draws at the shape's width plus height.
   */
  private float scale = 0.0f;
  public boolean isVisible = false;

  public ScalableCircle(int initialCircleSize, View hostView) {
    super();
    this.initialCircleSize = initialCircleSize;
    this.circleBounds = new RectF();
    this.hostView = hostView;
  }

  /* Set the scale of the circle.  0.0f means the size of the circle is exactly the size of the
   * initialCircleSize, and 1.0f means that it is the sum of the shape's width and height.  Values
   * between these correspond to linear interpolation sizes of the two.  Values greater than 1.0f
   * are allowed; negative values are not. */
  public final void setScale(float scale) {
    Preconditions.checkState(scale >= 0);
    this.scale = scale;
  }

  @Override
  public void draw(Canvas canvas, Paint paint) {
    if (!isVisible) {
      return;
    }
    canvas.drawOval(getCircleBounds(), paint);
  }

  private RectF getCircleBounds() {
    // Example: a 300 x 500 shape with initial size 40 and scale 0.5 gives 40 + (800 - 40) * 0.5 =
    // 420.
    int finalCircleSize = (int) (rect().width() + rect().height());
    int circleSize =
        initialCircleSize + (int) ((finalCircleSize - initialCircleSize) * scale);
    int originX = 0;
    int originY = 0;
    // The origin is the center of the origin view's padded content area. Without an origin view it
    // stays at the screen's top-left corner.
    if (originView != null) {
      int[] views = new int[2];
      originView.getLocationOnScreen(views);
      int top = views[1] + originView.getPaddingTop();
      int height =
        originView.getHeight() - originView.getPaddingBottom() - originView.getPaddingTop();
      int startPadding = originView.getPaddingLeft();
      int width = originView.getWidth() - originView.getPaddingRight() - startPadding;
      int start = views[0] + startPadding;
      originY = top + height / 2;
      originX = start + width / 2;
    }
    int[] views = new int[2];
    hostView.getLocationOnScreen(views);
    // Converts from screen coordinates into the host view's coordinates.
    originX -= views[0];
    originY -= views[1];
    // circleSize is used as a radius, so the drawn diameter is twice that value.
    circleBounds.set(originX - circleSize, originY - circleSize, originX + circleSize,
                originY + circleSize);
    // The same RectF is reused and overwritten on every call.
    return circleBounds;
  }

  @Override
  public void getOutline(Outline outline) {
    if (!isVisible) {
      return;
    }
    RectF bounds = getCircleBounds();
    // Rounding inward keeps the integer outline within the drawn oval.
    outline.setOval((int) Math.ceil(bounds.left), (int) Math.ceil(bounds.top),
        (int) Math.floor(bounds.right), (int) Math.floor(bounds.bottom));
  }
}
