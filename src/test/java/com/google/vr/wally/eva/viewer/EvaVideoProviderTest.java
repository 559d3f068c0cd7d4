/*
 * Drives EvaVideoProvider the way a VR engine does, through a recording VideoProviderDelegate and
 * repeated advanceFrame calls. The first test puts a DefaultDataSource factory in InstanceMap so
 * the provider can read a file URI, writes the bytes of StandInCamera.movieBox(3000) to a file,
 * and waits until the engine hears a duration of 3000. It then plays the file and expects a
 * reported position of at least 1000 with no errors. The second test loads a media with no
 * identifier and expects exactly one LOADING error after a single frame.
 */
package com.google.vr.wally.eva.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.vr.photos.core.NativeMedia;
import com.google.vr.photos.video.ErrorOuterClass;
import com.google.vr.photos.video.VideoConfigOuterClass;
import com.google.vr.photos.video.VideoProviderDelegate;
import com.google.vr.photos.video.VideoStateOuterClass$VideoState;
import com.google.vr.wally.eva.common.InstanceMap;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.StandInCamera;

/**
 * EvaVideoProvider as the VR engine drives it: a local video loads through the ExoPlayer stand-in
 * and the engine hears its duration and position on advanceFrame; a media without a URI is a
 * loading error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EvaVideoProviderTest {
  /** What the engine is told. */
  private static final class Engine implements VideoProviderDelegate {
    /**
     * Only durations, positions and errors are recorded; the other callbacks are ignored because
     * no test checks them.
     */
    final List<Long> durations = new ArrayList<>();
    final List<Long> positions = new ArrayList<>();
    final List<ErrorOuterClass.Error> errors = new ArrayList<>();

    @Override public void bufferedPositionChanged(long position) {}
    @Override public void durationChanged(long duration) { durations.add(duration); }
    @Override public void errorOccurred(ErrorOuterClass.Error error) { errors.add(error); }
    @Override public void motionTransformChanged(float[] transform, long timestamp) {}
    @Override public void playbackPositionChanged(long position) { positions.add(position); }
    @Override public void textureChanged(int textureId, int width, int height) {}
    @Override public void videoConfigChanged(VideoConfigOuterClass.VideoConfig videoConfig) {}
    @Override public void videoStateChanged(VideoStateOuterClass$VideoState videoState) {}
  }

  @Test
  public void localVideoPlaysAndEngineHearsDurationAndPosition() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    InstanceMap.put(DataSource.Factory.class, () -> new DefaultDataSource(app, "test", false));
    File video = new File(app.getFilesDir(), "clip.mp4");
    try (FileOutputStream out = new FileOutputStream(video)) {
      out.write(StandInCamera.movieBox(3000));
    }
    EvaVideoProvider provider = new EvaVideoProvider(app, true, false);
    Engine engine = new Engine();
    provider.setDelegate(engine);

    provider.loadMedia(NativeMedia.builder().setIdentifier(Uri.fromFile(video)).build());
    // Up to 300 rounds of about 10 ms each: run the main looper's tasks, give the player time,
    // then call advanceFrame, which is where the duration reaches the engine. The loop stops at
    // the first duration.
    for (int i = 0; i < 300 && engine.durations.isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
      provider.advanceFrame();
    }
    // Comparing the whole list also fails if the duration is reported twice or with another value.
    assertEquals(List.of(3000L), engine.durations);

    provider.play();
    // Both waits span 1500 ms, leaving room for startup delay before the next advanceFrame must
    // report a position of at least 1000.
    SystemClock.sleep(1500);
    shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
    provider.advanceFrame();
    // The position list is the failure message, so an empty result shows what was recorded.
    assertTrue(engine.positions.toString(), !engine.positions.isEmpty());
    assertTrue(engine.positions.get(engine.positions.size() - 1) >= 1000);
    assertTrue(engine.errors.isEmpty());
  }

  @Test
  public void mediaWithoutUriIsLoadingError() {
    EvaVideoProvider provider = new EvaVideoProvider(RuntimeEnvironment.getApplication(), true, false);
    Engine engine = new Engine();
    provider.setDelegate(engine);

    // No identifier is set, so there is no URI to load.
    provider.loadMedia(NativeMedia.builder().build());
    provider.advanceFrame();

    assertEquals(1, engine.errors.size());
    // The category is checked through the raw category_ field against the enum's number.
    assertEquals(ErrorOuterClass.Error.Category.LOADING.getNumber(), engine.errors.get(0).category_);
  }
}
