package com.google.vr.wally.eva;

import static com.google.vr.wally.eva.DownloadedMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import com.google.android.exoplayer2.Player;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.viewer.GalleryViewerActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import standin.PhoneHardware;
import standin.StandInCamera;
import standin.ViewerEngine;

/** The flat viewer on downloaded media: open, next, delete, play a video, the VR button. */
@RunWith(RobolectricTestRunner.class)
public class FlatViewerActivityTest {
  private DownloadedMedia media;
  private Uri older;
  private Uri newer;

  @Before
  public void twoDownloadedPhotos() throws Exception {
    PhoneHardware.install(RuntimeEnvironment.getApplication());
    media = new DownloadedMedia();
    older = media.photo("IMG_1.vr.jpg", 1_000_000L);
    newer = media.photo("IMG_2.vr.jpg", 2_000_000L);
  }

  /** Opens the item as the gallery's holders do. */
  private static FlatViewerActivity open(Uri uri, String type, int position) {
    // Explicit component, ACTION_VIEW, the content Uri with its MIME type and the item's index in
    // CONTENT_POSITION; setup() takes the activity through create, start and resume before it is
    // returned.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlatViewerActivity.class)
        .setAction(Intent.ACTION_VIEW).setDataAndType(uri, type).putExtra("CONTENT_POSITION", position);
    return Robolectric.buildActivity(FlatViewerActivity.class, intent).setup().get();
  }

  /**
   * Throws on an id missing from the viewer's layout; only ids the layout holds are passed.
   */
  private static int visibility(FlatViewerActivity viewer, int id) {
    return viewer.findViewById(id).getVisibility();
  }

  @Test
  public void downloadedPhotoOpensAndNextShowsTheSecondItem() throws Exception {
    // Position 0 is the first of two items, so next shows and previous stays invisible; after
    // next, the viewer holds the older Uri at position 1, the last item, and the two arrows swap.
    FlatViewerActivity viewer = open(newer, "image/jpeg", 0);
    ViewerEngine engine = ViewerEngine.of(viewer.glSurfaceView.registry);
    waitFor(() -> engine.loaded && visibility(viewer, R.id.loading_spinner) == View.GONE);
    assertEquals(newer, engine.requested.getIdentifier(Uri.class));
    waitFor(() -> visibility(viewer, R.id.next_media) == View.VISIBLE);
    assertEquals(View.INVISIBLE, visibility(viewer, R.id.previous_media));

    viewer.findViewById(R.id.next_media).performClick();
    // Next changes the item inside the same activity, so the test waits for the engine's request
    // and then reads the viewer's own intent for the new Uri and position.
    waitFor(() -> older.equals(engine.requested.getIdentifier(Uri.class)));
    assertEquals(older, viewer.getIntent().getData());
    assertEquals(1, viewer.getIntent().getIntExtra("CONTENT_POSITION", -1));
    waitFor(() -> visibility(viewer, R.id.previous_media) == View.VISIBLE);
    assertEquals(View.INVISIBLE, visibility(viewer, R.id.next_media));
  }

  @Test
  public void localPhotoOpensInPhotosFromTheSharePopupOnly() throws Exception {
    // A photo already on the phone hides the download button and the action bar's open-in-Photos
    // item; the item is reached only through the share popup.
    FlatViewerActivity viewer = open(newer, "image/jpeg", 0);
    assertEquals(View.GONE, visibility(viewer, R.id.viewer_download));
    // The options menu is built on a RoboMenu by calling create and prepare, giving the items the
    // action bar would show.
    RoboMenu actionBar = new RoboMenu(viewer);
    viewer.onCreateOptionsMenu(actionBar);
    viewer.onPrepareOptionsMenu(actionBar);
    assertFalse(actionBar.findItem(R.id.action_open_in_photos).isVisible());

    viewer.findViewById(R.id.viewer_share).performClick();
    PopupMenu share = ShadowPopupMenu.getLatestPopupMenu();
    // The popup's listener is called directly, as a tap on that item would call it.
    shadowOf(share).getOnMenuItemClickListener()
        .onMenuItemClick(share.getMenu().findItem(R.id.action_open_in_photos));
    // No Photos app on this phone: its store page.
    assertTrue(shadowOf(viewer).getNextStartedActivity().getData().toString()
        .endsWith("com.google.android.apps.photos"));
  }

  @Test
  public void deleteRemovesThePhotoOnceConfirmed() throws Exception {
    // The file has to survive the tap that only opens the dialog; the positive button removes both
    // the file and its media store row, after which the viewer finishes and a query on the Uri
    // returns no rows.
    File file = new File(ClockSkewProvider$Unknown.getDownloadDir(), "IMG_2.vr.jpg");
    FlatViewerActivity viewer = open(newer, "image/jpeg", 0);
    viewer.findViewById(R.id.viewer_delete).performClick();
    waitFor(() -> ShadowDialog.getLatestDialog() != null);
    assertTrue(file.exists());

    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(viewer::isFinishing);
    assertFalse(file.exists());
    assertEquals(0, RuntimeEnvironment.getApplication().getContentResolver()
        .query(newer, null, null, null, null).getCount());
  }

  @Test
  public void vrButtonStopsTheFlatViewerAndStartsTheVrViewer() throws Exception {
    FlatViewerActivity viewer = open(newer, "image/jpeg", 0);
    // The navigator must have counted both items first, since the started intent carries that
    // count as TOTAL_MEDIA_COUNT.
    waitFor(() -> viewer.viewerNavigator.count == 2);
    viewer.findViewById(R.id.viewer_daydream).performClick();
    waitFor(viewer::isFinishing);

    // The flat viewer finishes itself and hands the same Uri to GalleryViewerActivity.
    Intent started = shadowOf(viewer).getNextStartedActivity();
    assertEquals(GalleryViewerActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(newer, started.getData());
    assertEquals(2, started.getIntExtra("TOTAL_MEDIA_COUNT", 0));
  }

  @Test
  public void videoOpensAndPlaysThroughThePlayer() throws Exception {
    // movieBox(3000) writes a movie the engine reports with duration 3000; for video the photo
    // filter is hidden, and after play a position of 1000, a READY player and a button reading
    // Pause show playback runs.
    File file = new File(ClockSkewProvider$Unknown.getDownloadDir(), "VID_1.vr.mp4");
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(StandInCamera.movieBox(3000));
    }
    FlatViewerActivity viewer = open(media.store.scan(file), "video/mp4", 0);
    assertEquals(View.GONE, visibility(viewer, R.id.viewer_photofilter));
    ViewerEngine engine = ViewerEngine.of(viewer.glSurfaceView.registry);
    waitFor(() -> engine.duration == 3000);

    // The first Button found depth-first in the controls is taken as the play/pause button.
    Button play = findButton(viewer.findViewById(R.id.video_player_controls));
    play.performClick();
    waitFor(() -> engine.position >= 1000);
    assertEquals(Player.STATE_READY, viewer.glSurfaceView.videoProvider.exoPlayer.getPlaybackState());
    assertEquals("Pause", play.getText().toString());
  }

  /**
   * Pre-order depth-first search: the view itself, then each child in order; null when the subtree
   * holds no Button.
   */
  private static Button findButton(View view) {
    if (view instanceof Button) {
      return (Button) view;
    }
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        Button found = findButton(((android.view.ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
