/*
 * Maps a camera status to the recording start time expressed on the phone's elapsedRealtime clock,
 * or to absent when none can be worked out. It corrects the camera's timestamp with the clock skew
 * from the helper's camera and clamps future times to now.
 */
package com.google.vr.wally.eva.capture;

import android.os.SystemClock;

import com.google.common.base.Optional;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$CameraStatus.RecordingStatus.RecordingState;
import com.google.vr180.common.logging.Log;

import io.reactivex.functions.Function;

import org.joda.time.DateTimeUtils;
import org.joda.time.Instant;

final class RecordingStartTimeFunction
    implements Function<CameraApi$CameraStatus, Optional<Long>> {
  private final RecordingTimeHelper helper;

  RecordingStartTimeFunction(RecordingTimeHelper recordingTimeHelper) {
    helper = recordingTimeHelper;
  }

  @Override
  public final Optional<Long> apply(CameraApi$CameraStatus status) {
    CameraApi$CameraStatus.RecordingStatus recordingStatus = status.getRecordingStatus();
    Long clockSkew = helper.camera.getClockSkewProvider().getClockSkew();
    // All three must hold; while recording, a missing skew still yields absent.
    if (recordingStatus.getRecordingState() == RecordingState.RECORDING
        && recordingStatus.hasRecordingStartTime()
        && clockSkew != null) {
      // Subtracting the skew moves the camera's timestamp onto the phone's wall clock.
      Instant startTime =
          new Instant(recordingStatus.getRecordingStartTime() - clockSkew.longValue());
      if (startTime.isAfter(DateTimeUtils.currentTimeMillis())) {
        // If the recording start time is in the future, use the current time instead.
        startTime = new Instant();
      }
      Log.d("RecordingTimeHelper", "Recording start time = " + startTime);
      // Shifts wall time to the elapsedRealtime base: a start 5000 ms before now becomes about
      // elapsedRealtime() minus 5000, which later changes to the wall clock do not move.
      return Optional.of(startTime.getMillis() + SystemClock.elapsedRealtime()
          - System.currentTimeMillis());
    } else {
      Log.d("RecordingTimeHelper", "No recording start time");
      return Optional.absent();
    }
  }
}
