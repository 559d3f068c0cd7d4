/*
 * Builds the list of pairing pages when it is created and grows it while the flow runs. A terms
 * page is added only if acceptance has not been stored, a permission page only if a location check
 * fails, and the scanning page always. A subscription to the camera type scanner then appends the
 * searching page on the first reported type and keeps that page's spinner filled with the distinct
 * type names seen. The subscription lives in subscriptions, which the activity disposes on
 * destroy.
 */
package com.google.vr.wally.eva.pairing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.ViewPagerAdapter;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.settings.Settings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the pages of the pairing flow and adds the searching page once the camera type scanner
 * reports its first camera type.
 */
public final class PairingFlowPagerAdapter extends ViewPagerAdapter {

  public final WifiStateCheck pairingFlowHelper;
  public final PairingAnalyticsEvent pairingEvent;

  /**
   * Null until the first camera type arrives; the callback creates it before anything reads it.
   */
  public BluetoothSearchingFragment searchingFragment;
  /**
   * Distinct display names in first-seen order; while empty it also marks that no type has arrived
   * yet.
   */
  public final List<String> cameraTypeList = new ArrayList<>();
  public final CompositeDisposable subscriptions = new CompositeDisposable();

  PairingFlowPagerAdapter(
      Context context,
      FragmentManager fragmentManager,
      WifiStateCheck pairingFlowHelper,
      PairingAnalyticsEvent pairingEvent) {
    super(context, fragmentManager, pairingFlowHelper);
    this.pairingFlowHelper = pairingFlowHelper;
    this.pairingEvent = pairingEvent;

    SharedPreferences sharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(InstanceMap.get(Settings.class).context);
    // The default false means a first run, with nothing stored, shows the terms page.
    if (!sharedPreferences.getBoolean("termsOfServiceAccepted", false)) {
      fragments.add(new StartupFragment());
    }

    // The permission page is skipped only when both checks pass: each one passes if its
    // requirement is off or met. Example: permission required but not granted makes the left side
    // false, so the page is added.
    if (!((!BluetoothPermissionFragment.isLocationPermissionRequired()
            || ClockSkewProvider$Unknown.hasLocationPermission(this.context))
        && (!BluetoothPermissionFragment.isLocationProviderRequired()
            || BluetoothPermissionFragment.isLocationProviderEnabled(this.context)))) {
      fragments.add(new BluetoothPermissionFragment());
    }

    CameraTypeScanningFragment fragment = new CameraTypeScanningFragment();
    fragments.add(fragment);
    // Retained so the scanning fragment, and the handler and timeout runnable read from it below,
    // survive configuration changes.
    fragment.setRetainInstance(true);

    InstanceMap.get(BluetoothCameraTypeScanner.class).resetScan();
    subscriptions.add(
        InstanceMap.get(BluetoothCameraTypeScanner.class)
            .getCameraTypeObservable()
            .observeOn(
                AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<CameraTypeHelper.CameraType>() {
                  @Override
                  public void accept(CameraTypeHelper.CameraType cameraType) {
                    // True only for the first emission, because the list is filled further down in
                    // the same call and never shrinks.
                    if (cameraTypeList.isEmpty()) {
                      searchingFragment = new BluetoothSearchingFragment();
                      searchingFragment.resultListener =
                          new BluetoothSearchingFragment.PairingResultListener(
                              PairingFlowPagerAdapter.this);
                      searchingFragment.pairingEvent = PairingFlowPagerAdapter.this.pairingEvent;
                      searchingFragment.setRetainInstance(true);
                      fragments.add(searchingFragment);

                      // The pager is told about the new page count before moving, so the move can
                      // reach the appended searching page.
                      notifyDataSetChanged();
                      applyRtl();
                      PairingFlowPagerAdapter.this.pairingFlowHelper.moveToNextPage(false);
                    }

                    Context adapterContext = PairingFlowPagerAdapter.this.context;
                    String cameraTypeName;
                    // Camera type ordinals: 1 = Lenovo, 2 = emulator, 3 = Yi.
                    switch (cameraType.ordinal()) {
                      case 1:
                        cameraTypeName = adapterContext.getString(R.string.camera_type_lenovo);
                        break;
                      case 2:
                        cameraTypeName = adapterContext.getString(R.string.camera_type_emulator);
                        break;
                      case 3:
                        cameraTypeName = adapterContext.getString(R.string.camera_type_yi);
                        break;
                      // Any ordinal outside 1 to 3, including 0, maps to the unknown name, so all
                      // such types share one spinner entry.
                      default:
                        cameraTypeName = adapterContext.getString(R.string.camera_type_unknown);
                    }
                    // A repeated type leaves the spinner untouched. The spinner is enabled only
                    // once two distinct names exist: the first type gives size 1 (disabled), a
                    // second distinct type gives size 2 (enabled).
                    if (!cameraTypeList.contains(cameraTypeName)) {
                      cameraTypeList.add(cameraTypeName);
                      searchingFragment.adapter.clear();
                      searchingFragment.adapter.addAll(cameraTypeList);
                      searchingFragment.adapter.notifyDataSetChanged();
                      searchingFragment.cameraSpinner.setEnabled(cameraTypeList.size() > 1);
                    }
                    // Runs on every emission, duplicates included, cancelling the scanning page's
                    // timeout whenever a type is seen.
                    fragment.mainHandler.removeCallbacks(fragment.scanTimeoutRunnable);
                  }
                }));
  }
}
