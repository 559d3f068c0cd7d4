/*
 * Runs YouTube live streaming from the capture screen against a ConnectedCamera and a YouTube
 * client signed in as a new account registered on the phone. connect adds that account, grants
 * storage permissions, builds the client and joins the camera to HomeNet on a background thread,
 * waiting until the camera's status shows an active SSID. goLive walks the UI through the LIVE tab
 * and the setup flow to BROADCASTING and keeps the saved broadcast. The tests check that broadcast
 * through the client, the camera's log and the screen, or feed YtLiveService's poll listeners
 * answers directly and expect the stream to end with the matching dialog message.
 */
package com.google.vr.wally.eva.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.LiveStream;
import com.google.vr.eva.R;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.EvaInternal$YtLivePrivacy;
import com.google.vr.wally.eva.ConnectedCamera;
import com.google.vr.wally.eva.capture.CaptureFragment;
import com.google.vr.wally.eva.capture.CaptureState$LiveStreamState;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.settings.Settings;
import com.google.vr180.CameraApi$CaptureMode;
import com.google.vr180.CameraApi$WifiAccessPointInfo;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Live streaming from the capture screen's LIVE tab with a signed-in account and the camera on
 * Wi-Fi: the setup flow to BROADCASTING, finishing, and the reactions to YouTube's status polls.
 */
@RunWith(RobolectricTestRunner.class)
public class YtLiveCaptureTest {
  /**
   * Set in connect; live and broadcast are set only by goLive, so lifeCycle and assertEnded need
   * goLive to have run.
   */
  private ConnectedCamera connected;
  private YouTube youtube;
  private YtLiveCaptureController live;
  private EvaInternal.YtLiveSetupResponse broadcast;

  @Before
  public void connect() throws Exception {
    // Each test streams on a channel of its own.
    Account account = new Account("ana" + System.nanoTime() + "@gmail.com", "com.google");
    shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(account);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(
        RuntimeEnvironment.getApplication(), Arrays.asList(YtLiveManager.SCOPES));
    // The client uses the same account the app finds, so the test sees the broadcasts and streams
    // the app creates.
    youtube = new YouTube.Builder(null, null, credential.setSelectedAccount(account)).build();
    connected = new ConnectedCamera();
    connected.device.addWifiNetwork("HomeNet", "secret123", true);
    // The Wi-Fi request runs off the test thread; an exception there is rethrown on that thread,
    // not in the test, so the waitFor on the active SSID is what notices a failure.
    new Thread(() -> {
      try {
        connected.camera.getApiClient().doWifiConnectRequest(CameraApi$WifiAccessPointInfo
            .newBuilder().setSsid("HomeNet").setPassword("secret123").build());
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }).start();
    ConnectedCamera.waitFor(() -> connected.camera.getCachedCameraStatus().hasActiveWifiSsid());
  }

  @After
  public void stop() {
    connected.stop();
  }

  /** LIVE tab, shutter, a title and Unlisted in the setup flow, Go live: BROADCASTING. */
  private void goLive() throws Exception {
    // The capture button opens CaptureFragment, whose tabs are read next.
    connected.main.findViewById(R.id.gallery_capture_fab).performClick();
    CaptureFragment capture = (CaptureFragment) connected.main.getSupportFragmentManager()
        .findFragmentById(R.id.capture_fragment);
    TabLayout tabs = connected.main.findViewById(R.id.capture_mode_tabs);
    // Three tabs are expected; index 2 must be LIVE, as its tag confirms.
    ConnectedCamera.waitFor(() -> tabs.getTabCount() == 3);
    tabs.getTabAt(2).select();
    assertEquals(CameraApi$CaptureMode.CaptureType.LIVE, tabs.getTabAt(2).getTag());
    // Kept so later waits can read the controller's captureState.
    live = (YtLiveCaptureController) capture.liveCaptureController;
    // The account's avatar shows once the screen has found the phone's account.
    ConnectedCamera.waitFor(
        () -> InstanceMap.get(Settings.class).getYoutubeDefaultAccountName() != null);
    // First waits for the camera itself to switch to LIVE, then for the app's state.
    ConnectedCamera.waitFor(() -> connected.device.captureMode().getActiveCaptureType()
        == CameraApi$CaptureMode.CaptureType.LIVE);
    // A status read before the switch may still reach the app and set it back for a moment.
    ConnectedCamera.waitFor(
        () -> live.captureState.getCaptureType() == CameraApi$CaptureMode.CaptureType.LIVE);
    // The shutter starts the setup flow for a result. The lambda keeps the first intent found,
    // because getNextStartedActivityForResult removes it and a later call returns null.
    connected.main.findViewById(R.id.shutter_button).performClick();
    ShadowActivity.IntentForResult[] setup = new ShadowActivity.IntentForResult[1];
    ConnectedCamera.waitFor(() -> setup[0] != null
        || (setup[0] = shadowOf(connected.main).getNextStartedActivityForResult()) != null);

    // The flow is built from the recorded intent, so its result can later be matched with the
    // request.
    YtLiveSetupFlowActivity flow =
        Robolectric.buildActivity(YtLiveSetupFlowActivity.class, setup[0].intent).setup().get();
    Button next = flow.findViewById(R.id.yt_live_next_button);
    ConnectedCamera.waitFor(next::isShown);
    // Next stays disabled until a title is typed.
    assertFalse("Next with no title", next.isEnabled());
    ((EditText) flow.findViewById(R.id.yt_live_name_edit)).setText("Morning hike");
    Spinner privacy = flow.findViewById(R.id.yt_live_privacy_spinner);
    // Unlisted is found by its value rather than a fixed position in the spinner.
    for (int i = 0; i < privacy.getCount(); i++) {
      if (((PrivacySpinnerItem) privacy.getItemAtPosition(i)).privacy
          == EvaInternal$YtLivePrivacy.UNLISTED) {
        privacy.setSelection(i);
      }
    }
    next.performClick();
    // After the first Next, the same button becomes Go live; it is polled until it is enabled with
    // that text.
    ConnectedCamera.waitFor(() -> next.isEnabled()
        && flow.getString(R.string.yt_live_go_live).contentEquals(next.getText()));
    next.performClick();
    // Go live finishes the flow at once. Its result is handed to the main activity through
    // receiveResult with the original request intent, which is what sets the stream going.
    assertTrue(flow.isFinishing());
    shadowOf(connected.main).receiveResult(
        setup[0].intent, shadowOf(flow).getResultCode(), shadowOf(flow).getResultIntent());
    ConnectedCamera.waitFor(
        () -> live.captureState.getLiveStreamState() == CaptureState$LiveStreamState.BROADCASTING);
    // The broadcast saved in Settings identifies what the tests then query on YouTube.
    broadcast = InstanceMap.get(Settings.class).getYoutubeBroadcast();
  }

  private String lifeCycle() throws Exception {
    // Asks YouTube through the test's own client, so the answer doesn't depend on the app's view
    // of the broadcast.
    return YtLiveManager.getBroadcastLifeCycleStatus(youtube, broadcast.getBroadcastId());
  }

  /** The message of the dialog in front, or null. */
  private static String dialogMessage() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // A dialog that exists but is no longer showing counts as none.
    return dialog == null || !dialog.isShowing() ? null
        : String.valueOf(shadowOf((AlertDialog) dialog).getMessage());
  }

  /** The live stream has ended on the screen and on the camera, with this message shown. */
  private void assertEnded(String message) throws Exception {
    // All four conditions are polled together because they settle at different times; the live
    // recording layout must then be hidden too.
    ConnectedCamera.waitFor(() -> message.equals(dialogMessage())
        && live.captureState.getLiveStreamState() == CaptureState$LiveStreamState.IDLE
        && !connected.device.isRecording()
        && connected.main.findViewById(R.id.shutter_button).isShown());
    assertFalse(connected.main.findViewById(R.id.live_recording_layout).isShown());
  }

  @Test
  public void goesLiveAndCameraStreamsToTheAccountsStream() throws Exception {
    goLive();

    // The stream address is the ingestion address, a slash and the stream name; the camera's log
    // must show it streaming there, and YouTube must report the stream active.
    assertEquals("live", lifeCycle());
    LiveStream stream = youtube.liveStreams().list("cdn,status").setId(broadcast.getStreamId())
        .execute().getItems().get(0);
    String address = stream.getCdn().getIngestionInfo().getIngestionAddress() + "/"
        + stream.getCdn().getIngestionInfo().getStreamName();
    assertTrue(connected.device.isRecording());
    assertTrue(connected.device.log().contains("streaming live to " + address));
    assertEquals("active", stream.getStatus().getStreamStatus());
    assertEquals("Morning hike", broadcast.getBroadcastName());
    assertFalse(connected.main.findViewById(R.id.shutter_button).isShown());
    TextView timer = connected.main.findViewById(R.id.live_recording_timer);
    assertTrue(timer.isShown());
    // The system shows the screen's window: the timer ticks while it is shown.
    ReflectionHelpers.callInstanceMethod(timer.getRootView().getParent(), "dispatchAppVisibility",
        ReflectionHelpers.ClassParameter.from(boolean.class, true));
    // Records the timer text, then waits for it to change, proving it ticks.
    String shown = timer.getText().toString();
    ConnectedCamera.waitFor(() -> !timer.getText().toString().equals(shown));
  }

  @Test
  public void finishCompletesTheBroadcast() throws Exception {
    goLive();
    View finish = connected.main.findViewById(R.id.finish_live_recording_button);
    assertTrue(finish.isShown());
    // Finish asks for confirmation; the positive button on the latest dialog confirms it.
    finish.performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog())
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    // lifeCycle throws checked exceptions, which the condition cannot, so they are wrapped.
    // YouTube must report complete and the camera must have stopped recording.
    ConnectedCamera.waitFor(() -> {
      try {
        return lifeCycle().equals("complete") && !connected.device.isRecording();
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
    ConnectedCamera.waitFor(
        () -> live.captureState.getLiveStreamState() == CaptureState$LiveStreamState.IDLE);
    assertTrue(connected.main.findViewById(R.id.shutter_button).isShown());
    // Once finished, the saved broadcast is cleared from Settings.
    assertFalse(InstanceMap.get(Settings.class).hasYoutubeBroadcast());
  }

  @Test
  public void revokedBroadcastEndsTheStream() throws Exception {
    goLive();
    // The life cycle poll's answer, as the service receives it.
    Robolectric.buildService(YtLiveService.class).create().get()
        .ytLiveGetBroadcastLifeCycleStatusTaskListener.onTaskCompleted(0, "revoked");

    // The answer "revoked" must end the stream on the screen and the camera, with the revoked
    // message shown.
    assertEnded(connected.main.getString(R.string.yt_live_error_broadcast_revoked));
  }

  @Test
  public void streamHealthErrorEndsTheStream() throws Exception {
    goLive();
    // The stream health poll's answer, as the service receives it.
    Robolectric.buildService(YtLiveService.class).create().get()
        .ytLiveGetStreamHealthStatusTaskListener.onTaskCompleted(0, "{\"status\":\"bad\","
            + "\"configurationIssues\":[{\"severity\":\"error\",\"reason\":\"videoCodec\","
            + "\"description\":\"The video codec is not supported.\"}]}");

    // The configuration issue's description is what the dialog is expected to show.
    assertEnded("The video codec is not supported.");
  }
}
