/*
 * Runs one activity that turns a camera's sv3D box into a YouTube Live broadcast and hands the
 * resulting ids back to its caller. On creation, initialize() checks the account, camera and box,
 * parses the mesh and builds the pager; onResume() then starts the stream lookup. Each
 * YtLiveManager task reports back through onTaskCompleted() or onTaskFailure(), and the type that
 * completed picks the next task, so stream lookup, broadcast lookup, create-or-update and bind run
 * as a chain rather than from one method. Authorization and account-picker results re-enter
 * through onActivityResult(). completeYtLiveSetup() packs the manager's fields into the result
 * intent and finishes.
 */
package com.google.vr.wally.eva.youtube;

import static android.support.constraint.solver.SolverVariable$Type.CREATE_BROADCAST;
import static android.support.constraint.solver.SolverVariable$Type.CREATE_STREAM;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.solver.SolverVariable$Type;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ParserException;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.vr.eva.R;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.EvaInternal$YtLivePrivacy;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraIntentHelper;
import com.google.vr.wally.eva.common.DebugToast;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.SphericalV2BoxParser;
import com.google.vr.wally.eva.common.ViewPagerFragment;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.settings.Settings;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr180.CameraApi$CameraApiResponse.Sv3DBoxResponse;
import com.google.vr180.common.logging.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

/**
 * A multi-view flow which acts as a UI wrapper around YouTube Live Api. Specifically, this class
 * executes a series of YouTube api calls to create and start streaming to a YouTube Live Stream.
 *
 * <p>As an input, this class expects a project mesh for a VR180 camera lens which is represented in
 * a Sv3DBoxResponse. If none is bundled in the intent, this class logs the error & exits.
 *
 * <p>Using the selected google account, this class requests a stream. Afterwards, various UI
 * screens pop up so the user can modify the metadata of the stream and eventually start the
 * stream.
 *
 * <p>When the setup is finished, or if it's canceled in the middle, it returns an Intent
 * containing the results of any calls to the YouTube api. See {@link
 * EvaInternal.YtLiveSetupResponse} for more details.
 */
public class YtLiveSetupFlowActivity extends AppCompatActivity
    implements YtLiveManager$YtLiveTaskListener {
  /**
   * Shared instance from InstanceMap. It supplies the default YouTube account name, which gates
   * initialize() and is written back after an account is picked.
   */
  public final Settings settings = InstanceMap.get(Settings.class);
  /**
   * Set from the launching intent at the start of initialize(). It stays null if the intent names
   * no camera, and then onResume() finishes the activity.
   */
  private Camera camera;

  public ProgressBar loadingSpinner;
  public Button nextButton;
  public WifiStateCheck viewPagerHelper;
  public YtLiveSetupFlowPageAdapter pagerAdapter;
  public YtLiveManager ytLiveManager;

  /**
   * Holds the thumbnail load subscription so onDestroy() can dispose it, and no bitmap callback
   * then reaches a destroyed activity.
   */
  private final CompositeDisposable subscriptions = new CompositeDisposable();

  private Sv3DBoxResponse cameraSv3DBox;
  /**
   * Mesh bytes extracted from the sv3D box in initialize(). They are sent with each create and
   * update broadcast task.
   */
  public byte[] cameraMesh;

  /**
   * Last values the next button read from the details page. onTaskCompleted() later shows the
   * title and description on the go-live page.
   */
  public String broadcastTitle;
  public String broadcastDescription;
  public EvaInternal$YtLivePrivacy broadcastPrivacy;

  private GoogleAccountCredential credential;
  private ViewPager viewPager;
  private Toolbar toolbar;

  /**
   * At the end position the button finishes the flow instead of advancing. Otherwise only the
   * details page starts work. There the next button is disabled and the spinner shown until
   * onTaskCompleted() enables the button on the go-live page.
   */
  private View.OnClickListener nextButtonClickListener =
      v -> {
        if (viewPagerHelper.getCurrentPosition() == viewPagerHelper.getEndPosition()) {
          onGoLive();
          return;
        }
        int currentPosition = viewPagerHelper.getCurrentPosition();
        Bundle userInputData = pagerAdapter.fragments.get(currentPosition).getUserInputData();
        switch (pagerAdapter.fragments.get(currentPosition).getType()) {
          case SolverVariable$Type.TITLE_AND_PRIVACY:
            // Broadcast details page: create or update the broadcast with the user's input.
            broadcastTitle = userInputData.getString("title");
            broadcastPrivacy = (EvaInternal$YtLivePrivacy) userInputData.getSerializable("privacy");
            broadcastDescription = userInputData.getString("description");
            pagerAdapter.fragments.get(currentPosition).updateNextButton(false, nextButton);
            loadingSpinner.setVisibility(View.VISIBLE);
            // A null broadcastId means no broadcast exists yet, so the first pass creates one.
            // Coming back to this page and pressing next again updates the broadcast the manager
            // already holds instead of creating another.
            if (ytLiveManager.broadcastId == null) {
              new YtLiveManager$CreateBroadcastTask(
                      ytLiveManager,
                      ytLiveManager.listener,
                      broadcastTitle,
                      broadcastDescription,
                      broadcastPrivacy,
                      cameraMesh)
                  .execute();
            } else {
              new YtLiveManager$UpdateBroadcastTask(
                      ytLiveManager,
                      ytLiveManager.listener,
                      ytLiveManager.broadcastId,
                      broadcastTitle,
                      broadcastDescription,
                      broadcastPrivacy,
                      cameraMesh)
                  .execute();
            }
            break;
          default:
            // Do nothing
            break;
        }
        // Runs for every page but the end one, even right after a broadcast task starts, so the
        // next page appears while the request is still running.
        viewPagerHelper.moveToNextPage(true);
      };

  private ViewPager.OnPageChangeListener onPageChangeListener =
      new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
          // Swipe is enabled only when the newly selected fragment allows going back. The fragment
          // is then told it is selected, together with the next button.
          viewPagerHelper.enableSwipe(((ViewPagerFragment) pagerAdapter.getItem(position)).canGoBack());
          ((ViewPagerFragment) pagerAdapter.getItem(position)).onFragmentSelected(null, nextButton);
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
      };

  @Override
  public void onTaskCompleted(int type, String result) {
    // Tasks may complete after the activity started finishing. Ignoring results then avoids
    // starting follow-up tasks or touching views of a closing activity.
    if (isFinishing()) {
      return;
    }
    // The lookup runs as a chain of tasks: stream, then an active broadcast, then an upcoming one.
    // Only when neither exists does the setup flow appear (no upcoming one, or after a delete or a
    // completion). A found broadcast goes to the resume dialog instead.
    switch (type) {
      case CREATE_STREAM:
        // Got the stream. Now see if there's already an active broadcast bound to the stream.
        new YtLiveManager$GetBroadcastTask(
                ytLiveManager, ytLiveManager.listener, ytLiveManager.streamId, "active")
            .execute();
        break;
      case SolverVariable$Type.GET_LIVE_BROADCAST:
        if (result != null) {
          showResumeBroadcastDialog(result, true);
        } else {
          // No active broadcast, perhaps there's an upcoming one to resume.
          new YtLiveManager$GetBroadcastTask(
                  ytLiveManager, ytLiveManager.listener, ytLiveManager.streamId, "upcoming")
              .execute();
        }
        break;
      case SolverVariable$Type.GET_UPCOMING_BROADCAST:
        if (result != null) {
          showResumeBroadcastDialog(result, false);
        } else {
          showSetupFlow();
        }
        break;
      case SolverVariable$Type.DELETE_BROADCAST:
      case SolverVariable$Type.TRANSITION_TO_COMPLETE:
        showSetupFlow();
        break;
      // Creation chains the bind task, so the new broadcast is tied to the stream found earlier.
      // If either id is missing, nothing follows.
      case CREATE_BROADCAST:
        String broadcastId = ytLiveManager.broadcastId;
        String streamId = ytLiveManager.streamId;
        if (broadcastId != null && streamId != null) {
          new YtLiveManager$BindBroadcastAndStreamTask(ytLiveManager, ytLiveManager.listener, broadcastId, streamId).execute();
        }
        break;
      // Both an update and a fresh bind end here. The go-live page then gets its next button
      // enabled, the stored metadata, a share link and the thumbnail.
      case SolverVariable$Type.UPDATE_BROADCAST:
      case SolverVariable$Type.BIND_STREAM_AND_BROADCAST:
        YtLiveGoLiveFragment ytLiveGoLiveFragment = pagerAdapter.ytLiveGoLiveFragment;
        ytLiveGoLiveFragment.updateNextButton(true, nextButton);
        // Set the broadcast metadata on go live screen.
        String title = broadcastTitle;
        String description = broadcastDescription;
        ((TextView) ytLiveGoLiveFragment.getActivity().findViewById(R.id.yt_streaming_title))
            .setText(title);
        ((TextView) ytLiveGoLiveFragment.getActivity().findViewById(R.id.yt_streaming_description))
            .setText(description);
        // Setup sharing for the broadcast.
        String broadcastToShareId = ytLiveManager.broadcastId;
        // The id was copied into a local first, so the share link keeps pointing at this broadcast
        // even if the manager's field changes later.
        ytLiveGoLiveFragment.getActivity().findViewById(R.id.share_live_stream)
            .setOnClickListener(
                v -> YtLiveGoLiveFragment.shareYoutubeLink(broadcastToShareId, v));
        // Setup thumbnail and hide the loading spinner.
        loadingSpinner.setVisibility(View.GONE);
        ImageView youtubeliveThumbnail = (ImageView) findViewById(R.id.yt_live_thumbnail);
        WifiStateCheck.setColorFilter(youtubeliveThumbnail, 1.0F, 0.8F);

        // Glide's submit() returns a future sized to the thumbnail view. fromFuture waits on an io
        // thread until it resolves, and the bitmap is set on the main thread. Errors are only
        // logged, and the view is left as it was.
        subscriptions.add(
            Observable.fromFuture(
                    Glide.with(this)
                        .asBitmap()
                        .load(ytLiveManager.broadcastThumbnailUrl)
                        .submit(youtubeliveThumbnail.getMeasuredWidth(), youtubeliveThumbnail.getMeasuredHeight()),
                    Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    youtubeliveThumbnail::setImageBitmap,
                    (error) -> {
                      Log.e(
                          "YtLiveSetupFlowActivity",
                          "Failed to create yt live thumbnail with glide", error);
                    }));
        break;
      default:
        // Do nothing
    }
  }

  @Override
  public void onTaskFailure(int type, Throwable error) {
    // Handled on the UI thread because this path shows dialogs and starts activities.
    runOnUiThread(() -> {
      if (!isFinishing()) {
        // Creating a stream or a broadcast may need the user's authorization first.
        if (error instanceof UserRecoverableAuthIOException) {
          Intent authorizationIntent =
              ((UserRecoverableAuthIOException) error).getIntent();
          // Request codes 0 and 1 tell onActivityResult() which task the authorization was for.
          // Auth errors from any other task type fall through to the generic dialog.
          if (type == CREATE_STREAM) {
            startActivityForResult(authorizationIntent, 0 /* requestCode */);
            return;
          } else if (type == CREATE_BROADCAST) {
            startActivityForResult(authorizationIntent, 1 /* requestCode */);
            return;
          }
        } else if (error instanceof GoogleJsonResponseException) {
          // Each error reason is checked, and only liveStreamingNotEnabled returns early. The
          // rate-limit, permission and blocked reasons show their own dialog and then still go on
          // to the generic dialog below.
          for (GoogleJsonError.ErrorInfo errorInfo :
              ((GoogleJsonResponseException) error).getDetails().getErrors()) {
            if (errorInfo.getReason().equals("liveStreamingNotEnabled")) {
              WifiNoopPolicy.showEnableLiveStreamingErrorDialog(
                  this,
                  settings.getYoutubeDefaultAccountName());
              loadingSpinner.setVisibility(View.GONE);
              return;
            } else if (errorInfo.getReason().equals("insufficientLivePermissions")
                || errorInfo.getReason().equals("userRequestsExceedRateLimit")) {
              WifiNoopPolicy.showRateLimitedErrorDialog(this);
            } else if (errorInfo.getReason().equals("livePermissionBlocked")) {
              WifiNoopPolicy.showUserBlockedErrorDialog(this);
            }
          }
        }
        // Present a generic error dialog; dismissing it closes the activity.
        WifiNoopPolicy.createAlertDialog(this, type, error)
            .setOnCancelListener((dialog) -> finish())
            .setNegativeButton(android.R.string.ok, (dialog, button) -> finish())
            .show();
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The credential is built before initialize() because both the not-signed-in dialog and the
    // account picker use it. Its account is set only at the end of initialize().
    credential =
        GoogleAccountCredential.usingOAuth2(getApplicationContext(), Arrays.asList(YtLiveManager.SCOPES));
    initialize();
  }

  @Override
  public void onDestroy() {
    // Disposed before super, so a pending thumbnail load is dropped before the activity is torn
    // down.
    subscriptions.dispose();
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // Back leaves the activity only from the start page; elsewhere it moves the pager back one
    // page. The toolbar's home button also routes here.
    if (viewPagerHelper.getCurrentPosition() == viewPagerHelper.getStartPosition()) {
      super.onBackPressed();
    } else {
      viewPagerHelper.moveToPreviousPage();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    super.onResume();
    // camera stays null when the intent names no camera. A present cached status is also what
    // the resolution and frame-rate helpers below dereference.
    if (camera == null || camera.getCachedCameraStatus() == null) {
      finish(); // No camera status, just exit.
      return;
    }
    // ytLiveManager is assigned last in initialize(), so a non-null manager also means
    // viewPagerHelper exists. The lookup reruns only on the start page, so resuming in the middle
    // of the flow keeps the user's progress.
    if (ytLiveManager != null) {
      if (viewPagerHelper.getCurrentPosition() == viewPagerHelper.getStartPosition()) {
        // Just checking if there already an active/upcoming stream for the user.
        ytLiveManager.startGetOrCreateStreamTask(
            getLiveModeResolutionAsString(), getLiveModeFrameRateAsString());
      }
    }
  }

  /**
   * Checks run in order: account, camera, sv3D box, mesh. Each failure returns before
   * setContentView, so a rejected intent leaves the pager, buttons and manager null. The camera is
   * read before the account check, so onResume() sees it even after the not-signed-in dialog.
   */
  private void initialize() {
    camera = CameraIntentHelper.findCameraFromIntent(getIntent());
    // No Google account selected
    if (settings.getYoutubeDefaultAccountName() == null) {
      WifiNoopPolicy.showNotSignedInErrorDialog(this, credential);
      return;
    }

    if (camera == null) {
      Log.e(
          "YtLiveSetupFlowActivity",
          "No camera was specified in the intent. Camera is needed to Live Stream.");
      finish();
      return;
    }
    // The catch also takes NullPointerException, so a failed parse of either kind is logged and
    // ends the activity.
    try {
      cameraSv3DBox = Sv3DBoxResponse.parseFrom(
              getIntent()
                  .getByteArrayExtra("cameraSv3DBox"));
      if (cameraSv3DBox == null) {
        Log.e(
            "YtLiveSetupFlowActivity",
            "No camera sv3DBox was specified in the intent. It is needed to Live Stream.");
        finish();
        return;
      }
    } catch (NullPointerException | InvalidProtocolBufferException e) {
      Log.e("YtLiveSetupFlowActivity", "Invalid Camera Sv3DBox specified in the intent.", e);
      finish();
      return;
    }
    try {
      // Only the mesh projection bytes inside the box's data are kept, and the box itself is not
      // used after this.
      cameraMesh = SphericalV2BoxParser.parseSv3dMeshProjectionData(
          cameraSv3DBox.getData().toByteArray());
    } catch (ParserException e) {
      Log.e("YtLiveSetupFlowActivity", "Error parsing mesh projection box from sv3D box.", e);
      finish();
      return;
    }
    setContentView(R.layout.yt_live_setup_flow_activity);
    loadingSpinner = (ProgressBar) findViewById(R.id.yt_live_loading_spinner);
    viewPager = (ViewPager) findViewById(R.id.yt_live_setup_flow_pager);
    // The pager helper is told whether the layout is right-to-left. Start, end, next and previous
    // positions all come from it rather than from raw indexes.
    viewPagerHelper =
        new WifiStateCheck(
            viewPager,
            getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL);

    pagerAdapter =
        new YtLiveSetupFlowPageAdapter(this, getSupportFragmentManager(), viewPagerHelper);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setOnPageChangeListener(onPageChangeListener);
    viewPager.setCurrentItem(
        viewPagerHelper.getStartPosition(), /* smoothScroll= */ true);
    // Called directly because setCurrentItem fires no page-selected callback when the start page
    // is already current. Without the call, swipe would stay unset for the first page.
    onPageChangeListener.onPageSelected(viewPagerHelper.getStartPosition());

    nextButton = (Button) findViewById(R.id.yt_live_next_button);
    nextButton.setOnClickListener(nextButtonClickListener);

    toolbar = (Toolbar) findViewById(R.id.yt_live_toolbar);
    setSupportActionBar(toolbar);

    ActionBar actionBar = getDelegate().getSupportActionBar();
    actionBar.setDisplayShowTitleEnabled(false);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeButtonEnabled(true);

    // The account type is Google's, to match the OAuth2 credential. The manager receives the
    // credential only after its account is set.
    credential.setSelectedAccount(
        new Account(settings.getYoutubeDefaultAccountName(),
            "com.google"));
    ytLiveManager = new YtLiveManager(getApplicationContext(), this, credential);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Codes 0 and 1 come from the authorization prompts in onTaskFailure(), and 2 and 3 are the
    // account pickers started here for them. A RESULT_OK from an authorization prompt leads to
    // nothing further here.
    switch (requestCode) {
      case 0:
        // Authorization for the stream was not granted, let the user pick an account.
        if (resultCode != Activity.RESULT_OK) {
          startActivityForResult(credential.newChooseAccountIntent(),
                  2);
        }
        break;
      case 1:
        // Authorization for the broadcast was not granted, let the user pick an account.
        if (resultCode != Activity.RESULT_OK) {
          startActivityForResult(credential.newChooseAccountIntent(),
              3);
        }
        break;
      case 2:
        respondToAccountPickerSelection(resultCode, data, CREATE_STREAM);
        break;
      case 3:
        respondToAccountPickerSelection(resultCode, data, CREATE_BROADCAST);
        break;
      case 5:
        // No task to resume, so default to initialize().
        respondToAccountPickerSelection(resultCode, data, 0);
        return;
      default:
        // Do nothing
    }
  }

  /**
   * The picked name is saved as the default account before the credential is checked, and the
   * credential still holds the account set by initialize(). A cancelled picker, missing data or a
   * missing name finishes the activity. The task type chooses what resumes: the stream lookup,
   * go-live, or a full initialize() for any other value.
   */
  private void respondToAccountPickerSelection(int resultCode, Intent data, int taskType) {
    if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
      String accountName =
          data.getExtras()
              .getString(AccountManager.KEY_ACCOUNT_NAME);
      if (accountName == null) {
        Log.e(
                "YtLiveSetupFlowActivity",
                "Error Authenticating User");
        finish();
        return;
      }
      settings.setYoutubeDefaultAccount(accountName, null);
      if (credential == null || credential.getSelectedAccountName() == null) {
        Log.e(
                "YtLiveSetupFlowActivity",
                "Invalid credential.");
        finish();
        return;
      }
      if (taskType == CREATE_STREAM) {
        ytLiveManager.startGetOrCreateStreamTask(
            getLiveModeResolutionAsString(), getLiveModeFrameRateAsString());
      } else if (taskType == CREATE_BROADCAST) {
        onGoLive();
      } else {
        initialize();
      }
    } else {
      finish();
    }
  }

  /**
   * If the endpoint, stream key, broadcast id or stream id is missing, the caller gets
   * RESULT_CANCELED with an empty intent; the title is not part of that check. The start time is
   * added only when isActive is true. Either way the activity finishes.
   */
  public void completeYtLiveSetup(boolean isActive) {
    Intent resultIntent = new Intent();
    String rtmpAddress = ytLiveManager.rtmpEndpoint;
    String streamName = ytLiveManager.streamNameKey;
    String broadcastId = ytLiveManager.broadcastId;
    String title = ytLiveManager.broadcastTitle;
    String streamId = ytLiveManager.streamId;
    if (rtmpAddress == null ||
        streamName == null ||
        broadcastId == null ||
        streamId == null) {
      setResult(Activity.RESULT_CANCELED, resultIntent);
    } else {
      EvaInternal.YtLiveSetupResponse.Builder resultProtoBuilder =
          EvaInternal.YtLiveSetupResponse.newBuilder()
          .setAccountName(settings.getYoutubeDefaultAccountName())
          .setRtmpEndpoint(rtmpAddress)
          .setStreamNameKey(streamName)
          .setBroadcastId(broadcastId)
          .setBroadcastName(title)
          .setStreamId(streamId)
          .setIsLive(isActive);
      if (isActive) {
        resultProtoBuilder.setActualStartTime(ytLiveManager.actualStartTime);
      }
      resultIntent.putExtra(
          "ytLiveSetupFlowResult",
          resultProtoBuilder.build().toByteArray());
      setResult(Activity.RESULT_OK, resultIntent);
    }
    finish();
  }

  private void showResumeBroadcastDialog(String broadcastId, boolean isLive) {
    runOnUiThread(() -> {
      DebugToast toast = InstanceMap.get(DebugToast.class);
    });
    // Reached for an active or an upcoming broadcast found by the lookup. The dialog gets the
    // found id and the manager's title, and isLive tells the two cases apart.
    WifiNoopPolicy.showResumeBroadcastDialog(
        this, ytLiveManager.broadcastTitle, broadcastId, isLive);
  }

  private void showSetupFlow() {
    // Reached when no broadcast is to be resumed. The pager, next button and toolbar only become
    // visible from here.
    loadingSpinner.setVisibility(View.GONE);
    viewPager.setVisibility(View.VISIBLE);
    nextButton.setVisibility(View.VISIBLE);
    toolbar.setVisibility(View.VISIBLE);
  }

  void onGoLive() {
    // Hides the share page and the controls before finishing. completeYtLiveSetup() is passed
    // false, so a result from this path carries no actual start time.
    findViewById(R.id.yt_live_share_page).setVisibility(View.GONE);
    nextButton.setVisibility(View.GONE);
    toolbar.setVisibility(View.GONE);
    completeYtLiveSetup(false /* isActive */);
  }

  private String getLiveModeResolutionAsString() {
    // The resolution is named after the frame height, e.g. "2160p".
    int heightOfPanorama =
        camera
            .getCachedCameraStatus()
            .getActiveCaptureMode()
            .getConfiguredLiveMode()
            .getVideoMode()
            .getFrameSize()
            .getFrameHeight();
    // For a frame height of 1920 this returns "1920p".
    return heightOfPanorama + "p";
  }

  private String getLiveModeFrameRateAsString() {
    float frameRate =
        camera
            .getCachedCameraStatus()
            .getActiveCaptureMode()
            .getConfiguredLiveMode()
            .getVideoMode()
            .getFramesPerSecond();
    // Only two rates are reported. A rate of 60 or more gives "60fps", so 120 also maps to it, and
    // anything lower, such as 59.94, gives "30fps".
    return frameRate >= 60.0 ? "60fps" : "30fps";
  }
}
