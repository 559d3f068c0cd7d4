/*
 * Serves two Rx roles. As a Function, it maps a BLE scan result to a CameraTypeHelper.CameraType
 * using one manufacturer-specific data key from its scan record, and unrecognised keys give
 * UNKNOWN. As a Consumer, it takes a Boolean, stores it in the default shared preferences under
 * disableWifiDirect_2, and asks the active camera, if there is one, to refresh its status.
 */
package com.google.vr.wally.eva.settings;

import android.preference.PreferenceManager;

import com.google.common.base.Optional;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.pairing.BluetoothCameraTypeScanner;
import com.google.vr.wally.eva.pairing.CameraTypeHelper;
import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * AppSettingsScanHandler takes scan results from a {@link BluetoothCameraTypeScanner} and outputs
 * the CameraType emitting the scan result.
 */
public class AppSettingsScanHandler implements Consumer, Function {
  private AppSettingsActivity activity;

  public final BluetoothCameraTypeScanner scanner;

  public AppSettingsScanHandler(BluetoothCameraTypeScanner scanner) {
    this.scanner = scanner;
  }

  @Override
  public final Object apply(Object param) {
    ScanResult scanResult;

    scanResult = (ScanResult) param;

    // Only the key at index 0 is checked; SparseArray keeps its keys sorted in ascending order, so
    // a record with several manufacturer entries is typed by its smallest key.
    switch (scanResult.getScanRecord().getManufacturerSpecificData().keyAt(0)) {
      default:
        return CameraTypeHelper.CameraType.UNKNOWN;
      case 709:
        return CameraTypeHelper.CameraType.LENOVO;
      case 224:
        return CameraTypeHelper.CameraType.EMULATOR;
      case 1441:
        return CameraTypeHelper.CameraType.YI;
    }
  }

  @Override
  public final void accept(Object param) {
    boolean disableWifiDirect;
    Optional<Camera> activeCamera;

    // The cast throws ClassCastException if the stream emits anything other than a Boolean.
    disableWifiDirect = (Boolean) param;
    PreferenceManager.getDefaultSharedPreferences(
            InstanceMap.<Settings>get(Settings.class).context)
        .edit()
        .putBoolean("disableWifiDirect_2", disableWifiDirect)
        .apply();
    activeCamera = InstanceMap.<CameraManager>get(CameraManager.class).getActiveCamera();
    // With no active camera, the preference is only stored.
    if (activeCamera.isPresent()) {
      activeCamera.get().startRefreshStatus();
    }
  }
}
