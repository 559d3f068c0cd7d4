/*
 * Wires each option button on the settings bar to its option bar and animates the switch between
 * the closed layout and the opened bar, with closeOptionsBar playing the reverse. It owns the
 * option controllers built by a factory and feeds them camera capabilities and the active capture
 * mode taken from the camera's cached status. Setting changes run on a background executor while a
 * progress spinner shows, and caught failures are sent to errorSubject. The public camera and
 * activeCaptureType fields are set from outside and must be non-null before status refreshes or
 * settings have any effect, while optionButtonOpened records which button's bar is open.
 */
package com.google.vr.wally.eva.capture;

import static com.google.common.base.Preconditions.checkNotNull;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$CaptureMode;
import com.google.vr180.common.logging.Log;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Provides the options controls for the capture activity. Listens to and configures different
 * capture mode options.
 */
public final class OptionsBarManager {
  private static final String TAG = "OptionsBarManager";

  /**
   * Keys are button view ids and values are bar view ids; the keys decide which buttons get click
   * listeners and which clearOptions hides, and the values decide which bars are hidden when
   * another bar opens.
   */
  public static final ImmutableMap<Integer, Integer> OPTIONS_BUTTON_TO_BAR =
      new ImmutableMap.Builder<Integer, Integer>()
          .put(R.id.white_balance_button, R.id.white_balance_options)
          .put(R.id.video_quality_button, R.id.video_quality_options)
          .put(R.id.photo_quality_button, R.id.photo_quality_options)
          .put(R.id.exposure_button, R.id.exposure_options)
          .put(R.id.iso_button, R.id.iso_options)
          .build();

  /**
   * OptionController handle operations on a single option, such as checking if the option is
   * supported by the camera, displaying UI controls and reacting to user interactions.
   */
  public interface OptionController {
    /**
     * Called on every controller, in list order, each time onCameraStatusChange gets a non-null
     * status while activeCaptureType is set.
     */
    void onCaptureModeChange(CameraApi$CaptureMode newMode);

    /**
     * Called by updateCapabilities, which passes the default instance instead of null.
     */
    void setCapabilities(CameraApi$CameraCapabilities cameraCapabilities);

    View getOptionButton();
  }

  /**
   * A Factory for the OptionsController objects, can be subclassed to generate other Controllers.
   */
  public static class OptionControllersFactory {

    /**
     * Each controller gets this manager and the settings bar; the list order is the order in which
     * controllers receive callbacks.
     */
    public List<OptionController> create(OptionsBarManager optionsBarManager, View settingsBar) {
      return ImmutableList.of(
          new WhiteBalanceController(optionsBarManager, settingsBar),
          new VideoQualitySettingController(optionsBarManager, settingsBar),
          new ExposureController(optionsBarManager, settingsBar),
          new IsoController(optionsBarManager, settingsBar),
          new PhotoQualitySettingController(optionsBarManager, settingsBar));
    }
  }

  /**
   * Run on the background executor by applySetting; IOException and DaydreamCameraException are
   * caught there and sent to errorSubject, while other exceptions are not caught.
   */
  public interface CameraUpdateRunnable {
    void run(Camera cameraApiClient)
        throws IOException,
    CameraApiClient$DaydreamCameraException;
  }

  /**
   * Assigned once, as the last step of the constructor.
   */
  public final List<OptionController> optionsControllers;

  /** The root view holding the option buttons and option bars. */
  public View settingsBar;

  public View updateProgressSpinner;

  public CaptureOptionsAnimationBuilder optionsBarAnimationBuilder;
  public final Set<View> visibleOptions = new HashSet<>();
  /**
   * While null, applySetting and refreshCameraStatus return without doing anything.
   */
  @Nullable public Camera camera;
  /**
   * While null, onCameraStatusChange ignores every status.
   */
  @Nullable public CameraApi$CaptureMode.CaptureType activeCaptureType;
  /**
   * The button whose bar is open, or null when none is; closeOptionsBar reverses the animation
   * from this button.
   */
  public View optionButtonOpened;
  @Nullable public Disposable cameraStatusSubscription;

  /**
   * Lets the background work in applySetting hide the spinner on the main thread.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Emits on the background thread, and only to subscribers present at the time of the error.
   */
  public final PublishSubject<Throwable> errorSubject = PublishSubject.create();

  /** Instantiates all options and binds click listeners to the option buttons. */
  private OptionsBarManager(
      View settingsBar,
      View updateProgressSpinner,
      View closeButton,
      OptionControllersFactory optionControllersFactory) {
    this.settingsBar = settingsBar;
    this.updateProgressSpinner = updateProgressSpinner;

    // Animation to collapse and expand the optionsbar.
    ImmutableSet<View> nonAffectedLayouts = ImmutableSet.of(settingsBar.findViewById(R.id.avatar_layout));
    optionsBarAnimationBuilder = new CaptureOptionsAnimationBuilder(
        settingsBar.findViewById(R.id.capture_options_closed_layout),
        settingsBar.findViewById(R.id.optionsbar_opened),
        settingsBar.findViewById(R.id.capture_options_bar),
        closeButton,
        nonAffectedLayouts);

    // Setup click listeners
    for (int rawId : OPTIONS_BUTTON_TO_BAR.keySet()) {
      // Assumes every key id exists under settingsBar; a missing view would throw a
      // NullPointerException here.
      final View button = settingsBar.findViewById(rawId);
      button.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View clickedButton) {
              // The clicked view's id is one of the map keys, since only those buttons get this
              // listener.
              final int optionBarId =
                  checkNotNull(OPTIONS_BUTTON_TO_BAR.get(clickedButton.getId()));
              View selectedBar = settingsBar.findViewById(optionBarId);

              // Hide other bars.
              for (int id : OPTIONS_BUTTON_TO_BAR.values()) {
                View bar = settingsBar.findViewById(id);
                // Hides every bar except the selected one, so only one bar is visible at a time.
                if (!selectedBar.equals(bar)) {
                  bar.setVisibility(View.GONE);
                }
              }
              selectedBar.setVisibility(View.VISIBLE);

              // Start the transition animation between two layouts.
              optionButtonOpened = clickedButton;
              // Without a close button, only the plain closed-layout fade-out is used.
              Animator closedLayoutFadeOut = optionsBarAnimationBuilder.closedLayoutFadeOut;
              // With a close button, it and the other affected views fade out with the closed
              // layout.
              if (optionsBarAnimationBuilder.closeButtonView != null) {
                AnimatorSet closedLayoutSet = new AnimatorSet();
                closedLayoutFadeOut = closedLayoutSet;
                // The close button and every view in fadeOutViews fade out at the same time as the
                // closed layout.
                AnimatorSet.Builder fadeOutBuilder =
                    closedLayoutSet
                        .play(optionsBarAnimationBuilder.closedLayoutFadeOut)
                        .with(CaptureOptionsAnimationBuilder.fadeViewOutAnimation(
                            optionsBarAnimationBuilder.closeButtonView));
                for (View fadeOutView : optionsBarAnimationBuilder.fadeOutViews) {
                  fadeOutBuilder.with(CaptureOptionsAnimationBuilder.fadeViewOutAnimation(fadeOutView));
                }
              }
              AnimatorSet animatorCaptureOptionsBarToggle = new AnimatorSet();
              // The closed-layout fade-out, the translation and the circle animation play
              // together, and the opened layout fades in after they finish.
              animatorCaptureOptionsBarToggle
                  .play(closedLayoutFadeOut)
                  .before(optionsBarAnimationBuilder.openedLayoutFadeIn)
                  .with(optionsBarAnimationBuilder.createTranslationAnimator(
                      optionButtonOpened, visibleOptions, true))
                  .with(optionsBarAnimationBuilder.createCircleAnimator(optionButtonOpened, true));
              animatorCaptureOptionsBarToggle.start();
            }
          });
    }

    // The controllers receive this manager before the constructor returns, while
    // optionsControllers is still null, so they must not call methods that iterate it from their
    // constructors.
    optionsControllers = optionControllersFactory.create(this, settingsBar);
  }

  public OptionsBarManager(
      Context context,
      View settingsBar,
      View updateProgressSpinner,
      View closeButton) {
    // Uses the default factory, so the five standard controllers are built.
    this(settingsBar, updateProgressSpinner, closeButton, new OptionControllersFactory());
  }

  /**
   * Closes the options bar if one is open.
   */
  public final void closeOptionsBar() {
    // Nothing is open, so there is no animation to reverse; a second call after closing does
    // nothing.
    if (optionButtonOpened == null) {
      return;
    }
    Animator closedLayoutFadeIn = optionsBarAnimationBuilder.closedLayoutFadeIn;
    // With a close button, it and the other affected views fade in with the closed layout.
    if (optionsBarAnimationBuilder.closeButtonView != null) {
      AnimatorSet closedLayoutSet = new AnimatorSet();
      closedLayoutFadeIn = closedLayoutSet;
      AnimatorSet.Builder fadeInBuilder =
          closedLayoutSet
              .play(optionsBarAnimationBuilder.closedLayoutFadeIn)
              .with(CaptureOptionsAnimationBuilder.fadeViewInAnimation(
                  optionsBarAnimationBuilder.closeButtonView));
      // Fades back in the same views that the open animation faded out.
      for (View fadeInView : optionsBarAnimationBuilder.fadeOutViews) {
        fadeInBuilder.with(CaptureOptionsAnimationBuilder.fadeViewInAnimation(fadeInView));
      }
    }
    AnimatorSet animatorCaptureOptionsBarToggle = new AnimatorSet();
    // Mirrors the open sequence: the opened layout fades out with the reversed translation and
    // circle animations, then the closed layout fades in.
    animatorCaptureOptionsBarToggle
        .play(optionsBarAnimationBuilder.openedLayoutFadeOut)
        .before(closedLayoutFadeIn)
        .with(optionsBarAnimationBuilder.createTranslationAnimator(
            optionButtonOpened, visibleOptions, false))
        .with(optionsBarAnimationBuilder.createCircleAnimator(optionButtonOpened, false));
    animatorCaptureOptionsBarToggle.start();
    // Cleared once the animation starts, so closing again does nothing until a button opens a bar.
    optionButtonOpened = null;
  }

  /**
   * Updates the option controllers based on the camera capabilities.
   *
   * @param cameraCapabilities the camera capabilities, or null if unavailable.
   */
  public final void updateCapabilities(@Nullable CameraApi$CameraCapabilities cameraCapabilities) {
    if (cameraCapabilities == null) {
      Log.e(TAG, "Camera capabilities unavailable, defaulting to no options");
      // Controllers always get a non-null capabilities object; the default instance leaves no
      // options available.
      cameraCapabilities = CameraApi$CameraCapabilities.getDefaultInstance();
    }
    for (OptionController optionController : optionsControllers) {
      optionController.setCapabilities(cameraCapabilities);
    }

    // Replays the camera's cached status, so controllers apply the current capture mode to their
    // new capabilities.
    refreshCameraStatus();
  }

  public final void release() {
    // Nulling the field after disposing means a second release does nothing.
    if (cameraStatusSubscription != null) {
      cameraStatusSubscription.dispose();
      cameraStatusSubscription = null;
    }
  }

  /** Clears UI for options by hiding all option buttons. */
  final void clearOptions() {
    // Only the buttons are hidden; the bars keep their visibility.
    visibleOptions.clear();
    for (int id : OPTIONS_BUTTON_TO_BAR.keySet()) {
      View optionButton = settingsBar.findViewById(id);
      optionButton.setVisibility(View.GONE);
    }
  }

  /** Configures options and UI based on camera status. */
  final void onCameraStatusChange(@Nullable CameraApi$CameraStatus cameraStatus) {
    if (cameraStatus == null || activeCaptureType == null) {
      return;
    }
    // Every controller gets the same active capture mode.
    CameraApi$CaptureMode activeCaptureMode = cameraStatus.getActiveCaptureMode();
    for (OptionController optionController : optionsControllers) {
      optionController.onCaptureModeChange(activeCaptureMode);
    }
  }

  final void refreshCameraStatus() {
    if (camera == null) {
      return;
    }
    // Does nothing when no camera is set.
    onCameraStatusChange(camera.getCachedCameraStatus());
  }

  /** Applies the updated mode settings to the camera. */
  public final void applySetting(final CameraUpdateRunnable modeUpdateRunnable) {
    // Without a camera the update is dropped and the spinner never appears.
    if (camera == null) {
      return;
    }
    // Shown before the background work starts and hidden afterwards on the main thread.
    updateProgressSpinner.setVisibility(View.VISIBLE);
    Executor executor = InstanceMap.get(BackgroundExecutorProvider.class).executor;
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            try {
              // Reads the camera field when the task runs on the background thread, not when
              // applySetting was called.
              modeUpdateRunnable.run(camera);
            } catch (IOException | CameraApiClient$DaydreamCameraException e) {
              Log.e(TAG, "Error updating capture mode.");
              errorSubject.onNext(e);
            }

            // Posted after both success and a caught error; an uncaught runtime exception would
            // skip it and leave the spinner visible.
            mainHandler.post(
                new Runnable() {
                  @Override
                  public void run() {
                    updateProgressSpinner.setVisibility(View.GONE);
                  }
                });
          }
        });
  }
}
