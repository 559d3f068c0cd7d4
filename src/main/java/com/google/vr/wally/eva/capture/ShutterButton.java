/*
 * Custom-drawn shutter button that renders photo, video and live states as layered circles, a stop
 * square and a live icon, and morphs between them with value animators. Animators and listeners,
 * including the separate ripple listener classes, share state by writing the public radius, alpha
 * and flag fields and calling invalidate; onDraw reads those fields on every frame. setMode drives
 * mode morphs, toggleRecordingMode drives the record start and stop transition,
 * drawableStateChanged reacts to press and release, and setEnabled dims or restores the colors.
 * resetShutterButton snaps the fields back to a mode's resting values, at construction and after
 * record transitions end.
 */
package com.google.vr.wally.eva.capture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.constraint.solver.SolverVariable$Type;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.animation.PathInterpolatorCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.common.Platforms;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.atomic.AtomicBoolean;

public class ShutterButton extends ImageButton {

  /**
   * Mode ids come from SolverVariable$Type; the code depends on their values only through equality
   * checks and the tag lookup at index mode minus one.
   */
  private static final int PHOTO =
      SolverVariable$Type.PHOTO;
  private static final int VIDEO =
      SolverVariable$Type.VIDEO;
  private static final int LIVE =
      SolverVariable$Type.LIVE;
  private static final String[] VIDEO_MODE_STRING_MAPPING =
      SolverVariable$Type.enumValueStringMapping;

  /**
   * Resting radii, each half of a diameter resource: roundButtonRadius is the outer white circle,
   * photoButtonRadius the inner photo circle, videoButtonRadius the video circle.
   */
  public int videoButtonRadius;
  private int videoButtonStopSquareHalfSize;
  private int videoButtonBreathingRadius;
  private int videoButtonLiveRadius;
  public int photoButtonRadius;
  public int roundButtonRadius;

  /**
   * Largest translationZ that PhotoRippleUpdateListener applies, scaled down as the ripple
   * progresses.
   */
  public int clickElevationOffset;
  /**
   * Separate from the View enabled state: false blocks performClick and press animations, and
   * every change is published on clickEnabledSubject.
   */
  private boolean clickEnabled = true;
  private PublishSubject<Boolean> clickEnabledSubject = PublishSubject.create();
  /**
   * The running mode morph set, kept so that a later setMode or toggleRecordingMode can cancel it.
   */
  private AnimatorSet modeChangeAnimator;

  /**
   * Starts in PHOTO and is changed only by setMode.
   */
  private int currentMode = PHOTO;
  /**
   * Ranges 0 to 255; onDraw draws the live icon only when it is above 0.
   */
  public int liveDrawableCurrentAlpha;
  private int liveDrawableSize;
  private Drawable liveDrawable;

  public Paint buttonPaint;
  private Paint videoCirclePaint;
  public Paint photoCirclePaint;
  public Paint ripplePaint;
  private Paint buttonContentPaint;
  public int mainButtonPaintColor;
  public int photoPaintIdleColor;
  private int photoPaintPressedColor;

  private int buttonCenterX;
  private int buttonCenterY;

  public boolean isVideoButtonAnimating;
  /**
   * The Current fields are the live values onDraw renders; animators write them and
   * resetShutterButton restores them.
   */
  public int roundButtonCurrentRadius;
  public int photoRippleCurrentRadius;
  public int photoButtonCurrentRadius;
  public int videoButtonCurrentRadius;
  public int videoButtonStopSquareCurrentHalfSize;
  /**
   * Set by toggleRecordingMode; while true, setMode ignores mode changes.
   */
  public boolean isVideoRecording;
  public boolean isRippleEffectAnimating;

  public ValueAnimator videoClickAnimator;
  public ValueAnimator fadeStopSquareAnimator;
  private ValueAnimator videoBreathingAnimator;
  public ValueAnimator buttonRippleAnimator;
  /**
   * Non-null only while an enable or disable color fade runs, because its listeners null it on end
   * or cancel; PhotoRippleUpdateListener skips elevation while it is set.
   */
  public ValueAnimator enableStateChangeAnimator;

  public Interpolator fastOutSlowInInterpolator;
  private Interpolator linearInterpolator;
  public Interpolator curve4060Interpolator;
  public Interpolator curve6040Interpolator;
  private Interpolator curve6060Interpolator;
  private Interpolator curve060Interpolator;
  private Interpolator curve1000Interpolator;

  /**
   * Brightness multiplier for the button colors: 1.0 is full color and 0.65 is the dimmed disabled
   * look.
   */
  public float disabledFraction;

  private int buttonSize;

  /**
   * Pressed state seen by the last drawableStateChanged, so that only a real press or release
   * starts animations.
   */
  private boolean oldPressed;
  /**
   * Bounding square of the outer circle, used for the view outline.
   */
  public RectF buttonRect;

  // Indicates whether the user is currently doing a long press on the
  // shutter button.
  public final AtomicBoolean isLongPressInProgress = new AtomicBoolean(false);

  /**
   * Multiplies every radius and square size at draw time; set to 1.0 in the constructor.
   */
  private float scaleFactor;

  public ShutterButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayerType(View.LAYER_TYPE_HARDWARE, null);
    clickElevationOffset =
        getResources().getDimensionPixelSize(R.dimen.shutter_button_click_elevation);

    buttonSize = getResources().getDimensionPixelSize(R.dimen.shutter_bar_size);

    // Diameter resources are halved with integer division, so an odd pixel diameter loses half a
    // pixel.
    roundButtonRadius = getResources().getDimensionPixelSize(R.dimen.photo_button_diameter) / 2;
    photoButtonRadius = getResources().getDimensionPixelSize(R.dimen.photo_button_inner_diameter) / 2;
    photoRippleCurrentRadius = photoButtonRadius;

    videoButtonRadius = getResources().getDimensionPixelSize(R.dimen.video_button_inner_diameter) / 2;
    videoButtonBreathingRadius = getResources().getDimensionPixelSize(R.dimen.video_button_breathing_diameter) / 2;
    videoButtonStopSquareHalfSize = getResources().getDimensionPixelSize(R.dimen.video_button_stop_square_size) / 2;
    videoButtonLiveRadius = getResources().getDimensionPixelSize(R.dimen.video_button_live_diameter) / 2;
    liveDrawableSize = getResources().getDimensionPixelSize(R.dimen.video_button_live_icon_size);

    mainButtonPaintColor = Color.WHITE;
    photoPaintIdleColor = getResources().getColor(R.color.camera_mode_idle_color);
    photoPaintPressedColor = getResources().getColor(R.color.camera_mode_color);
    buttonPaint = new Paint();
    buttonPaint.setAntiAlias(true);
    buttonPaint.setColor(mainButtonPaintColor);

    // Copies of buttonPaint inherit its anti-aliasing and white color and then get their own
    // colors; buttonContentPaint stays white for the stop square.
    photoCirclePaint = new Paint(buttonPaint);
    photoCirclePaint.setColor(photoPaintIdleColor);

    disabledFraction = 1.0f;

    ripplePaint = new Paint(buttonPaint);
    ripplePaint.setColor(photoPaintPressedColor);

    buttonContentPaint = new Paint(buttonPaint);

    videoCirclePaint = new Paint(buttonPaint);
    videoCirclePaint.setColor(getResources().getColor(R.color.video_mode_color));

    liveDrawable = ContextCompat.getDrawable(getContext(), R.drawable.quantum_ic_youtube_live_white_36);
    // Tints the live icon with the video mode color so that it matches videoCirclePaint.
    DrawableCompat.setTint(liveDrawable, getResources().getColor(R.color.video_mode_color));
    liveDrawableCurrentAlpha = 0;

    // The paints and live drawable must exist before this call, since resetting writes paint
    // alpha; the interpolators are not set yet, which works because setPressed(false) here causes
    // no pressed-state change for drawableStateChanged to animate.
    resetShutterButton(currentMode);

    // Uses the platform fast-out-slow-in curve where it is callable, otherwise a cubic path with
    // control points (0.4, 0) and (0.2, 1).
    if (Platforms.FEATURE_FAST_OUT_SLOW_IN_INTERPOLATOR.isCallable()) {
      fastOutSlowInInterpolator =
          AnimationUtils.loadInterpolator(getContext(), android.R.interpolator.fast_out_slow_in);
    } else {
      fastOutSlowInInterpolator = PathInterpolatorCompat.create(0.40f, 0f, 0.20f, 1f);
    }
    linearInterpolator = new LinearInterpolator();
    // Each PathInterpolatorCompat.create call defines a cubic Bezier easing from (0, 0) to (1, 1)
    // through the two given control points.
    curve4060Interpolator = PathInterpolatorCompat.create(0.6f, 0f, 0.6f, 1f);
    curve6040Interpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.4f, 1f);
    curve6060Interpolator = PathInterpolatorCompat.create(0.6f, 0f, 0.4f, 1f);
    curve060Interpolator = PathInterpolatorCompat.create(0.6f, 0f, 1f, 1f);
    curve1000Interpolator = PathInterpolatorCompat.create(0f, 0f, 0f, 1f);

    buttonRect = new RectF();
    scaleFactor = 1.0f;

    // The outline provider is installed only where the platform supports it.
    if (Platforms.FEATURE_VIEW_OUTLINE_PROVIDER.isCallable()) {
      setOutlineProvider(new ShutterButtonOutlineProvider());
    }

    updateContentDescription(currentMode);
  }

  public final void setMode(int videoMode) {
    // Does nothing when the mode is unchanged or while recording, so the mode cannot be switched
    // mid-recording.
    if (videoMode == currentMode || isVideoRecording) {
      return;
    }
    // Distance the photo ring travels when it expands to fill the outer circle.
    int ringAnimationRadiusDelta = roundButtonRadius - photoButtonRadius;

    // Update the animators to morph the shutter button into the new mode's state
    boolean fromPhotoToVideo = videoMode != PHOTO;

    // The ring starts from where it is now, as a fraction of that travel, so an interrupted morph
    // continues smoothly: with photoButtonRadius 30, roundButtonRadius 40 and a current radius of
    // 35 the fraction is 0.5. After a VIDEO reset the current radius is 0, which gives a start of
    // -3 and grows the ring from the centre. fromPhotoToVideo is true for any target other than
    // PHOTO, LIVE included.
    float existingPercentageInAnimation = (float) (photoButtonCurrentRadius - photoButtonRadius)
        / (float) ringAnimationRadiusDelta;
    // Fades from the photo circle's current alpha, for the same continuity.
    int alpha = photoCirclePaint.getAlpha();

    ValueAnimator ringRadiusAnimator;
    ValueAnimator ringAlphaAnimator;
    // Leaving PHOTO, the ring expands to the outer radius in 400 ms and fades out after a 150 ms
    // delay; returning to PHOTO, it shrinks to photoButtonRadius and fades back to opaque over 417
    // ms.
    if (fromPhotoToVideo) {
      ringRadiusAnimator = ValueAnimator.ofFloat(existingPercentageInAnimation, 1.0f);
      ringRadiusAnimator.setDuration(400);
      ringAlphaAnimator = ValueAnimator.ofInt(alpha, 0);
      ringAlphaAnimator.setStartDelay(150);
      ringAlphaAnimator.setDuration(350);
    } else {
      ringRadiusAnimator = ValueAnimator.ofFloat(existingPercentageInAnimation, 0.0f);
      ringRadiusAnimator.setDuration(417);
      ringAlphaAnimator = ValueAnimator.ofInt(alpha, 255);
      ringAlphaAnimator.setDuration(417);
    }
    ringRadiusAnimator.setInterpolator(fastOutSlowInInterpolator);
    ringRadiusAnimator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            float percentage = (Float) animation.getAnimatedValue();
            photoButtonCurrentRadius = (int) (photoButtonRadius
                + percentage * ringAnimationRadiusDelta);
            invalidate();
          }
        });
    ringAlphaAnimator.setInterpolator(fastOutSlowInInterpolator);
    ringAlphaAnimator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            int alpha = (Integer) animation.getAnimatedValue();
            if (fromPhotoToVideo) {
              // When going to a non-photo mode, the alpha is not written if the view is disabled
              // and the circle is already fully transparent.
              if (isEnabled() || photoCirclePaint.getAlpha() != 0) {
                photoCirclePaint.setAlpha(alpha);
              }
            } else {
              photoCirclePaint.setAlpha(alpha);
            }
            invalidate();
          }
        });

    AnimatorSet ringMorphAnimatorSet = new AnimatorSet();
    ringMorphAnimatorSet.playTogether(ringRadiusAnimator, ringAlphaAnimator);

    // The video circle grows to videoButtonRadius for VIDEO, to videoButtonLiveRadius for LIVE,
    // and collapses to 0 for PHOTO, always starting from its current radius.
    ValueAnimator videoCircleAnimator;
    if (isVideoMode(videoMode)) {
      videoCircleAnimator = ValueAnimator.ofInt(videoButtonCurrentRadius, videoButtonRadius);
      videoCircleAnimator.setDuration(350);
      videoCircleAnimator.setStartDelay(150);
      videoCircleAnimator.setInterpolator(curve1000Interpolator);
    } else if (videoMode == LIVE) {
      videoCircleAnimator = ValueAnimator.ofInt(videoButtonCurrentRadius, videoButtonLiveRadius);
      videoCircleAnimator.setDuration(350);
      videoCircleAnimator.setInterpolator(curve1000Interpolator);
    } else {
      videoCircleAnimator = ValueAnimator.ofInt(videoButtonCurrentRadius, 0);
      videoCircleAnimator.setDuration(250);
      videoCircleAnimator.setInterpolator(curve060Interpolator);
    }
    // This listener and the live icon listener do not invalidate; the view is redrawn by the ring
    // animators' listeners running in the same set.
    videoCircleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        videoButtonCurrentRadius = (Integer) animation.getAnimatedValue();
      }
    });

    // The live icon fades in only for LIVE and fades out for any other target.
    ValueAnimator renderLiveIconAnimator;
    if (videoMode == LIVE) {
      renderLiveIconAnimator = ValueAnimator.ofInt(liveDrawableCurrentAlpha, 255);
      renderLiveIconAnimator.setDuration(350);
      renderLiveIconAnimator.setStartDelay(150);
      renderLiveIconAnimator.setInterpolator(curve1000Interpolator);

    } else {
      renderLiveIconAnimator = ValueAnimator.ofInt(liveDrawableCurrentAlpha, 0);
      renderLiveIconAnimator.setDuration(250);
      renderLiveIconAnimator.setInterpolator(curve060Interpolator);
    }
    renderLiveIconAnimator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            liveDrawableCurrentAlpha = (Integer) animation.getAnimatedValue();
          }
        });

    // The old set is cancelled before the flag below is raised, because its cancel listener clears
    // isVideoButtonAnimating.
    if (modeChangeAnimator != null && modeChangeAnimator.isRunning()) {
      modeChangeAnimator.cancel();
    }
    modeChangeAnimator = new AnimatorSet();
    modeChangeAnimator.playTogether(ringMorphAnimatorSet, videoCircleAnimator, renderLiveIconAnimator);
    modeChangeAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationCancel(Animator animation) {
        isVideoButtonAnimating = false;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        isVideoButtonAnimating = false;
      }
    });
    // While this is true, onDraw keeps drawing the video circle and stop square outside VIDEO so
    // that they can animate out, and setEnabled skips the delayed dim.
    isVideoButtonAnimating = true;
    modeChangeAnimator.start();

    // The mode is committed at once while the morph is still running; the view tag is the mapping
    // entry at index mode minus one.
    currentMode = videoMode;
    setTag(VIDEO_MODE_STRING_MAPPING[currentMode-1]);
    updateContentDescription(videoMode);
  }

  private final void updateContentDescription(int videoMode) {
    // VIDEO gets a stop or start label depending on isVideoRecording, LIVE gets the live start
    // label, and every other mode gets the generic shutter label.
    String description = videoMode == VIDEO
        ? isVideoRecording
        ? getResources().getString(R.string.accessibility_capture_video_stop)
        : getResources().getString(R.string.accessibility_capture_video_start)
        : ((videoMode == LIVE)
        ? getResources().getString(R.string.accessibility_capture_live_start)
        : getResources().getString(R.string.accessibility_shutter_button));

    setContentDescription(description);
  }

  public final void toggleRecordingMode(boolean enableRecording, boolean animate) {
    // When the requested state already holds, only the label is refreshed.
    if (enableRecording != isVideoRecording) {
      if (modeChangeAnimator.isRunning()) {
        modeChangeAnimator.cancel();
      }
      // Returns the view to scale 1.0 in case a press had scaled it up.
      runSplashInAnimation();

      // Updated before the animators are built, because the start animation's end listener reads
      // it to detect a stop that arrived in the meantime.
      isVideoRecording = enableRecording;

      // Move the stop square in and out
      if (!enableRecording) {
        // Stopping shrinks the square from its full half size to 0 in 250 ms; starting grows it
        // from 0 in 500 ms.
        fadeStopSquareAnimator = ValueAnimator.ofInt(videoButtonStopSquareHalfSize, 0);
        fadeStopSquareAnimator.setDuration(250);
        fadeStopSquareAnimator.setInterpolator(curve4060Interpolator);
      } else {
        fadeStopSquareAnimator = ValueAnimator.ofInt(0, videoButtonStopSquareHalfSize);
        fadeStopSquareAnimator.setDuration(500);
        fadeStopSquareAnimator.setInterpolator(fastOutSlowInInterpolator);
      }
      fadeStopSquareAnimator.addUpdateListener(
          new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
              videoButtonStopSquareCurrentHalfSize = (Integer) animation.getAnimatedValue();
              invalidate();
            }
          });
      fadeStopSquareAnimator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          if (videoClickAnimator != null && videoClickAnimator.isRunning()) {
          }
        }
      });
      fadeStopSquareAnimator.start();

      // How far the video circle grows to reach the outer radius: with videoButtonRadius 24 and
      // roundButtonRadius 40 it is 16, so a percentage of 0.5 draws radius 32.
      final int videoExpandDistance = roundButtonRadius - videoButtonRadius;
      if (!enableRecording) {
        videoClickAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        videoClickAnimator.setInterpolator(curve6060Interpolator);
        videoClickAnimator.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            // Stops the breathing pulse so that it no longer overwrites videoButtonCurrentRadius
            // while the circle shrinks back.
            getBreathingAnimator().end();
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            // Restores the VIDEO resting values and re-enables clicks once the shrink completes.
            resetShutterButton(VIDEO);
            setClickEnabled(true);
          }
        });
      } else {
        videoClickAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        videoClickAnimator.setInterpolator(fastOutSlowInInterpolator);
        videoClickAnimator.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            // Resets to the VIDEO rest state if recording was stopped during the expansion or the
            // breathing pulse is running; clicks are re-enabled either way.
            if (!isVideoRecording || getBreathingAnimator().isRunning()) {
              resetShutterButton(VIDEO);
              if (fadeStopSquareAnimator != null && fadeStopSquareAnimator.isRunning()) {
              }
            }
            setClickEnabled(true);
          }
        });
      }
      videoClickAnimator.setDuration(350);

      videoClickAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          float percentage = (Float) animation.getAnimatedValue();
          videoButtonCurrentRadius = videoButtonRadius + (int) (percentage * videoExpandDistance);
          invalidate();
        }
      });
      // Clicks stay blocked until the click animation's end listener re-enables them; blocking
      // also clears the pressed state.
      setClickEnabled(false);
      videoClickAnimator.start();
    }
    // Runs even when no state changed; because it passes currentMode, the stop and start labels
    // apply only in VIDEO.
    updateContentDescription(currentMode);
  }

  /**
   * Snaps the drawn state to a mode's resting values without animating: PHOTO shows an opaque
   * photo circle with no ripple, VIDEO shows the video circle with no stop square, and any other
   * mode shows only the live icon. It also clears the ripple, the pressed state and the scale. If
   * the button was pressed, clearing the pressed state can start the release animations in
   * drawableStateChanged.
   */
  public final void resetShutterButton(int mode) {
    if (mode == PHOTO) {
      photoButtonCurrentRadius = photoButtonRadius;
      videoButtonCurrentRadius = 0;
      ripplePaint.setAlpha(0);
      photoCirclePaint.setAlpha(255);
      liveDrawableCurrentAlpha = 0;
    } else if (mode == VIDEO) {
      videoButtonCurrentRadius = videoButtonRadius;
      videoButtonStopSquareCurrentHalfSize = 0;
      photoButtonCurrentRadius = 0;
      liveDrawableCurrentAlpha = 0;
    } else {
      videoButtonCurrentRadius = 0;
      videoButtonStopSquareCurrentHalfSize = 0;
      photoButtonCurrentRadius = 0;
      liveDrawableCurrentAlpha = 255;
    }

    roundButtonCurrentRadius = roundButtonRadius;
    photoRippleCurrentRadius = photoButtonRadius;
    isRippleEffectAnimating = false;
    setPressed(false);
    setScaleX(1.0f);
    setScaleY(1.0f);
    invalidate();
  }

  @Override
  public boolean performClick() {
    // Swallows clicks while clickEnabled is false, returning false without reaching the superclass
    // click handling.
    if (!clickEnabled) {
      return false;
    }
    boolean result = super.performClick();
    getVisibility();
    return result;
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();

    boolean pressed = isPressed();
    // Reacts only when the pressed state actually flips; the new state is recorded below even when
    // the change is ignored, so an ignored press is not replayed later.
    if (pressed != this.oldPressed) {
      // Nothing animates while the view is disabled or clicks are blocked.
      if (isEnabled() && clickEnabled) {
        if (buttonRippleAnimator != null && buttonRippleAnimator.isRunning()) {
          // Ignore state changes while the ripple animator is active
        } else {
          // A press scales the whole view to 1.06 over 100 ms; a release scales it back to 1.0
          // over 250 ms.
          if (pressed) {
            ViewPropertyAnimator photoAnimator = getRoundButtonScaleAnimator(1.06f, 100);
            photoAnimator.start();
          } else {
            runSplashInAnimation();
          }

          // In PHOTO mode, a 50 ms linear crossfade swaps the photo circle for the ripple circle
          // on press and swaps them back on release.
          if (currentMode == PHOTO) {
            ValueAnimator valueAnimator;
            if (pressed) {
              valueAnimator = ValueAnimator.ofFloat(new float[] {0.0f, 1.0f});
            } else {
              valueAnimator = ValueAnimator.ofFloat(new float[] {1.0f, 0.0f});
            }
            valueAnimator.setDuration(50);
            valueAnimator.setInterpolator(linearInterpolator);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
              @Override
              public void onAnimationUpdate(ValueAnimator animation) {
                float percentage = (Float) animation.getAnimatedValue();
                // At a percentage of 0.5 the photo circle alpha is 127, while the ripple alpha
                // follows the fast-out-slow-in curve instead of the linear value.
                photoCirclePaint.setAlpha((int) ((1 - percentage) * 255));
                ripplePaint.setAlpha((int) (255 * fastOutSlowInInterpolator.getInterpolation(percentage)));
                invalidate();
              }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
              @Override
              public void onAnimationCancel(Animator animation) {
                isRippleEffectAnimating = false;
              }

              @Override
              public void onAnimationEnd(Animator animation) {
                // After a press the flag stays set, so the ripple circle keeps being drawn while
                // the finger is down; only the release crossfade clears it.
                if (!pressed) {
                  isRippleEffectAnimating = false;
                }
              }

              @Override
              public void onAnimationStart(Animator animation) {
                isRippleEffectAnimating = true;
              }
            });
            valueAnimator.start();
          }
        }
      }
      this.oldPressed = pressed;
    }
  }

  /**
   * Animates the view's scale back to 1.0 over 250 ms, undoing the pressed scale-up.
   */
  public final void runSplashInAnimation() {
    ViewPropertyAnimator anim = getRoundButtonScaleAnimator(1.0f, 250);
    anim.start();
  }

  /**
   * animate() returns the view's own ViewPropertyAnimator, so a later scale request takes over the
   * scale properties from an earlier one that is still running.
   */
  private final ViewPropertyAnimator getRoundButtonScaleAnimator(float scale, int duration) {
    ViewPropertyAnimator objectAnimator = animate();
    objectAnimator.setDuration(duration);
    objectAnimator.setInterpolator(fastOutSlowInInterpolator);
    objectAnimator.scaleX(scale).scaleY(scale);
    return objectAnimator;
  }

  /**
   * Lazily builds a pulse that swings the video circle radius between roundButtonRadius and
   * videoButtonBreathingRadius every 500 ms, reversing until it is ended; later calls reuse the
   * same instance. While the button is pressed, the radius is multiplied by 1.06 and truncated, so
   * 40 becomes 42.
   */
  final ValueAnimator getBreathingAnimator() {
    if (videoBreathingAnimator == null) {
      videoBreathingAnimator = ValueAnimator.ofInt(roundButtonRadius, videoButtonBreathingRadius);
      videoBreathingAnimator.setDuration(500);
      videoBreathingAnimator.setRepeatCount(ValueAnimator.INFINITE);
      videoBreathingAnimator.setRepeatMode(ValueAnimator.REVERSE);
      videoBreathingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        public void onAnimationUpdate(ValueAnimator animation) {
          float scale = isPressed() ? 1.06f : 1.0f;
          videoButtonCurrentRadius = (int) (((Integer) animation.getAnimatedValue()).intValue() * scale);
          invalidate();
        }
      });
    }
    return videoBreathingAnimator;
  }

  /**
   * Draws back to front from the current fields: the outer circle, the photo circle, the ripple
   * while it is flagged, the video circle and stop square only in VIDEO or during a mode morph,
   * and the live icon whenever its alpha is above 0. Every size is multiplied by scaleFactor.
   */
  @Override
  public void onDraw(Canvas canvas) {
    canvas.drawCircle(
        buttonCenterX, buttonCenterY, roundButtonCurrentRadius * scaleFactor, buttonPaint);
    canvas.drawCircle(
        buttonCenterX, buttonCenterY, photoButtonCurrentRadius * scaleFactor, photoCirclePaint);

    if (isRippleEffectAnimating) {
      canvas.drawCircle(
          buttonCenterX, buttonCenterY, photoRippleCurrentRadius * scaleFactor, ripplePaint);
    }
    if (isVideoMode(currentMode) || isVideoButtonAnimating) {
      if (videoButtonCurrentRadius > 0) {
        canvas.drawCircle(
            buttonCenterX, buttonCenterY, videoButtonCurrentRadius * scaleFactor, videoCirclePaint);
      }
      // The stop square has a side of twice the half size, is centred on the button and is drawn
      // in the white content paint over the video circle.
      if (videoButtonStopSquareCurrentHalfSize > 0) {
        float scaledStopSquareSize = videoButtonStopSquareCurrentHalfSize * scaleFactor;
        canvas.drawRect(
            buttonCenterX
                - scaledStopSquareSize,
            buttonCenterY
                - scaledStopSquareSize,
            buttonCenterX
                + scaledStopSquareSize,
            buttonCenterY
                + scaledStopSquareSize,
            buttonContentPaint);
      }
    }

    if (liveDrawableCurrentAlpha > 0) {
      liveDrawable.setAlpha(liveDrawableCurrentAlpha);
      // The icon is centred, with the full liveDrawableSize as both width and height.
      int liveDrawableMargin = liveDrawableSize / 2;
      liveDrawable.setBounds(
          buttonCenterX - liveDrawableMargin,
          buttonCenterY - liveDrawableMargin,
          buttonCenterX + liveDrawableMargin,
          buttonCenterY + liveDrawableMargin);
      liveDrawable.draw(canvas);
    }
  }

  /**
   * Computes the outer circle's bounding square from the centre and the scaled radius; a centre of
   * (50, 50) and a radius of 40 give (10, 10, 90, 90), with the shift doubling the radius. It runs
   * only on measure and size change, so later radius changes do not move it.
   */
  private final void updateButtonRect() {
    int scaledRadius = (int) (roundButtonCurrentRadius * scaleFactor);
    int left = buttonCenterX - scaledRadius;
    int top = buttonCenterY - scaledRadius;
    buttonRect.set(left, top, left + (scaledRadius << 1), top + (scaledRadius << 1));
  }

  @Override
  public void setEnabled(final boolean enabled) {
    // All of the work is posted, so the View enabled state and clickEnabled change on a later pass
    // of the view's message queue rather than during this call.
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        ShutterButton.super.setEnabled(enabled);
        setClickEnabled(enabled);
        // Disabling dims the colors only after 500 ms, and not at all when a mode morph or long
        // press is under way; the delayed runnable checks isEnabled again first.
        if (!enabled) {
          if (!isVideoButtonAnimating && !isLongPressInProgress.get()) {
            postDelayed(disableChangeAnimationRunnable, 500);
          }
        } else {
          // Enabling drops any pending dim, stops a running fade and, unless the colors are
          // already at full strength, fades disabledFraction back to 1.0 over 150 ms.
          removeCallbacks(disableChangeAnimationRunnable);
          if (enableStateChangeAnimator != null && enableStateChangeAnimator.isRunning()) {
            // Cancelling fires the listener that nulls the field, and this happens before the new
            // animator is stored.
            enableStateChangeAnimator.cancel();
          }
          if (disabledFraction != 1.0f) {
            enableStateChangeAnimator = ValueAnimator.ofFloat(disabledFraction, 1.0f);
            if (buttonRippleAnimator != null && buttonRippleAnimator.isRunning()) {
              // A running ripple is jumped to its end before the fade starts.
              buttonRippleAnimator.end();
            }
            enableStateChangeAnimator.setDuration(150);
            enableStateChangeAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                  @Override
                  public void onAnimationUpdate(ValueAnimator animation) {
                    float enabledFraction = (Float) animation.getAnimatedValue();
                    disabledFraction = enabledFraction;
                    // Each channel of the idle colors is scaled by the fraction, so white's 255 at
                    // 0.65 becomes 165. Color.rgb gives an opaque color, so setColor also sets
                    // these paints' alpha back to 255.
                    int photoPaintRed = (int) (Color.red(photoPaintIdleColor) * disabledFraction);
                    int photoPaintBlue = (int) (Color.blue(photoPaintIdleColor) * disabledFraction);
                    int photoPaintGreen = (int) (Color.green(photoPaintIdleColor) * disabledFraction);

                    int horizontalPaintRed = (int) (Color.red(mainButtonPaintColor) * disabledFraction);
                    int horizontalPaintBlue = (int) (Color.blue(mainButtonPaintColor) * disabledFraction);
                    int horizontalPaintGreen = (int) (Color.green(mainButtonPaintColor) * disabledFraction);

                    photoCirclePaint.setColor(Color.rgb(photoPaintRed, photoPaintGreen, photoPaintBlue));
                    buttonPaint.setColor(Color.rgb(horizontalPaintRed, horizontalPaintGreen, horizontalPaintBlue));
                    invalidate();
                  }
                });
            enableStateChangeAnimator.addListener(new AnimatorListenerAdapter() {
              @Override
              public void onAnimationCancel(Animator animation) {
                enableStateChangeAnimator = null;
              }

              @Override
              public void onAnimationEnd(Animator animation) {
                enableStateChangeAnimator = null;
              }
            });
            enableStateChangeAnimator.start();
          }
        }
      }

    };
    post(runnable);
  }

  /**
   * Blocks or allows clicks; blocking also clears the pressed state, and every call, repeated or
   * not, is emitted on clickEnabledSubject.
   */
  public final void setClickEnabled(boolean enable) {
    if (!enable) {
      setPressed(false);
    }
    clickEnabled = enable;
    clickEnabledSubject.onNext(enable);
  }

  /**
   * Supplies a round-rect outline from buttonRect with corner radius roundButtonCurrentRadius.
   * buttonRect is a square with a side of twice that radius when scaleFactor is 1.0 and the radius
   * has not changed since updateButtonRect, so the outline is then the outer circle.
   */
  final class ShutterButtonOutlineProvider extends ViewOutlineProvider {

    public void getOutline(View view, Outline outlineOut) {
      Rect bounds = new Rect();
      buttonRect.round(bounds);
      outlineOut.setRoundRect(bounds, (float) roundButtonCurrentRadius);
    }
  }

  // Dims the button towards its disabled colors if it is still disabled
  // when this runs.
  public Runnable disableChangeAnimationRunnable = new Runnable() {
    // Works like the enable fade in setEnabled but targets 0.65; it does nothing if the view was
    // enabled again before it ran, or if the colors are already at 0.65.
    public void run() {
      if (!isEnabled()) {
        if (enableStateChangeAnimator != null && enableStateChangeAnimator.isRunning()) {
          enableStateChangeAnimator.cancel();
        }
        if (disabledFraction != 0.65f) {
          enableStateChangeAnimator = ValueAnimator.ofFloat(disabledFraction, 0.65f);
          if (buttonRippleAnimator != null && buttonRippleAnimator.isRunning()) {
            buttonRippleAnimator.end();
          }
          enableStateChangeAnimator.setDuration(150);
          enableStateChangeAnimator.addUpdateListener(
              new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                  float enabledFraction = (Float) animation.getAnimatedValue();
                  disabledFraction = enabledFraction;
                  // Uses the same per-channel scaling as the enable fade, so an idle channel of
                  // 200 dims to 130.
                  int photoPaintRed = (int) (Color.red(photoPaintIdleColor) * disabledFraction);
                  int photoPaintBlue = (int) (Color.blue(photoPaintIdleColor) * disabledFraction);
                  int photoPaintGreen = (int) (Color.green(photoPaintIdleColor) * disabledFraction);
                  int horizontalPaintRed = (int) (Color.red(mainButtonPaintColor) * disabledFraction);
                  int horizontalPaintBlue =
                      (int) (Color.blue(mainButtonPaintColor) * disabledFraction);
                  int horizontalPaintGreen =
                      (int) (Color.green(mainButtonPaintColor) * disabledFraction);
                  photoCirclePaint.setColor(
                      Color.rgb(photoPaintRed, photoPaintGreen, photoPaintBlue));
                  buttonPaint.setColor(
                      Color.rgb(horizontalPaintRed, horizontalPaintGreen, horizontalPaintBlue));
                  invalidate();
                }
              });
          enableStateChangeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
              enableStateChangeAnimator = null;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
              enableStateChangeAnimator = null;
            }
          });
          enableStateChangeAnimator.start();
        }
      }
    }
  };

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    // The centre is the integer midpoint, so a width of 101 pixels gives 50.
    buttonCenterX = w / 2;
    buttonCenterY = h / 2;
    updateButtonRect();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightmeasureSpec) {
    // Ignores both measure specs and always reports a buttonSize square.
    updateButtonRect();
    setMeasuredDimension(buttonSize, buttonSize);
  }

  @Override
  public Drawable getDrawable() {
    // Report the background as the button's drawable.
    return getBackground();
  }

  @Override
  public void buildDrawingCache(boolean autoScale) {
    invalidate();
    super.buildDrawingCache(autoScale);
  }

  /**
   * True only for VIDEO; LIVE is not counted, so in LIVE onDraw shows no video circle except
   * during a mode morph.
   */
  private static boolean isVideoMode(int mode) {
    return mode == VIDEO;
  }
}
