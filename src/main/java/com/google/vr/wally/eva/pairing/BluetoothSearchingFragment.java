/*
 * Shows the Bluetooth search page of the pairing flow and runs the scan behind it. When the page
 * is selected, it starts scanning at once, or defers the start until the view exists. A scan first
 * asks EvaViewerHelper to enable Bluetooth, then starts the scanner and posts a 60-second timeout
 * that stops it and slides in an error layout with a retry button. A spinner's camera type picks
 * the description text, accessibility text and illustration. PairingResultListener appends a
 * success page that carries the camera id in its arguments and advances the pager.
 */
package com.google.vr.wally.eva.pairing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.viewer.EvaViewerHelper;
import com.google.vr180.CameraPairingApi$CameraId;
import com.google.vr180.common.crypto.CryptoUtilities;
import com.google.vr180.common.crypto.CryptoUtilities.CryptoException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.security.KeyPair;

/** Fragment that lets the user scan for a specific camera. */
public final class BluetoothSearchingFragment extends PairingPagerFragment {
  /**
   * Created once in onCreateView; the same instance must be posted and removed, or removeCallbacks
   * cannot cancel a pending timeout.
   */
  public Runnable scanTimeoutRunnable;
  /**
   * Regenerated on every onCreateView and handed to the scanner built there.
   */
  private KeyPair phoneKeyPair;
  public Spinner cameraSpinner;
  public ArrayAdapter<String> adapter;

  /**
   * Written only by the spinner listener, so it stays null until an item is selected.
   */
  public CameraTypeHelper.DeviceType selectedDeviceType;

  public BluetoothPairingScanner pairingScanner;
  public PairingResultListener resultListener;
  public final BluetoothPairingScanner.PairingListener pairingListener =
      new BluetoothPairingScanner.PairingListener(this);
  public PairingAnalyticsEvent pairingEvent;

  public View rootView;

  private Button retryButton;

  /**
   * Bound to the main looper, so the timeout runs on the UI thread where displayScanningError
   * touches views.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Set when the page is selected before onCreateView has inflated rootView; onCreateView then
   * calls startScanning.
   */
  private boolean startScanOnCreate;
  /**
   * Holds the enable-Bluetooth subscriptions; clearing them in onStop keeps their callbacks from
   * firing after the fragment stops.
   */
  private final CompositeDisposable subscriptions = new CompositeDisposable();

  /**
   * Every DeviceType value used by the spinner has a key, so get never returns null there; UNKNOWN
   * reuses the no-display text.
   */
  public static final ImmutableMap<CameraTypeHelper.DeviceType, Integer> DESCRIPTIONS =
      ImmutableMap.of(
          CameraTypeHelper.DeviceType.WITH_DISPLAY, R.string
              .pairing_flow_bluetooth_searching_desc_start_pairing_with_display,
          CameraTypeHelper.DeviceType.WITHOUT_DISPLAY, R.string
              .pairing_flow_bluetooth_searching_desc_start_pairing_no_display,
          CameraTypeHelper.DeviceType.UNKNOWN, R.string
              .pairing_flow_bluetooth_searching_desc_start_pairing_no_display);

  /**
   * Differs from DESCRIPTIONS only for the no-display types, which use a separate
   * content-description string for screen readers.
   */
  public static final ImmutableMap<CameraTypeHelper.DeviceType, Integer>
      ACCESSIBILITY_DESCRIPTIONS =
          ImmutableMap.of(
              CameraTypeHelper.DeviceType.WITH_DISPLAY, R.string
                  .pairing_flow_bluetooth_searching_desc_start_pairing_with_display,
              CameraTypeHelper.DeviceType.WITHOUT_DISPLAY, R.string
                  .pairing_flow_bluetooth_searching_desc_start_pairing_no_display_content_description,
              CameraTypeHelper.DeviceType.UNKNOWN, R.string
                  .pairing_flow_bluetooth_searching_desc_start_pairing_no_display_content_description);

  /**
   * Run by mainHandler 60,000 ms after a scan starts, unless startScanning or onStop removes it
   * first.
   */
  synchronized void stopScanningAfterTimeout() {
    pairingScanner.stopScanning();
    displayScanningError(
        R.string.camera_not_found_text,
        R.string.pairing_flow_bluetooth_searching_desc_error_timeout);
  }

  /**
   * Needs retryButton, which is set in onFragmentSelected, so the page must have been selected
   * before an error is shown.
   */
  void displayScanningError(int titleResId, int bodyResId) {
    // Show the error message and slide away the active layout.
    TextView descriptionView =
        (TextView) rootView.findViewById(R.id.pairing_flow_error_desc);
    descriptionView.setText(bodyResId);
    TextView titleView =
        (TextView) rootView.findViewById(R.id.pairing_flow_error_title);
    titleView.setText(titleResId);
    View errorLayout = rootView.findViewById(R.id.pairing_flow_error);
    View activeLayout = rootView.findViewById(R.id.pairing_flow_active_layout);
    // The retry listener passes the same two views in the opposite order to slide the active
    // layout back in.
    WifiStateCheck.slideFromEndDirection(activeLayout, errorLayout, rootView);
    retryButton.setVisibility(View.VISIBLE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.pairing_flow_bluetooth_searching, container, false);
    cameraSpinner = rootView.findViewById(R.id.cameras_available_spinner);
    // Built with no items, so the spinner is empty until entries are added to the adapter.
    adapter =
        new ArrayAdapter<>(
            getContext(), R.layout.pairing_camera_spinner_item, R.id.camera_name_spinner);
    cameraSpinner.setAdapter(adapter);
    cameraSpinner.setSelection(0, false);
    cameraSpinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String item = parent.getItemAtPosition(position).toString();
            Context context = getContext();
            // Matches the displayed label against localized strings, so any label matching none of
            // them maps to UNKNOWN; for example, the emulator label gives EMULATOR and then
            // WITH_DISPLAY.
            CameraTypeHelper.CameraType selectedCameraType =
                item.equals(context.getString(R.string.camera_type_lenovo))
                    ? CameraTypeHelper.CameraType.LENOVO
                    : item.equals(context.getString(R.string.camera_type_yi))
                        ? CameraTypeHelper.CameraType.YI
                        : item.equals(context.getString(R.string.camera_type_emulator))
                            ? CameraTypeHelper.CameraType.EMULATOR
                            : CameraTypeHelper.CameraType.UNKNOWN;
            switch (selectedCameraType) {
              case LENOVO:
              case YI:
                selectedDeviceType = CameraTypeHelper.DeviceType.WITHOUT_DISPLAY;
                break;
              case EMULATOR:
                selectedDeviceType = CameraTypeHelper.DeviceType.WITH_DISPLAY;
                break;
              default:
                selectedDeviceType = CameraTypeHelper.DeviceType.UNKNOWN;
                break;
            }

            TextView descriptionView =
                (TextView) rootView.findViewById(R.id.pairing_flow_searching_desc);
            descriptionView.setText(DESCRIPTIONS.get(selectedDeviceType));
            descriptionView.setContentDescription(
                getContext().getString(ACCESSIBILITY_DESCRIPTIONS.get(selectedDeviceType)));
            ImageView imageView = rootView.findViewById(R.id.pair_camera_image);
            // UNKNOWN shares the no-display illustration; only WITH_DISPLAY gets the other image.
            if (selectedDeviceType == CameraTypeHelper.DeviceType.WITHOUT_DISPLAY
                || selectedDeviceType == CameraTypeHelper.DeviceType.UNKNOWN) {
              imageView.setImageResource(R.drawable.lenovo_pair_inset);
            } else {
              imageView.setImageResource(R.drawable.yi_pair_inset);
            }
            imageView.setVisibility(View.VISIBLE);
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {
          }
        });

    try {
      // A failure is rethrown unchecked, so view creation fails instead of scanning without a key
      // pair.
      phoneKeyPair = CryptoUtilities.generateECDHKeyPair();
    } catch (CryptoException e) {
      throw new RuntimeException("Unable to generate data to encrypt connection.", e);
    }
    pairingScanner = new BluetoothPairingScanner(phoneKeyPair, pairingListener);
    // A method reference creates a new Runnable, so it is stored once here for later
    // removeCallbacks calls.
    scanTimeoutRunnable = this::stopScanningAfterTimeout;
    if (startScanOnCreate) {
      startScanning();
    }
    return rootView;
  }

  @Override
  public void onStop() {
    // pairingScanner is null if the fragment stops before onCreateView ran, and the timeout is
    // only cancelled when a scanner exists.
    if (pairingScanner != null) {
      pairingScanner.stopScanning();
      mainHandler.removeCallbacks(scanTimeoutRunnable);
    }
    // clear disposes the pending subscriptions but leaves the container usable for the next
    // startScanning.
    subscriptions.clear();
    super.onStop();
  }

  @Override
  public boolean canGoBack() {
    return false;
  }

  @Override
  public void onFragmentSelected(Button leftButton, Button rightButton) {
    super.onFragmentSelected(leftButton, rightButton);
    // If the fragment is detached, it returns before retryButton is assigned, so later scans would
    // find it unset.
    if (getActivity() == null) return;
    leftButton.setVisibility(View.VISIBLE);
    leftButton.setText(R.string.action_oobe_skip);
    // Kept so startScanning can hide it and displayScanningError can show it again.
    retryButton = rightButton;
    retryButton.setText(R.string.action_oobe_retry_scanning);
    retryButton.setOnClickListener(
        view -> {
          rootView.findViewById(R.id.pairing_flow_bluetooth_searching).setVisibility(View.VISIBLE);
          rootView.findViewById(R.id.pairing_flow_confirmation).setVisibility(View.VISIBLE);
          View errorLayout = rootView.findViewById(R.id.pairing_flow_error);
          View activeLayout = rootView.findViewById(R.id.pairing_flow_active_layout);
          WifiStateCheck.slideFromEndDirection(errorLayout, activeLayout, rootView);
          // Restarts the analytics event for the new attempt before scanning resumes.
          if (pairingEvent != null) {
            pairingEvent.start();
          }
          startScanning();
        });
    retryButton.setVisibility(View.INVISIBLE);

    if (rootView == null) {
      // The fragment hasn't been created yet. Flag it to start scanning when onCreateView is called.
      startScanOnCreate = true;
    } else {
      startScanning();
    }
  }

  void startScanning() {
    // Reset then start, so the stopwatch measures only the current attempt, including retries.
    if (pairingEvent != null) {
      pairingEvent.scanStopwatch.reset();
      pairingEvent.scanStopwatch.start();
    }
    retryButton.setVisibility(View.INVISIBLE);
    rootView.findViewById(R.id.pairing_flow_confirmation).setVisibility(View.GONE);
    rootView.findViewById(R.id.pairing_flow_error).setVisibility(View.GONE);

    // Cancels a timeout left from an earlier attempt, so it cannot end the new scan early.
    mainHandler.removeCallbacks(scanTimeoutRunnable);

    EvaViewerHelper viewer = new EvaViewerHelper(getActivity());

    // Scanning and the timeout start only once Bluetooth is enabled, and callbacks are moved to
    // the main thread because they touch views and mainHandler.
    subscriptions.add(
        viewer.enableBluetooth()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                () -> {
                  pairingScanner.startScanning();
                  mainHandler.postDelayed(scanTimeoutRunnable, 60_000);
                },
                throwable -> {
                  // If the user declines to enable Bluetooth, the page is treated as skipped and
                  // the flow ends; any other error is reported as SCAN_ERROR through
                  // pairingListener.
                  if (throwable instanceof BluetoothEnableHelper$EnableBluetoothDeclinedException) {
                    Toast.makeText(getActivity(), R.string.bluetooth_required_toast, Toast.LENGTH_SHORT).show();
                    onSkipClick(); // Handle as if skip was clicked.
                    WifiStateCheck.finishPairingFlow(getActivity());
                  } else {
                    pairingListener.onPairingFailure(PairingError.SCAN_ERROR);
                  }
                }));
  }

  /** Creates a fragment to handle the result of a camera pairing attempt. */
  public static class PairingResultListener {
    /**
     * Provides the page list and the pairingFlowHelper that the success handler extends and
     * advances.
     */
    public final PairingFlowPagerAdapter pagerAdapter;

    PairingResultListener(PairingFlowPagerAdapter pagerAdapter) {
      this.pagerAdapter = pagerAdapter;
    }

    /** Moves to success screen after camera paired successfully */
    public void onCameraPaired(CameraPairingApi$CameraId cameraId) {
      BluetoothSuccessFragment fragment = new BluetoothSuccessFragment();
      Bundle arguments = new Bundle();
      // The key must match the one BluetoothSuccessFragment.onCreate reads, or the id cannot be
      // found there.
      arguments.putByteArray("CameraPublicKeyId", cameraId.toByteArray());
      fragment.setArguments(arguments);
      // Adds the page and notifies the adapter before moving, so the pager knows the new page
      // exists when it advances.
      pagerAdapter.fragments.add(fragment);
      pagerAdapter.notifyDataSetChanged();
      pagerAdapter.pairingFlowHelper.moveToNextPage(true);
    }
  }
}
