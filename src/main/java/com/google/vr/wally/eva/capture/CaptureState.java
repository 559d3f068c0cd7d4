/*
 * Mirrors the camera's reported status into three BehaviorSubjects (recording state, capture type,
 * livestream state) and sends capture commands to the camera. The constructor subscribes
 * updateStatus to the camera status stream, so every status updates the subjects, logs an
 * analytics event when recording goes from RECORDING to IDLE, and drives livestream state changes.
 * shutterClicked picks between stopping, marking a livestream as STARTING, or a playability prompt
 * followed by startCapture. Start, stop and capture-mode requests run on cameraActionExecutor,
 * with start and stop retried by runWithRetry, and failures are published on errorSubject. dispose
 * ends the status subscription.
 */
package com.google.vr.wally.eva.capture;

import com.google.common.logging.Vr$VREvent;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.vr.wally.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$CameraStatus.RecordingStatus.RecordingState;
import com.google.vr180.CameraApi$CaptureMode;
import com.google.vr180.CameraApi$CaptureMode.CaptureType;
import com.google.vr180.CameraApi$FrameSize;
import com.google.vr180.CameraApi$LiveStreamMode;
import com.google.vr180.CameraApi$VideoMode;
import com.google.vr180.common.logging.Log;

import android.support.constraint.solver.SolverVariable$Type;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.concurrent.Executor;

import org.joda.time.Duration;
import org.joda.time.Instant;

/**
 * Class to track and control the current capture state, including various capture mode
 * settings. Provides asynchronous access to camera state settings.
 */
public final class CaptureState implements Disposable {
  private static final String TAG = "CaptureState";
  /**
   * Pause between attempts in runWithRetry; with three attempts there are at most two pauses, so
   * up to 1000 ms of waiting on top of the request time.
   */
  private static final Duration RETRY_WAIT = Duration.millis(500);

  public final Camera camera;

  // Recording state subject. Default to idle.
  public final BehaviorSubject<RecordingState> recordingStateSubject =
      BehaviorSubject.createDefault(RecordingState.IDLE);

  // Capture type subject. Default to video.
  public final BehaviorSubject<CaptureType> activeCaptureTypeSubject =
      BehaviorSubject.createDefault(CaptureType.VIDEO);

  // Livestream state subject. Default to idle.
  public final BehaviorSubject<CaptureState$LiveStreamState> liveStreamStateSubject =
      BehaviorSubject.createDefault(CaptureState$LiveStreamState.IDLE);

  /**
   * Receives exceptions from start, stop and capture-mode requests; as a PublishSubject it does
   * not replay, so a subscriber sees only errors raised after it subscribed.
   */
  public final PublishSubject<Throwable> errorSubject = PublishSubject.create();

  /**
   * Every camera network request in this class (start, stop, set capture mode) is queued here
   * rather than run on the caller's thread.
   */
  private final Executor cameraActionExecutor;

  /**
   * Holds the camera status subscription made in the constructor; dispose and isDisposed both
   * delegate to it.
   */
  private final CompositeDisposable subscriptions = new CompositeDisposable();

  private final UnplayableModePrompt unplayableModePrompt;

  private final CaptureAnalyticsLogger analyticsLogger;

  // Whether startCapture has been called and the start request hasn't completed yet.
  // This flag prevents multiple start capture calls from happening at the same time.
  public volatile boolean pendingStartCapture = false;

  // The previously saved LiveStreamMode options to send when starting live capture.
  private CameraApi$LiveStreamMode liveStreamMode = CameraApi$LiveStreamMode.getDefaultInstance();

  // The last known recording start time, used to fill in video information analytics.
  private long recordingStartTime;

  // Whether the initial status has been received from the camera.
  private boolean initialCameraStatusHandled;

  /**
   * @param camera The camera being controlled.
   * @param cameraActionExecutor An executor that should be used to perform
   *     any Camera actions which need to be performed off of the UI thread.
   * @param unplayableModePrompt Confirmation dialog asking a user wants to start a video capture
   * with fps/resolution that will probably not be playable on a phone.
   */
  public CaptureState(Camera camera,
                      Executor cameraActionExecutor,
      UnplayableModePrompt unplayableModePrompt) {
    this.camera = camera;
    this.cameraActionExecutor = cameraActionExecutor;
    this.unplayableModePrompt = unplayableModePrompt;
    this.analyticsLogger = new CaptureAnalyticsLogger(camera);

    // Every status the camera emits goes through updateStatus until dispose is called.
    subscriptions.add(camera.getCameraStatus().subscribe(this::updateStatus));
  }

  /**
   * Compares the reported recording state with the value the subject still holds, because the
   * subjects are only updated at the end; that ordering is what makes the RECORDING to IDLE check
   * fire. Also called from setCaptureMode to re-sync after the camera rejects a mode change.
   */
  void updateStatus(CameraApi$CameraStatus status) {
    CaptureType updatedActiveCaptureType;
    CameraApi$CaptureMode activeCaptureMode = status.getActiveCaptureMode();
    if (activeCaptureMode.hasActiveCaptureType()) {
      updatedActiveCaptureType = activeCaptureMode.getActiveCaptureType();
    } else {
      // Falling back to VIDEO keeps the subjects fed with a value even when the status lacks a
      // capture type.
      Log.e(TAG, "Unknown active mode");
      updatedActiveCaptureType = CaptureType.VIDEO;
    }
    RecordingState updatedRecordingState = status.getRecordingStatus().getRecordingState();

    // Fires only when the camera reports IDLE while the subject still holds RECORDING.
    if (updatedRecordingState == RecordingState.IDLE
        && recordingStateSubject.getValue() == RecordingState.RECORDING) {
      // Recording just finished, log the captured video.
      Vr$VREvent.Builder eventBuilder =
          analyticsLogger.startEvent();
      // Without a cached status the default mode is used, so the resolution and codec logged below
      // come from default instances.
      CameraApi$CaptureMode captureMode = CameraApi$CaptureMode.getDefaultInstance();
      CameraApi$CameraStatus cachedCameraStatus = analyticsLogger.camera.getCachedCameraStatus();
      if (cachedCameraStatus != null) {
        captureMode = cachedCameraStatus.getActiveCaptureMode();
      }
      Vr$VREvent.Eva.Capture.Builder captureBuilder =
          eventBuilder.getEva().getCapture().toBuilder();
      // Stays the default instance for any capture type other than VIDEO or LIVE, so those log
      // default frame size and codec.
      CameraApi$VideoMode videoMode = CameraApi$VideoMode.getDefaultInstance();
      if (updatedActiveCaptureType == CaptureType.VIDEO) {
        captureBuilder.setCaptureType(
            Vr$VREvent.Eva.Capture.CaptureType.VIDEO);
        videoMode = captureMode.getConfiguredVideoMode();
      } else if (updatedActiveCaptureType == CaptureType.LIVE) {
        captureBuilder.setCaptureType(
            Vr$VREvent.Eva.Capture.CaptureType.LIVE);
        videoMode = captureMode.getConfiguredLiveMode().getVideoMode();
      }
      CaptureAnalyticsLogger.addResolution(
          eventBuilder, videoMode.getFrameSize());

      Vr$VREvent.Eva.VideoInfo.Builder videoInfoBuilder =
          Vr$VREvent.Eva.VideoInfo.newBuilder();
      Vr$VREvent.Eva.VideoInfo.Codec codec;
      // Maps the encoding format's enum position to a codec: positions 0 to 2 map as listed, any
      // other position logs UNKNOWN_CODEC.
      switch (videoMode.getEncodingFormat().ordinal()) {
        case 0:
          codec = Vr$VREvent.Eva.VideoInfo.Codec.H264;
          break;
        case 1:
          codec = Vr$VREvent.Eva.VideoInfo.Codec.VP9;
          break;
        case 2:
          codec = Vr$VREvent.Eva.VideoInfo.Codec.H265;
          break;
        default:
          codec = Vr$VREvent.Eva.VideoInfo.Codec.UNKNOWN_CODEC;
          break;
      }
      videoInfoBuilder.setCodec(codec);
      // A start time of zero is treated as unknown and the duration is left unset.
      // recordingStartTime still holds the previous status's value here. Example: now 10,000 ms,
      // start 4,000 ms, clock skew 500 ms gives 6,500 ms.
      if (recordingStartTime != 0L) {
        videoInfoBuilder.setDurationMs(
            new Instant().getMillis()
                - recordingStartTime
                + analyticsLogger.camera.getClockSkewProvider().getClockSkew());
      }
      captureBuilder.setVideoInfo(videoInfoBuilder);

      // Livestream stats are added only when the cached status carries a livestream status; the
      // bitrates are cast to int.
      if (cachedCameraStatus != null && cachedCameraStatus.getRecordingStatus().hasLiveStreamStatus()) {
        Vr$VREvent.Eva.Capture.LiveStreamStats.Builder liveStreamStatsBuilder =
            Vr$VREvent.Eva.Capture.LiveStreamStats.newBuilder();
        CameraApi$CameraStatus.RecordingStatus.LiveStreamStatus liveStreamStatus =
            cachedCameraStatus.getRecordingStatus().getLiveStreamStatus();
        liveStreamStatsBuilder
            .setAverageUploadBitrate((int) liveStreamStatus.getUploadBitrate())
            .setAverageSourceBitrate((int) liveStreamStatus.getSourceBitrate())
            .setAverageTargetBitrate((int) liveStreamStatus.getTargetBitrate());
        Vr$VREvent.Eva.Capture.LiveStreamStats.LiveStreamError liveStreamError;
        // Positions 0 to 5 of the error state map as listed; any other position logs
        // LIVE_STREAM_ERROR_UNKNOWN.
        switch (liveStreamStatus.getErrorState().ordinal()) {
          case 0:
            liveStreamError = Vr$VREvent.Eva.Capture.LiveStreamStats.LiveStreamError.LIVE_STREAM_ERROR_NO_ERROR;
            break;
          case 1:
            liveStreamError = Vr$VREvent.Eva.Capture.LiveStreamStats.LiveStreamError.LIVE_STREAM_ERROR_SERVER_NOT_REACHABLE;
            break;
          case 2:
            liveStreamError = Vr$VREvent.Eva.Capture.LiveStreamStats.LiveStreamError.LIVE_STREAM_ERROR_PROTOCOL_ERROR;
            break;
          case 3:
            liveStreamError = Vr$VREvent.Eva.Capture.LiveStreamStats.LiveStreamError.LIVE_STREAM_ERROR_NO_STREAMING_TARGET;
            break;
          case 4:
            liveStreamError = Vr$VREvent.Eva.Capture.LiveStreamStats.LiveStreamError.LIVE_STREAM_ERROR_STREAM_ERROR;
            break;
          case 5:
            liveStreamError = Vr$VREvent.Eva.Capture.LiveStreamStats.LiveStreamError.LIVE_STREAM_ERROR_CODEC_ERROR;
            break;
          default:
            liveStreamError = Vr$VREvent.Eva.Capture.LiveStreamStats.LiveStreamError.LIVE_STREAM_ERROR_UNKNOWN;
            break;
        }
        liveStreamStatsBuilder.setErrorState(liveStreamError);
        captureBuilder.setLiveStreamStats(liveStreamStatsBuilder);
      }
      // The capture builder was taken from a copy, so it has to be written back into the event
      // before logging.
      eventBuilder.setEva(eventBuilder.getEva().toBuilder().setCapture(captureBuilder));
      CaptureAnalyticsLogger.logEvent(eventBuilder);
    }

    // Livestream transitions are derived only while the camera reports LIVE as the active type.
    if (updatedActiveCaptureType == CaptureType.LIVE) {
      if ((updatedRecordingState == RecordingState.IDLE
              && recordingStateSubject.getValue() == RecordingState.RECORDING)) {
        // Only BROADCASTING moves to ERROR or COMPLETING when recording ends; other states such as
        // STARTING are left as they are.
        if (getLiveStreamState() == CaptureState$LiveStreamState.BROADCASTING) {
          if (R.isCameraOverheated(status) || R.hasLiveStreamErrorState(status)) {
            liveStreamStateSubject.onNext(CaptureState$LiveStreamState.ERROR); // Livestream exception
          } else {
            liveStreamStateSubject.onNext(CaptureState$LiveStreamState.COMPLETING); // Livestream complete.
          }
        }
      } else if (updatedRecordingState == RecordingState.RECORDING
              && R.hasLiveStreamErrorState(status)) {
        // An error reported while the stream is still recording moves to ERROR without waiting for
        // recording to stop.
        liveStreamStateSubject.onNext(CaptureState$LiveStreamState.ERROR); // Livestream in progress with error.
      }

      // Holds only for the first status received, since the flag is set at the end of this method.
      if (!initialCameraStatusHandled && updatedRecordingState == RecordingState.RECORDING) {
        // Livestream started recording outside of app, sync internal state.
        liveStreamStateSubject.onNext(CaptureState$LiveStreamState.BROADCASTING);
      }
    }

    // Always update the subject.
    Log.d(TAG, "Update capture type from camera: " + updatedActiveCaptureType);
    // These updates come last so the comparisons above see the previous values; recordingStartTime
    // is saved for the duration computed at the next RECORDING to IDLE change.
    activeCaptureTypeSubject.onNext(updatedActiveCaptureType);
    recordingStateSubject.onNext(updatedRecordingState);
    recordingStartTime = status.getRecordingStatus().getRecordingStartTime();
    initialCameraStatusHandled = true;
  }

  @Override
  public void dispose() {
    subscriptions.dispose();
  }

  @Override
  public boolean isDisposed() {
    return subscriptions.isDisposed();
  }

  public CaptureType getCaptureType() {
    return activeCaptureTypeSubject.getValue();
  }

  /**
   * The new type is emitted before the camera confirms it; if the camera rejects it,
   * setCaptureMode re-syncs from the cached status. Requesting the current type sends no request.
   */
  public void setCaptureType(CaptureType captureType) {

    if (activeCaptureTypeSubject.getValue() != captureType) {
      activeCaptureTypeSubject.onNext(captureType);

      cameraActionExecutor.execute(() -> {
        setCaptureMode(getCaptureMode(captureType));
      });
    }
  }

  /**
   * The stored mode is used by every later getCaptureMode(LIVE) call; it is pushed to the camera
   * straight away only when LIVE is already active.
   */
  public void setLiveStreamMode(CameraApi$LiveStreamMode liveStreamMode) {
    this.liveStreamMode = liveStreamMode;
    if (activeCaptureTypeSubject.getValue() == CaptureType.LIVE) {
      cameraActionExecutor.execute(() -> {
        setCaptureMode(getCaptureMode(CaptureType.LIVE));
      });
    }
  }

  /**
   * Checks are in order of priority: an active recording is stopped first, LIVE only emits
   * STARTING and sends no request here, and a start already in flight drops the click.
   */
  public void shutterClicked() {
    // Shutter was clicked and the recording state was recording.
    if (recordingStateSubject.getValue() == RecordingState.RECORDING) {
      stopCapture();
      return;
    }

    // Shutter clicked in livestream mode should start the livestream and not the normal
    // recording flow.
    if (activeCaptureTypeSubject.getValue() == CaptureType.LIVE) {
      liveStreamStateSubject.onNext(CaptureState$LiveStreamState.STARTING);
      return;
    }

    if (pendingStartCapture) {
      Log.d(TAG, "Shutter clicked while startCapture is already running, dropping request.");
      return;
    }

    // Ask for confirmation before recording video in a mode that may not be playable.
    CameraApi$CameraStatus cachedCameraStatus = camera.getCachedCameraStatus();
    CaptureType captureType = getCaptureType();
    Completable prompt;
    // A missing status makes the prompt fail, which ends in the error callback below, so no
    // capture starts.
    if (cachedCameraStatus == null) {
      prompt = Completable.error(new UnplayableModePrompt.StatusUnavailableException());
    } else if (captureType.ordinal() != 0) {
      prompt = Completable.complete();
    } else {
      CameraApi$VideoMode configuredVideoMode =
          cachedCameraStatus.getActiveCaptureMode().getConfiguredVideoMode();
      if (PlayableModeHelper.isVideoModePlayable(configuredVideoMode)) {
        prompt = Completable.complete();
      } else {
        CameraApi$FrameSize frameSize = configuredVideoMode.getFrameSize();
        // The prompt runs when the Completable is subscribed; its outcome decides whether
        // startCapture is reached.
        prompt = Completable.create(new UnplayableModePromptOnSubscribe(unplayableModePrompt, frameSize));
      }
    }

    // subscribeOn runs the prompt on the main thread; observeOn moves startCapture onto the io
    // scheduler. Any error, whatever its cause, only logs and starts nothing.
    prompt
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(Schedulers.io())
        .subscribe(
            this::startCapture,
            throwable ->
                Log.d(TAG, "User declined video recording with unsupported resolution"));
  }

  /**
   * For every type except PHOTO, RECORDING is emitted before the camera confirms and reverted to
   * IDLE if the request fails; a photo capture is logged to analytics immediately instead.
   */
  public void startCapture() {
    if (activeCaptureTypeSubject.getValue() != CaptureType.PHOTO) {
      recordingStateSubject.onNext(RecordingState.RECORDING);
    } else {
      // Log the photo capture.
      Vr$VREvent.Builder eventBuilder =
          analyticsLogger.startEvent();
      Vr$VREvent.Eva.Capture capture =
          eventBuilder.getEva().getCapture().toBuilder()
              .setCaptureType(Vr$VREvent.Eva.Capture.CaptureType.PHOTO)
              .build();
      eventBuilder.setEva(eventBuilder.getEva().toBuilder().setCapture(capture));
      CameraApi$CameraStatus cachedCameraStatus = analyticsLogger.camera.getCachedCameraStatus();
      if (cachedCameraStatus != null) {
        CaptureAnalyticsLogger.addResolution(
            eventBuilder,
            cachedCameraStatus.getActiveCaptureMode().getConfiguredPhotoMode().getFrameSize());
      }
      CaptureAnalyticsLogger.logEvent(eventBuilder);
    }

    // Set before queuing and cleared once the request succeeds or fails.
    pendingStartCapture = true;
    // On success the flag is cleared and status refreshing starts; on failure the flag is cleared,
    // the recording state reverts to IDLE and the exception is published.
    cameraActionExecutor.execute(
        () -> {
          try {
            CameraApiClient apiClient = camera.getApiClient();
            // Each attempt builds a fresh request, so a new header with a required timestamp is
            // created per attempt.
            runWithRetry(() -> {
              CameraApi$CameraApiRequest request = CameraApi$CameraApiRequest.newBuilder()
                  .setType(CameraApi$CameraApiRequest.RequestType.START_CAPTURE)
                  .setHeader(apiClient.createRequestHeader(
                      CameraApiClient.TimestampRequirement.REQUIRED))
                  .build();
              // A DaydreamCameraException thrown here is retried up to three attempts in total; an
              // IOException ends the task at once and reaches the catch below.
              CameraApiClient.checkResponseStatus(request,
                  apiClient.endpoint.doRequest(request, PrioritizedThreadPoolExecutor.Priority.PRIORITY_HIGH));
            });

            // The start request has completed.
            pendingStartCapture = false;

            // Start refreshing the camera status so we know when capturing is stopped.
            camera.startRefreshStatus();
          } catch (CameraApiClient$DaydreamCameraException | IOException e) {
            Log.e(TAG, "Unable to start capture." + e);
            pendingStartCapture = false;
            recordingStateSubject.onNext(RecordingState.IDLE);
            errorSubject.onNext(e);
          }
        });
  }

  /**
   * IDLE is emitted synchronously before any request is queued; if the stop request fails the
   * state is not restored, only the error is published.
   */
  public void stopCapture() {
    // Stopping capture. Post the event here to ensure it is delivered before returning.
    recordingStateSubject.onNext(RecordingState.IDLE);

    // Uses the same retry and request pattern as startCapture, but without the pending flag.
    cameraActionExecutor.execute(
        () -> {
          try {
            CameraApiClient apiClient = camera.getApiClient();
            runWithRetry(() -> {
              CameraApi$CameraApiRequest request = CameraApi$CameraApiRequest.newBuilder()
                  .setType(CameraApi$CameraApiRequest.RequestType.STOP_CAPTURE)
                  .setHeader(apiClient.createRequestHeader(
                      CameraApiClient.TimestampRequirement.REQUIRED))
                  .build();
              CameraApiClient.checkResponseStatus(request,
                  apiClient.endpoint.doRequest(request, PrioritizedThreadPoolExecutor.Priority.PRIORITY_HIGH));
            });

            // Start refreshing the camera status so we know when capture is stopped.
            camera.startRefreshStatus();
          } catch (CameraApiClient$DaydreamCameraException | IOException e) {
            Log.e(TAG, "Unable to stop capture." + e);
            errorSubject.onNext(e);
          }
        });
  }

  /**
   * Only LIVE carries the stored liveStreamMode; other types send just the active type.
   */
  @SuppressWarnings("ReferenceEquality")
  CameraApi$CaptureMode getCaptureMode(CaptureType captureType) {
    CameraApi$CaptureMode.Builder builder = CameraApi$CaptureMode.newBuilder().setActiveCaptureType(captureType);
    if (captureType == CaptureType.LIVE) {
      builder.setConfiguredLiveMode(liveStreamMode);
    }
    return builder.build();
  }

  /**
   * An IOException is only published. A rejection refreshes the status and replays the cached
   * status through updateStatus, which can undo the capture type set optimistically in
   * setCaptureType.
   */
  @SuppressWarnings("ReferenceEquality")
  void setCaptureMode(CameraApi$CaptureMode captureMode) {
    try {
      camera.getApiClient().setCaptureMode(captureMode);
    } catch (IOException exception) {
      Log.e(TAG, "Unable to set capture mode on camera.");
      errorSubject.onNext(exception);
    } catch (CameraApiClient$DaydreamCameraException exception) {
      Log.w(TAG, "Tried to change capture mode but camera refused the request.");

      // If the update was rejected refresh the status and update to latest status.
      camera.refreshStatus();
      // The status is replayed only when the camera has a cached status; otherwise the subjects
      // keep the optimistic value.
      if (camera.getCachedCameraStatus() != null) {
        updateStatus(camera.getCachedCameraStatus());
      }
    }
  }

  public CaptureState$LiveStreamState getLiveStreamState() {
    return liveStreamStateSubject.getValue();
  }

  /**
   * Changes the local state only; no request is sent to the camera.
   */
  public void setLiveStreamState(CaptureState$LiveStreamState liveStreamState) {
    liveStreamStateSubject.onNext(liveStreamState);
  }

  /**
   * Consecutive repeats are filtered out; because the source is a BehaviorSubject, a new
   * subscriber first receives the current state.
   */
  public Observable<CaptureState$LiveStreamState> getLiveStateChangeObservable() {
    return liveStreamStateSubject.distinctUntilChanged();
  }

  /**
   * Filters consecutive repeats, so re-emitting the same type from updateStatus on every status
   * does not reach subscribers.
   */
  public Observable<CaptureType> getCaptureTypeChangeObservable() {
    return activeCaptureTypeSubject.distinctUntilChanged();
  }

  /**
   * Makes at most three attempts, pausing RETRY_WAIT after each DaydreamCameraException but the
   * third, which propagates. An IOException from the action propagates immediately. An interrupt
   * during the pause is rethrown as IOException.
   */
  static void runWithRetry(CaptureState$CameraAction action)
      throws IOException, CameraApiClient$DaydreamCameraException {
    for (int i = 0; i < 3; i++) {
      try {
        action.apply();
        return;
      } catch (CameraApiClient$DaydreamCameraException e) {
        Log.e(TAG, "Request to camera failed. " + e);
        if (i == 2) {
          throw e;
        }
        try {
          Thread.sleep(RETRY_WAIT.getMillis());
        } catch (InterruptedException e2) {
          throw new IOException(e2);
        }
      }
    }
  }
}
