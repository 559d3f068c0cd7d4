/*
 * Exercises MainActivity's list of local media against a StandInMediaStore installed before each
 * test. Each test writes files into the download directory and scans them, then starts the
 * activity with or without storage permission. waitFor polls up to 200 steps, each sleeping 50 ms
 * and advancing the looper by 50 ms (about 10 s in all), since loading and thumbnails finish off
 * the main thread. rowsWithThumbnails counts only rows whose image already holds a BitmapDrawable
 * and returns -1 while the list is hidden, so no check passes on a hidden list.
 */
package com.google.vr.wally.eva.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.MainActivity;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInCamera;
import standin.StandInMediaStore;

/** The gallery home's list of the photos and videos downloaded to this phone. */
@RunWith(RobolectricTestRunner.class)
public class LocalContentTest {
  /**
   * The order matters: the permission request is compared with this array element by element.
   */
  private static final String[] STORAGE = {
    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
  };
  private StandInMediaStore mediaStore;
  private MainActivity activity;

  @Before
  public void installMediaStore() {
    // Installed before any file is scanned or any activity is started.
    mediaStore = StandInMediaStore.install();
  }

  /** A photo as a finished download leaves it: in the download folder, read by the media store. */
  private File downloadedPhoto(String name) throws Exception {
    File file = new File(ClockSkewProvider$Unknown.getDownloadDir(), name);
    // A real 64x32 RGB JPEG written with ImageIO, so thumbnail loading has an actual image to
    // decode.
    ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "jpg", file);
    // Scanning registers the file with the media store the app queries.
    mediaStore.scan(file);
    return file;
  }

  private void start(boolean storageGranted) {
    if (storageGranted) {
      // Granted before the activity is built, so its first permission check succeeds; without
      // this, the activity asks for the permissions.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    assertTrue(done.getAsBoolean());
  }

  private RecyclerView list() {
    return activity.findViewById(R.id.local_content_list);
  }

  /** The rows shown, each once its thumbnail is in. */
  private int rowsWithThumbnails() {
    int rows = 0;
    for (int i = 0; i < list().getChildCount(); i++) {
      ImageView image = list().getChildAt(i).findViewById(R.id.local_media_item_image);
      rows += image.getDrawable() instanceof BitmapDrawable ? 1 : 0;
    }
    // Returning -1 for a hidden list means no expected count, not even 0, can match it.
    return list().isShown() ? rows : -1;
  }

  private boolean emptyStateShown() {
    // Both conditions are needed: the placeholder is shown and the list is hidden.
    return activity.findViewById(R.id.no_local_content).isShown() && !list().isShown();
  }

  @Test
  public void listsDownloadedPhotosWithThumbnails() throws Exception {
    downloadedPhoto("IMG_1_20240101120000.vr.jpg");
    downloadedPhoto("IMG_2_20240101120100.vr.jpg");
    start(true);
    // Requiring both counts rejects a stray extra row as well as a row still waiting for its
    // thumbnail.
    waitFor(() -> rowsWithThumbnails() == 2 && list().getChildCount() == 2);
    assertFalse(activity.findViewById(R.id.no_local_content).isShown());
  }

  @Test
  public void videoRowShowsTheDurationFromItsMovieHeader() throws Exception {
    File video = new File(ClockSkewProvider$Unknown.getDownloadDir(), "VID_1_20240101120000.vr.mp4");
    // The row must read "0:20", so the 20000 given to movieBox comes out as 20 seconds.
    java.nio.file.Files.write(video.toPath(), StandInCamera.movieBox(20000));
    mediaStore.scan(video);
    start(true);
    waitFor(() -> list().getChildCount() == 1 && ((TextView) list().getChildAt(0)
        .findViewById(R.id.local_media_item_duration)).getText().toString().equals("0:20"));
  }

  @Test
  public void deletingOneRemovesItsFileAndRow() throws Exception {
    File first = downloadedPhoto("IMG_1_20240101120000.vr.jpg");
    File second = downloadedPhoto("IMG_2_20240101120100.vr.jpg");
    start(true);
    // Waiting for thumbnails ensures both rows exist before the long press.
    waitFor(() -> rowsWithThumbnails() == 2);
    // Newest first: the second photo heads the list. A long press selects it.
    list().getChildAt(0).performLongClick();
    LocalContentCursorAdapter adapter = (LocalContentCursorAdapter) list().getAdapter();
    // Triggers delete through the action mode's menu, as tapping the toolbar item would.
    assertTrue(adapter.selectionManager.actionMode.getMenu()
        .performIdentifierAction(R.id.action_delete, 0));
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    // The positive button confirms the deletion.
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Waits for the file to be removed, the row to go and the remaining row's thumbnail to be in.
    waitFor(() -> !second.exists() && list().getChildCount() == 1 && rowsWithThumbnails() == 1);
    assertTrue(first.exists());
  }

  @Test
  public void showsEmptyStateWithNoMedia() throws Exception {
    start(true);
    waitFor(this::emptyStateShown);
  }

  @Test
  public void withoutStoragePermissionRequestsItAndDenialShowsEmptyState() throws Exception {
    downloadedPhoto("IMG_1_20240101120000.vr.jpg");
    start(false);
    // The activity must have asked for exactly the two storage permissions.
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertArrayEquals(STORAGE, request.requestedPermissions);
    // Robolectric shows no permission dialog, so the denial is delivered by calling the result
    // callback directly.
    activity.onRequestPermissionsResult(request.requestCode, STORAGE,
        new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    waitFor(this::emptyStateShown);
    // The photo is on disk, yet the adapter holds no items after the denial.
    assertEquals(0, list().getAdapter().getItemCount());
  }
}
