package com.google.vr.wally.eva;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.common.base.Optional;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.capture.CaptureFragment;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.gallery.CameraMediaFragment;
import com.google.vr.wally.eva.gallery.CaptureTransitionAnimation;
import com.google.vr.wally.eva.gallery.GalleryFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Manages fragment configuration when changing between fragments, including view configuration
 * and animation.
 */
public final class FragmentTransitionManager {
  public final Map<EvaFragment, Fragment> fragmentMap = new HashMap<>();
  /** The different main fragments that can be shown in the content view. */
  public enum EvaFragment {
    GALLERY,
    CAPTURE,
    CAMERA_MEDIA
  };

  /** The AppCompatActivity that owns this manager. */
  public final AppCompatActivity activity;

  /** The capture fragment. */
  public final CaptureFragment captureFragment;
  /** The gallery fragment. */
  public final GalleryFragment galleryFragment;
  /** The camera media fragment. */
  public final CameraMediaFragment cameraMediaFragment;

  /** The activity's support Fragment Manager. */
  public final FragmentManager fragmentManager;
  private final CaptureTransitionAnimation galleryToCaptureAnimation;

  /**
   * Overwritten in the constructor by startFragment or the saved state.
   */
  public EvaFragment currentFragment = EvaFragment.GALLERY;

  public FragmentTransitionManager(
      MainActivity activity, Bundle savedInstanceState, EvaFragment startFragment) {
    this.activity = activity;
    currentFragment = startFragment;

    captureFragment = activity.captureFragment;
    galleryFragment = activity.galleryFragment;
    cameraMediaFragment = activity.cameraMediaFragment;

    fragmentMap.put(EvaFragment.GALLERY, galleryFragment);
    fragmentMap.put(EvaFragment.CAPTURE, captureFragment);
    fragmentMap.put(EvaFragment.CAMERA_MEDIA, cameraMediaFragment);

    fragmentManager = activity.getSupportFragmentManager();

    galleryToCaptureAnimation =
        new CaptureTransitionAnimation(activity.getWindow().getDecorView().getRootView());

    if (savedInstanceState != null && savedInstanceState.containsKey("CurrentFragment")) {
      // Restores by ordinal, so a saved value outranks startFragment, and reordering EvaFragment
      // changes what saved states mean. An out-of-range saved int throws
      // ArrayIndexOutOfBoundsException.
      currentFragment = EvaFragment.values()[savedInstanceState.getInt("CurrentFragment")];
    }
  }

  /**
   * Configures the toolbar to the appropriate state for currentFragment.
   */
  public final void configureToolbar() {
    if (currentFragment == EvaFragment.CAMERA_MEDIA) {
      Toolbar cameraToolbar = (Toolbar) activity.findViewById(R.id.camera_media_toolbar);
      activity.setSupportActionBar(cameraToolbar);
      ActionBar supportActionBar = activity.getDelegate().getSupportActionBar();
      // An empty title is shown when no camera is active.
      String title = "";
      Optional<Camera> activeCamera = InstanceMap.get(CameraManager.class).getActiveCamera();
      if (activeCamera.isPresent()) {
        title = activeCamera.get().getName();
      }
      supportActionBar.setTitle(title);
      supportActionBar.setDisplayHomeAsUpEnabled(true);
      supportActionBar.setHomeButtonEnabled(true);
    } else {
      Toolbar toolbar = (Toolbar) activity.findViewById(R.id.gallery_toolbar);
      activity.setSupportActionBar(toolbar);
      ActionBar supportActionBar = activity.getDelegate().getSupportActionBar();
      supportActionBar.setTitle(R.string.toolbar_title);
      supportActionBar.setDisplayHomeAsUpEnabled(false);
      supportActionBar.setHomeButtonEnabled(true);
    }
  }

  /**
   * Changes the currently visible fragment to the gallery fragment. This happens immediately
   * without an animation.
   */
  public final void transitionToGalleryWithoutAnimation() {
    // Already on the gallery: no transaction runs, and the capture fragment's active flag and the
    // orientation request stay as they are.
    if (!setCurrentFragment(EvaFragment.GALLERY)) {
      return;
    }
    // commitAllowingStateLoss does not throw if state was already saved; the show/hide may then be
    // lost on restore.
    fragmentManager.beginTransaction().show(galleryFragment).hide(captureFragment)
        .commitAllowingStateLoss();
    captureFragment.setActive(false);

    // Allow the activity to rotate the screen again.
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  /**
   * Animates from the currently visible fragment to the CAPTURE fragment.
   */
  public final void transitionToCapture() {
    if (!setCurrentFragment(EvaFragment.CAPTURE)) {
      return;
    }

    // Portrait is requested before the capture fragment is activated.
    setCaptureFragmentDeviceOrientation();
    captureFragment.setActive(true);

    CaptureTransitionAnimation animation = galleryToCaptureAnimation;
    // The shared animation's callback is replaced on every call. If the capture fragment's state
    // is still below 4 when it runs, the gallery stays shown.
    animation.doneCallback =
        new Runnable() {
          @Override
          public void run() {
            // Only swap fragments once the capture fragment has reached state 4 or later.
            if (!captureFragment.isResumed()) {
              return;
            }

            fragmentManager
                .beginTransaction()
                .show(captureFragment)
                .hide(galleryFragment)
                .commitAllowingStateLoss();
          }
        };
    // The animation object is reused across transitions, so its previous state is cleared before
    // the circle is shown again.
    animation.reset();
    animation.expandingCircle.setVisibility(View.VISIBLE);
    animation.expandingCircle.setAlpha(1.0f);

    // Scale the circle until it covers the distance from its center to the top-left corner.
    float radius = animation.expandingCircle.getWidth() / 2.0f;
    float centerX = animation.expandingCircle.getX() + radius;
    float centerY = animation.expandingCircle.getY() + radius;
    // Scale factor that grows the circle's radius to the distance from its center to the origin.
    // Example: width 100 at (250, 450) gives radius 50, center (300, 500), distance about 583.1,
    // scale about 11.66.
    float scale = (float) Math.sqrt(centerX * centerX + centerY * centerY) / radius;

    animation.animatorSet = new AnimatorSet();
    animation.animatorSet.playTogether(
        new Animator[] {
          CaptureTransitionAnimation.createScaleAnimator(
              animation.expandingCircle, "scaleX", scale, animation.interpolator, 0, 333),
          CaptureTransitionAnimation.createScaleAnimator(
              animation.expandingCircle, "scaleY", scale, animation.interpolator, 0, 333)
        });
    animation.animatorSet.addListener(animation);
    animation.animatorSet.start();
  }

  /** Leaves the media fragment using a slide transition. */
  public final void transitionBackFromCameraMediaFragment() {
    if (currentFragment != EvaFragment.CAMERA_MEDIA) {
      return;
    }
    // The return value can be ignored: the check above guarantees the fragment changes here.
    setCurrentFragment(EvaFragment.GALLERY);
    // Must follow setCurrentFragment because the toolbar is chosen from currentFragment.
    configureToolbar();

    FragmentTransaction transaction = beginSlideTransaction(true);
    transaction
        .show(galleryFragment)
        .hide(cameraMediaFragment)
        .commitAllowingStateLoss();
  }

  /**
   * Returns the view that should be the parent of the snackbar, depending on the current fragment.
   */
  public final View getSnackbarParent() {
    // Each fragment has its own snackbar anchor; CAMERA_MEDIA falls back to the content root.
    if (currentFragment == EvaFragment.CAPTURE) {
        return activity.findViewById(R.id.snackbar_position);
    } else if (currentFragment == EvaFragment.GALLERY) {
      return activity.findViewById(R.id.fab_view);
    } else {
      return activity.findViewById(android.R.id.content);
    }
  }

  /**
   * Sets the current fragment and configures the status bar based on the new current fragment.
   * @param currentFragment The new current fragment.
   * @return Whether the current fragment changed.
   */
  public final boolean setCurrentFragment(EvaFragment currentFragment) {
    if (currentFragment == this.currentFragment) {
      // No change.
      return false;
    }

    this.currentFragment = currentFragment;
    // Any real change of fragment resets the shared capture animation, including one still
    // running.
    this.galleryToCaptureAnimation.reset();

    if (currentFragment == EvaFragment.CAPTURE) {
      WifiStateCheck.hideStatusBar(activity);
    } else {
      WifiStateCheck.showStatusBar(activity);
    }
    return true;
  }

  /**
   * Creates a new FragmentTransaction that uses a slide effect animation for transitions.
   * @param leftToRight Whether or not the slide should be left-to-right. Direction is determined
   *     in the layout orientation, not the physical orientation.
   * @return The new FragmentTransaction.
   */
  public final FragmentTransaction beginSlideTransaction(boolean leftToRight) {
    boolean currentRtl = activity.getResources().getConfiguration().getLayoutDirection()
        == View.LAYOUT_DIRECTION_RTL;

    // Flip direction in RTL layouts.
    if (currentRtl) {
      // Slide directions are in layout terms, so RTL swaps which physical side is used.
      leftToRight = !leftToRight;
    }

    int enterAnim = leftToRight ? R.anim.slide_in_left : R.anim.slide_in_right;
    int exitAnim = leftToRight ? R.anim.slide_out_right : R.anim.slide_out_left;

    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // The same pair is used for pop animations, so going back on the back stack slides the same
    // way.
    transaction.setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim);
    return transaction;
  }

  /**
   * Locks the device orientation to portrait for capture.
   */
  final void setCaptureFragmentDeviceOrientation() {
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }
}
