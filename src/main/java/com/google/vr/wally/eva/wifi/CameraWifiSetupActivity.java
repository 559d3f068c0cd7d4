/*
 * Lets the user pick a Wifi network and sends its SSID and password to a camera, then waits for
 * the camera to join it and checks for internet access. Choices come from two sources: the phone's
 * own scans, refreshed on each scan-results broadcast, and the camera's scan list, polled every
 * ten seconds. Each source is deduplicated by SSID into its own map, and the two maps are merged
 * into the spinner. The continue button flips to the progress page and sends the connect request
 * on a background executor; Rx streams then drive the stepper checkmarks on the main thread and
 * end in finishSuccess or an error layout. Every stream sits in one CompositeDisposable that
 * onDestroy clears.
 */
package com.google.vr.wally.eva.wifi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.common.base.Strings;
import com.google.vr.eva.R;
import com.google.vr.wally.EvaInternal$WifiDemandSource;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.camera.CameraIntentHelper;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$WifiAccessPointInfo;
import com.google.vr180.CameraApi$WifiScanResult;
import com.google.vr180.CameraPairingApi$CameraId;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.wifi.WifiClientManager;
import com.google.vr180.common.wifi.WifiUtilities;
import com.jakewharton.rxbinding2.widget.RxAdapterView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.Duration;

/** Activity to setup the Wifi on a camera. */
public class CameraWifiSetupActivity extends AppCompatActivity {

  /**
   * Poll period for the camera's scan list. It is converted to whole seconds for
   * Observable.interval: 10000 ms / 1000 = 10 s.
   */
  private static final Duration CAMERA_SCAN_RESULTS_INTERVAL = Duration.standardSeconds(10);

  /**
   * How long the camera may take to report that it joined the chosen network before
   * waitForConnection fails with a timeout error.
   */
  public static final Duration CONNECT_TIMEOUT = Duration.standardSeconds(25);
  /**
   * Pause after the internet check passes, so the done checkmark stays visible before the activity
   * finishes.
   */
  public static final Duration COMPLETE_DELAY = Duration.standardSeconds(1);

  private static final String TAG = "CameraWifiSetupActivity";

  /**
   * Holds every subscription this activity starts, including ones added from the background
   * connect task, so that onDestroy can dispose them together.
   */
  public final CompositeDisposable subscriptions = new CompositeDisposable();
  /**
   * Carries camera API failures from the background executor to the main thread, where a
   * subscriber shows the generic camera connection error.
   */
  public final PublishSubject<Throwable> cameraErrorSubject = PublishSubject.create();

  public ConnectivityChecker connectivityChecker;
  public WifiNetworkArrayAdapter wifiNetworkAdapter;

  /**
   * Deduplicated results of the phone's own Wifi scan, keyed by SSID. It is replaced whole on each
   * refresh.
   */
  private Map<String, WifiNetwork> phoneScanResults = new HashMap<>();
  /**
   * Deduplicated results of the camera's Wifi scan, keyed by SSID. It is merged after the phone
   * map, so its entries win on a shared SSID.
   */
  public Map<String, WifiNetwork> cameraScanResults = new HashMap<>();
  /**
   * Union of the two scan maps, rebuilt on each updateNetworkList call.
   */
  private Map<String, WifiNetwork> mergedScanResults = new HashMap<>();

  /** Starts this activity for the given camera. */
  public static void startWifiSetup(Activity fromActivity, CameraPairingApi$CameraId camera) {
    // The camera id goes into an intent extra, which onCreate reads back with
    // CameraIntentHelper.findCameraFromIntent.
    Intent intent = new Intent(fromActivity, CameraWifiSetupActivity.class);
    CameraIntentHelper.addCameraExtra(intent, camera);
    fromActivity.startActivity(intent);
  }

  /** Starts this activity for the given camera and waits for its result. */
  public static void startWifiSetupForResult(
      Fragment fromFragment, CameraPairingApi$CameraId camera, int requestCode) {
    Intent intent = new Intent(fromFragment.getContext(), CameraWifiSetupActivity.class);
    CameraIntentHelper.addCameraExtra(intent, camera);
    // Starting from the fragment routes the RESULT_OK or RESULT_CANCELED set by finishSuccess or
    // finishCanceled back to that fragment under requestCode.
    fromFragment.startActivityForResult(intent, requestCode);
  }

  // UI
  public ViewFlipper flipper;
  public TextView wifiSecurityText;
  public View wifiPasswordLayout;
  public EditText passwordEdit;
  public Spinner wifiSsidSpinner;

  // UI - Connecting
  public ViewGroup connectStepperLayout;
  public View connectingProgressView;
  public ImageView wifiConnectingCheck;
  public ImageView wifiCheckingInternetCheck;

  // UI - Connection test
  public TextView connectionTestErrorText;
  public View connectionTestProgressView;

  public Camera camera;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.camera_wifi_setup_activity);

    // With no camera in the intent, the activity cancels at once and none of the views or streams
    // below are set up.
    camera = CameraIntentHelper.findCameraFromIntent(getIntent());
    if (camera == null) {
      Log.e(TAG, "No camera was specified in the intent.");
      finishCanceled();
      return;
    }
    connectivityChecker = new ConnectivityChecker(getApplicationContext(), camera);

    Toolbar toolbar = findViewById(R.id.wifi_setup_toolbar);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getDelegate().getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeButtonEnabled(true);
    actionBar.setDisplayShowTitleEnabled(true);

    flipper = findViewById(R.id.wifi_connect_view_flipper);

    // Setup the Wifi List
    wifiNetworkAdapter = new WifiNetworkArrayAdapter(this);
    // Fills the list from any cached phone scan before the first broadcast arrives.
    updatePhoneScanResults();
    // Each emission for the SCAN_RESULTS_AVAILABLE_ACTION filter re-reads the phone scan on the
    // main thread.
    subscriptions.add(
        ClockSkewProvider$Unknown.create(this, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(intent -> updatePhoneScanResults()));
    wifiSecurityText = findViewById(R.id.wifi_security_description);
    wifiPasswordLayout = findViewById(R.id.wifi_password_layout);
    passwordEdit = findViewById(R.id.wifi_passphrase_edit);
    CheckBox showPasswordCheckbox = findViewById(R.id.show_wifi_password);
    showPasswordCheckbox.setOnCheckedChangeListener(
        (compoundButton, checked) -> {
          // Changing the transformation method moves the cursor, so the selection is saved here
          // and restored afterwards.
          int start = passwordEdit.getSelectionStart();
          int end = passwordEdit.getSelectionEnd();
          // A null transformation shows the password as plain text; a new
          // PasswordTransformationMethod masks it again.
          passwordEdit.setTransformationMethod(checked ? null : new PasswordTransformationMethod());
          passwordEdit.setSelection(start, end);
        });
    wifiSsidSpinner = findViewById(R.id.wifi_ssid_spinner);
    wifiSsidSpinner.setAdapter(wifiNetworkAdapter);
    subscriptions.add(
        RxAdapterView.itemSelections(wifiSsidSpinner)
            // If selected == -1, nothing is selected, so ignore. Will happen if the adapter is
            // cleared.
            .filter(selected -> selected != -1)
            .subscribe(
                selected -> {
                  WifiNetwork network = wifiNetworkAdapter.getItem(selected);
                  // The password field is shown only for auth types flagged as secure, since open
                  // networks are sent without a password.
                  wifiPasswordLayout.setVisibility(network.authType.isSecure ? View.VISIBLE : View.GONE);

                  wifiSecurityText.setText(
                      getWifiAuthText(network.authType));
                }));

    TextView connectDescription = findViewById(R.id.wifi_connect_description);
    connectDescription.setText(
        TextUtils.expandTemplate(
            getText(R.string.connect_to_wifi_description), camera.getName()));

    // The click listener below uses views that are looked up further down in onCreate; they are
    // set before any click can happen.
    View continueButton = findViewById(R.id.camera_wifi_network_info_continue_button);
    continueButton.setOnClickListener(
        v -> {
          // Clears the state of any earlier attempt (spinners, error layouts, checkmarks) so that
          // a retry starts from a blank stepper.
          connectingProgressView.setVisibility(View.GONE);
          connectionTestProgressView.setVisibility(View.GONE);
          findViewById(R.id.connect_error_layout).setVisibility(View.GONE);
          findViewById(R.id.connection_test_error_layout).setVisibility(View.GONE);
          resetCheckmark(wifiConnectingCheck);
          resetCheckmark(wifiCheckingInternetCheck);
          // Moves to the connecting page even when nothing is selected; in that case no request is
          // sent and the page stays in its reset state.
          flipper.showNext();

          if (wifiSsidSpinner.getSelectedItemPosition() != Spinner.INVALID_POSITION) {
            // Cameras that can't run their hotspot and a wifi connection at the same time need
            // the internet demand while the wifi is being configured.
            if (camera.getCameraCapabilities().getWifiCapability()
                == CameraApi$CameraCapabilities.WifiCapability.WIFI_AP_STA_NO_COEXIST) {
              // The demand stays subscribed until subscriptions is cleared in onDestroy.
              subscriptions.add(
                  camera.getWifiConnectionManager()
                      .getInternetDemand(EvaInternal$WifiDemandSource.CONFIGURING_WIFI)
                      .subscribe());
              camera.getWifiConnectionManager().forceInternetPolicy();
            }

            WifiNetwork network = wifiNetworkAdapter.getItem(wifiSsidSpinner.getSelectedItemPosition());
            Log.d(TAG, "Connecting camera to " + network.ssid);
            // Only the SSID is set here; the password is added below, and only for secure
            // networks.
            CameraApi$WifiAccessPointInfo.Builder accessPointInfo = CameraApi$WifiAccessPointInfo.newBuilder()
                .setSsid(network.ssid);

            if (network.authType.isSecure) {
              accessPointInfo.setPassword(passwordEdit.getText().toString());
            }
            connectingProgressView.setVisibility(View.VISIBLE);
            setActiveCheckmark(wifiConnectingCheck);

            // Send the connect request.
            InstanceMap.get(BackgroundExecutorProvider.class)
                .executor
                .execute(
                    () -> {
                      // The builder is built inside the task, after all its fields are set, and
                      // the built info also supplies the SSID passed to waitForConnection.
                      CameraApi$WifiAccessPointInfo info = accessPointInfo.build();
                      try {
                        camera.getApiClient().doWifiConnectRequest(info);
                        // Runs only when the connect request did not throw; either failure type
                        // skips the waiting stage entirely.
                        camera.refreshStatus();
                      } catch (CameraApiClient$DaydreamCameraException | IOException e) {
                        // The error is posted to the subject instead of touching views here,
                        // because this code runs on the background executor.
                        cameraErrorSubject.onNext(e);
                        return;
                      }
                      // waitForConnection must complete within CONNECT_TIMEOUT. A timeout or any
                      // other error lands in the error handler below and shows the generic connect
                      // error.
                      subscriptions.add(
                          connectivityChecker
                              .waitForConnection(info.getSsid())
                              .timeout(CONNECT_TIMEOUT.getMillis(), TimeUnit.MILLISECONDS)
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(
                                  () -> {
                                    connectingProgressView.setVisibility(View.GONE);
                                    // Animates the stepper change between the two checkmark
                                    // states.
                                    TransitionManager.beginDelayedTransition(connectStepperLayout);
                                    setDoneCheckmark(wifiConnectingCheck);
                                    setActiveCheckmark(wifiCheckingInternetCheck);
                                    connectionTestProgressView.setVisibility(View.VISIBLE);
                                    // The internet check runs on the io scheduler and reports back
                                    // on the main thread.
                                    subscriptions.add(
                                        connectivityChecker
                                            .checkConnectedNetworkHasInternet()
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                hasInternet -> {
                                                  connectionTestProgressView.setVisibility(View.GONE);
                                                  TransitionManager.beginDelayedTransition(
                                                      connectStepperLayout);
                                                  if (hasInternet) {
                                                    setDoneCheckmark(wifiCheckingInternetCheck);
                                                    // After a successful check, the activity waits
                                                    // COMPLETE_DELAY (one second) on the computation
                                                    // scheduler, then finishes with RESULT_OK.
                                                    subscriptions.add(
                                                        Completable.timer(
                                                                COMPLETE_DELAY.getMillis(),
                                                                TimeUnit.MILLISECONDS,
                                                                Schedulers.computation())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(() -> finishSuccess()));
                                                  } else {
                                                    // With no internet, the user can ignore it
                                                    // (finishSuccess) or go back and choose another
                                                    // network, using the buttons wired further down.
                                                    setErrorCheckmark(wifiCheckingInternetCheck);
                                                    connectionTestErrorText.setText(
                                                        R.string.connect_to_wifi_connection_test_fail);
                                                    findViewById(R.id.connection_test_error_layout)
                                                        .setVisibility(View.VISIBLE);
                                                  }
                                                },
                                                e -> {
                                                  // A failed check leaves the internet checkmark in
                                                  // its active state and shows the camera connection
                                                  // error text.
                                                  Log.e(TAG, "Connectivity check failed", e);
                                                  connectionTestProgressView.setVisibility(View.GONE);
                                                  connectionTestErrorText.setText(R.string.camera_connection_error);
                                                  findViewById(R.id.connection_test_error_layout)
                                                      .setVisibility(View.VISIBLE);
                                                }));
                                  },
                                  e -> {
                                    // Starts from the generic error, which also covers timeouts
                                    // and any exception that is not a
                                    // CameraWifiConnectionException.
                                    int errorResId = R.string.connect_to_wifi_error;
                                    if (e instanceof ConnectivityChecker$CameraWifiConnectionException) {
                                      // Error types 2 and 3 mean the password was not accepted.
                                      int ordinal =
                                          ((ConnectivityChecker$CameraWifiConnectionException) e)
                                              .connectionErrorType.ordinal();
                                      if (ordinal == 2 || ordinal == 3) {
                                        errorResId = R.string.connect_to_wifi_incorrect_passord;
                                      }
                                    }
                                    onWifiConnectError(errorResId);
                                  }));
                    });
          }
        });

    // Setup the Connecting Stepper View
    wifiConnectingCheck = findViewById(R.id.wifi_connecting_check);
    wifiCheckingInternetCheck = findViewById(R.id.wifi_checking_internet_check);
    // Retry returns to the selection page, and pressing continue again resets the whole stepper.
    findViewById(R.id.cancel_connect_button).setOnClickListener(v -> finishCanceled());
    findViewById(R.id.retry_connect_button).setOnClickListener(v -> returnToSelectionPage());

    // Ignoring a failed internet check still counts as success for the caller.
    findViewById(R.id.connection_test_ignore_button).setOnClickListener(v -> finishSuccess());
    findViewById(R.id.connection_test_choose_another_network)
        .setOnClickListener(v -> returnToSelectionPage());

    // Setup the Connection Test Stepper View
    this.connectStepperLayout = findViewById(R.id.wifi_connect_stepper_layout);
    connectingProgressView = findViewById(R.id.connecting_progress_spinner);
    connectionTestProgressView = findViewById(R.id.connection_test_progress_spinner);
    connectionTestErrorText = findViewById(R.id.wifi_connection_test_error);

    // Shows a failed connect request as a connect error on the main thread.
    subscriptions.add(
        cameraErrorSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(e -> onWifiConnectError(R.string.camera_connection_error)));

    WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
    // Asks for a fresh phone scan; its results arrive through the broadcast subscription above.
    wifiManager.startScan();

    // Get the Wifi scan results from the camera and populate the UI.
    subscriptions.add(
        Observable.interval(
                0,
                CAMERA_SCAN_RESULTS_INTERVAL.getMillis() / 1000,
                TimeUnit.SECONDS,
                Schedulers.computation())
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap(
                unused -> {
                  try {
                    // The fetch runs on the io scheduler set by subscribeOn below.
                    return Flowable.just(
                        camera.getApiClient().getWifiNetworkStatus().getScanResultsList());
                  } catch (CameraApiClient$DaydreamCameraException | IOException e) {
                    // Failures are only logged; the next poll tries again.
                    Log.e(TAG, "Failed to fetch camera scan results", e);
                    // An empty Flowable emits nothing, so a failed poll leaves the last camera
                    // results in place.
                    return Flowable.<List<CameraApi$WifiScanResult>>empty();
                  }
                })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                wifiScanResults -> {
                  if (wifiScanResults != null) {
                    List<WifiNetwork> networkList = new ArrayList<>();
                    for (CameraApi$WifiScanResult result : wifiScanResults) {
                      networkList.add(
                          new WifiNetwork(
                              result.getSsid(),
                              result.getSignalLevel(),
                              getAuthTypeForCameraAuthType(result.getAuthType().ordinal())));
                    }
                    // Replaces the camera map as a whole, so networks the camera no longer sees
                    // drop out of the list.
                    this.cameraScanResults = getNetworkMap(networkList);
                    updateNetworkList();
                  }
                }));
  }

  /** Maps the ordinal of the camera's auth type to the matching {@link WifiNetwork.WpaAuthType}. */
  private static WifiNetwork.WpaAuthType getAuthTypeForCameraAuthType(int cameraAuthTypeOrdinal) {
    // Ordinal 0 and any ordinal above 5 fall to NONE_OPEN, which hides the password field for that
    // network.
    switch (cameraAuthTypeOrdinal) {
      case 1:
        return WifiNetwork.WpaAuthType.NONE_WEP;
      case 2:
        return WifiNetwork.WpaAuthType.WPA_PSK;
      case 3:
        return WifiNetwork.WpaAuthType.WPA_EAP;
      case 4:
        return WifiNetwork.WpaAuthType.WPA2_PSK;
      case 5:
        return WifiNetwork.WpaAuthType.WPA2_EAP;
      default:
        return WifiNetwork.WpaAuthType.NONE_OPEN;
    }
  }

  /**
   * Deduplicates the input list by adding it to a map first.
   *
   * <p>When multiple networks exist with the same name, pick the one with the best signal.
   */
  Map<String, WifiNetwork> getNetworkMap(List<WifiNetwork> networkList) {
    // Example: entries "Home" at -70 then "Home" at -55 give compareSignalLevel(-55, -70) > 0, so
    // the second replaces the first. On equal levels the earlier entry is kept.
    Map<String, WifiNetwork> networkMap = new HashMap<>();
    for (WifiNetwork scanResult : networkList) {
      // Null entries and entries with an empty SSID never reach the map.
      if (scanResult == null || Strings.isNullOrEmpty(scanResult.ssid)) {
        continue;
      }
      // Do not allow the user to set the camera's hotspot as their normal wifi connection
      CameraApi$CameraStatus cachedStatus = camera.getCachedCameraStatus();
      if (WifiUtilities.sameNetwork(scanResult.ssid, cachedStatus == null ? null :
          cachedStatus.getHotspotAccessPointInfo().getSsid())) {
        continue;
      }
      // Networks are keyed by the exact SSID string.
      WifiNetwork currentWifiNetwork = networkMap.get(scanResult.ssid);
      if (currentWifiNetwork == null
          || WifiManager.compareSignalLevel(scanResult.signalLevel, currentWifiNetwork.signalLevel) > 0) {
        networkMap.put(scanResult.ssid, scanResult);
      }
    }
    return networkMap;
  }

  /**
   * Updates the UI to show all Wifi networks that are in range.
   *
   * <p>Displays a list of both the camera and phone scan results.
   */
  void updateNetworkList() {
    // Phone entries go in first, so a camera entry with the same SSID overwrites the phone's one.
    mergedScanResults.clear();
    mergedScanResults.putAll(phoneScanResults);
    mergedScanResults.putAll(cameraScanResults);

    // The preferred SSID is passed to WifiNetworkComparator, which decides the spinner order.
    String preferredNetworkSsid = InstanceMap.get(WifiClientManager.class).getPreferredSsid();
    List<WifiNetwork> networkList = new ArrayList<>(mergedScanResults.values());
    Collections.sort(networkList, new WifiNetworkComparator(getApplicationContext(),
        preferredNetworkSsid));

    WifiNetwork selectedNetwork = null;
    // Update the spinner with the new network list.
    // We attempt to preserve the selected network by saving it and restoring it
    // after updating the list.
    if (wifiSsidSpinner != null
        && wifiSsidSpinner.getSelectedItemPosition() >= 0
        && wifiSsidSpinner.getSelectedItemPosition() < wifiNetworkAdapter.getCount()) {
      selectedNetwork = wifiNetworkAdapter.getItem(wifiSsidSpinner.getSelectedItemPosition());
    }
    // Clearing the adapter makes the spinner report position -1, which the filter in onCreate
    // ignores.
    wifiNetworkAdapter.clear();
    wifiNetworkAdapter.addAll(networkList);

    // The earlier choice is found again by SSID, because its position can change after sorting. If
    // that SSID is gone, the spinner keeps whatever selection the adapter change gave it.
    if (selectedNetwork != null) {
      for (int i = 0; i < networkList.size(); i++) {
        if (networkList.get(i).ssid.equals(selectedNetwork.ssid)) {
          wifiSsidSpinner.setSelection(i);
          break;
        }
      }
    }
  }

  @Override
  public void onDestroy() {
    // Disposes every stream added to subscriptions, including the camera poll, the internet demand
    // and any pending finish timer. clear leaves the container usable, unlike dispose.
    subscriptions.clear();
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // Back steps one flipper page back at a time and leaves the activity only from the first page.
    if (flipper.getDisplayedChild() != 0) {
      flipper.showPrevious();
    } else {
      super.onBackPressed();
    }
  }

  void returnToSelectionPage() {
    // Jumps straight to the network selection page from any later page.
    this.flipper.setDisplayedChild(0 /* childIndex */);
  }

  /** Gets the latest scan results and updates the list. */
  void updatePhoneScanResults() {
    WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
    List<WifiNetwork> networkList = new ArrayList<>();
    // Reads the scan results the phone already holds; it does not start a new scan.
    for (ScanResult result : wifiManager.getScanResults()) {
      networkList.add(new WifiNetwork(result));
    }
    this.phoneScanResults = getNetworkMap(networkList);
    updateNetworkList();
  }

  /**
   * Only tints the current image, which is the white oval set by resetCheckmark.
   */
  void setActiveCheckmark(ImageView check) {
    check.setColorFilter(
        ContextCompat.getColor(getApplicationContext(), R.color.primary));
  }

  void setDoneCheckmark(ImageView check) {
    check.setImageResource(R.drawable.quantum_ic_check_circle_white_48);
    check.setColorFilter(
        ContextCompat.getColor(getApplicationContext(), R.color.wifi_check_complete));
  }

  void setErrorCheckmark(ImageView check) {
    check.setImageResource(R.drawable.quantum_ic_error_white_48);
    check.setColorFilter(
        ContextCompat.getColor(getApplicationContext(), R.color.wifi_check_error));
  }

  void resetCheckmark(ImageView check) {
    check.setImageResource(R.drawable.white_oval);
    check.setColorFilter(
        ContextCompat.getColor(getApplicationContext(), R.color.wifi_check_not_started));
  }

  /**
   * Used both for failed connect requests (through cameraErrorSubject) and for failures or
   * timeouts of waitForConnection. It marks the connecting step as an error and shows the retry
   * and cancel layout.
   */
  void onWifiConnectError(@StringRes int stringId) {
    connectingProgressView.setVisibility(View.GONE);
    TransitionManager.beginDelayedTransition(connectStepperLayout);
    TextView connectErrorView = findViewById(R.id.wifi_connecting_error);
    connectErrorView.setText(stringId);
    setErrorCheckmark(wifiConnectingCheck);
    findViewById(R.id.connect_error_layout).setVisibility(View.VISIBLE);
  }

  /**
   * Maps each auth type to the description shown under the spinner.
   */
  @StringRes private int getWifiAuthText(WifiNetwork.WpaAuthType authType) {
    switch (authType) {
      case NONE_OPEN:
        return R.string.wpa_auth_none_open;
      case NONE_WEP:
        return R.string.wpa_auth_none_wep;
      case WPA_PSK:
        return R.string.wpa_auth_wpa_psk;
      case WPA_EAP:
        return R.string.wpa_auth_wpa_eap;
      case WPA2_PSK:
        return R.string.wpa_auth_wpa2_psk;
      case WPA2_EAP:
        return R.string.wpa_auth_wpa2_eap;
      default:
        break;
    }
    // Auth types with no case above are logged and shown with the generic unknown text instead of
    // failing.
    String errorString = "WpaAuthType mapping missing for " + authType.toString();
    Log.w("WifiNetwork", errorString);
    return R.string.wpa_auth_unknown;
  }

  void finishSuccess() {
    Intent intent = new Intent();
    // The result intent carries no extras; callers get only the result code.
    setResult(RESULT_OK, intent);
    finish();
  }

  void finishCanceled() {
    Intent intent = new Intent();
    // Also used when the intent names no camera, so the caller sees a cancel in that case too.
    setResult(RESULT_CANCELED, intent);
    finish();
  }
}
