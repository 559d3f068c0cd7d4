/*
 * A ProgressBar drawn as a thin linear bar, with both its indeterminate and determinate drawables
 * replaced by linear drawables built from styled attributes. The public constructors read height,
 * inset, color, disabled alpha and grow direction, then show only the drawable that matches the
 * current mode. Measuring sets the height to the bar height plus twice the inset plus vertical
 * padding. Size changes give both drawables the content bounds inside the padding, and drawing
 * paints only the active drawable. Visibility changes and window attach and detach are passed on
 * to the active drawable.
 */
package com.google.android.libraries.material.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.google.vr.eva.R;

public class LinearProgressBar extends ProgressBar {
   private boolean doingSmoothTransition;
   private int height;
   private int inset;
   private int storedProgress;

   private LinearProgressBar(Context context) {
      super(context, (AttributeSet)null, 16842872);
      this.init();
   }

   public LinearProgressBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init();
      // Order matters: loadAttrs installs the linear drawables and sets height, and
      // initVisibilities then casts those drawables and uses height as the minimum height.
      this.loadAttrs(context, attrs, 0, R.style.Widget_GoogleLib_Progress_Linear_Indeterminate);
      this.initVisibilities();
   }

   public LinearProgressBar(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.init();
      this.loadAttrs(context, attrs, defStyle, R.style.Widget_GoogleLib_Progress_Linear_Indeterminate);
      this.initVisibilities();
   }

   @Override
   public Drawable getIndeterminateDrawable() {
      // Narrows the result to the linear indeterminate type, so a ClassCastException results if a
      // drawable of another type has been set.
      return (LinearIndeterminateProgressDrawable)super.getIndeterminateDrawable();
   }

   @Override
   public Drawable getProgressDrawable() {
      return (LinearDeterminateProgressDrawable)super.getProgressDrawable();
   }

   /**
    * Picks the drawable for the current mode, so drawing, showing and hiding through this touch
    * only one of the two bars.
    */
   private Drawable getActiveDrawable() {
      Object drawable;
      if(this.isIndeterminate()) {
         drawable = (LinearIndeterminateProgressDrawable)this.getIndeterminateDrawable();
      } else {
         drawable = (LinearDeterminateProgressDrawable)this.getProgressDrawable();
      }

      return (Drawable)drawable;
   }

   private final void init() {
      this.doingSmoothTransition = false;
      this.storedProgress = super.getProgress();
   }

   /**
    * Makes exactly one drawable visible: the determinate one when not indeterminate, and the other
    * way round. The second setVisible argument also restarts it.
    */
   private final void initVisibilities() {
      this.setMinimumHeight(this.height);
      boolean indeterminate = this.isIndeterminate();
      boolean determinate;
      if(!indeterminate) {
         determinate = true;
      } else {
         determinate = false;
      }

      ((LinearDeterminateProgressDrawable)this.getProgressDrawable()).setVisible(determinate, determinate);
      ((LinearIndeterminateProgressDrawable)this.getIndeterminateDrawable()).setVisible(indeterminate, indeterminate);
   }

   /**
    * Missing dimensions default to 0 px and the indeterminate style defaults to 1. The color falls
    * back to the quantum_googblue resource when mtrlColor is absent.
    */
   private final void loadAttrs(Context ctx, AttributeSet attrs, int defStyleAttr, int defDefStyle) {
      TypedArray array = ctx.obtainStyledAttributes(attrs, R.styleable.libraries_material_progress_MaterialProgressBar, defStyleAttr, defDefStyle);
      this.height = array.getDimensionPixelSize(R.styleable.libraries_material_progress_MaterialProgressBar_mtrlLinearBarHeight, 0);
      this.inset = array.getDimensionPixelSize(R.styleable.libraries_material_progress_MaterialProgressBar_mtrlLinearBarInset, 0);
      int indeterminateStyle = array.getInt(R.styleable.libraries_material_progress_MaterialProgressBar_mtrlIndeterminateProgressStyle, 1);
      int color;
      if(array.hasValue(R.styleable.libraries_material_progress_MaterialProgressBar_mtrlColor)) {
         color = array.getColor(R.styleable.libraries_material_progress_MaterialProgressBar_mtrlColor, -1);
      } else {
         color = this.getResources().getColor(R.color.quantum_googblue);
      }

      // Reads the theme's disabledAlpha, defaulting to 0.2 if the theme does not define it, and
      // recycles that theme array at once.
      TypedArray themeArray = ctx.getTheme().obtainStyledAttributes(new int[]{android.R.attr.disabledAlpha});
      float disabledAlpha = themeArray.getFloat(0, 0.2F);
      themeArray.recycle();
      int growFromAttr = array.getInt(R.styleable.libraries_material_progress_MaterialProgressBar_mtrlLinearGrowFrom, 0);
      int growFrom;
      // Only grow-from values 0, 1 and 2 are accepted. Any other value, for example 3, throws
      // IllegalArgumentException while the view is being constructed.
      switch(growFromAttr) {
      case 0:
         growFrom = 0;
         break;
      case 1:
         growFrom = 1;
         break;
      case 2:
         growFrom = 2;
         break;
      default:
         throw new IllegalArgumentException("Invalid attribute value for mtrlLinearGrowFrom: " + growFromAttr);
      }

      // A style value of 2 sets the indeterminate drawable's boolean flag. The determinate
      // drawable gets the same color in both of its color parameters.
      LinearIndeterminateProgressDrawable indeterminateDrawable = new LinearIndeterminateProgressDrawable(this.height, color, disabledAlpha, indeterminateStyle == 2, growFrom);
      this.setIndeterminateDrawable(indeterminateDrawable);
      this.setProgressDrawable(new LinearDeterminateProgressDrawable(this.height, color, color, disabledAlpha, growFrom));
      array.recycle();
   }

   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Only when the view is visible at attach time: the active drawable is shown without a
      // restart, then VISIBLE is applied again.
      if(this.getVisibility() == View.VISIBLE) {
         this.getActiveDrawable().setVisible(true, false);
         this.setVisibility(View.VISIBLE);
      }

   }

   @Override
   protected synchronized void onDraw(Canvas canvas) {
      // Saving the count lets restoreToCount undo the translation and the clip, even though each
      // is applied only when needed.
      int saveCount = canvas.save();
      if(this.getPaddingLeft() != 0 || this.getPaddingTop() != 0) {
         canvas.translate((float)this.getPaddingLeft(), (float)this.getPaddingTop());
      }

      // Clips to the content area. For example, a width of 200 with 8 px left and 12 px right
      // padding clips to 180 px wide.
      if(this.getPaddingRight() != 0 || this.getPaddingBottom() != 0) {
         canvas.clipRect(0, 0, this.getWidth() - (this.getPaddingLeft() + this.getPaddingRight()), this.getHeight() - (this.getPaddingTop() + this.getPaddingBottom()));
      }

      this.getActiveDrawable().draw(canvas);
      canvas.restoreToCount(saveCount);
   }

   @Override
   protected void onDetachedFromWindow() {
      ((AnimatedHideable)this.getActiveDrawable()).hideImmediately();
      super.onDetachedFromWindow();
   }

   protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      int barHeight = this.height;
      int barInset = this.inset;
      // Width comes from super. The requested height is the bar plus an inset on each side plus
      // padding, e.g. 4 + 2 + 2 + 0 + 0 = 8 px, reconciled with the parent's spec by
      // resolveSizeAndState.
      this.setMeasuredDimension(this.getMeasuredWidth(), resolveSizeAndState(barHeight + barInset + barInset + this.getPaddingTop() + this.getPaddingBottom(), heightMeasureSpec, 0));
   }

   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      // Both drawables get bounds, not just the active one, so either is sized after a mode
      // change. The origin is 0,0 because onDraw already translates by the padding.
      int contentWidth = w - (this.getPaddingLeft() + this.getPaddingRight());
      int contentHeight = h - (this.getPaddingTop() + this.getPaddingBottom());
      ((LinearIndeterminateProgressDrawable)this.getIndeterminateDrawable()).setBounds(0, 0, contentWidth, contentHeight);
      ((LinearDeterminateProgressDrawable)this.getProgressDrawable()).setBounds(0, 0, contentWidth, contentHeight);
   }

   protected void onVisibilityChanged(View changedView, int visibility) {
      super.onVisibilityChanged(changedView, visibility);
      // A visibility of 0 is View.VISIBLE. The drawable is shown only then, and it restarts on
      // every change.
      this.getActiveDrawable().setVisible(visibility == 0, true);
   }

   public synchronized void setProgress(int progress) {
      super.setProgress(progress);
      // Keeps the last value passed here in storedProgress.
      this.storedProgress = progress;
   }
}
