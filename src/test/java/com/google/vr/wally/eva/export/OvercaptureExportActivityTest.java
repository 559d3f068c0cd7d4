/*
 * Exercises OvercaptureExportActivity from both entry points in FlatViewerActivity. pick opens a
 * downloaded photo, clicks a button and a popup item, and returns the for-result launch;
 * exportAt16By9 starts the export on that intent, chooses 16:9 and presses save. The save case
 * checks that the JPEG in the 2D export dir is as wide as the GL surface with a 9/16 height, that
 * the result Uri resolves to that file, and that passing the result back makes the viewer show its
 * snackbar. The share case checks the cached JPEG and the FileProvider chooser.
 */
package com.google.vr.wally.eva.export;

import static com.google.vr.wally.eva.DownloadedMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.DownloadedMedia;
import com.google.vr.wally.eva.FlatViewerActivity;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPopupMenu;

/** A 2D copy of a downloaded photo, made from the flat viewer: saved (with the snackbar) or shared. */
@RunWith(RobolectricTestRunner.class)
public class OvercaptureExportActivityTest {
  /**
   * Set by pick and kept, so the save test can deliver the export's result back to the same
   * viewer.
   */
  private FlatViewerActivity viewer;

  /** Opens the photo in the flat viewer and picks the item from the popup that the button opens. */
  private IntentForResult pick(int button, int item) throws Exception {
    Uri photo = new DownloadedMedia().photo("IMG_2.vr.jpg", 2_000_000L);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlatViewerActivity.class)
        .setAction(Intent.ACTION_VIEW).setDataAndType(photo, "image/jpeg");
    viewer = Robolectric.buildActivity(FlatViewerActivity.class, intent).setup().get();
    viewer.findViewById(button).performClick();
    choose(item);
    // Removes the launch from the plain started-activity queue; the returned record also carries
    // the request used for the result.
    shadowOf(viewer).getNextStartedActivity();
    return shadowOf(viewer).getNextStartedActivityForResult();
  }

  /**
   * Acts on whichever popup opened last, so it must be called after the click that shows the
   * popup.
   */
  private static void choose(int item) {
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
  }

  /**
   * Order matters: the aspect popup must be open before 16:9 can be chosen, and the ratio must be
   * set before save.
   */
  private static OvercaptureExportActivity exportAt16By9(Intent intent) {
    OvercaptureExportActivity export =
        Robolectric.buildActivity(OvercaptureExportActivity.class, intent).setup().get();
    export.findViewById(R.id.aspect_ratio).performClick();
    choose(R.id.aspect_ratio_16_9);
    export.findViewById(R.id.save_button).performClick();
    return export;
  }

  private static BitmapFactory.Options bounds(File jpeg) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // Only the width and height are filled in; no pixels are decoded.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(jpeg.getPath(), options);
    return options;
  }

  /**
   * Searches the view tree depth first. A TextView counts only when isShown, which also requires
   * every ancestor to be visible, so hidden text never matches.
   */
  private static boolean showsText(View view, String text) {
    if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
      return true;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (showsText(((ViewGroup) view).getChildAt(i), text)) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void savedCopyIsTheCropRegionAsJpegAndTheViewerOffersIt() throws Exception {
    IntentForResult started = pick(R.id.viewer_photofilter, R.id.action_create_a_2d_copy);
    assertEquals(OvercaptureExportActivity.class.getName(), started.intent.getComponent().getClassName());
    OvercaptureExportActivity export = exportAt16By9(started.intent);
    waitFor(export::isFinishing);

    File jpeg = new File(ClockSkewProvider$Unknown.get2dExportDir(), "IMG_2.jpg");
    BitmapFactory.Options size = bounds(jpeg);
    assertEquals(export.glSurfaceView.getWidth(), size.outWidth);
    // Example: a 1080-wide surface gives round(1080 × 9 / 16f) = round(607.5) = 608.
    assertEquals(Math.round(size.outWidth * 9 / 16f), size.outHeight);
    Intent result = shadowOf(export).getResultIntent();
    assertEquals(Activity.RESULT_OK, shadowOf(export).getResultCode());
    assertEquals(jpeg.getPath(), pathOf(result.getData()));

    // Hands the export's result to the viewer as if the export had returned, which is what makes
    // the viewer show its snackbar.
    shadowOf(viewer).receiveResult(started.intent, Activity.RESULT_OK, result);
    waitFor(() -> showsText(viewer.getWindow().getDecorView(),
        viewer.getString(R.string.export_save_snackbar)));
  }

  @Test
  public void sharedCopyGoesToTheCacheAndToTheChooser() throws Exception {
    IntentForResult started = pick(R.id.viewer_share, R.id.action_share_a_2d_copy);
    OvercaptureExportActivity export = exportAt16By9(started.intent);
    waitFor(() -> shadowOf(export).peekNextStartedActivity() != null);

    Intent send = shadowOf(export).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("image/jpeg", send.getType());
    Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("com.google.vr.wally.eva.FileProvider", shared.getAuthority());
    File jpeg = new File(ClockSkewProvider$Unknown.get2dExportCacheDir(export), "IMG_2.jpg");
    // The share copy must keep the same 16:9 crop as the saved copy.
    assertEquals(Math.round(bounds(jpeg).outWidth * 9 / 16f), bounds(jpeg).outHeight);
  }

  /**
   * Resolves a content Uri to a file path through the _data column. It reads the first row, so the
   * Uri must match a row.
   */
  private static String pathOf(Uri uri) {
    try (android.database.Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
        .query(uri, new String[] {"_data"}, null, null, null)) {
      cursor.moveToFirst();
      return cursor.getString(0);
    }
  }
}
