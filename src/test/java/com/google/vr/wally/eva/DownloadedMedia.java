package com.google.vr.wally.eva;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import standin.StandInMediaStore;

/**
 * Shared set-up of the viewer tests: photos in the app's download folder as a download leaves
 * them, in the phone's media store.
 */
public final class DownloadedMedia {
  /**
   * Installed when the fixture is built, so photo() always has a store to scan into; build the
   * fixture before writing any photo.
   */
  public final StandInMediaStore store = StandInMediaStore.install();

  /** A side-by-side stereo photo (left eye red, right eye blue), modified at the given time. */
  public Uri photo(String name, long modified) throws IOException {
    Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.RED);
    // The clip keeps the second fill to x 200..400, so the 400×200 frame becomes two 200×200
    // halves: red on the left, blue on the right.
    canvas.clipRect(200, 0, 400, 200);
    canvas.drawColor(Color.BLUE);
    File file = new File(ClockSkewProvider$Unknown.getDownloadDir(), name);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    // Set after the stream is closed, so the chosen time is what the file keeps; the tests give
    // IMG_1 1,000,000 ms and IMG_2 2,000,000 ms to fix their order.
    file.setLastModified(modified);
    return store.scan(file);
  }

  /** Runs the main looper, its clock moving with the real one, until done (at most 30 s). */
  public static void waitFor(BooleanSupplier done) throws InterruptedException {
    // At most 600 rounds of 50 ms real sleep plus 50 ms of looper time, about 30 s in all; the
    // loop stops as soon as done holds.
    for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    // Checked once more, so a condition still false after 600 rounds fails the test instead of
    // returning quietly.
    assertTrue(done.getAsBoolean());
  }
}
