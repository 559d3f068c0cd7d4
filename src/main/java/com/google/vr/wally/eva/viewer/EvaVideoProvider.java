/*
 * Plays videos by turning a media item's URI into an ExoPlayer extractor source and handing it to
 * the base player provider on its main handler. Errors are wrapped as LOADING errors and queued as
 * advance-frame tasks for the delegate. These come either from a missing URI or from loading
 * failures reported by the extractor.
 */
package com.google.vr.wally.eva.viewer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.vr.photos.core.NativeMedia;
import com.google.vr.photos.video.ErrorOuterClass;
import com.google.vr.photos.video.VideoProviderDelegate;
import com.google.vr.photos.video.exoprovider.SimpleExoPlayerVideoProvider;
import com.google.vr.photos.video.exoprovider.SimpleExoPlayerVideoProvider$$Lambda$0;
import com.google.vr.photos.video.exoprovider.SpatialAudio;
import com.google.vr.wally.eva.common.InstanceMap;

import java.io.IOException;

/**
 * Loads videos by their URI identifier. Uses ExoPlayer's {@code ExtractorMediaSource}.
 */
public final class EvaVideoProvider extends SimpleExoPlayerVideoProvider {
  /**
   * Bound to the main looper, so extractor events and the listener's error queuing run on the main
   * thread.
   */
  private final Handler handler =
      new Handler(Looper.getMainLooper()); // Handler on which extractor events are delivered.

  public EvaVideoProvider(Context context, boolean supportsUpdateTexImage, boolean useSpatialAudio) {
    // The base class gets a spatial audio instance only when requested, otherwise null.
    super(
        context.getApplicationContext(),
        supportsUpdateTexImage,
        useSpatialAudio ? new SpatialAudio() : null);
  }

  @Override
  public final void loadMedia(NativeMedia nativeMedia) {
    final Uri uri = nativeMedia.getIdentifier(Uri.class);
    // Without a URI nothing is loaded; the error is queued as a task for the delegate rather than
    // thrown.
    if (uri == null) {
      addAdvanceFrameTask(
          new AdvanceFrameTask() {
            @Override
            public final void run(VideoProviderDelegate toceRegistration) {
              toceRegistration.errorOccurred((ErrorOuterClass.Error.newBuilder()
                      .setCategory(ErrorOuterClass.Error.Category.LOADING))
                      .setDebugMessage("NativeMedia not given a URI identifier!")
                      .build());
            }
          });
      return;
    }
    // Data comes from the shared DataSource.Factory in the instance map, and the container format
    // is detected by the default extractors.
    ExtractorMediaSource mediaSource =
        new ExtractorMediaSource(
            uri,
            InstanceMap.get(DataSource.Factory.class),
            new DefaultExtractorsFactory(),
            handler,
            new ExtractorEventListener(this));
    // Handing over the source is posted to the base class's main handler instead of running on the
    // calling thread.
    mainHandler.post(new SimpleExoPlayerVideoProvider$$Lambda$0(this, mediaSource));
  }

  /** Reports ExoPlayer loading errors to the video provider delegate. */
  final class ExtractorEventListener implements ExtractorMediaSource.EventListener {
    // Provider that receives the error tasks.
    private final EvaVideoProvider toceProvider;

    ExtractorEventListener(final EvaVideoProvider toceProvider) {
      this.toceProvider = toceProvider;
    }

    @Override
    public final void onLoadError(IOException error) {
      // The IOException text becomes the debug message; the error is built once and captured by
      // the queued task.
      final ErrorOuterClass.Error e =
          (ErrorOuterClass.Error.newBuilder()
                  .setCategory(ErrorOuterClass.Error.Category.LOADING))
                  .setDebugMessage(error.toString())
                  .build();
      toceProvider.addAdvanceFrameTask(
          new AdvanceFrameTask() {
            @Override
            public final void run(VideoProviderDelegate toceRegistration) {
              toceRegistration.errorOccurred(e);
            }
          });
    }
  }
}
