/*
 * Shows one photo or video at a time full screen, loaded from the launching intent into a GL
 * surface view, with overlay controls that toggle on tap and hide on a timer once video plays.
 * onCreate wires the VR, share, delete, download and next/previous buttons and subscribes to
 * surface and navigator streams in subscriptions. onMediaLoadStarted resets per-item state in
 * itemSubscriptions and recomputes camera and mediaItem each time the navigator reports a load.
 * For remote items those two fields drive the options menu and the backup and open-in-Photos
 * actions. onResume creates a new analytics event and DaydreamUtil, onPause ends them and releases
 * the wake lock, and onDestroy disposes both subscription groups.
 */
package com.google.vr.wally.eva;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.logging.Vr$VREvent;
import com.google.protobuf.ExtensionLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.backup.BackupUtil;
import com.google.vr.wally.eva.backup.PhotosAuthorizationManager;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.DaydreamUtil;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.TrackingSensorsChecker;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.flatviewer.DownloadButtonManager;
import com.google.vr.wally.eva.flatviewer.FlatViewerSurfaceView;
import com.google.vr.wally.eva.flatviewer.OpenInPhotosManager;
import com.google.vr.wally.eva.flatviewer.OpenInPhotosManager$1;
import com.google.vr.wally.eva.flatviewer.VideoWakeLock;
import com.google.vr.wally.eva.gallery.ConfirmDeleteDialogHelper;
import com.google.vr.wally.eva.gallery.ConfirmDeleteDialogHelper$DeleteAction;
import com.google.vr.wally.eva.settings.Settings;
import com.google.vr.wally.eva.share.SharingLauncher;
import com.google.vr.wally.eva.share.SharingLauncher$$Lambda$0;
import com.google.vr.wally.eva.share.SharingLauncher$$Lambda$1;
import com.google.vr.wally.eva.viewer.GalleryViewerActivity;
import com.google.vr.wally.eva.viewer.ViewAnalyticsEvent;
import com.google.vr.wally.eva.viewer.ViewerActivity;
import com.google.vr.wally.eva.viewer.ViewerNavigator;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.CameraBackupApi;
import com.google.vr180.CameraPairingApi$CameraId;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.media.MediaStoreUtil;
import com.squareup.okhttp.Request;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;

import org.joda.time.Duration;

/** Activity displaying photos and videos in the flat viewer. */
public class FlatViewerActivity extends AppCompatActivity {
  /**
   * Hide delay used once video has already played; VideoPlayerEventListener picks between this and
   * FIRST_AUTO_HIDE_DELAY.
   */
  public static final Duration AUTO_HIDE_DELAY = Duration.standardSeconds(3);
  // Shorter hide delay that is only used the first time the video starts playing.
  public static final Duration FIRST_AUTO_HIDE_DELAY = Duration.millis(500);
  /**
   * Request codes matched in onActivityResult; they must stay distinct so each result reaches only
   * its own branch.
   */
  private static final int BACKUP_AUTHORIZATION_REQUEST_CODE = 17;
  private static final int START_VIEW_ON_3DMEDIALOADER_REQUEST_CODE = 18;
  /**
   * Main-looper handler used for the delayed auto-hide and to post renderer teardown before the VR
   * handoff.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Kept as a single instance so removeCallbacks can match and cancel exactly the runnable that
   * postDelayed queued; a new method reference each time would not match.
   */
  public final Runnable hideControlsRunnable = this::hideControls;

  /**
   * Activity-lifetime subscriptions, disposed in onDestroy.
   */
  private final CompositeDisposable subscriptions = new CompositeDisposable();
  /**
   * Per-item subscriptions, cleared rather than disposed on each new item so the container stays
   * usable, and disposed in onDestroy.
   */
  private final CompositeDisposable itemSubscriptions = new CompositeDisposable();
  public FlatViewerSurfaceView glSurfaceView;
  public View overlayControlsView;
  public ProgressBar loadingSpinner;
  private PlaybackControlView playbackControlView;
  public View photoFilterButton;
  public TextView firstRunFlowView;
  /**
   * Becomes true the first time playback reaches ready with playWhenReady; until then the shorter
   * hide delay is used. It is never reset, so later items keep the long delay.
   */
  public boolean videoEverPlayed;
  /**
   * Written by the backup state consumer; null until the first state arrives.
   */
  public CameraBackupApi.BackupState backupState;
  /**
   * Non-null only when the intent URI is remote; onPrepareOptionsMenu shows open-in-Photos only
   * then.
   */
  private CameraApi$Media mediaItem;

  /**
   * Null for local media; set per item in onMediaLoadStarted.
   */
  public Camera camera;
  private VideoWakeLock videoWakeLock;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered as a player listener further down in onCreate and released in onPause.
    videoWakeLock = new VideoWakeLock(getApplicationContext());
    setContentView(R.layout.flat_viewer_activity);
    Toolbar toolbar = findViewById(R.id.viewer_toolbar);
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    ActionBar actionBar = getDelegate().getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeButtonEnabled(true);
    actionBar.setDisplayShowTitleEnabled(false);
    WifiStateCheck.showSystemUi(this);
    configureToolbarMargin();

    glSurfaceView = findViewById(R.id.render_surface);
    // The navigator is handed subscriptions, so its streams share the activity's lifetime; it must
    // exist before the next/previous listeners and navigator subscriptions below use it.
    viewerNavigator = new ViewerNavigator(this, glSurfaceView.registry, subscriptions);

    ImageButton daydreamButton = findViewById(R.id.viewer_daydream);
    daydreamButton.setOnClickListener(
        v -> {
          // Without tracking sensors the user only gets a dialog and stays in this viewer.
          if (!InstanceMap.get(TrackingSensorsChecker.class).areTrackingSensorsAvailable()) {
            new AlertDialog.Builder(FlatViewerActivity.this, R.style.AlertDialogStyle)
                .setMessage(R.string.cardboard_not_supported)
                .setNegativeButton(android.R.string.ok, null)
                .show();
          } else {
            // The VR launch waits for the video provider's cleanup callback; the handler is set
            // before stop() so it is in place when cleanup completes.
            glSurfaceView.videoProvider.cleanupDoneHandler =
                () -> {
                  Intent vrIntent = getVrViewerIntent();
                  // Falls back to a plain startActivity when no Daydream API is available.
                  if (daydreamUtil.api != null) {
                    daydreamUtil.api.launchInVr(vrIntent);
                  } else {
                    Log.w(
                        "DaydreamUtil",
                        "DaydreamApi not available, starting intent with startActivity");
                    daydreamUtil.context.startActivity(vrIntent);
                  }
                  // Finishing here keeps this viewer from staying behind the VR viewer.
                  finish();
                };
            glSurfaceView.videoProvider.stop();
            // Pause and renderer teardown are posted in that order to the main looper, so both run
            // after this click handler returns, pause first.
            mainHandler.post(glSurfaceView::onPause);
            mainHandler.post(glSurfaceView::destroyRenderer);
          }
        });
    photoFilterButton = findViewById(R.id.viewer_photofilter);
    firstRunFlowView = findViewById(R.id.firstrunflow_custom);
    updatePhotoFilterButton();
    View shareButton = findViewById(R.id.viewer_share);
    shareButton.setOnClickListener(
        view -> {
          SharingLauncher sharingLauncher = new SharingLauncher(this);
          Intent intent = getIntent();
          // Video or not is read from the intent's MIME type; a video hides the animation and
          // 2D-copy items, a photo hides the YouTube item.
          boolean isVideo = WifiNoopPolicy.isVideo(getIntent().getType());
          Context context = getApplicationContext();
          PopupMenu shareViewPopupMenu = new PopupMenu(context, shareButton);
          Menu shareViewMenu = shareViewPopupMenu.getMenu();
          MenuInflater menuInflater = shareViewPopupMenu.getMenuInflater();
          menuInflater.inflate(R.menu.share_popup_menu, shareViewMenu);
          shareViewPopupMenu.setOnMenuItemClickListener(
              new SharingLauncher$$Lambda$1(sharingLauncher, intent, isVideo));
          if (isVideo) {
            shareViewMenu.findItem(R.id.action_share_an_animation).setVisible(false);
            shareViewMenu.findItem(R.id.action_share_a_2d_copy).setVisible(false);
          } else {
            shareViewMenu.findItem(R.id.action_open_in_youtube).setVisible(false);
          }
          shareViewPopupMenu.show();
        });

    // Download button
    ImageView downloadButton = findViewById(R.id.viewer_download);
    // For remote URIs the photo filter and share buttons are hidden and only download is shown;
    // updatePhotoFilterButton also keeps the filter button hidden for remote media.
    if (ClockSkewProvider$Unknown.isRemoteUri(this.getIntent().getData())) {
      // We want to hide the photofilter button, share button in this case
      // and configure the Download button to show and download only.
      photoFilterButton.setVisibility(View.GONE);
      shareButton.setVisibility(View.GONE);
      downloadButton.setVisibility(View.VISIBLE);
    }
    View deleteButton = findViewById(R.id.viewer_delete);
    deleteButton.setOnClickListener(
        view -> {
          // A file: URI is mapped to a media store content URI for deletion; any other scheme is
          // passed through unchanged.
          Uri originalMediaItem = getIntent().getData();
          // Update URI to a content URI for deleting the on-disk path.
          Uri mediaItem =
              "file".equals(originalMediaItem.getScheme())
                  ? MediaStoreUtil.getFileContentUri(this, originalMediaItem.getPath())
                  : originalMediaItem;
          // The result is observed on the main thread so finish() runs there; the activity closes
          // only when deletion actually happened.
          new ConfirmDeleteDialogHelper(this, new ConfirmDeleteDialogHelper$DeleteAction(this))
              .confirmAndDelete(Arrays.asList(mediaItem))
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                  (didDelete) -> {
                    if (didDelete) {
                      finish();
                    }
                  });
        });

    findViewById(R.id.next_media)
        .setOnClickListener(
            (view) -> {
              // Positions are not clamped here; the arrows are hidden through hasNextMedia and
              // hasPreviousMedia when there is no neighbour.
              viewerNavigator.navigateToPosition(viewerNavigator.getCurrentPosition() + 1);
            });
    findViewById(R.id.previous_media)
        .setOnClickListener(
            (view) -> {
              viewerNavigator.navigateToPosition(viewerNavigator.getCurrentPosition() - 1);
            });
    overlayControlsView = findViewById(R.id.viewer_overlays);
    loadingSpinner = findViewById(R.id.loading_spinner);
    subscriptions.add(
        glSurfaceView
            .singleTapObservable
            // We are doing UI updates based on the tap event, so switch to the main thread.
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (e) -> {
                  // Toggle the controls on tap.
                  boolean isVisible = overlayControlsView.getVisibility() == View.VISIBLE;
                  if (isVisible) {
                    hideControls();
                  } else {
                    // Showing the controls also restores the system UI, the inverse of
                    // hideControls.
                    overlayControlsView.setVisibility(View.VISIBLE);
                    WifiStateCheck.showSystemUi(FlatViewerActivity.this);
                  }
                  // Cancel any pending auto-hide of the controls.
                  mainHandler.removeCallbacks(hideControlsRunnable);
                }));
    subscriptions.add(
        glSurfaceView
            .mediaLoadFailedObservable
            // We are doing UI updates based on the media load failed event, so switch to the main
            // thread.
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                v -> {
                  // The spinner is hidden on failure as well as on success, so it does not stay up
                  // after a failed load.
                  findViewById(R.id.error_playback).setVisibility(View.VISIBLE);
                  loadingSpinner.setVisibility(View.GONE);
                }));
    subscriptions.add(
        glSurfaceView
            .mediaLoadFinishedObservable
            // We are doing UI updates based on the media load finished event, so switch to the
            // main thread.
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (v) -> {
                  loadingSpinner.setVisibility(View.GONE);
                }));
    playbackControlView = findViewById(R.id.video_player_controls);
    // Attach the video player to the playback controls; this must happen on the main thread.
    Player videoPlayer = glSurfaceView.videoProvider.exoPlayer;
    // These throw IllegalStateException if onCreate is not on the main looper, and
    // IllegalArgumentException if the player is bound to another looper, before the player is
    // attached.
    com.google.common.base.Preconditions.checkState(Looper.myLooper() == Looper.getMainLooper());
    com.google.common.base.Preconditions.checkArgument(
        videoPlayer == null || videoPlayer.getApplicationLooper() == Looper.getMainLooper());
    playbackControlView.setPlayer(videoPlayer);

    // Called directly for the first item; later items reach it through mediaLoaded. It runs before
    // loadMedia, so controls and menu match the intent before loading begins.
    onMediaLoadStarted();

    // This listener schedules the auto-hide; the wake lock listens to the same player for its own
    // state changes.
    glSurfaceView.videoProvider.exoPlayer.addListener(new VideoPlayerEventListener());
    glSurfaceView.videoProvider.exoPlayer.addListener(videoWakeLock);
    glSurfaceView.loadMedia(getIntent());

    // Read later in onActivityResult to choose the snackbar's duration and accessibility handling.
    accessibilityManager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);

    subscriptions.add(
        viewerNavigator
            .hasNextMedia
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (hasNext) -> {
                  // INVISIBLE rather than GONE keeps the arrows' layout space.
                  findViewById(R.id.next_media).setVisibility(hasNext ? View.VISIBLE : View.INVISIBLE);
                }));

    subscriptions.add(
        viewerNavigator
            .hasPreviousMedia
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (hasPrevious) -> {
                  findViewById(R.id.previous_media).setVisibility(hasPrevious ? View.VISIBLE : View.INVISIBLE);
                }));
    subscriptions.add(
        viewerNavigator
            .mediaLoaded
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (tag) -> {
                  onMediaLoadStarted();
                }));
  }

  /**
   * Order matters: camera and mediaItem are set before invalidateOptionsMenu, because
   * onPrepareOptionsMenu reads mediaItem to show or hide open-in-Photos.
   */
  final void onMediaLoadStarted() {
    // Reset Subscriptions objects for the current media item.
    itemSubscriptions.clear();

    // A null intent or type counts as not video; for example video/mp4 shows the controls and
    // image/jpeg hides them.
    boolean playbackControlViewVisible =
        getIntent() != null && getIntent().getType() != null
            && getIntent().getType().startsWith("video/");
    if (playbackControlViewVisible) {
      // Show the playback controls and schedule them to hide again.
      // The hide timeout is restarted whether or not the controls were already visible.
      playbackControlView.show();
    } else {
      playbackControlView.setVisibility(View.GONE);
    }

    if (ClockSkewProvider$Unknown.isRemoteUri(this.getIntent().getData())) {
      ImageView downloadButton = findViewById(R.id.viewer_download);
      // Added as a disposable, so the next item's clear() disposes this manager.
      itemSubscriptions.add(
          new DownloadButtonManager(downloadButton, this.getIntent().getData()));
    }

    Uri mediaUri = getIntent().getData();
    if (ClockSkewProvider$Unknown.isRemoteUri(mediaUri)) {
      CameraPairingApi$CameraId cameraId = ClockSkewProvider$Unknown.getCameraId(mediaUri);
      // The camera is looked up by the id taken from the URI, and the media item is parsed from
      // the same URI.
      camera = InstanceMap.get(CameraManager.class).getCamera(cameraId);
      mediaItem = ClockSkewProvider$Unknown.getMedia(mediaUri);
    } else {
      camera = null;
      mediaItem = null;
    }

    invalidateOptionsMenu();

    updatePhotoFilterButton();

    // Clears an error left visible by mediaLoadFailedObservable for a previous item.
    findViewById(R.id.error_playback).setVisibility(View.GONE);
  }

  /**
   * Only entering playback (playWhenReady with STATE_READY) schedules a hide; pausing or buffering
   * does not cancel one already posted.
   */
  final class VideoPlayerEventListener extends Player.DefaultEventListener {
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      if (playWhenReady && playbackState == Player.STATE_READY) {
        // The video is playing; start the timer that hides the video controls.
        // On first play back, use a shorter timer.
        Duration hideDelay = videoEverPlayed ? AUTO_HIDE_DELAY : FIRST_AUTO_HIDE_DELAY;
        // Set before posting so every later play uses the long delay: the first play hides after
        // 500 ms, later ones after 3000 ms.
        videoEverPlayed = true;
        // Each ready transition posts another hide; a tap's removeCallbacks removes all pending
        // ones at once.
        mainHandler.postDelayed(hideControlsRunnable, hideDelay.getMillis());
      }
    }
  }

  @Override
  protected void onDestroy() {
    glSurfaceView.destroyRenderer();
    itemSubscriptions.dispose();
    subscriptions.dispose();
    // The navigator keeps its own subscription container, which is cleared in addition to the two
    // owned here.
    viewerNavigator.subscription.clear();
    super.onDestroy();
  }

  /**
   * Builds a viewer intent for a camera item: data is the remote URI built from media and camera
   * id, type comes from MediaStoreUtil.getMimeType on the filename, and the position goes in the
   * CONTENT_POSITION extra.
   */
  public static void openMedia(
      Context context, CameraApi$Media media, CameraPairingApi$CameraId cameraId, int mediaPosition) {
    Intent intent = new Intent(context, FlatViewerActivity.class);
    intent.setAction(Intent.ACTION_VIEW);
    intent.setDataAndType(
        ClockSkewProvider$Unknown.remoteMediaUri(media, cameraId),
        MediaStoreUtil.getMimeType(media.getFilename()));
    intent.putExtra("CONTENT_POSITION", mediaPosition);
    context.startActivity(intent);
  }

  @Override
  protected void onPause() {
    // Ends the analytics event and closes DaydreamUtil, both of which onResume recreates, and
    // releases the wake lock.
    glSurfaceView.onPause();
    viewerAnalyticsEvent.finish();
    daydreamUtil.close();
    videoWakeLock.release();
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    glSurfaceView.onResume();
    // A new event for each resume, so each visible stretch is reported on its own and finished in
    // onPause.
    viewerAnalyticsEvent = new ViewAnalyticsEvent(Vr$VREvent.Eva.View.ViewType.FLAT, getIntent());
    daydreamUtil = new DaydreamUtil(this);
    // Register the VR viewer intent.
    Intent vrViewerIntent = getVrViewerIntent();
    // Registers the VR intent for the current item, which carries the navigator's
    // TOTAL_MEDIA_COUNT.
    daydreamUtil.registerDaydreamIntent(vrViewerIntent);
  }

  /**
   * Copies the current data, MIME type and all extras of this intent and adds the navigator's
   * count, so the VR viewer opens the same item.
   */
  final Intent getVrViewerIntent() {
    // Note: this just returns ViewerActivity if gallery is not enabled.
    Class<?> clazz =
        GalleryViewerActivity.galleryEnabled() ? GalleryViewerActivity.class : ViewerActivity.class;
    Intent vrViewerIntent = new Intent(this, clazz);
    vrViewerIntent.setDataAndType(getIntent().getData(), getIntent().getType());
    vrViewerIntent.putExtras(getIntent());

    vrViewerIntent.putExtra("TOTAL_MEDIA_COUNT", viewerNavigator.count);
    return vrViewerIntent;
  }

  /**
   * The photo filter button is shown only for non-video, non-remote media. The first-run hint is keyed on
   * "firstRunFlowFlatviewer", which defaults to true. The hint is posted to viewer_layout so that
   * photoFilterButton has a location and width when it is positioned. The flag is cleared inside
   * that runnable, so if the runnable never runs, the hint is offered again next time. The click
   * listener is replaced on every call.
   */
  private void updatePhotoFilterButton() {
    boolean isVideo = WifiNoopPolicy.isVideo(getIntent().getType());
    boolean shouldShow =
        !isVideo && !ClockSkewProvider$Unknown.isRemoteUri(getIntent().getData());
    // Check if firstRunFlow is being used, just once and just for non video clips.
    if (shouldShow
        && PreferenceManager.getDefaultSharedPreferences(InstanceMap.get(Settings.class).context)
            .getBoolean("firstRunFlowFlatviewer", true)) {
      findViewById(R.id.viewer_layout)
          .post(
              new Runnable() {
                @Override
                public final void run() {
                  // Update the settings value so that the firstRunFlow is shown only once.
                  boolean updateVal = false;
                  // Written with apply(), which persists asynchronously; the flag is cleared only
                  // when this runnable runs.
                  PreferenceManager.getDefaultSharedPreferences(
                          InstanceMap.get(Settings.class).context)
                      .edit()
                      .putBoolean("firstRunFlowFlatviewer", updateVal)
                      .apply();

                  Point iconLocation = WifiStateCheck.getLocationOfView(photoFilterButton);
                  // Offset left from the button by a fraction of its width; the vertical position
                  // matches the button.
                  firstRunFlowView.setX(iconLocation.x - (photoFilterButton.getWidth() / 14));
                  firstRunFlowView.setY(iconLocation.y);
                  firstRunFlowView.setVisibility(View.VISIBLE);
                }
              });
    }
    photoFilterButton.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    photoFilterButton.setOnClickListener(
        view -> {
          SharingLauncher sharingLauncher = new SharingLauncher(this);
          Intent intent = getIntent();
          // Recomputed at click time from the intent, not taken from the isVideo computed when
          // this listener was set.
          boolean clickedIsVideo = WifiNoopPolicy.isVideo(getIntent().getType());
          View launchingPhotoButton = photoFilterButton;
          Context context = getApplicationContext();
          PopupMenu photoFilterPopupMenu = new PopupMenu(context, launchingPhotoButton);
          Menu photoFilterPopupMenuItems = photoFilterPopupMenu.getMenu();
          MenuInflater menuInflater = photoFilterPopupMenu.getMenuInflater();
          menuInflater.inflate(R.menu.photo_filter_popup_menu, photoFilterPopupMenuItems);
          photoFilterPopupMenu.setOnMenuItemClickListener(
              new SharingLauncher$$Lambda$0(sharingLauncher, intent, clickedIsVideo));
          photoFilterPopupMenu.show();
        });
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Update margins on the toolbar to deal with navigation bar.
    configureToolbarMargin();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.flat_viewer_actionbar_menu_default, menu);

    // Using invalidateOptionsMenu will trigger a onPrepareOptionsMenu call.
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Backup is always hidden here, whatever camera or backupState hold.
    MenuItem item = menu.findItem(R.id.action_backup);
    item.setVisible(false);
    // Visible only when onMediaLoadStarted resolved a remote mediaItem.
    menu.findItem(R.id.action_open_in_photos).setVisible(mediaItem != null);

    // Hide the magic window button if tracking sensors are unavailable.
    MenuItem magicWindowButton = menu.findItem(R.id.viewer_magicwindow);

    TrackingSensorsChecker trackingSensorsChecker = InstanceMap.get(TrackingSensorsChecker.class);

    if (!trackingSensorsChecker.areTrackingSensorsAvailable()) {
      magicWindowButton.setVisible(false);
    } else {
      // The icon follows magicWindowActive, which onOptionsItemSelected updates from the surface's
      // toggle result.
      applyMagicWindowMode(magicWindowButton);
    }

    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // With no camera, as for local media, the click is consumed without doing anything.
    if (item.getItemId() == R.id.action_backup) {
      if (camera == null) {
        return true;
      }
      BackupUtil.backupMediaItems(this, camera, Arrays.asList(mediaItem));
      return true;
    } else if (item.getItemId() == R.id.viewer_magicwindow) {
      // The surface returns the new mode, so the flag follows the renderer instead of being
      // flipped here.
      magicWindowActive = glSurfaceView.toggleMagicWindowMode();
      applyMagicWindowMode(item);
      return true;
    } else if (item.getItemId() == R.id.action_open_in_photos) {
      // Read the Photos media id extension of the current media item.
      // If the extension field is unset, the extension's default value is used as the Photos media
      // id.
      String photosMediaId = mediaItem.getExtension(CameraBackupApi.photosMediaId);
      // The request uses the manager's media id and a bearer token from PhotosAuthorizationManager
      // and is sent asynchronously on the manager's client; OpenInPhotosManager$1 handles the
      // response after this method returns.
      OpenInPhotosManager openInPhotosManager = new OpenInPhotosManager(photosMediaId, this);
      Request request =
          new Request.Builder()
              .url("https://photoslibrary.googleapis.com/v1/mediaItems/" + openInPhotosManager.mediaId)
              .addHeader(
                  "Authorization",
                  "Bearer "
                      + new PhotosAuthorizationManager(openInPhotosManager.activity)
                          .getAccessToken())
              .addHeader("Content-Type", "application/json")
              .build();
      openInPhotosManager
          .client
          .newCall(request)
          .enqueue(new OpenInPhotosManager$1(openInPhotosManager));
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The result code is not checked; initializeBackup gets the returned data with
    // offerBackupOnAuthFailure false whatever the outcome.
    if (requestCode == BACKUP_AUTHORIZATION_REQUEST_CODE) {
      InstanceMap.get(PhotosAuthorizationManager.class)
          .initializeBackup(camera, data, /* offerBackupOnAuthFailure= */ false);
    }
    if (requestCode == START_VIEW_ON_3DMEDIALOADER_REQUEST_CODE) {
      // On success, show a snackbar offering to view the returned media.
      if (resultCode == RESULT_OK) {
        // With touch exploration on, the snackbar stays until dismissed instead of timing out
        // after LENGTH_LONG.
        boolean isVoiceOverOn = accessibilityManager.isTouchExplorationEnabled();
        // The message and the media to open both come from the returned intent.
        CharSequence message = data.getStringExtra("snackbar_title");
        Snackbar snackBar =
            Snackbar.make(
                    findViewById(R.id.snackbar_position),
                    message,
                    isVoiceOverOn ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG)
                .setAction(
                    R.string.action_view,
                    new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                        // Opens the returned media with whatever handles ACTION_VIEW for it, then
                        // closes this viewer.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(data.getData(), data.getType());
                        startActivity(intent);
                        finish();
                      }
                    });
        snackBar.setActionTextColor(
            ContextCompat.getColor(getApplicationContext(), R.color.primary));

        if (isVoiceOverOn) {
          final String action = getString(R.string.action_dismiss);
          // Gives the screen reader a labelled click action; the click listener below dismisses
          // the snackbar, which is needed because an indefinite one does not time out.
          ViewCompat.setAccessibilityDelegate(
              snackBar.getView(),
              new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(
                    View host, AccessibilityNodeInfoCompat info) {
                  super.onInitializeAccessibilityNodeInfo(host, info);
                  info.addAction(
                      new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                          AccessibilityNodeInfoCompat.ACTION_CLICK, action));
                }
              });
          snackBar.getView().setOnClickListener((v) -> dismissSnackbar(snackBar));
          Snackbar.Callback shownCallback =
              new Snackbar.Callback() {
                @Override
                public void onShown(Snackbar snackbar) {
                  // Moves accessibility focus to the snackbar as soon as it appears.
                  snackbar.getView().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
              };
          snackBar.addCallback(shownCallback);
        }
        snackBar.show();
      }
    }
  }

  private static void dismissSnackbar(Snackbar snackbar) {
    snackbar.dismiss();
  }

  /** Shows a snackbar with the given backup state message. */
  final void showBackupStateSnackbar(String message) {
    // Anchored to snackbar_position like the other snackbars; LENGTH_LONG, so each state message
    // times out.
    Snackbar.make(findViewById(R.id.snackbar_position), message, Snackbar.LENGTH_LONG).show();
  }

  /**
   * Called from onCreate and on every configuration change: portrait gives the button bar and the
   * video progress group a bottom margin equal to the navigation bar height, and landscape sets
   * both to 0.
   */
  private void configureToolbarMargin() {
    View bottomControls = findViewById(R.id.viewer_controls);
    View videoControls = findViewById(R.id.video_progress_group);
    ViewGroup.MarginLayoutParams bottomControlParams =
        (ViewGroup.MarginLayoutParams) bottomControls.getLayoutParams();
    ViewGroup.MarginLayoutParams videoControlParams =
        (ViewGroup.MarginLayoutParams) videoControls.getLayoutParams();

    // Add some margin so that the bottom bar appears above the navigation bar.
    // Only do this in portrait orientation.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      bottomControlParams.bottomMargin = WifiStateCheck.getNavigationBarHeight(this);
      videoControlParams.bottomMargin = bottomControlParams.bottomMargin;
    } else {
      bottomControlParams.bottomMargin = 0;
      videoControlParams.bottomMargin = 0;
    }
  }

  /**
   * Tracks the surface's magic window mode for the menu icon; starts false.
   */
  private boolean magicWindowActive = false;

  private void applyMagicWindowMode(MenuItem magicWindowButton) {
    magicWindowButton.setIcon(
        magicWindowActive
            ? R.drawable.quantum_ic_explore_off_white_24
            : R.drawable.quantum_ic_explore_white_24);
  }

  /**
   * Also run by hideControlsRunnable; hides the overlay and the system UI together.
   */
  final void hideControls() {
    overlayControlsView.setVisibility(View.GONE);
    WifiStateCheck.hideSystemUi(FlatViewerActivity.this);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // While the first-run hint is showing, the first touch only hides it and is consumed, so it
    // does not also toggle the controls or reach the surface.
    if (firstRunFlowView.getVisibility() == View.VISIBLE) {
      // Set the firstRunFlow view invisible with first click on viewer canvas.
      firstRunFlowView.setVisibility(View.GONE);
      return true;
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Created in onCreate; used by the next/previous buttons, getVrViewerIntent and onDestroy.
   */
  public ViewerNavigator viewerNavigator;
  private ViewAnalyticsEvent viewerAnalyticsEvent;
  /**
   * Replaced in each onResume and closed in onPause; the VR button's cleanup handler reads it.
   */
  public DaydreamUtil daydreamUtil;
  private AccessibilityManager accessibilityManager;
}
