/*
 * Tests the download queue over a MediaPhone whose camera can be made to fail a number of media
 * reads or to serve them at a set rate. setUp opens MainActivity and waits until CameraManager
 * holds an active camera with a Wi-Fi connection. download queues a task for one file through
 * DownloadTaskManager and tells MediaDownloadService to resume. The tests then watch the result
 * file, the status from DownloadStatusProvider or its status stream, and steer the service with
 * retry, pause and resume action intents. Every finished file is compared byte for byte with what
 * the camera serves.
 */
package com.google.vr.wally.eva.transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.MainActivity;
import com.google.vr.wally.eva.MediaPhone;
import com.google.vr.wally.eva.camera.CameraDatabase;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.EvaTasks$DownloadServiceStatus;
import com.google.vr180.common.crypto.CryptoUtilities;
import io.reactivex.observers.TestObserver;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The download queue against a camera whose Wi-Fi link fails or is slow: retries, errors, pause. */
@RunWith(RobolectricTestRunner.class)
public class MediaDownloadServiceTest {
  private MediaPhone phone;

  @Before
  public void setUp() throws Exception {
    phone = new MediaPhone();
    // The user opens the app, which links with the camera, over Bluetooth and then its Wi-Fi.
    Robolectric.buildActivity(MainActivity.class).setup();
    CameraManager cameras = InstanceMap.get(CameraManager.class);
    // Both conditions are needed; waiting only for a present camera would let a test queue work
    // before the Wi-Fi link exists.
    phone.waitFor(() -> cameras.getActiveCamera().isPresent() && cameras.getActiveCamera().get().hasWifiConnection());
  }

  @After
  public void stopCamera() {
    phone.camera.stop();
  }

  /**
   * Builds the media record with its size taken from the camera's own bytes, then queues a task
   * keyed by an id derived from the camera's public key. resumeDownloads comes after the insert so
   * the service finds the new task when it starts.
   */
  private CameraApi$Media download(String name) throws Exception {
    CameraApi$Media media = CameraApi$Media.newBuilder().setFilename(name)
        .setSize(phone.camera.mediaBytes(name).length).build();
    InstanceMap.get(DownloadTaskManager.class).insert(DownloadTaskFactory.createTask(
        CameraDatabase.createCameraIdFromPublicKey(phone.camera.publicKey()), media));
    MediaDownloadService.resumeDownloads(phone.app);
    return media;
  }

  /**
   * Final location of a download; the tests take its existence as the download having finished.
   */
  private static File file(CameraApi$Media media) {
    return new File(ClockSkewProvider$Unknown.getDownloadPath(media));
  }

  private EvaTasks$DownloadServiceStatus status() {
    return InstanceMap.get(DownloadStatusProvider.class).getStatus();
  }

  private void send(String action) {
    phone.startService(new Intent(phone.app, MediaDownloadService.class).setAction(action));
  }

  @Test
  public void aChunkThatFailsIsTriedAgain() throws Exception {
    // Two failed reads still end in a complete, correct file, so two failures stay within what the
    // service retries.
    phone.camera.failMediaReads(2);
    File file = file(download("VID_4.vr.mp4"));
    phone.waitFor(file::exists);
    assertArrayEquals(phone.camera.mediaBytes("VID_4.vr.mp4"), Files.readAllBytes(file.toPath()));
  }

  @Test
  public void threeFailuresStopTheQueueUntilRetry() throws Exception {
    // One more failure than the test above puts the service into ERROR with the download_error
    // message. The task stays queued (count 1) and no file appears until the retry action runs it
    // again.
    phone.camera.failMediaReads(3);
    File file = file(download("IMG_1.vr.jpg"));
    phone.waitFor(() -> status().getState() == EvaTasks$DownloadServiceStatus.State.ERROR);
    assertEquals(phone.app.getString(R.string.download_error), status().getError());
    assertEquals(1, status().getQueuedTasksCount());
    assertFalse(file.exists());

    send("COM_GOOGLE_VR_WALLY_EVA_RETRY");
    phone.waitFor(file::exists);
    assertArrayEquals(phone.camera.mediaBytes("IMG_1.vr.jpg"), Files.readAllBytes(file.toPath()));
  }

  @Test
  public void pauseKeepsTheFirstChunkAndResumeFinishes() throws Exception {
    // 40 << 20 is 41,943,040 random bytes; the media rate is lowered so PAUSE arrives while the
    // first chunk is still being read.
    phone.camera.addVideo("VID_5.vr.mp4", CryptoUtilities.generateRandom(40 << 20), 200000);
    phone.camera.setMediaRate(16 << 20);
    CameraApi$Media video = download("VID_5.vr.mp4");
    File file = file(video);
    File part = new File(ClockSkewProvider$Unknown.getDownloadTempFilePath(video));
    // A non-empty temporary file shows the first chunk has started arriving.
    phone.waitFor(() -> part.length() > 0);
    // The chunk under way ends first; then the queue stops with no task current.
    TestObserver<EvaTasks$DownloadServiceStatus> stopped =
        InstanceMap.get(DownloadStatusProvider.class).statusChangedObservable
            .filter(s -> s.getState() == EvaTasks$DownloadServiceStatus.State.PAUSED && !s.hasCurrentTask())
            .test();
    // The observer above subscribed before PAUSE is sent, so a PAUSED status with no current task
    // is counted even if it comes at once.
    send("COM_GOOGLE_VR_WALLY_EVA_PAUSE");
    phone.waitFor(() -> stopped.valueCount() > 0);
    // 32 << 20 is 33,554,432 bytes: the temporary file holds exactly the finished first chunk and
    // the final file does not exist yet.
    assertEquals(32 << 20, part.length());
    assertFalse(file.exists());

    // After RESUME the whole 40 << 20 bytes must still arrive and match the camera's data.
    send("COM_GOOGLE_VR_WALLY_EVA_RESUME");
    phone.waitFor(file::exists);
    assertArrayEquals(phone.camera.mediaBytes("VID_5.vr.mp4"), Files.readAllBytes(file.toPath()));
  }
}
