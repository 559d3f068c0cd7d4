/*
 * A pairing page that gathers location permission, location services and Bluetooth before the flow
 * moves on. Two switches are combined so the next button shows only while both are on. Pressing
 * next runs requestPermissionsOrMoveToNextPage, which handles one missing requirement at a time.
 * The permission and settings callbacks call it again until every check passes, and it then turns
 * on Bluetooth and advances the pager.
 */
package com.google.vr.wally.eva.pairing;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.polidea.rxandroidble2.helpers.LocationServicesOkObservable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Requests Bluetooth, location, and location provider permissions.
 */
public final class BluetoothPermissionFragment extends PairingPagerFragment {

  /**
   * Set only by onFragmentSelected, so it can still be null when the switches first emit, hence
   * the check in the subscriber.
   */
  public Button nextButton;
  private final CompositeDisposable subscriptions = new CompositeDisposable();

  /**
   * Runtime location permission starts at API 23 (M), so on older devices the permission rows are
   * hidden.
   */
  static boolean isLocationPermissionRequired() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  static boolean isLocationProviderRequired() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  /**
   * Blocks the calling thread until the library emits its first value about location services.
   */
  static boolean isLocationProviderEnabled(Context context) {
    return LocationServicesOkObservable.createInstance(context)
            .blockingFirst()
            .booleanValue();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.pairing_flow_setup, container, /* attachToRoot= */ false);
    if (!isLocationPermissionRequired()) {
      view.findViewById(R.id.location_permission).setVisibility(View.GONE);
      view.findViewById(R.id.location_permission_desc).setVisibility(View.GONE);
    }

    final SwitchCompat switchLocation = view.findViewById(R.id.permission_location);
    final SwitchCompat switchBluetooth = view.findViewById(R.id.permission_bluetooth);

    // checkedChanges emits each switch's current state on subscribe, so combineLatest sets the
    // button visibility at once. Afterwards it updates on every toggle, true only when both
    // switches are on.
    subscriptions.add(
            Observable.combineLatest(
                    RxCompoundButton.checkedChanges(switchBluetooth),
                    RxCompoundButton.checkedChanges(switchLocation),
                    (bluetoothChecked, locationChecked) -> bluetoothChecked && locationChecked)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            enable -> {
                              if (nextButton != null) {
                                if (enable) {
                                  nextButton.setVisibility(View.VISIBLE);
                                } else {
                                  // INVISIBLE rather than GONE keeps the button's layout space
                                  // while it is hidden.
                                  nextButton.setVisibility(View.INVISIBLE);
                                }
                              }
                            }));
    return view;
  }

  @Override
  public void onDestroyView() {
    // Stops the switch listeners so no callback touches nextButton after the view is gone.
    subscriptions.dispose();
    super.onDestroyView();
  }

  @Override
  public void onFragmentSelected(Button previousButton, Button nextButton) {
    super.onFragmentSelected(previousButton, nextButton);
    // When detached, nextButton is not stored and no click listener is set.
    if (getActivity() == null) {
      return;
    }
    this.nextButton = nextButton;
    nextButton.setText(R.string.action_oobe_next);
    previousButton.setText(R.string.action_oobe_decline);
    nextButton.setOnClickListener(view -> requestPermissionsOrMoveToNextPage());
  }

  @Override
  public boolean canGoBack() {
    // Back navigation is refused on this page.
    return false;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // The request code and grant arrays are ignored, and only the current permission state decides
    // whether to continue. A denial leaves the user on this page.
    if (ClockSkewProvider$Unknown.hasLocationPermission(getActivity())) {
      requestPermissionsOrMoveToNextPage();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Code 0 matches the settings launch below. Returning from settings re-runs the checks, so if
    // the provider is still off, settings opens again.
    if (requestCode == 0) { // Location provider settings
      requestPermissionsOrMoveToNextPage();
    }
  }

  /**
   * The checks run in order: permission, then provider, then Bluetooth. For example, on API 23
   * without permission it requests permission. After the grant, the callback re-enters, finds the
   * provider off and opens settings. On return with the provider on, it enables Bluetooth and
   * advances.
   */
  void requestPermissionsOrMoveToNextPage() {
    if (isLocationPermissionRequired() && !ClockSkewProvider$Unknown.hasLocationPermission(getActivity())) {
      ClockSkewProvider$Unknown.requestLocationPermission(this);
    } else if (isLocationProviderRequired() && !isLocationProviderEnabled(getContext())) {
      startActivityForResult(
              new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS),
              /* requestCode= */ 0);
    } else {
      // enable() returns before Bluetooth is actually on, so the page advances without waiting for
      // it.
      if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
        BluetoothAdapter.getDefaultAdapter().enable();
      }
      ((PairingFlowActivity) getActivity())
              .pairingFlowHelper.moveToNextPage(/* animate= */ true);
    }
  }
}
