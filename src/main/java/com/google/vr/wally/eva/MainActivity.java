package com.google.vr.wally.eva;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.google.common.logging.Vr$VREvent;
import com.google.common.base.Preconditions;
import com.google.protobuf.GeneratedMessageLite;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.ClockSkewProvider;
import com.google.vr.wally.eva.capture.CaptureFragment;
import com.google.vr.wally.eva.capture.CaptureState;
import com.google.vr.wally.eva.capture.ShutterButton;
import com.google.vr.wally.eva.capture.ShutterButton$8;
import com.google.vr.wally.eva.capture.ShutterButton$9;
import com.google.vr.wally.eva.common.ActivityResultDispatcher;
import com.google.vr.wally.eva.common.DaydreamUtil;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.PermissionRequestResultDispatcher;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.common.analytics.AnalyticsEventLogger;
import com.google.vr.wally.eva.common.analytics.EventUtil;
import com.google.vr.wally.eva.encoder.FirstRunPromotionDialogFragment;
import com.google.vr.wally.eva.feedback.HelpLauncher;
import com.google.vr.wally.eva.gallery.CameraMediaFragment;
import com.google.vr.wally.eva.gallery.GalleryFragment;
import com.google.vr.wally.eva.settings.AppSettingsActivity;
import com.google.vr.wally.eva.settings.Settings;
import com.google.vr.wally.eva.transfer.DownloadTaskManager;
import com.google.vr.wally.eva.transfer.MediaDownloadService;
import com.google.vr.wally.eva.viewer.GalleryViewerActivity;
import com.google.vr180.CameraApi$CaptureMode;

import java.io.File;
import java.util.Map;

/**
 * Hosts the gallery, capture and camera media fragments and shows exactly one of them, chosen by
 * transitionManager.currentFragment.
 */
public class MainActivity extends AppCompatActivity {
  public GalleryFragment galleryFragment = null;
  public CaptureFragment captureFragment = null;
  public CameraMediaFragment cameraMediaFragment = null;

  private FragmentTransitionManager transitionManager = null;

  // The current event that we will log when the activity is paused.
  private Vr$VREvent.Builder event;

  // To start and stop listening to daydream state changes.
  private DaydreamUtil daydreamUtil;

  private ErrorHandlingHelper errorHandlingHelper;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    InstanceMap.get(ActivityResultDispatcher.class).activityResultsObservable
        .onNext(new ActivityResultDispatcher.ActivityResult(requestCode, resultCode, data));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.main_activity);

    FragmentManager fm = getSupportFragmentManager();
    galleryFragment = (GalleryFragment) fm.findFragmentById(R.id.gallery_fragment);
    captureFragment = (CaptureFragment) fm.findFragmentById(R.id.capture_fragment);
    cameraMediaFragment = (CameraMediaFragment) fm.findFragmentById(R.id.camera_media_fragment);

    // Starts on GALLERY. onSaveInstanceState stores the current screen as an enum ordinal under
    // "CurrentFragment", so reordering EvaFragment changes which screen a saved bundle refers to.
    transitionManager = new FragmentTransitionManager(
        this, savedInstanceState, FragmentTransitionManager.EvaFragment.GALLERY);
    errorHandlingHelper = new ErrorHandlingHelper(transitionManager);

    // Must run after the fragments are looked up and the manager exists, and before anything that
    // lets a fragment start a transition.
    hackTransitionManager();

    // Update the toolbar to match current screen.
    transitionManager.configureToolbar();
  }

  /** Save some of the activity's state for config changes. */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Save the current fragment.
    outState.putInt("CurrentFragment", transitionManager.currentFragment.ordinal());

    super.onSaveInstanceState(outState);
  }

  /** Called when the activity is already running, and is then started again. */
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // onResume reads getIntent(), so without this a relaunch with the capture view action would
    // still see the old intent.
    setIntent(intent);
  }

  /** Called to show and hide the correct fragment. */
  @Override
  public final void onResumeFragments() {
    super.onResumeFragments();
    // Show the current fragment and hide all others.
    FragmentTransaction transaction = transitionManager.fragmentManager.beginTransaction();
    for (Map.Entry entry : transitionManager.fragmentMap.entrySet()) {
      if (entry.getKey() == transitionManager.currentFragment) {
        transaction.show((Fragment) entry.getValue());
      } else {
        transaction.hide((Fragment) entry.getValue());
      }
    }
    // Allowing state loss is harmless here because visibility is recomputed from currentFragment
    // on every resume.
    transaction.commitAllowingStateLoss();
    if (transitionManager.currentFragment == FragmentTransitionManager.EvaFragment.CAPTURE) {
      transitionManager.setCaptureFragmentDeviceOrientation();

      WifiStateCheck.hideStatusBar(transitionManager.activity);

      transitionManager.captureFragment.setActive(true);
    } else {
      // Use the user's preferred orientation.
      transitionManager.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // A new event per resume; onPause finishes and logs it, so each resume/pause pair logs exactly
    // one event.
    event = EventUtil.create();

    // Start the download service if there are pending download tasks.
    AsyncTask.execute(
        new Runnable() {
          @Override
          public void run() {
            // Queries the download task cursor off the main thread; the service is started only
            // when that count is above zero.
            startDownloadService(MainActivity.this);
          }
        });

    // Listen to daydream state changes and launch respective Intent when a daydream event
    // occurs.
    daydreamUtil = new DaydreamUtil(this);
    // With the VR gallery disabled, an empty Intent is registered instead.
    Intent intent =
        GalleryViewerActivity.galleryEnabled()
            ? new Intent(this, GalleryViewerActivity.class)
            : new Intent();
    // A new DaydreamUtil is made on every resume and closed in onPause; the two must stay paired.
    daydreamUtil.registerDaydreamIntent(intent);

    // Jump to the capture screen when launched with the capture view action.
    if (getIntent().getAction() != null
        && getIntent().getAction().equals("COM_GOOGLE_VR_WALLY_EVA_CAPTURE_VIEW_ACTION")) {
      // The intent is kept across resumes, so every resume with this action returns to the capture
      // screen.
      transitionManager.transitionToCapture();
    }

    // Check if there's at least one .jpg file in the downloads dir.
    boolean hasDownloadedPhotos = false;
    // listFiles() returns null when the directory is missing or cannot be read; that case counts
    // as no photos.
    File[] downloadedFiles = ClockSkewProvider.Unknown.getDownloadDir().listFiles();
    if (downloadedFiles != null) {
      for (File downloadedFile : downloadedFiles) {
        String path = downloadedFile.getName();
        // The suffix match is case-sensitive, so a name ending in ".JPG" is not counted.
        if (path != null && path.endsWith(".jpg")) {
          hasDownloadedPhotos = true;
          break;
        }
      }
    }

    // Show the first-run promotion if it hasn't been seen yet.
    if (hasDownloadedPhotos
        && PreferenceManager.getDefaultSharedPreferences(
                (InstanceMap.get(Settings.class)).context)
            .getBoolean("firstRunFlowHomescreen", true)) {
      // Clear the flag so that the promotion is only shown once.
      PreferenceManager.getDefaultSharedPreferences(
              (InstanceMap.get(Settings.class)).context)
          .edit()
          .putBoolean("firstRunFlowHomescreen", false)
          .apply();

      // The flag defaults to true, so the promotion shows on the first resume after a .jpg
      // appears, and the flag is cleared before the dialog is shown.
      FirstRunPromotionDialogFragment dlg = new FirstRunPromotionDialogFragment();
      dlg.show(getSupportFragmentManager(), dlg.getTag());
    }
  }

  /** Hijacks the back button to pass the event to individual fragments. */
  @Override
  public void onBackPressed() {
    boolean backPressHandled = false;
    // Intercept the back button event on the capture screen.
    if (transitionManager.currentFragment == FragmentTransitionManager.EvaFragment.CAPTURE) {
      CaptureFragment captureFragment = transitionManager.captureFragment;
      // While the live stream is starting, the live capture controller handles the back press.
      if (!(captureFragment.captureState != null
          && (captureFragment.captureState.getLiveStreamState() == CaptureState.LiveStreamState.STARTING))) {
        // An open options bar is closed first; only a second press leaves the capture screen.
        if (captureFragment.optionsBarManager.optionButtonOpened != null) {
          captureFragment.optionsBarManager.closeOptionsBar();
        } else {
          captureFragment.fragmentTransitionManager.transitionToGalleryWithoutAnimation();
        }
      } else {
        // A null captureState counts as not starting; only a STARTING live stream hands the press
        // to the live capture controller.
        captureFragment.liveCaptureController.onBackPressed();
      }
      // On the capture screen the press is always consumed, so the activity never finishes from
      // there.
      backPressHandled = true;

    } else if (transitionManager.currentFragment == FragmentTransitionManager.EvaFragment.CAMERA_MEDIA) {
      // Use a special animation for exiting the camera media fragment.
      transitionManager.transitionBackFromCameraMediaFragment();
      backPressHandled = true;
    }

    // If the back press wasn't consumed by a fragment, pass it to the super method.
    if (!backPressHandled) {
      super.onBackPressed();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // On the capture screen, the volume up/down keys act as the shutter button.
    boolean eventConsumed = false;
    if (transitionManager.currentFragment == FragmentTransitionManager.EvaFragment.CAPTURE) {
      CaptureFragment captureFragment = this.captureFragment;
      // In LIVE mode the volume keys fall through to super and keep their normal behaviour.
      if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)
          && captureFragment.captureState.getCaptureType() != CameraApi$CaptureMode.CaptureType.LIVE) {
        eventConsumed = true;
        // Repeat events are consumed without triggering a capture.
        if (event.getRepeatCount() == 0) {
          captureFragment.captureState.shutterClicked();
          // The click is registered for every non-live mode; the ripple and splash play only for
          // PHOTO.
          if (captureFragment.captureState.getCaptureType() == CameraApi$CaptureMode.CaptureType.PHOTO) {
            ShutterButton shutterButton = captureFragment.captureControlsManager.shutterButton;
            // Lazily create the ripple animation played on photo capture.
            if (shutterButton.buttonRippleAnimator == null) {
              ValueAnimator rippleAnimator = ValueAnimator.ofFloat(0f, 1f);
              // The ripple grows from the photo button edge to the round button edge, e.g. radii
              // 40 and 30 give a distance of 10.
              int rippleDistance = shutterButton.roundButtonRadius - shutterButton.photoButtonRadius;
              rippleAnimator.setDuration(250L);
              rippleAnimator.setInterpolator(shutterButton.fastOutSlowInInterpolator);
              rippleAnimator.addUpdateListener(new ShutterButton$8(shutterButton, rippleDistance));
              rippleAnimator.addListener(new ShutterButton$9(shutterButton));
              // Cached so later presses restart the same animator instead of building a new one.
              shutterButton.buttonRippleAnimator = rippleAnimator;
            }
            shutterButton.buttonRippleAnimator.start();
            shutterButton.runSplashInAnimation();
          }
        }
      }
    }

    if (eventConsumed) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /** Handles orientation changes. */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // This runs only for changes the activity handles itself, so these toolbars are rebuilt here
    // instead of by recreating the activity.
    WifiStateCheck.recreateView(
        transitionManager.activity, R.layout.gallery_fragment, R.id.gallery_toolbar);
    WifiStateCheck.recreateView(
        transitionManager.activity, R.layout.camera_media_fragment, R.id.camera_media_toolbar);

    // Update the toolbar to match current screen.
    transitionManager.configureToolbar();

    // Update the options menu.
    transitionManager.activity.invalidateOptionsMenu();
  }

  /** Logs the application event and stops listening to daydream state changes. */
  @Override
  public void onPause() {
    // Logs the event started in onResume before the pause completes.
    InstanceMap.get(AnalyticsEventLogger.class).log(
        Vr$VREvent.EventType.EVA_APPLICATION,
        EventUtil.finish(event));
    daydreamUtil.close();
    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    errorHandlingHelper.release();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Show main menu only on gallery screen.
    if (transitionManager.currentFragment == FragmentTransitionManager.EvaFragment.GALLERY) {
      getMenuInflater().inflate(R.menu.gallery_actionbar_menu_default, menu);
      if (!GalleryViewerActivity.galleryEnabled()) {
        menu.removeItem(R.id.action_vr_gallery);
      }
      return super.onCreateOptionsMenu(menu);
    }
    // Returning false shows no menu outside the gallery; onConfigurationChanged invalidates the
    // menu so this is re-evaluated.
    return false;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Back button pressed.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
      // Feedback menu item.
    } else if (item.getItemId() == R.id.action_feedback) {
      HelpLauncher.launchHelpIntent(this);
      return true;
      // Settings menu item.
    } else if (item.getItemId() == R.id.action_settings) {
      Intent intent = new Intent(this, AppSettingsActivity.class);
      startActivity(intent);
      return true;
      // VR Gallery menu item.
    } else if (item.getItemId() == R.id.action_vr_gallery
        && transitionManager.currentFragment == FragmentTransitionManager.EvaFragment.GALLERY) {
      Intent intent = new Intent(this, GalleryViewerActivity.class);
      startActivity(intent);
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Broadcasts received permission request results.
   */
  @Override
  public void onRequestPermissionsResult(
      int requestCode, String permissions[], int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    InstanceMap.get(PermissionRequestResultDispatcher.class)
        .dispatchPermissionResult(requestCode, permissions, grantResults);
  }

  /**
   * Each fragment looked up in onCreate must be non-null here, or this throws.
   */
  private void hackTransitionManager() {
    // Get a reference to the FragmentTransitionManager in individual fragments so they can invoke
    // fragment transitions.
    galleryFragment.transitionManager.set(transitionManager);
    galleryFragment.cameraTrayManager.transitionManager.set(transitionManager);
    galleryFragment.localContentFragment.transitionManager.set(transitionManager);
    cameraMediaFragment.fragmentTransitionManager = transitionManager;
    captureFragment.fragmentTransitionManager = transitionManager;
  }

  private static void startDownloadService(Context context) {
    if (InstanceMap.get(DownloadTaskManager.class).getDownloadTasksCursor().getCount() > 0) {
      // Guards the Intent constructor and startService call against a null context.
      Preconditions.checkNotNull(context);
      Intent serviceIntent = new Intent(context, MediaDownloadService.class);
      serviceIntent.setAction("COM_GOOGLE_VR_WALLY_EVA_START");
      context.startService(serviceIntent);
    }
  }
}
