/*
 * Implements a connection policy that makes no network changes: it reports the camera as connected
 * only when an HTTP check passes, and it accepts only the no-op demand. The same class also holds
 * static helpers that share no state: live-streaming dialogs and their button actions, media type
 * tests, settings stored as Base64-encoded protobufs, byte padding, bitmap and URI I/O, a check on
 * paired-camera advertisement data, and a factory for downscaling GL drawers. Most dialog helpers
 * build on the createAlertDialog overloads, which all give the dialog an OK button that only
 * dismisses it. Callers can replace that button.
 */
package com.google.vr.wally.eva.wifi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.constraint.solver.SolverVariable$Type;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.View;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.common.logging.Vr$VREvent;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.common.analytics.BaseAnalyticsEvent;
import com.google.vr.wally.eva.communication.wifi.HttpConnectionInfo;
import com.google.vr.wally.eva.remotecamera.HttpChecker;
import com.google.vr.wally.eva.youtube.YtLiveCaptureController;
import com.google.vr.wally.eva.youtube.YtLiveManager;
import com.google.vr.wally.eva.youtube.YtLiveManager$DeleteBroadcastTask;
import com.google.vr.wally.eva.youtube.YtLiveManager$LiveStartingException;
import com.google.vr.wally.eva.youtube.YtLiveManager$TimeoutException;
import com.google.vr.wally.eva.youtube.YtLiveSetupFlowActivity;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$IceCandidate;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.CameraPairingApi$CameraId;
import com.google.vr180.common.crypto.CryptoUtilities;
import com.google.vr180.common.crypto.CryptoUtilities.CryptoException;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.logging.Logger;
import com.google.vr180.common.media.MediaStoreUtil;
import com.google.webrtc.gldrawer.GlDownscaleDrawer$ShaderCallbacks;
import com.google.webrtc.gldrawer.GlGenericDrawer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.GlRectDrawer;
import org.webrtc.IceCandidate;
import org.webrtc.RendererCommon;

/** A policy that does not connect to wifi. */
public class WifiNoopPolicy implements WifiConnectionPolicy {

  @Override
  public final boolean isConnectedUnderPolicy(HttpConnectionInfo connectionInfo) {
    // The policy takes no steps of its own, so connection is judged by HttpChecker alone, which is
    // passed 3L as its second argument.
    return HttpChecker.isConnected(connectionInfo, 3L);
  }

  @Override
  public final boolean satisfiesDemand(WifiConnectionManagerImpl$DemandType forDemand) {
    // The policy can satisfy only the NOOP demand and returns false for every other demand type.
    return forDemand == WifiConnectionManagerImpl$DemandType.NOOP;
  }

  /**
   * The policy holds no state, so camera status changes need no handling.
   */
  @Override
  public final void onCameraStatusChange(CameraApi$CameraStatus cameraStatus) {}

  /**
   * Nothing is active under this policy, so there is nothing to tear down.
   */
  @Override
  public final void deactivate() {}

  public static void launchLiveSharingIntent(String broadcastId, View anchorView) {
    // The share app is recorded as unknown because the chooser does not report which app the user
    // picked.
    BaseAnalyticsEvent stopShareEvent =
            new BaseAnalyticsEvent(Vr$VREvent.Eva.Share.ShareType.SHARE_TYPE_LIVE, Vr$VREvent.Eva.Share.ShareApp.SHARE_APP_UNKNOWN);
    Intent sendIntent = new Intent(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");
    sendIntent.putExtra(Intent.EXTRA_TEXT, YtLiveManager.getLiveStreamShareLink(broadcastId));
    String title = anchorView.getContext().getResources().getString(R.string.action_share);
    Intent chooser = Intent.createChooser(sendIntent, title);
    anchorView.getContext().startActivity(chooser);
    // startActivity returns without waiting for the user's choice, so the event is finished once
    // the chooser has been launched, not when sharing completes.
    stopShareEvent.finish();
  }

  public static boolean isVideo(CameraApi$Media media) {
    return isVideo(MediaStoreUtil.getMimeType(media.getFilename()));
  }

  public static boolean isPhoto(CameraApi$Media media) {
    return isPhoto(MediaStoreUtil.getMimeType(media.getFilename()));
  }

  public static void showOverheatedErrorDialog(Activity activity) {
    createAlertDialog(activity, R.string.yt_live_error_generic_title, R.string.yt_live_error_camera_overheated).show();
  }

  public static void showUserBlockedErrorDialog(Activity activity) {
    createAlertDialog(activity, R.string.yt_live_error_user_blocked_message).show();
  }

  public static void showRateLimitedErrorDialog(Activity activity) {
    createAlertDialog(activity, R.string.yt_Live_error_rate_limited_message).show();
  }

  public static void showLiveUnconfiguredErrorDialog(Activity activity) {
    createAlertDialog(activity, R.string.yt_live_unconfigured_dialog_message).show();
  }

  public static void showCameraNotConnectedToWifiErrorDialog(
      final Activity activity,
      final Fragment activityFragment,
      final CameraPairingApi$CameraId camera,
      final YtLiveCaptureController ytLiveCaptureController) {
    // This builder does not go through createAlertDialog, so it has no default OK button. Cancel
    // stops the pending live stream. Connect opens camera Wi-Fi setup from the fragment with
    // request code 1, and the result comes back to that fragment.
    new AlertDialog.Builder(activity, R.style.AlertDialogStyle)
        .setMessage(R.string.yt_live_camera_not_connected_to_wifi)
        .setNegativeButton(
            android.R.string.cancel,
            (dialog, id) -> ytLiveCaptureController.cancelLiveStreaming())
        .setPositiveButton(
            R.string.camera_wifi_connect,
            (dialog, id) ->
                CameraWifiSetupActivity.startWifiSetupForResult(
                    activityFragment,
                    camera,
                    1))
        .show();
  }

  public static void showWifiDonwloadConflictErrorDialog(
      Activity activity, Camera camera, YtLiveCaptureController ytLiveCaptureController) {
    // The base builder already has an OK negative button. Calling setNegativeButton again replaces
    // it, so this dialog shows only Cancel, which stops streaming, and the pause option, which
    // forces the internet policy on the camera's connection manager.
    createAlertDialog(activity, R.string.yt_live_wifi_download_conflict_message)
        .setPositiveButton(
            R.string.yt_live_wifi_pause_downloads,
            (dialog, id) -> camera.getWifiConnectionManager().forceInternetPolicy())
        .setNegativeButton(
            android.R.string.cancel,
            (dialog, id) -> ytLiveCaptureController.cancelLiveStreaming())
        .show();
  }

  public static void showResumeBroadcastDialog(
      final YtLiveSetupFlowActivity activity,
      String broadcastTitle,
      final String broadcastId,
      final boolean isLive) {
    // Accepting completes setup with the same isLive flag, and declining ends or deletes the
    // broadcast. Dismissing with back or a touch outside finishes the activity without touching
    // the broadcast.
    createAlertDialog(activity, activity.getString(R.string.yt_live_resume_broadcast_message, broadcastTitle))
        .setPositiveButton(
            activity.getString(R.string.yt_live_resume_broadcast_accept),
            (dialog, id) -> activity.completeYtLiveSetup(isLive))
        .setNegativeButton(
            activity.getString(R.string.yt_live_resume_broadcast_decline),
            (dialog, id) -> declineResumeBroadcast(activity, broadcastId, isLive))
        .setOnCancelListener(dialog -> activity.finish())
        .show();
  }

  /** Declining the resume dialog: ends a live broadcast or deletes a not-yet-live one. */
  public static void declineResumeBroadcast(
      YtLiveSetupFlowActivity activity, String broadcastId, boolean isLive) {
    // A broadcast that is already live is moved to the complete state, using the default account
    // name. A broadcast that is not yet live is deleted instead.
    if (isLive) {
      YtLiveManager.startTransitionBroadcastToCompleteTask(
          activity.getApplicationContext(),
          activity.settings.getYoutubeDefaultAccountName(),
          activity,
          broadcastId);
    } else {
      // The delete task takes its id, listener and manager from activity.ytLiveManager, not from
      // the broadcastId parameter. These are read when the task is constructed, before
      // clearBroadcastDetails runs below.
      new YtLiveManager$DeleteBroadcastTask(
              activity.ytLiveManager,
              activity.ytLiveManager.listener,
              activity.ytLiveManager.broadcastId)
          .execute();
    }
    // This runs in both branches as soon as the task has been started.
    activity.ytLiveManager.clearBroadcastDetails();
  }

  public static void showEnableLiveStreamingErrorDialog(
      final YtLiveSetupFlowActivity activity, String channelName) {
    // Every path other than accepting ends in activity.finish(): Cancel, back, and the accept path
    // itself through openLiveStreamingSignup.
    createAlertDialog(activity, activity.getString(R.string.yt_live_enable_streaming_error_message, channelName))
        .setPositiveButton(
            activity.getString(R.string.yt_live_streaming_enable),
            (dialog, id) -> openLiveStreamingSignup(activity))
        .setNegativeButton(android.R.string.cancel, (dialog, arg1) -> activity.finish())
        .setOnCancelListener(dialog -> activity.finish())
        .show();
  }

  /** Opens the live streaming sign-up page in the browser and finishes the activity. */
  public static void openLiveStreamingSignup(YtLiveSetupFlowActivity activity) {
    // The sign-up address is fixed and opens with ACTION_VIEW in whichever app handles it.
    Uri webpage = Uri.parse("https://m.youtube.com/signin?next=/channel_switcher?next=/live_streaming_signup");
    Intent createLiveAccountIntent = new Intent(Intent.ACTION_VIEW, webpage);
    activity.startActivity(createLiveAccountIntent);
    // The setup activity is finished so it is not left on screen behind the sign-up page.
    activity.finish();
  }

  public static void showNotSignedInErrorDialog(
      final YtLiveSetupFlowActivity activity, GoogleAccountCredential credential) {
    // Sign In starts the account chooser from the credential with request code 5, so the pick
    // arrives in the activity's onActivityResult. Cancel and back both finish the activity.
    createAlertDialog(activity, R.string.yt_live_sign_in_error_message)
        .setPositiveButton(
            R.string.action_sign_in,
            (dialog, id) ->
                activity.startActivityForResult(
                    credential.newChooseAccountIntent(), 5))
        .setNegativeButton(android.R.string.cancel, (dialog, arg1) -> activity.finish())
        .setOnCancelListener(dialog -> activity.finish())
        .show();
  }

  public static AlertDialog.Builder createAlertDialog(Activity activity,
                                               CameraApi$CameraStatus.RecordingStatus.LiveStreamStatus.LiveStreamErrorState errorState) {
    // The error state is turned into a message through getLiveStreamingErrorStateResourceId and
    // shown under the generic error title.
    return createAlertDialog(
        activity, R.string.yt_live_error_generic_title, getLiveStreamingErrorStateResourceId(errorState));
  }

  public static AlertDialog.Builder createAlertDialog(Activity activity, int taskType, Throwable e) {
    // Picks the error message matching the failed task type and error.
    int message =
        taskType == SolverVariable$Type.TRANSITION_TO_LIVE
                && e instanceof YtLiveManager$LiveStartingException
            ? R.string.yt_live_error_transition_to_live_stuck_in_live_starting
            : taskType == SolverVariable$Type.TRANSITION_TO_LIVE
                    && e instanceof YtLiveManager$TimeoutException
                ? R.string.yt_live_error_timeout_message
                : taskType == SolverVariable$Type.CREATE_STREAM
                    ? R.string.yt_live_error_create_stream_message
                    : taskType == SolverVariable$Type.GET_LIVE_BROADCAST
                            || taskType == SolverVariable$Type.GET_UPCOMING_BROADCAST
                        ? R.string.yt_live_error_get_broadcast_message
                        : taskType == SolverVariable$Type.CREATE_BROADCAST
                            ? R.string.yt_live_error_create_broadcast_message
                            : taskType == SolverVariable$Type.DELETE_BROADCAST
                                ? R.string.yt_live_error_delete_broadcast_message
                                : taskType == SolverVariable$Type.UPDATE_BROADCAST
                                    ? R.string.yt_live_error_update_broadcast_message
                                    : taskType == SolverVariable$Type.BIND_STREAM_AND_BROADCAST
                                        ? R.string.yt_live_error_bind_stream_and_broadcast_message
                                        : taskType == SolverVariable$Type.TRANSITION_TO_LIVE
                                            ? R.string.yt_live_error_transition_to_live_message
                                            : taskType == SolverVariable$Type.TRANSITION_TO_COMPLETE
                                                ? R.string.yt_live_error_transition_to_compelete_message
                                                : R.string.yt_live_error_generic_title;
    return createAlertDialog(
        activity, R.string.yt_live_error_generic_title, message);
  }

  public static AlertDialog.Builder createAlertDialog(Activity activity, int title, int message) {
    // The message-only builder is used first, so this dialog keeps its default OK button and only
    // adds the title.
    return createAlertDialog(activity, message).setTitle(title);
  }

  public static AlertDialog.Builder createAlertDialog(Activity activity, String message) {
    // A null listener on the negative button means pressing OK just dismisses the dialog.
    return new AlertDialog.Builder(activity, R.style.AlertDialogStyle)
        .setMessage(message)
        .setNegativeButton(android.R.string.ok, null);
  }

  public static AlertDialog.Builder createAlertDialog(Activity activity, String title, String message) {
    return new AlertDialog.Builder(activity, R.style.AlertDialogStyle)
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton(android.R.string.ok, null);
  }

  public static AlertDialog.Builder createAlertDialog(Activity activity, int message) {
    return new AlertDialog.Builder(activity, R.style.AlertDialogStyle)
        .setMessage(message)
        .setNegativeButton(android.R.string.ok, null);
  }

  /** Returns true if the mime type indicates a Video. */
  public static boolean isVideo(String mimeType) {
    // The prefix test is case-sensitive, so "video/mp4" matches but "VIDEO/MP4" does not. A null
    // type gives false.
    return mimeType != null && mimeType.startsWith("video/");
  }

  /** Returns true if the mime type indicates a Photo. */
  public static boolean isPhoto(String mimeType) {
    return mimeType != null && mimeType.startsWith("image/");
  }

  public static int getLiveStreamingErrorStateResourceId(
      CameraApi$CameraStatus.RecordingStatus.LiveStreamStatus.LiveStreamErrorState errorState) {
    // NO_STREAMING_TARGET and STREAM_ERROR share one message. Any state not listed here, including
    // null, gets the generic message.
    return errorState == CameraApi$CameraStatus.RecordingStatus.LiveStreamStatus.LiveStreamErrorState.SERVER_NOT_REACHABLE
        ? R.string.yt_live_error_camera_error_state_server_not_reachable
        : errorState == CameraApi$CameraStatus.RecordingStatus.LiveStreamStatus.LiveStreamErrorState.PROTOCOL_ERROR
            ? R.string.yt_live_error_camera_error_state_protocol_error
            : errorState == CameraApi$CameraStatus.RecordingStatus.LiveStreamStatus.LiveStreamErrorState.NO_STREAMING_TARGET
                    || errorState == CameraApi$CameraStatus.RecordingStatus.LiveStreamStatus.LiveStreamErrorState.STREAM_ERROR
                ? R.string.yt_live_error_camera_error_state_stream_error
                : errorState == CameraApi$CameraStatus.RecordingStatus.LiveStreamStatus.LiveStreamErrorState.CODEC_ERROR
                    ? R.string.yt_live_error_camera_error_state_codec_error
                    : R.string.yt_live_error_camera_error_state_generic;
  }

  public static <T> T readProtoSetting(
          Context context, String tag, String key, Parser<T> parser, T defaultValue) {
    // This reads the same default preferences and Base64.DEFAULT encoding that writeProtoSetting
    // writes, so values round-trip only between the two.
    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    String encodedValue = preferences.getString(key, null);
    // A missing key skips parsing and returns defaultValue.
    if (encodedValue != null) {
      try {
        // The stored text is Base64-decoded, and the bytes are parsed with the caller's parser.
        return parser.parseFrom(Base64.decode(encodedValue, Base64.DEFAULT));
      } catch (InvalidProtocolBufferException exception) {
        // When parsing fails, the failure is logged at info level to every registered logger,
        // prefixed with the caller's tag, and the code falls through to return defaultValue.
        String message =
            String.valueOf(key).length() != 0
                ? "Error reading ".concat(String.valueOf(key))
                : new String("Error reading ");
        for (Logger logger : Log.loggers) {
          logger.i(Log.tag, tag + ": " + message, exception);
        }
      }
    }
    return defaultValue;
  }

  public static byte[] computePadding(String batchApiBody) {
    byte[] padding;
    // The length is measured in UTF-8 bytes, not characters, so multibyte characters count more
    // than once.
    int mod =
            batchApiBody.getBytes(StandardCharsets.UTF_8).length
                    % 10;
    if (mod == 0) {
      padding = new byte[0];
    } else {
      // Java zero-fills new arrays, so the padding is zero bytes that bring the total up to the
      // next multiple of 10. For example, a 23-byte body gives mod 3, so 7 bytes are added to
      // reach 30. A 40-byte body gets an empty array.
      int missing = 10 - mod;
      padding = new byte[missing];
    }
    return padding;
  }

  /** Saves the provided Bitmap as a JPEG file to the provided path. */
  public static boolean saveBitmap(Bitmap image, int quality, String fileNameWithPath) {
    boolean retainImage = true;
    File file = new File(fileNameWithPath);
    try {
      FileOutputStream fileOutputStream = new FileOutputStream(file);
      // The quality value goes straight to Bitmap.compress, which expects a value from 0 to 100.
      image.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
      try {
        // The stream is closed only after compress returns. A failure to close is logged and not
        // passed on to the caller.
        fileOutputStream.close();
      } catch (IOException e) {
        Log.e("BitmapIO", "Failed to close file.", e);
      }
    } catch (FileNotFoundException e) {
      // The path could not be opened for writing, so nothing was written. The failure is only
      // logged.
      Log.e("BitmapIO", "Failed to save bitmap.", e);
    }
    return retainImage;
  }

  /** Reads all of the data from the {@link Uri}, or returns null if canceled or on error. */
  public static byte[] getDataAtUri(Context context, Uri uri, AtomicBoolean canceled) {
    byte[] resultStream = null;
    // If the flag is already set, the URI is never opened and null is returned.
    if (!canceled.get()) {
      InputStream inputStream = null;
      try {
        inputStream = context.getContentResolver().openInputStream(uri);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The data is read in 8192-byte chunks. For example, a 20000-byte source reads 8192, 8192
        // and 3616 bytes, then hits the end, giving a 20000-byte result.
        byte[] b = new byte[8192];
        int read;
        do {
          if ((read = inputStream.read(b)) > 0) {
            outputStream.write(b, 0, read);
          } else {
            // The result is set only on reaching the end of the stream. If cancellation stops the
            // loop partway, the method returns null rather than partial data.
            resultStream = outputStream.toByteArray();
            break;
          }
        } while (!canceled.get());
      } catch (IOException e) {
        // After an I/O error the result is still null, so errors and cancellation look the same to
        // the caller.
        Log.e("IoUtils", "Failed to get data for URI: " + uri + " : ", e);
      } finally {
        // The stream is closed on every path, including errors. closeSilently allows it to be null
        // if opening failed.
        closeSilently(inputStream);
      }
    }
    return resultStream;
  }

  /** Closes the input or output stream, ignoring any IO or Null errors. */
  public static void closeSilently(Closeable stream) {
    // A null stream is a no-op, so callers can pass a stream that was never opened.
    if (null != stream) {
      try {
        stream.close();
      } catch (IOException | NullPointerException e) {
        // Ignored.
      }
    }
  }

  public static IceCandidate parse(CameraApi$IceCandidate cameraIceCandidate) {
    // The camera candidate's fields map one-to-one onto the WebRTC candidate's mid, line index and
    // SDP.
    return new IceCandidate(cameraIceCandidate.getSdpMid(), cameraIceCandidate.getSdpMLineIndex(), cameraIceCandidate.getSdp());
  }

  public static void writeProtoSetting(Context context, String key, MessageLite value) {
    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    // The message is serialized and Base64-encoded so that readProtoSetting can decode it with the
    // matching parser.
    String encodedValue = Base64.encodeToString(value.toByteArray(), Base64.DEFAULT);
    // apply() updates the preferences in memory at once and writes them to disk asynchronously, so
    // a following readProtoSetting sees the new value.
    preferences.edit().putString(key, encodedValue).apply();
  }

  public static boolean matchesPreviouslyPairedCamera(byte[] manufacturerData, byte[] publicKey)
          throws CryptoUtilities.CryptoException {
    // The data holds 3 bytes followed by the first 3 bytes of their HMAC keyed with the public key.
    if (manufacturerData.length != 6) {
      // Data of any length other than 6, for example 5 or 7 bytes, is rejected before any HMAC is
      // computed.
      return false;
    }
    List<byte[]> messageParts =
            Collections.singletonList(Arrays.copyOf(manufacturerData, 3));
    // Only the first 3 bytes of the computed HMAC are compared, to match what the advertisement
    // carries. generateHMAC can throw CryptoException, which is passed on to the caller.
    byte[] computedHmac =
            Arrays.copyOf(CryptoUtilities.generateHMAC(publicKey, messageParts), 3);
    byte[] advertisedHmac = Arrays.copyOfRange(manufacturerData, 3, 6);
    // MessageDigest.isEqual compares the two 3-byte arrays and returns true only if every byte
    // matches.
    return MessageDigest.isEqual(advertisedHmac, computedHmac);
  }

  /**
   * Creates a drawer that downscales by the given sampling factor, or a plain drawer for a factor of 1.
   */
  public static RendererCommon.GlDrawer create(int samplingFactor) {
    if (samplingFactor != 1) {
      // A factor of 2 uses a fixed shader that averages four samples taken half a texel away on
      // each axis. Any other factor uses a general shader that averages samplingFactor squared
      // samples centred on the texel. For factor 3, k is -1, so samples fall at offsets -1, 0 and
      // 1 on each axis, and the 9 samples are summed and divided by 9. The factor is also passed
      // to the shader callbacks.
      return samplingFactor != 2 ? new GlGenericDrawer("uniform vec2 xUnit;\nuniform vec2 yUnit;\nuniform int samplingFactor;\n\nvoid main() {\n  float k = float(samplingFactor - 1) / -2.0;\n  vec4 sum = vec4(0.0);\n  vec2 dx = xUnit * k;\n  for (int ix = 0; ix < samplingFactor; ++ix) {\n    vec2 dy = yUnit * k;\n    for (int iy = 0; iy < samplingFactor; ++iy) {\n      sum += sample(tc + dx + dy);\n      dy += yUnit;\n    }\n    dx += xUnit;\n  }\n  gl_FragColor = sum / float(samplingFactor * samplingFactor);\n}\n", new GlDownscaleDrawer$ShaderCallbacks(samplingFactor)) : new GlGenericDrawer("uniform vec2 xUnit;\nuniform vec2 yUnit;\n\nvoid main() {\n  vec2 halfX = 0.5 * xUnit;\n  vec2 halfY = 0.5 * yUnit;\n  gl_FragColor = 0.25 * ((sample(tc - halfX - halfY) + sample(tc + halfX - halfY))\n      + (sample(tc - halfX + halfY) + sample(tc + halfX + halfY)));\n}\n", new GlDownscaleDrawer$ShaderCallbacks(samplingFactor));
    }
    // A factor of 1 needs no downscaling, so the plain rectangle drawer is returned.
    return new GlRectDrawer();
  }
}
