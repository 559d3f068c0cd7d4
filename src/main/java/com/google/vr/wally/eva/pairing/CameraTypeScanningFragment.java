/*
 * Runs the pairing page that looks for a camera over Bluetooth. When the page is selected it turns
 * the pager's next button into a hidden retry button, asks for Bluetooth to be enabled, starts the
 * shared scanner and arms a 30-second timeout. A timeout or a BleScanException from the scanner
 * stops scanning and slides in an error view with the retry button shown; retry slides back and
 * scans again. Selection can happen before the view exists, so the scan start is then deferred to
 * onCreateView through a flag. Rx subscriptions last until the view is destroyed, and the timeout
 * is cancelled on pause.
 */
package com.google.vr.wally.eva.pairing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.viewer.EvaViewerHelper;
import com.polidea.rxandroidble2.exceptions.BleScanException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

// Pairing page that scans for cameras over Bluetooth.
public final class CameraTypeScanningFragment extends PairingPagerFragment {

  /**
   * Posts to the main looper so the timeout runnable runs on the UI thread, where it changes
   * views.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public BluetoothCameraTypeScanner cameraTypeScanner;

  // The pager's next button. If no camera is found by the end of the scan the user is notified
  // and this button becomes a "Retry" button.
  private Button retryButton;

  // Shows the error when the scan times out.
  public Runnable scanTimeoutRunnable;

  public View rootView;
  /**
   * Set when the page is selected before its view is inflated, so that onCreateView starts the
   * scan.
   */
  private boolean startScanOnCreate;

  private final CompositeDisposable subscriptions = new CompositeDisposable();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.pairing_flow_bluetooth_scanning, container, false);
    scanTimeoutRunnable = this::showError;
    cameraTypeScanner = InstanceMap.get(BluetoothCameraTypeScanner.class);
    // Errors are observed on the main thread because showError changes views; throwables other
    // than BleScanException are ignored.
    subscriptions.add(cameraTypeScanner.getScanErrorObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(throwable -> {
      if (throwable instanceof BleScanException) {
        showError();
      }
    }));
    // The flag is only set by onFragmentSelected, which also assigns retryButton, so
    // startCameraScan has its button here.
    if (startScanOnCreate) {
      startCameraScan();
    }

    return rootView;
  }

  /**
   * Hides the retry button, enables Bluetooth and then starts scanning for cameras.
   */
  void startCameraScan() {
    // retryButton must already have been assigned by onFragmentSelected before this runs.
    retryButton.setVisibility(View.INVISIBLE);

    EvaViewerHelper evaViewerHelper = new EvaViewerHelper(getActivity());
    subscriptions.add(evaViewerHelper.enableBluetooth().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
      cameraTypeScanner.startScanning();
      // The 30 000 ms timer starts only once Bluetooth is on, and runs showError unless it is
      // removed first, as onPause does.
      mainHandler.postDelayed(scanTimeoutRunnable, 30_000);
    }, throwable -> {
      // Only a declined Bluetooth request is handled: the user is warned, the page is skipped and
      // the pairing flow is finished; other failures leave the page unchanged.
      if (throwable instanceof BluetoothEnableHelper$EnableBluetoothDeclinedException) {
        Toast.makeText(getActivity(), R.string.bluetooth_required_toast, Toast.LENGTH_SHORT).show();
        onSkipClick();
        WifiStateCheck.finishPairingFlow(getActivity());
      }
    }));
  }

  @Override
  public void onDestroyView() {
    // clear, unlike dispose, keeps the container usable, so subscriptions can be added again when
    // the view is recreated.
    subscriptions.clear();
    super.onDestroyView();
  }

  @Override
  public void onFragmentSelected(Button skipButton, Button nextButton) {
    super.onFragmentSelected(skipButton, nextButton);

    retryButton = nextButton;
    retryButton.setText(R.string.action_oobe_retry_scanning);
    retryButton.setOnClickListener(view -> {
      // Slides from the error view back to the scanning view before scanning again.
      WifiStateCheck.slideFromEndDirection(rootView.findViewById(R.id.pairing_flow_error), rootView.findViewById(R.id.pairing_flow_bluetooth_scanning), rootView);
      startCameraScan();
    });
    retryButton.setVisibility(View.INVISIBLE);

    skipButton.setVisibility(View.VISIBLE);
    skipButton.setText(R.string.action_oobe_skip);

    // A null root view means onCreateView hasn't run yet, so the scan can't touch the views now.
    if (rootView == null) {
      startScanOnCreate = true;
    } else {
      startCameraScan();
    }
  }

  @Override
  public void onPause() {
    // Drops a pending timeout so the error isn't shown while the page is paused.
    mainHandler.removeCallbacks(scanTimeoutRunnable);
    super.onPause();
  }

  /** Shows an error when a camera isn't found. */
  void showError() {
    // Scanning is stopped before the error view appears, so a retry starts a fresh scan.
    cameraTypeScanner.stopScanning();
    retryButton.setVisibility(View.VISIBLE);
    ((TextView) rootView.findViewById(R.id.pairing_flow_error_title)).setText(R.string.camera_not_found_text);
    ((TextView) rootView.findViewById(R.id.pairing_flow_error_desc)).setText((R.string.pairing_flow_bluetooth_scanning_desc_error_timeout));
    WifiStateCheck.slideFromEndDirection(rootView.findViewById(R.id.pairing_flow_bluetooth_scanning), rootView.findViewById(R.id.pairing_flow_error), rootView);
  }
}
