package com.google.vr.wally.eva.capture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.vr.eva.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/** Builds capture options menu animations. */
final class CaptureOptionsAnimationBuilder {
  public final View closeButtonView;
  public final Animator openedLayoutFadeIn;
  public final Collection<View> fadeOutViews;

  public final Animator openedLayoutFadeOut;
  public final Animator closedLayoutFadeOut;
  public final Animator closedLayoutFadeIn;

  private final View closedLayout;
  private final float maxTranslationDistance;
  private final int openedMenuBackgroundColor;

  public final ShapeDrawable backgroundCircle;
  public final ScalableCircle scalableCircle;

  public CaptureOptionsAnimationBuilder(
      View closedLayout,
      View openedLayout,
      View optionsBarRootView,
      View closeButtonView,
      Collection<View> fadeOutViews) {
    this.closedLayout = closedLayout;
    this.closeButtonView = closeButtonView;
    this.fadeOutViews = fadeOutViews;
    // Pre-create some fade animations between the two views.
    openedLayoutFadeIn = fadeViewInAnimation(openedLayout);
    openedLayoutFadeOut = fadeViewOutAnimation(openedLayout);
    closedLayoutFadeOut = fadeViewOutAnimation(closedLayout);
    closedLayoutFadeIn = fadeViewInAnimation(closedLayout);

    Resources resources = optionsBarRootView.getResources();
    maxTranslationDistance = resources.getDimension(R.dimen.max_options_translation_distance);
    openedMenuBackgroundColor = resources.getColor(R.color.optionsbar_background_opened);

    // Used as the circle's maximum radius, truncated to whole pixels.
    int maxRadius =
        (int) resources.getDimension(R.dimen.optionsbar_bubble_initial_size);
    scalableCircle = new ScalableCircle(maxRadius, optionsBarRootView);
    // Hidden until a circle-in animation starts.
    scalableCircle.isVisible = false;
    backgroundCircle = new ShapeDrawable(scalableCircle);
    backgroundCircle.getPaint().setColor(openedMenuBackgroundColor);

    // The circle is the root view's background, so scaling it redraws behind the whole options
    // bar.
    optionsBarRootView.setBackground(backgroundCircle);
  }

  /**
   * Returns a circle scale animator.
   *
   * @param originView the view from which the circle scaling happens
   * @param inAnimation if true, will scale circle in, if false, scales circle out
   */
  ValueAnimator createCircleAnimator(View originView, boolean inAnimation) {
    // Shared state: the origin from the most recent call applies to every circle animator built
    // here.
    scalableCircle.originView = originView;
    ValueAnimator animator =
        (inAnimation) ? ValueAnimator.ofFloat(0.0f, 1.0f) : ValueAnimator.ofFloat(1.0f, 0.0f);
    // 267 ms, the same as the translation animations, so both can play in step.
    animator.setDuration(267L).setInterpolator(new FastOutSlowInInterpolator());
    animator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          public final void onAnimationUpdate(ValueAnimator animator) {
            Float animatedValue = (Float) animator.getAnimatedValue();
            scalableCircle.setScale(animatedValue);
            backgroundCircle.invalidateSelf();
          }
        });
    if (inAnimation) {
      // Shown and reset to scale 0 at start, so it never appears at a stale scale before the first
      // frame.
      animator.addListener(
          new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator animation) {
              scalableCircle.isVisible = true;
              scalableCircle.setScale(0.0f);
            }
          });
    } else {
      // Hidden only after the last frame, so the whole shrink stays visible.
      animator.addListener(
          new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
              scalableCircle.isVisible = false;
            }
          });
    }

    return animator;
  }

  /**
   * Returns a translate animator, the end points of all translations depends upon the position of
   * the viewToRemain.
   *
   * <p>Translation animation is done relative to the x position of the viewToRemain: views "to the
   * right (+x dir)" of it move to the right and then move left when being translated back.
   *
   * @param viewToRemain the view to not translate, anchor point of the translation
   * @param viewsToTranslate the group of views to translate
   * @param inAnimation if true, will translate views to their positions, if false, will reset
   *     translation of views
   */
  final Animator createTranslationAnimator(
      View viewToRemain, Set<View> viewsToTranslate, boolean inAnimation) {
    // get relevant x positions, the distance between them, and animate each option view to the
    // correct position
    final int viewToRemainCenterX = getViewCenter(viewToRemain).x;
    List<Animator> viewAnimators = new ArrayList<>();
    float xTravelDistance;
    // Distance from the anchor to the farther edge of closedLayout, so the farthest view gets a
    // fraction near ±1. E.g. width 1000, anchor at 300: distance 700, and a view centered at 1000
    // moves the full maxTranslationDistance.
    if (viewToRemainCenterX > closedLayout.getWidth() / 2) {
      xTravelDistance = viewToRemainCenterX;
    } else {
      xTravelDistance = closedLayout.getWidth() - viewToRemainCenterX;
    }

    // animate options buttons to their correct positions
    for (final View view : viewsToTranslate) {
      // The anchor view itself is never moved.
      if (view != viewToRemain) {
        createSingleViewTranslationAnimation(
            inAnimation,
            viewToRemainCenterX,
            viewAnimators,
            xTravelDistance,
            view,
            new XTranslatable() {
              @Override
              public final void setTranslationX(float transX) {
                view.setTranslationX(transX);
              }
            });
      }
    }
    // animate the close button, currently has the same animation as all the other options buttons.
    XTranslatable closeButtonViewTranslatable =
        new XTranslatable() {
          @Override
          public final void setTranslationX(float transX) {
            closeButtonView.setTranslationX(transX);
          }
        };
    // The close button is translated whether or not it is in viewsToTranslate, using the same
    // anchor and scale.
    createSingleViewTranslationAnimation(
        inAnimation,
        viewToRemainCenterX,
        viewAnimators,
        xTravelDistance,
        closeButtonView,
        closeButtonViewTranslatable);
    AnimatorSet translationAnimator = new AnimatorSet();
    translationAnimator.playTogether(viewAnimators);
    return translationAnimator;
  }

  /** Create animation for single view */
  private final void createSingleViewTranslationAnimation(
      boolean inAnimation,
      int viewToRemainCenterX,
      List<Animator> viewAnimators,
      float xTravelDistance,
      View view,
      final XTranslatable translatable) {
    int viewCenterX = getViewCenter(view).x;
    // Signed fraction of the travel distance, so views left of the anchor get negative offsets.
    // E.g. anchor 300, view 650, distance 700: offset is 0.5 × maxTranslationDistance.
    float percentAlongXAxis = (float) (viewCenterX - viewToRemainCenterX) / xTravelDistance;
    float xPosOffset = percentAlongXAxis * maxTranslationDistance;
    // Positions come from layout, which ignores translationX, so the out animation starts from the
    // same offset the in animation reached.
    ValueAnimator animation =
        (inAnimation)
            ? ValueAnimator.ofFloat(0.0f, xPosOffset).setDuration(267L)
            : ValueAnimator.ofFloat(xPosOffset, 0.0f).setDuration(267L);
    animation.setInterpolator(new FastOutSlowInInterpolator());
    animation.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          public final void onAnimationUpdate(ValueAnimator animator) {
            translatable.setTranslationX((Float) animator.getAnimatedValue());
          }
        });
    viewAnimators.add(animation);
  }

  static ValueAnimator fadeViewInAnimation(final View view) {
    // Fades last 100 ms, shorter than the 267 ms circle and translation animations.
    ValueAnimator fadeInAnimation = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(100);
    fadeInAnimation.setInterpolator(new FastOutSlowInInterpolator());
    fadeInAnimation.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          public final void onAnimationUpdate(ValueAnimator animator) {
            view.setAlpha(((Float) animator.getAnimatedValue()));
          }
        });
    fadeInAnimation.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public final void onAnimationStart(Animator animation) {
            // Made visible at start so the fade shows even after an earlier fade-out hid the view.
            view.setVisibility(View.VISIBLE);
          }
        });
    return fadeInAnimation;
  }

  static ValueAnimator fadeViewOutAnimation(final View view) {
    ValueAnimator fadeOutAnimation = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(100);
    fadeOutAnimation.setInterpolator(new FastOutSlowInInterpolator());
    fadeOutAnimation.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          public final void onAnimationUpdate(ValueAnimator animator) {
            view.setAlpha(((Float) animator.getAnimatedValue()));
          }
        });
    fadeOutAnimation.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public final void onAnimationEnd(Animator animation) {
            // INVISIBLE keeps the view's layout space, so neighbouring views and getViewCenter
            // results do not shift.
            view.setVisibility(View.INVISIBLE);
          }
        });
    return fadeOutAnimation;
  }

  /** Calculate the drawable center of a view. */
  private static Point getViewCenter(View view) {
    // Center of the padded content area in parent coordinates, ignoring translation. E.g. left
    // 100, width 200, padding 20 left and 40 right: 120 + 140 / 2 = 190.
    int drawableTop = view.getTop() + view.getPaddingTop();
    int drawableWidth = view.getWidth() - view.getPaddingRight() - view.getPaddingLeft();
    int drawableLeft = view.getLeft() + view.getPaddingLeft();
    int drawableHeight = view.getHeight() - view.getPaddingBottom() - view.getPaddingTop();

    int x = drawableLeft + (drawableWidth / 2);
    int y = drawableTop + (drawableHeight / 2);
    return new Point(x, y);
  }
}
