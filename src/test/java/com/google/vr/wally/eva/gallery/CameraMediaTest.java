/*
 * Opens the camera media grid of MainActivity against a MediaPhone camera that holds four items,
 * then tests browsing, opening items in FlatViewerActivity, selecting, deleting, downloading and
 * the Wi-Fi prompt. The setup drops the camera's Wi-Fi so the grid must list the four items first,
 * then restores Wi-Fi and waits until each attached holder has a bitmap thumbnail. items reads the
 * grid's attached children as MediaItemViewHolders, item finds one of them by file name, and
 * action fires a menu item on the selection's action mode. stopCamera stops the camera after each
 * test.
 */
package com.google.vr.wally.eva.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.FlatViewerActivity;
import com.google.vr.wally.eva.MainActivity;
import com.google.vr.wally.eva.MediaPhone;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import io.reactivex.subjects.BehaviorSubject;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import standin.ViewerEngine;

/** The camera's media grid: browse, open, select all, delete and download. */
@RunWith(RobolectricTestRunner.class)
public class CameraMediaTest {
  private MediaPhone phone;
  private MainActivity activity;

  @Before
  public void openCameraMedia() throws Exception {
    phone = new MediaPhone();
    // The grid opens, and lists the camera's items over Bluetooth, before its Wi-Fi is in reach.
    phone.camera.dropWifi();
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    phone.waitFor(() -> activity.findViewById(R.id.view_all).isShown());
    activity.findViewById(R.id.view_all).performClick();
    // mediaItemAdapter stays null until the fragment sets it, so the null check keeps the wait
    // from throwing.
    phone.waitFor(() -> fragment().mediaItemAdapter != null && fragment().mediaItemAdapter.getItemCount() == 4);
    phone.camera.restoreWifi();
    // Only after Wi-Fi is restored does the setup wait for each of the four attached holders to
    // show a BitmapDrawable with a non-null bitmap.
    phone.waitFor(() -> items().size() == 4 && items().stream().allMatch(h -> h.imageView.getDrawable()
        instanceof BitmapDrawable && ((BitmapDrawable) h.imageView.getDrawable()).getBitmap() != null));
  }

  @After
  public void stopCamera() {
    phone.camera.stop();
  }

  private CameraMediaFragment fragment() {
    return activity.cameraMediaFragment;
  }

  /**
   * Empty while the adapter is missing or camera_content is hidden, so waits on a size keep
   * polling through loading or error states. Only attached children are counted.
   */
  private List<MediaItemViewHolder> items() {
    List<MediaItemViewHolder> holders = new ArrayList<>();
    if (fragment().mediaItemAdapter != null && fragment().rootView.findViewById(R.id.camera_content).isShown()) {
      for (int i = 0; i < fragment().listView.getChildCount(); i++) {
        holders.add((MediaItemViewHolder) fragment().listView.getChildViewHolder(fragment().listView.getChildAt(i)));
      }
    }
    return holders;
  }

  private MediaItemViewHolder item(String name) {
    // get throws NoSuchElementException when no attached holder has that name.
    return items().stream().filter(h -> h.getMediaFilename().equals(name)).findFirst().get();
  }

  private void action(int id) {
    // actionMode exists only once a selection has started it, so this must follow a long click or
    // select all.
    fragment().mediaItemAdapter.selectionManager.actionMode.getMenu().performIdentifierAction(id, 0);
  }

  @Test
  public void gridShowsPhotosAndVideoAndTapOpensViewer() throws Exception {
    MediaItemViewHolder video = item("VID_4.vr.mp4");
    assertTrue(video.itemView.findViewById(R.id.video_icon).isShown());
    // The grid shows the video's length as minutes and seconds, here 0:05.
    assertEquals("0:05", ((TextView) video.itemView.findViewById(R.id.media_video_duration)).getText().toString());
    assertFalse(item("IMG_2.vr.jpg").itemView.findViewById(R.id.video_icon).isShown());

    item("IMG_2.vr.jpg").itemView.performClick();
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(FlatViewerActivity.class.getName(), opened.getComponent().getClassName());
    // getMedia on the intent's data must give back IMG_2.vr.jpg, the item that was tapped.
    assertEquals("IMG_2.vr.jpg", ClockSkewProvider$Unknown.getMedia(opened.getData()).getFilename());

    // A camera photo can be downloaded, and not filtered, once it has loaded too.
    FlatViewerActivity viewer = Robolectric.buildActivity(FlatViewerActivity.class, opened).setup().get();
    phone.waitFor(() -> viewer.findViewById(R.id.loading_spinner).getVisibility() == View.GONE);
    assertEquals(View.VISIBLE, viewer.findViewById(R.id.viewer_download).getVisibility());
    assertEquals(View.GONE, viewer.findViewById(R.id.viewer_photofilter).getVisibility());
  }

  @Test
  public void cameraVideoOpensAndPlaysThroughThePlayer() throws Exception {
    item("VID_4.vr.mp4").itemView.performClick();
    FlatViewerActivity viewer = Robolectric.buildActivity(FlatViewerActivity.class,
        shadowOf(activity).getNextStartedActivity()).setup().get();
    // The engine registered with the viewer's surface reports a 5000 ms duration, which matches
    // the 0:05 label in the grid.
    ViewerEngine engine = ViewerEngine.of(viewer.glSurfaceView.registry);
    phone.waitFor(() -> engine.duration == 5000
        && viewer.findViewById(R.id.loading_spinner).getVisibility() == View.GONE);
    ArrayList<View> found = new ArrayList<>();
    viewer.findViewById(R.id.video_player_controls).findViewsWithText(found, "Play", View.FIND_VIEWS_WITH_TEXT);
    // The first view in the controls whose text is Play. After the click it must read Pause once
    // playback passes 1000 ms.
    Button play = (Button) found.get(0);
    play.performClick();
    phone.waitFor(() -> engine.position >= 1000);
    assertEquals("Pause", play.getText().toString());
  }

  @Test
  public void wifiOffShowsTheEnableButton() throws Exception {
    WifiManager wifi = activity.getSystemService(WifiManager.class);
    // Wi-Fi is turned off and WIFI_STATE_DISABLED is broadcast sticky. The disabled panel must
    // appear, and its button must turn Wi-Fi back on.
    wifi.setWifiEnabled(false);
    activity.sendStickyBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
        .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
    phone.waitFor(() -> fragment().rootView.findViewById(R.id.camera_media_wifi_disabled).isShown());
    fragment().rootView.findViewById(R.id.camera_media_enable_wifi).performClick();
    assertTrue(wifi.isWifiEnabled());
  }

  /** How many observers the camera's media list has. */
  private int mediaListObservers() {
    // Reads the media cache's private mediaListObservable field and counts the array held in the
    // subject's subscribers field. These field names must match the RxJava build in use.
    BehaviorSubject<?> lists = ReflectionHelpers.getField(fragment().camera.getMediaCache(), "mediaListObservable");
    return ((Object[]) ((AtomicReference<?>) ReflectionHelpers.getField(lists, "subscribers")).get()).length;
  }

  @Test
  public void selectAllSelectsEveryItem() throws Exception {
    int observers = mediaListObservers();
    assertTrue(shadowOf(activity).clickMenuItem(R.id.action_select_all));
    // All four items become selected, and each attached item shows its check.
    phone.waitFor(() -> fragment().mediaItemAdapter.selectionManager.selection.size() == 4);
    assertTrue(items().stream().allMatch(h -> h.itemView.findViewById(R.id.media_selected_check).isShown()));
    // Selecting all leaves no listener of its own on the camera's media list.
    assertEquals(observers, mediaListObservers());
  }

  @Test
  public void deleteRemovesTheSelectedFromCameraAndGrid() throws Exception {
    String first = items().get(1).getMediaFilename();
    String second = items().get(2).getMediaFilename();
    // The long click starts a selection with the item at index 1, and the plain click adds the
    // item at index 2.
    items().get(1).itemView.performLongClick();
    items().get(2).itemView.performClick();
    action(R.id.action_delete);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    // Two of the four items remain, on the camera and in the grid.
    phone.waitFor(() -> phone.camera.mediaNames().size() == 2 && items().size() == 2);
    assertFalse(phone.camera.mediaNames().contains(first));
    assertFalse(phone.camera.mediaNames().contains(second));
    assertFalse(items().stream().anyMatch(h -> h.getMediaFilename().equals(first) || h.getMediaFilename().equals(second)));
  }

  @Test
  public void downloadLandsInTheFolderAndMediaStoreAndShowsDone() throws Exception {
    MediaItemViewHolder photo = items().get(1);
    String name = photo.getMediaFilename();
    photo.itemView.performLongClick();
    action(R.id.action_download);

    // The expected file is the camera's file name inside the download directory.
    File file = new File(ClockSkewProvider$Unknown.getDownloadDir(), name);
    phone.waitFor(() -> photo.itemView.findViewById(R.id.download_complete_check).isShown());
    // The downloaded bytes must equal the camera's bytes exactly.
    assertTrue(java.util.Arrays.equals(phone.camera.mediaBytes(name), java.nio.file.Files.readAllBytes(file.toPath())));
    // MediaStore must hold exactly one external files row whose DATA column is that path.
    try (Cursor row = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"),
        null, MediaStore.MediaColumns.DATA + " = ?", new String[] {file.getPath()}, null)) {
      assertEquals(1, row.getCount());
    }
    NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    // Notification id 2 must carry the transfer complete text.
    Notification done = shadowOf(notifications).getNotification(2);
    assertEquals(activity.getString(R.string.transfer_complete), done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertEquals(View.GONE, photo.itemView.findViewById(R.id.downloading_indicator).getVisibility());
  }
}
