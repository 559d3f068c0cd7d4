/*
 * Drives the share-an-animation path end to end. PhoneHardware is installed, a downloaded stereo
 * photo is opened in FlatViewerActivity, and the animation item in the share popup starts
 * WigglegramCreatorActivity. The test then waits for the share button to enable and checks the
 * output file's name and exact size. Last, the share button must send a chooser whose stream Uri
 * comes from the app's FileProvider and names that file.
 */
package com.google.vr.wally.eva.encoder;

import static com.google.vr.wally.eva.DownloadedMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.DownloadedMedia;
import com.google.vr.wally.eva.FlatViewerActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import standin.PhoneHardware;

/** An animation of a downloaded stereo photo, shared from the flat viewer. */
@RunWith(RobolectricTestRunner.class)
public class WigglegramCreatorActivityTest {
  @Test
  public void sharedAnimationIsAnMp4OfTwoWigglesHandedToTheChooser() throws Exception {
    PhoneHardware.install(RuntimeEnvironment.getApplication());
    Uri photo = new DownloadedMedia().photo("IMG_2.vr.jpg", 2_000_000L);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlatViewerActivity.class)
        .setAction(Intent.ACTION_VIEW).setDataAndType(photo, "image/jpeg");
    FlatViewerActivity viewer = Robolectric.buildActivity(FlatViewerActivity.class, intent).setup().get();
    viewer.findViewById(R.id.viewer_share).performClick();
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(popup).getOnMenuItemClickListener()
        .onMenuItemClick(popup.getMenu().findItem(R.id.action_share_an_animation));
    // Takes the launch off the plain started-activity queue; the intent with its request is read
    // from the for-result record on the next line.
    shadowOf(viewer).getNextStartedActivity();
    Intent started = shadowOf(viewer).getNextStartedActivityForResult().intent;

    WigglegramCreatorActivity creator =
        Robolectric.buildActivity(WigglegramCreatorActivity.class, started).setup().get();
    // The enabled share button is the only signal here that encoding is done, and the exact size
    // check below depends on it.
    waitFor(() -> creator.sharebutton.isEnabled());
    assertEquals(View.GONE, creator.savebutton.getVisibility());
    File mp4 = creator.outputFile;
    assertTrue(mp4.getName().endsWith(".mp4"));
    // Two loops of 48 frames of 720x720 (each sample is its encoded frame); the last frame carries
    // the end of stream and is written too.
    assertEquals(96L * 720 * 720 * 3 / 2, mp4.length());

    creator.sharebutton.performClick();
    // The started activity is a chooser, and the send intent sits inside it under EXTRA_INTENT.
    Intent send = shadowOf(creator).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("com.google.vr.wally.eva.FileProvider", shared.getAuthority());
    assertEquals(mp4.getName(), shared.getLastPathSegment());
  }
}
