/*
 * Builds a Google Play services client for the first-party People API, connects it through a
 * ConnectionManager and queries the device's account owners, with the query result delivered to an
 * HttpChecker callback. onStart must run before loadOwners, since it creates the client that the
 * owner query uses, and onStop tears the connection down again. If the client can't be created,
 * the listener is told of the failure instead. parseOwners picks one owner from a loaded buffer,
 * and the nested enums classify cameras by their Bluetooth advertisement and devices by whether
 * they have a display.
 */
package com.google.vr.wally.eva.pairing;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.people.Graph$LoadOwnersOptions;
import com.google.android.gms.people.People;
import com.google.android.gms.people.People$PeopleOptions1p;
import com.google.android.gms.people.People$ReleasableResult;
import com.google.android.gms.people.model.Owner;
import com.google.vr.wally.eva.gms.ConnectionManager;
import com.google.vr.wally.eva.gms.ConnectionManager$ConnectionManagerResult;
import com.google.vr.wally.eva.gms.GMSChecker;
import com.google.vr.wally.eva.remotecamera.HttpChecker;
import com.google.vr.wally.eva.transfer.DownloadTaskFactory;
import com.polidea.rxandroidble2.scan.ScanResult;

/** Connects a People API client and loads the account owners of the device. */
public class CameraTypeHelper {

  // Google Play Services API client.
  public GoogleApiClient client;
  // Manages the connection of the API client.
  public ConnectionManager connectionManager;
  // Listener notified of the helper's results.
  public final DownloadTaskFactory listener;
  // Activity that owns this helper.
  public final AppCompatActivity activity;

  public CameraTypeHelper(AppCompatActivity activity, DownloadTaskFactory listener) {
    this.activity = activity;
    this.listener = listener;
  }

  public void onStart() {
    this.client = createPeopleApiClient(activity);
    // A null client means the Play services check failed; the manager is cleared so disconnect
    // skips it, and the listener gets the failure message instead of a connection attempt.
    if (this.client == null) {
      this.connectionManager = null;
      listener.onFailure("Google Play services error: not installed or up to date");
      return;
    }
    this.connectionManager = new ConnectionManager(this.client);
    // The result object is handed this helper, and the connection is started only after the
    // manager wraps a non-null client.
    this.connectionManager.connect(new ConnectionManager$ConnectionManagerResult(this));
  }

  public void disconnect() {
    client = null;
    // The client field is cleared first; the manager's client is then disconnected only while
    // connected or connecting, and a null manager (Play services missing) is skipped.
    if (connectionManager != null && (connectionManager.apiClient.isConnected() || connectionManager.apiClient.isConnecting())) {
      connectionManager.apiClient.disconnect();
    }
  }

  public void onStop() {
    disconnect();
  }

  public void loadOwners() {
    Graph$LoadOwnersOptions loadOwnersOptions = new Graph$LoadOwnersOptions();
    loadOwnersOptions.zzcar = false;
    final PendingResult<People$ReleasableResult> loadOwnersResult =
        People.GraphApi.loadOwners(client, loadOwnersOptions);
    // The owner buffer arrives asynchronously in the HttpChecker callback, which is handed this
    // helper.
    loadOwnersResult.setResultCallback(new HttpChecker(this));
  }

  /**
   * Returns the dasher account if it exists, otherwise the first owner, or null when there are
   * no owners.
   */
  public static Owner parseOwners(AbstractDataBuffer owners) {
    // A null or empty buffer gives null. Example: for owners [A (not dasher), B (dasher)] B is
    // returned; for [A, C] with neither a dasher account, A is returned. Only an isDasherAccount
    // value of exactly 1 counts.
    if (owners != null && owners.getCount() > 0) {
      for (Owner owner : (AbstractDataBuffer<Owner>) owners) {
        if (owner.isDasherAccount() == 1) {
          return owner;
        }
      }
      return owners.get(0);
    }
    return null;
  }

  public enum CameraType {
    UNKNOWN,
    LENOVO,
    EMULATOR,
    YI;

    /** The type a camera advertises as the key of its manufacturer data. */
    public static CameraType fromBluetoothDevice(ScanResult scanResult) {
      // Only the first key of the manufacturer-specific data is compared; any key not listed maps
      // to UNKNOWN.
      switch (scanResult.getScanRecord().getManufacturerSpecificData().keyAt(0)) {
        case 709:
          return LENOVO;
        case 224:
          return EMULATOR;
        case 1441:
          return YI;
        default:
          return UNKNOWN;
      }
    }
  }

  public enum DeviceType {
    UNKNOWN,
    WITH_DISPLAY,
    WITHOUT_DISPLAY
  }

  public static GoogleApiClient createPeopleApiClient(Context context) {
    GMSChecker gmsChecker = new GMSChecker(context);
    // A failed check ends here with null, which onStart turns into a failure report.
    if (!gmsChecker.checkAndWarn()) {
      return null;
    }

    People$PeopleOptions1p.Builder builder = new People$PeopleOptions1p.Builder();
    // The fixed client application ID set here must be non-negative to pass the check on the next
    // line.
    builder.zzcaT = 621;
    zzd.zzb(builder.zzcaT >= 0, "Must provide valid client application ID!");
    People$PeopleOptions1p peopleOptions = new People$PeopleOptions1p(builder);
    // The People options built from the builder are attached to the first-party People API.
    return new GoogleApiClient.Builder(context)
        .addApi(People.API_1P, peopleOptions)
        .build();
  }
}
