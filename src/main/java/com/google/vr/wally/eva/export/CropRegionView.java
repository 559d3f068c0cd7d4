/*
 * Reads the paddings, colors and border width from XML attributes once, at construction. On each
 * draw it computes the active region from the current view size, the paddings and aspectRatio,
 * paints four dimming rectangles around it and strokes a border. getActiveRegion is public and
 * uses getWidth and getHeight, so it only gives a meaningful region after layout.
 */
package com.google.vr.wally.eva.export;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.vr.wally.eva.R$styleable;

/**
 * Shows the region of the view that an export keeps: the largest centred rectangle of the aspect
 * ratio (width / height) inside the minimum paddings, framed by a border, the rest dimmed.
 */
public class CropRegionView extends View {
  /** Width / height of the region; callers set it and invalidate. */
  public float aspectRatio = 1.0f;

  private final int minHorizontalPadding;
  private final int minPaddingTop;
  private final int minPaddingBottom;
  private final Paint overlayPaint = new Paint();
  private final Paint borderPaint = new Paint();

  public CropRegionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.CropRegionView);
    // Density turns the default 2 dp border into pixels.
    float density = getResources().getDisplayMetrics().density;
    minHorizontalPadding =
        a.getDimensionPixelSize(R$styleable.CropRegionView_minHorizontalPadding, 0);
    minPaddingTop = a.getDimensionPixelSize(R$styleable.CropRegionView_minPaddingTop, 0);
    minPaddingBottom = a.getDimensionPixelSize(R$styleable.CropRegionView_minPaddingBottom, 0);
    // When the attributes are absent, the overlay defaults to translucent black and the border to
    // opaque white.
    overlayPaint.setColor(a.getColor(R$styleable.CropRegionView_overlayColor, 0x99000000));
    borderPaint.setColor(a.getColor(R$styleable.CropRegionView_borderColor, 0xffffffff));
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(
        a.getDimension(R$styleable.CropRegionView_borderThickness, 2 * density));
    // A TypedArray must be recycled once its values are read.
    a.recycle();
  }

  /** The region in view pixels; a new Rect on every call. */
  public Rect getActiveRegion() {
    int availableWidth = getWidth() - 2 * minHorizontalPadding;
    int availableHeight = getHeight() - minPaddingTop - minPaddingBottom;
    int width = availableWidth;
    // Fits by width first, then by height if the result is too tall. Example: 1000x600 available
    // at ratio 2 gives 1000x500, offset 50 from the top; at ratio 1 the height 1000 is too tall,
    // so 600x600, offset 200 from the left. A ratio of 0 rounds to Integer.MAX_VALUE, which gives
    // a zero-width region.
    int height = Math.round(width / aspectRatio);
    if (height > availableHeight) {
      height = availableHeight;
      width = Math.round(height * aspectRatio);
    }
    int left = minHorizontalPadding + (availableWidth - width) / 2;
    int top = minPaddingTop + (availableHeight - height) / 2;
    return new Rect(left, top, left + width, top + height);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Rect region = getActiveRegion();
    // Full-width bands above and below, with side bands only between region.top and region.bottom,
    // so no area is dimmed twice.
    canvas.drawRect(0, 0, getWidth(), region.top, overlayPaint);
    canvas.drawRect(0, region.bottom, getWidth(), getHeight(), overlayPaint);
    canvas.drawRect(0, region.top, region.left, region.bottom, overlayPaint);
    canvas.drawRect(region.right, region.top, getWidth(), region.bottom, overlayPaint);
    // The stroke is centred on the region's edge, half inside the region and half over the
    // overlay.
    canvas.drawRect(region, borderPaint);
  }
}
