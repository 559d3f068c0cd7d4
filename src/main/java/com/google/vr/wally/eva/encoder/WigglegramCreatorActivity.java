/*
 * Builds a short looping MP4 "wigglegram" from the photo data behind the launching intent's URI,
 * then lets the user save, share or dismiss it. onCreate starts WigglegramCreatorTask;
 * onPreExecute sets up the layout, doInBackground renders frames through a native frame source
 * into a MediaCodec H.264 encoder and MediaMuxer, and onPostExecute plays the result and wires the
 * export buttons. The activity and task share the output file, the view references and two
 * analytics events, whose failure type is moved forward as each stage begins. onDestroy finishes
 * any analytics still open and removes the temporary file if it is still there.
 */
package com.google.vr.wally.eva.encoder;

import static com.google.common.logging.Vr$VREvent.Eva.ExportMedia.Action.EXPORT_MEDIA_ACTION_CANCEL;
import static com.google.common.logging.Vr$VREvent.Eva.ExportMedia.Action.EXPORT_MEDIA_ACTION_SAVE;
import static com.google.common.logging.Vr$VREvent.Eva.ExportMedia.Action.EXPORT_MEDIA_ACTION_SHARE;
import static com.google.common.logging.Vr$VREvent.Eva.ExportMedia.Action.EXPORT_MEDIA_ACTION_UNKNOWN;
import static com.google.common.logging.Vr$VREvent.Eva.ExportMedia.FailureType.EXPORT_MEDIA_FAILED_UNKNOWN;
import static com.google.common.logging.Vr$VREvent.Eva.ExportMedia.FailureType.EXPORT_MEDIA_INIT_FAILED;
import static com.google.common.logging.Vr$VREvent.Eva.ExportMedia.FailureType.EXPORT_MEDIA_RENDER_ENCODE_FAILED;
import static com.google.common.logging.Vr$VREvent.Eva.ExportMedia.FailureType.EXPORT_MEDIA_SAVE_FAILED;
import static com.google.common.logging.Vr$VREvent.Eva.ExportMedia.Type.EXPORT_MEDIA_TYPE_WIGGLEGRAM;
import static com.google.common.logging.Vr$VREvent.Eva.WigglegramGeneration.Status.STATUS_COMPLETE;
import static com.google.common.logging.Vr$VREvent.Eva.WigglegramGeneration.Status.STATUS_ERROR;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.common.android.base.AndroidTicker;
import com.google.common.base.Preconditions;
import com.google.common.base.Stopwatch;
import com.google.common.io.Files;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.analytics.BaseAnalyticsEvent;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothApiEndpointFactory;
import com.google.vr.wally.eva.gallery.EvaThumbnailProvider;
import com.google.vr.wally.eva.viewer.EvaMediaDataProvider;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.media.MediaStoreUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * WigglegramCreatorActivity generates Wigglegram media from bracketed photos in an .vr file. The
 * generation is asynchronous and runs in the background.
 */
public class WigglegramCreatorActivity extends AppCompatActivity {

  /** Used as tag when logging. */
  private static final String TAG = "WigglegramCreatorActivity";

  /**
   * Lets the worker thread post view updates, such as the thumbnail, back to the UI thread.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  private Context context;
  /**
   * Set on the UI thread in onPreExecute and read by the worker thread when the thumbnail is
   * loaded.
   */
  public Point thumbnailSize;

  // Which pop-up menu launched this activity.
  @Nullable
  public String wigglegramPopUpLauncher;

  /**
   * Created in onCreate, its failure type is set to the current stage as generation runs, and it
   * is set to null once a wigglegram is shown so each button reports its own event instead.
   */
  @Nullable
  public BaseAnalyticsEvent exportMediaAnalyticsEvent;

  // Analytics indicating wigglegram generation status
  public BaseAnalyticsEvent wigglegramGenerationAnalyticsEvent;

  /**
   * Set by save and share so that a later cancel does not also log a cancel event.
   */
  public Boolean wigglegramSavedOrShared;
  public ImageView thumbnailImage;
  public ProgressBar wiggleCreationProgress;
  public Button savebutton;
  public Button sharebutton;
  public ImageButton cancelbutton;

  public AsyncTask<Void, Void, File> wigglegramCreatorTask;

  /**
   * Temporary MP4 in the wigglegram cache directory, written by the worker thread; saveFile copies
   * it out and deletes it, and onDestroy deletes it if it still exists.
   */
  @Nullable public File outputFile;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    context = this;
    // requestWindowFeature must come before any content is set; here that happens later, in
    // onPreExecute.
    requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    setProgressBarIndeterminateVisibility(true);
    super.onCreate(savedInstanceState);
    wigglegramPopUpLauncher = getIntent().getStringExtra("EXTRA_WIGGLEGRAM_LAUNCHER");
    exportMediaAnalyticsEvent = new BaseAnalyticsEvent(EXPORT_MEDIA_TYPE_WIGGLEGRAM,
        EXPORT_MEDIA_ACTION_UNKNOWN, EXPORT_MEDIA_FAILED_UNKNOWN);
    wigglegramSavedOrShared = false;
    wigglegramCreatorTask = new WigglegramCreatorTask(context);
    // onPreExecute runs right away on this thread, and the encoding then runs on the AsyncTask
    // executor.
    wigglegramCreatorTask.execute();
  }

  @Override
  public void onDestroy() {
    // The generation event is created on the background thread and may not exist yet.
    if (wigglegramGenerationAnalyticsEvent != null) {
      wigglegramGenerationAnalyticsEvent.finish();
    }
    if (exportMediaAnalyticsEvent != null){
      exportMediaAnalyticsEvent.finish();
    }
    // After a share, or after a failed save or a cancel, the temporary file is still in the cache
    // and is removed here.
    if (outputFile != null && outputFile.exists() && !outputFile.delete()) {
      Log.e(TAG, "Wigglegram output file delete failed in onDestroy");
    }
    super.onDestroy();
  }

  /**
   * Requires a ".jpg" suffix and throws IllegalArgumentException otherwise, including for null. It
   * drops ".jpg", then a ".vr" if one is left, then everything up to the last '/':
   * "/DCIM/IMG_1.vr.jpg" gives "IMG_1" and "dir/photo.jpg" gives "photo".
   */
  static String stripVrExtension(@Nullable String filename) {
    if (filename == null || !filename.endsWith(".jpg")) {
      throw new IllegalArgumentException("Expected valid file name with extension .vr , Found: "
          + filename);
    }
    filename = filename.substring(0, filename.length() - ".jpg".length());
    if (filename.endsWith(".vr")) {
      filename = filename.substring(0, filename.length() - 3);
    }
    return filename.substring(filename.lastIndexOf('/') + 1);
  }

  /**
   * Returns the saved path, or null after showing a toast when naming, copying or the media store
   * update throws. The final name is the input's base name plus ".mp4", in the 2D export
   * directory.
   */
  final String saveFile() {
    String wigglegramFileName =
        stripVrExtension(BluetoothApiEndpointFactory.getInputFilename(getApplicationContext(), getIntent())) + ".mp4";
    File finalFilepath = new File(ClockSkewProvider$Unknown.get2dExportDir(), wigglegramFileName);
    try {
      Files.copy(outputFile, finalFilepath);
      outputFile.delete();
      // Registers the copy with the media store so the save button can look up its content URI.
      MediaStoreUtil.updateFile(this, finalFilepath);
    } catch (Exception e) {
      Log.e(TAG, "Caught Exception during file copy: " + e, e);
      Toast.makeText(getApplicationContext(),
          getResources().getString(R.string.wigglegram_save_unsuccessful_toast),
          Toast.LENGTH_LONG)
      .show();
      // Change Failure type
      if (exportMediaAnalyticsEvent != null) {
        exportMediaAnalyticsEvent.updateExportMediaFailureType(EXPORT_MEDIA_SAVE_FAILED);
      }
      return null;
    }
    return finalFilepath.getPath();
  }

  final class WigglegramCreatorTask extends AsyncTask<Void, Void, File> {

    public final Context context;

    public WigglegramCreatorTask(Context context) {
      this.context = context;
    }

    @Override
    protected final void onPreExecute() {
      // Runs on the UI thread before doInBackground, so the views exist before the worker reads
      // thumbnailSize or posts to thumbnailImage.
      setContentView(R.layout.wigglegram_share_activity);
      thumbnailImage = (ImageView) findViewById(R.id.tempWigglegramPlaceholder);
      // Also looks up cancelbutton, which must be assigned before its listener is set just below.
      setExportButtonsClickable(false);

      wiggleCreationProgress = (ProgressBar) findViewById(R.id.pbHeaderProgress);
      wiggleCreationProgress.setVisibility(View.VISIBLE);
      cancelbutton.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          // A cancelled AsyncTask skips onPostExecute; finishing the activity leads to onDestroy,
          // which deletes any partial output.
          wigglegramCreatorTask.cancel(true);
          WigglegramCreatorActivity.this.finish();
        }
      });
      // Read directly after setContentView, before a layout pass has run, so the measured size may
      // still be zero.
      thumbnailSize = new Point(thumbnailImage.getMeasuredWidth(), thumbnailImage.getMeasuredHeight());
    }

    @WorkerThread
    @Override
    protected final File doInBackground(Void... unused) {
      return createWigglegram();
    }

    // Create the wigglegram and return the corresponding file.
    // The thumbnail comes from EvaThumbnailProvider and the bracketed photo data from
    // EvaMediaDataProvider. A native frame source built from that data is encoded to an mp4 file.
    @WorkerThread
    private File createWigglegram() {
      // Starts in the error state and is only marked complete at the end, so every early return
      // leaves it as an error for onDestroy to finish.
      wigglegramGenerationAnalyticsEvent = new BaseAnalyticsEvent(STATUS_ERROR);
      byte[] bytes;
      /* Switching failure type to exceptions being handled in this method from now onwards. */
      exportMediaAnalyticsEvent.updateExportMediaFailureType(EXPORT_MEDIA_INIT_FAILED);

      // Generate thumbnail.
      final Bitmap bitmap =
            new EvaThumbnailProvider(WigglegramCreatorActivity.this).loadThumbnailFromUri(
            getIntent().getData(), thumbnailSize);
        // ImageView calls must happen on the UI thread, so the bitmap is handed over through
        // mainHandler.
        mainHandler.post(
            () -> {
              thumbnailImage.setImageBitmap(bitmap);
            });

      try {
        bytes = new EvaMediaDataProvider(WigglegramCreatorActivity.this).getMediaData(
            WigglegramCreatorActivity.this.getIntent().getData());
      } catch (Exception e) {
        // Returns with the failure type still set to init failure; the reason is not logged.
        return null;
      }

      try {
        String finalOutputFilename = stripVrExtension(
            BluetoothApiEndpointFactory.getInputFilename(WigglegramCreatorActivity.this.getApplicationContext(),
                WigglegramCreatorActivity.this.getIntent()));
        File outputFileDeviceLocation = ClockSkewProvider$Unknown.getWigglegramCacheDir(context);
        // File.createTempFile needs a prefix of at least three characters and adds a random part,
        // so "IMG_1" gives something like "IMG_1<digits>.mp4"; a shorter name throws and is caught
        // below.
        outputFile = File.createTempFile(finalOutputFilename, ".mp4", outputFileDeviceLocation);
      } catch (Exception e) {
        Log.e("WigglegramTask", "Caught exception while creating output file name.", e);
        return null;
      }

      FrameSource frameSource;
      try {
        Stopwatch correspondenceTimeStopwatch = Stopwatch.createStarted(AndroidTicker.SYSTEM_TICKER);
        // 720x720 frames, 48 frames, wiggle count of 2.
        frameSource = new LoopingFrameSource(
            NativeFrameSourceFactory.createWigglegramFrameSource(bytes, 720, 720, 48), 2);
        // Times only the frame source creation; the same stopwatch is then reset and restarted so
        // it times the render and encode steps that follow.
        final long correspondenceTime = correspondenceTimeStopwatch.elapsed(TimeUnit.MILLISECONDS);
        correspondenceTimeStopwatch.reset();
        correspondenceTimeStopwatch.start();
        GifvEncoder gifvEncoder = new GifvEncoder(frameSource, outputFile.getPath());
        Stopwatch renderEncodeTimeStopwatch = Stopwatch.createStarted(AndroidTicker.SYSTEM_TICKER);

        // Configure the H.264 encoder.
        MediaFormat format =
            MediaFormat.createVideoFormat("video/avc", gifvEncoder.width, gifvEncoder.height);
        // The encoder's reported color format and frame size must match the buffers Yuv420Image
        // fills, or queued frames would be misread.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, gifvEncoder.colorFormat);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, gifvEncoder.frameSize);
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
        // One key frame every 2 seconds at 24 frames per second, encoded at 4,000,000 bits per
        // second.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 24);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 4000000);
        gifvEncoder.codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        gifvEncoder.codec.start();
        // The buffer arrays are fetched once and must be refreshed on INFO_OUTPUT_BUFFERS_CHANGED,
        // which the drain step below handles.
        gifvEncoder.inputBuffers = gifvEncoder.codec.getInputBuffers();
        gifvEncoder.outputBuffers = gifvEncoder.codec.getOutputBuffers();

        boolean muxerStarted = false;
        int trackIndex = -1;
        while (true) {
          // Feed the next rendered frame to the encoder, if there is one and a buffer is free.
          boolean inputDone = gifvEncoder.frameIndex == gifvEncoder.frameSource.getFrameCount();
          if (!inputDone) {
            // A zero timeout never blocks; with no free buffer the loop goes on to drain output
            // and tries again.
            int inputBufferIndex = gifvEncoder.codec.dequeueInputBuffer(0L);
            if (inputBufferIndex >= 0) {
              Yuv420Image image = new Yuv420Image(gifvEncoder.inputBuffers[inputBufferIndex],
                  gifvEncoder.width, gifvEncoder.height, gifvEncoder.colorFormat);
              gifvEncoder.frameSource.renderFrame(gifvEncoder.frameIndex, image);
              // 41666 µs is about 1/24 s, matching the configured 24 fps: frame 24 is stamped
              // 999984 µs, just under one second.
              long presentationTimeUs = gifvEncoder.frameIndex * 41666L;
              gifvEncoder.frameIndex++;
              // Reports the fraction done after each frame, for example 12 of 48 frames gives
              // 0.25.
              gifvEncoder.progressSubject.onNext(
                  (double) gifvEncoder.frameIndex / (double) gifvEncoder.frameSource.getFrameCount());
              // The last frame carries the end-of-stream flag, which the codec passes on to an
              // output buffer and so ends the loop below.
              int flags = gifvEncoder.frameIndex == gifvEncoder.frameSource.getFrameCount()
                  ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0;
              gifvEncoder.codec.queueInputBuffer(
                  inputBufferIndex, 0, gifvEncoder.frameSize, presentationTimeUs, flags);
            }
          }

          // Drain encoded output into the muxer; block only once all input is queued.
          MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
          // Once all input is queued, waiting without a timeout is fine because the end-of-stream
          // output buffer will arrive.
          int outputBufferIndex = gifvEncoder.codec.dequeueOutputBuffer(info, inputDone ? -1 : 0);
          if (outputBufferIndex >= 0) {
            // The muxer starts only on INFO_OUTPUT_FORMAT_CHANGED; encoded data arriving before
            // that throws here and is reported as a render or encode failure.
            Preconditions.checkState(muxerStarted);
            // Empty buffers, such as a bare end-of-stream buffer, carry no sample to write.
            if (info.size > 0) {
              gifvEncoder.muxer.writeSampleData(
                  trackIndex, gifvEncoder.outputBuffers[outputBufferIndex], info);
            }
            gifvEncoder.codec.releaseOutputBuffer(outputBufferIndex, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
              break;
            }
          } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            gifvEncoder.outputBuffers = gifvEncoder.codec.getOutputBuffers();
          } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            if (!muxerStarted) {
              // MediaMuxer needs its track added before start(), and the flag makes sure this
              // happens only once even if the format is reported again.
              trackIndex = gifvEncoder.muxer.addTrack(gifvEncoder.codec.getOutputFormat());
              gifvEncoder.muxer.start();
              muxerStarted = true;
            }
          } else if (outputBufferIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
            Log.e("GifvEncoder", "unknown info " + outputBufferIndex);
          }
        }
        gifvEncoder.codec.stop();
        gifvEncoder.codec.release();
        // Stopping the muxer finalizes the MP4; the file is not playable before this.
        gifvEncoder.muxer.stop();
        gifvEncoder.muxer.release();
        Log.d("GifvEncoder",
            "Encoded " + gifvEncoder.frameIndex + " frames " + renderEncodeTimeStopwatch);

        // Taken from the restarted correspondence stopwatch, so it covers encoder setup, rendering
        // and encoding; renderEncodeTimeStopwatch is used only in the log line above.
        final long renderEncodeTime = correspondenceTimeStopwatch.elapsed(TimeUnit.MILLISECONDS);
        // stop() throws if the stopwatch is already stopped, which is reported as a render or
        // encode failure.
        correspondenceTimeStopwatch.stop();
        frameSource.close();
        wigglegramGenerationAnalyticsEvent.updateCorrespondenceTime(correspondenceTime);
        wigglegramGenerationAnalyticsEvent.updateRenderAndEncodeTime(renderEncodeTime);
        Log.e(
            "WigglegramTask",
            "Correspondence time: " + correspondenceTime);
        Log.e(
            "WigglegramTask",
            "Render and Encode time: " + renderEncodeTime);

      } catch (Exception e) {
        // Any exception from frame source creation through closing ends here with a null result.
        exportMediaAnalyticsEvent.updateExportMediaFailureType(EXPORT_MEDIA_RENDER_ENCODE_FAILED);
        Log.e("WigglegramTask", "Caught exception to create Wigglegram.", e);
        return null;
      }

      wigglegramGenerationAnalyticsEvent.updateGenerationStatus(STATUS_COMPLETE);
      wigglegramGenerationAnalyticsEvent.finish();
      return outputFile;
    }

    @MainThread
    @Override
    protected final void onPostExecute(@Nullable File outputFile) {
      // Runs on the UI thread and only if the task was not cancelled.
      wiggleCreationProgress.setVisibility(View.GONE);
      setProgressBarIndeterminateVisibility(false);

      /* Setting the failure type to unknown after wigglegram creation is complete.*/
      exportMediaAnalyticsEvent.updateExportMediaFailureType(EXPORT_MEDIA_FAILED_UNKNOWN);
      // Null results from every failure path in createWigglegram end here, closing the activity
      // without a result.
      if (outputFile == null || !outputFile.exists()) {
        Log.e("WigglegramTask", "Check whether the output File was correctly generated");
        WigglegramCreatorActivity.this.finish();
        return;
      }

      // Without a launcher extra the activity closes, even though the file was created.
      if (wigglegramPopUpLauncher == null) {
        Log.e("WigglegramTask", "Check whether the action was launched from the correct pop-up menu.");
        WigglegramCreatorActivity.this.finish();
        return;
      }
      final Uri imageUri;
      try {
        // FileProvider throws if the file is not under a path configured for this authority; the
        // content URI is what both the VideoView and the share intent use.
        imageUri = FileProvider.getUriForFile(context, "com.google.vr.wally.eva.FileProvider", outputFile);
      } catch (Exception e) {
        Log.e("WigglegramTask", "Caught exception while generating uri for wigglegram output file", e);
        WigglegramCreatorActivity.this.finish();
        return;
      }
      // Setting export buttons to be clickable as now we are displaying the wigglegram.
      setExportButtonsClickable(true);

      /*
       * Wigglegram creation succeeded; save, share and cancel each report their own export
       * event from here on.
       */

      exportMediaAnalyticsEvent = null;
      VideoView videoView = (VideoView) findViewById(R.id.wigglegramVideo);
      videoView.setVideoURI(imageUri);
      videoView.setContentDescription(getResources().getString(R.string.animation_created_and_playing));
      videoView.setOnPreparedListener(
          new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
              // The clip is short, so the player loops it until the user makes a choice.
              mp.setLooping(true);
              mp.start();
            }
          });
      videoView.start();

      savebutton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            wigglegramSavedOrShared = true;
            // The flag is set before the save attempt, so a failed save still counts as saved for
            // the cancel check.
            String filepath = saveFile();
            if (filepath == null) {
              WigglegramCreatorActivity.this.finish();
              return;
            }
            /* Logging the save action*/
            new BaseAnalyticsEvent(EXPORT_MEDIA_TYPE_WIGGLEGRAM, EXPORT_MEDIA_ACTION_SAVE , EXPORT_MEDIA_FAILED_UNKNOWN).finish();
            /* Returning the saved file to the caller*/
            Uri saveUri = MediaStoreUtil.getFileContentUri(context, filepath);
            Intent intent = new Intent();
            intent.setDataAndType(saveUri, "video/*");
            intent.putExtra(
                "snackbar_title",
                getString(R.string.wigglegram_save_successful_toast));
            // Gives the caller the media store URI and a snackbar title, then closes.
            setResult(Activity.RESULT_OK, intent);
            WigglegramCreatorActivity.this.finish();
          }
      });
      sharebutton.setOnClickListener(new View.OnClickListener() {
        @Override
          public void onClick(View v) {
            wigglegramSavedOrShared = true;
            /* Logging the share action*/
            new BaseAnalyticsEvent(EXPORT_MEDIA_TYPE_WIGGLEGRAM, EXPORT_MEDIA_ACTION_SHARE , EXPORT_MEDIA_FAILED_UNKNOWN).finish();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/mp4v-es");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // The activity stays open after sharing, so the user can still save or cancel, and the
            // temporary file stays until onDestroy.
            startActivity(Intent.createChooser(shareIntent, ""));
          }
        });
      // Replaces the listener from onPreExecute; at this point the task has finished, so cancel
      // only logs and closes.
      cancelbutton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          /* Indicate user dismissed the generated media */

          if (!wigglegramSavedOrShared)
            new BaseAnalyticsEvent(EXPORT_MEDIA_TYPE_WIGGLEGRAM, EXPORT_MEDIA_ACTION_CANCEL , EXPORT_MEDIA_FAILED_UNKNOWN).finish();
          WigglegramCreatorActivity.this.finish();
        }
      });
    }
  }

  // Sets the save and share buttons to be clickable or not.
  final void setExportButtonsClickable(Boolean rendered) {
    // The views are looked up again on every call, which is how onPreExecute gets cancelbutton
    // assigned.
    savebutton  = (Button) findViewById(R.id.save_wigglegram);
    sharebutton =  (Button) findViewById(R.id.share_wigglegram);
    cancelbutton = (ImageButton) findViewById(R.id.cancel_wigglegram);
    savebutton.setEnabled(rendered);
    sharebutton.setEnabled(rendered);
    // Buttons are dimmed to half opacity while disabled.
    final float alpha = rendered ? 1.0f : 0.5f;
    savebutton.setAlpha(alpha);
    sharebutton.setAlpha(alpha);
    // Exactly one export button is shown: with the share launcher only share is visible, and for
    // any other value, including null or the photo filter launcher, share is hidden and save is
    // kept.
    if (!"com.google.vr.wally.eva.wigglegram_launcher_share".equals(wigglegramPopUpLauncher)) {
      sharebutton.setVisibility(View.GONE);
    } else if (!"com.google.vr.wally.eva.wigglegram_launcher_photo_filter".equals(
        wigglegramPopUpLauncher)) {
      savebutton.setVisibility(View.GONE);
    }
    // While rendering, the thumbnail is dimmed as a placeholder; once the video is ready it is
    // hidden so the VideoView shows through.
    if (rendered == false) {
      thumbnailImage.setAlpha(alpha);
    } else {
      thumbnailImage.setVisibility(View.GONE);
    }
  }
}
