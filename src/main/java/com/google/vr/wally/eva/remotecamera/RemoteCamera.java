/*
 * Represents one paired camera that the phone reaches over an encrypted Bluetooth link, with an
 * optional Wi-Fi HTTP path chosen through SmartSwitchingApiEndpoint. The constructor restores the
 * key, capabilities, firmware version, preferences and cached box from CameraDatabase, then starts
 * helper objects whose disposables close() releases. tryReuseExistingConnection adopts a cached
 * Bluetooth link, wraps it in an auto-retrying endpoint whose state drives
 * bluetoothConnectionStateObservable, and prepares the camera: it reads status and clock skew,
 * refreshes capabilities, syncs time and Wi-Fi country code, then publishes status and CONNECTED
 * and wires heartbeat and Wi-Fi demand. Later status arrives through refreshStatus on each
 * heartbeat, and invalidateBluetoothEndpoint and setDisconnected tear the link down.
 */
package com.google.vr.wally.eva.remotecamera;

import static java.lang.Math.abs;

import android.content.ContentValues;
import android.content.Context;
import android.support.annotation.Nullable;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.time.Clock;
import com.google.protobuf.ByteString;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.Camera$BluetoothConnectionState;
import com.google.vr.wally.eva.camera.Camera$WifiConnectionState;
import com.google.vr.wally.eva.camera.CameraApiClient;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.camera.CameraApiEndpoint;
import com.google.vr.wally.eva.camera.CameraDatabase;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.camera.CameraMediaClient;
import com.google.vr.wally.eva.camera.CameraMediaListCache;
import com.google.vr.wally.eva.camera.CameraAnalyticsReporter;
import com.google.vr.wally.eva.camera.CameraUpdateManager;
import com.google.vr.wally.eva.camera.ClockSkewProvider;
import com.google.vr.wally.eva.camera.WifiConnectionManager;
import com.google.vr.wally.eva.common.AppLifecycleState;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.MainThreadCheck;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr.wally.eva.communication.bluetooth.AesEncryptor;
import com.google.vr.wally.eva.communication.bluetooth.AutoRetryBluetoothApiEndpoint;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothApiEndpoint.CameraStatusListener;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothApiEndpointFactory;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothCameraConnection;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothCameraConnectionManager;
import com.google.vr.wally.eva.communication.wifi.HttpApiEndpoint;
import com.google.vr.wally.eva.wifi.InternetConnectionPolicy;
import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraApi$CameraApiResponse;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraPairingApi$CameraPreferences;
import com.google.vr180.CameraPairingApi$CameraId;
import com.google.vr180.common.communication.BluetoothConstants;
import com.google.vr180.common.logging.Log;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

import org.joda.time.Duration;

/**
 * A camera with a bluetooth connection.
 */
public final class RemoteCamera implements Camera {
  /**
   * Cached box restored from the database; it is replaced only after a full fetch passes its
   * checksum and is stored, and it stays null until one has been saved.
   */
  @Nullable private CameraApi$CameraApiResponse.Sv3DBoxResponse sv3DBox;

  /**
   * 15000 ms, so the heartbeat refreshes status every 15 seconds while anyone is subscribed.
   */
  private static final Duration HEARTBEAT_INTERVAL = Duration.millis(15000);
  public final Context context;
  public final CameraPairingApi$CameraId id;
  /**
   * Read from the "shared_key" column; every new Bluetooth endpoint gets an AesEncryptor built
   * from it.
   */
  public final byte[] sharedKey;
  public CameraDatabase database;
  /**
   * Refetched during connection preparation when it is null or when the firmware version in the
   * camera status differs from capabilitiesFirmwareVersion.
   */
  @Nullable public CameraApi$CameraCapabilities capabilities;
  /**
   * Firmware version that the stored capabilities belong to, persisted as UTF-8 bytes under
   * "firmwareVersion" next to them.
   */
  @Nullable public String capabilitiesFirmwareVersion;
  /**
   * Source of the display name; setName rebuilds it and writes the serialized message back to the
   * "preferences" column.
   */
  @Nullable private CameraPairingApi$CameraPreferences preferences;

  /**
   * Passed to each AutoRetryBluetoothApiEndpoint this class creates, so all endpoints of this
   * camera share one executor.
   */
  public final PrioritizedThreadPoolExecutor bluetoothExecutor = new PrioritizedThreadPoolExecutor(
      1,
      100);

  /**
   * Holds the camera clock minus the phone clock in milliseconds; it stays null until the first
   * status is read, and both refreshStatus and connection preparation overwrite it.
   */
  static final class CameraClockSkewProvider implements ClockSkewProvider {
    @Nullable public Long clockSkew = null;

    @Override
    public Long getClockSkew() {
      // May return null when no status has been read yet, so callers must handle a missing skew.
      return clockSkew;
    }
  }

  /**
   * One instance shared by every CameraApiClient from getApiClient, so a skew computed once
   * applies to all later requests.
   */
  public final CameraClockSkewProvider clockSkewProvider = new CameraClockSkewProvider();

  public final WifiConnectionManager wifiConnectionManager;
  public final CameraUpdateManager updateManager;
  /**
   * Keeps the latest camera status; it has no initial value, so getCachedCameraStatus returns null
   * until the first status is published.
   */
  public final BehaviorSubject<CameraApi$CameraStatus> cameraStatusObservable =
      BehaviorSubject.create();
  /**
   * Has no initial value and only setName emits into it, so subscribers see nothing until the
   * camera is renamed.
   */
  private final BehaviorSubject<String> nameSubject = BehaviorSubject.create();
  public final DemandManager demandManager;
  private final CameraMediaListCache mediaCache = new CameraMediaListCache(this);

  // Refreshes the camera status on every heartbeat while subscribed.
  public final Flowable<Long> statusHeartbeatDemandObservable = Observable.interval(
      0,
      HEARTBEAT_INTERVAL.getMillis(),
      TimeUnit.MILLISECONDS,
      Schedulers.io())
      .toFlowable(BackpressureStrategy.DROP)
      .doOnNext(x -> refreshStatus())
      .publish()
      .refCount();

  /**
   * Starts at DISCONNECTED so a new subscriber immediately learns the current state before any
   * endpoint exists.
   */
  public final BehaviorSubject<Camera$BluetoothConnectionState> bluetoothConnectionStateObservable =
      BehaviorSubject.createDefault(Camera$BluetoothConnectionState.DISCONNECTED);

  /**
   * Holds the three helper objects registered in the constructor; close() disposes them together.
   */
  private final CompositeDisposable subscriptions = new CompositeDisposable();

  /**
   * Non-null means the camera counts as connected (see isConnected); volatile because it is
   * written from Rx callbacks on the io scheduler and read from background threads in
   * refreshStatus.
   */
  @Nullable
  public volatile AutoRetryBluetoothApiEndpoint bluetoothApiEndpoint;
  /**
   * This indicates we have something attempting to maintain a connection with or is currently
   * connected to this cameraConnection.
   */
  @Nullable public BluetoothCameraConnection cameraConnection;
  /**
   * Subscription to the endpoint's retry state; invalidateBluetoothEndpoint disposes and clears it
   * together with the endpoint.
   */
  @Nullable public Disposable bluetoothApiEnpointStateSubscription;

  /**
   * The database must be fetched first because every field loaded below is read from it, and the
   * sub-managers are built last because they receive this and may read the fields already set.
   */
  public RemoteCamera(Context context, CameraPairingApi$CameraId id, CameraManager cameraManager) {
    this.context = context;
    this.id = id;
    database = InstanceMap.get(CameraDatabase.class);
    sharedKey = database.getFieldForCamera(id, "shared_key");
    capabilities = database.getCameraCapabilities(id);
    byte[] fw = database.getFieldForCamera(id, "firmwareVersion");
    capabilitiesFirmwareVersion =
        fw == null ? null : new String(fw, StandardCharsets.UTF_8);
    preferences = database.getCameraPreferences(id);
    sv3DBox = database.getCameraSv3DBox(id);

    // Load the sub-managers
    wifiConnectionManager = new WifiConnectionManager(context, this, cameraManager);
    updateManager = new CameraUpdateManager(this);
    demandManager = new DemandManager(this);

    // Each helper is added as a disposable so close() can stop all of them with one dispose call.
    subscriptions.add(new CameraAnalyticsReporter(this));
    subscriptions.add(new UpdateChecker(context, this));
    subscriptions.add(new NotificationPuller(this));
  }

  /**
   * Uses the stored name when the preferences carry one, otherwise the localized default camera
   * name.
   */
  @Override
  public String getName() {
    if (preferences.hasName()) {
      return preferences.getName();
    } else {
      return context.getString(R.string.default_camera_name);
    }
  }

  @Override
  public Observable<String> getNameObservable() {
    return nameSubject;
  }

  @Override
  public CameraPairingApi$CameraId getId() {
    return id;
  }

  @Override
  public byte[] getSharedKey() {
    return sharedKey;
  }

  /**
   * Updates the in-memory preferences, writes them to the row whose public_key matches this
   * camera, reloads the database's camera list, and only then emits the new name, so listeners
   * that reread the database see the new value.
   */
  @Override
  public void setName(String name) {
    // Write name to database
    preferences = preferences.toBuilder().setName(name).build();
    Preconditions.checkNotNull(preferences);
    ContentValues values = new ContentValues();
    values.put("preferences", preferences.toByteArray());
    database.db.update("Cameras", values, "public_key = ?", CameraDatabase.getSelectionArgs(id));
    database.refreshCameras();
    // And publish update.
    nameSubject.onNext(name);
  }

  @Override
  public Flowable<CameraApi$CameraStatus> getCameraStatus() {
    // LATEST backpressure lets a slow consumer skip intermediate statuses and receive only the
    // newest.
    return cameraStatusObservable.toFlowable(BackpressureStrategy.LATEST);
  }

  @Override
  public CameraApi$CameraStatus getCachedCameraStatus() {
    // Returns null before any status has been published.
    return cameraStatusObservable.getValue();
  }

  @Override
  public Flowable<Camera$BluetoothConnectionState> getBluetoothConnectionState() {
    // distinctUntilChanged drops repeats; for example, the default DISCONNECTED followed by the
    // DISCONNECTED that invalidateBluetoothEndpoint sends yields one emission.
    return bluetoothConnectionStateObservable.distinctUntilChanged()
        .toFlowable(BackpressureStrategy.LATEST);
  }

  @Override
  public CameraApi$CameraCapabilities getCameraCapabilities() {
    return capabilities;
  }

  /**
   * Makes blocking API calls and returns null on any API or I/O failure, so it must not run on the
   * main thread.
   */
  @Override
  @Nullable
  public CameraApi$CameraApiResponse.Sv3DBoxResponse getCameraSv3DBox() {
    try {
      // Requests just the chunk at offset 0 with a size argument of 1 to read the camera's current
      // checksum; if it equals the cached one, the full download is skipped.
      if (sv3DBox != null && getApiClient().getCameraSv3DBoxChunk(0, 1).getChecksum() == sv3DBox
          .getChecksum()) {
        Log.d("RemoteCamera", "Using cached SV3D box.");
        return sv3DBox;
      }
      long startTime = System.currentTimeMillis();

      // Fetch the box in chunks and verify the assembled data against its checksum.
      CameraApiClient apiClient = getApiClient();
      // Holds the bytes assembled so far; its size is also the offset of the next request.
      ByteString data = ByteString.EMPTY;
      // The checksum stays null until the first chunk arrives.
      Integer checksum = null;
      int offset = 0;
      while (true) {
        Log.d("CameraApiClient", "Fetching Sv3D chunk offset=" + offset);
        // Each request starts where the assembled data ends; for a total of 2500 with chunks of
        // 1000 bytes, offsets go 0, 1000, 2000 and the loop stops at 2500.
        CameraApi$CameraApiResponse.Sv3DBoxResponse chunk = apiClient.getCameraSv3DBoxChunk(offset, 1000);
        data = data.concat(chunk.getData());
        offset = data.size();
        // Every chunk must carry the same checksum as the one before it; a different value means
        // the box changed mid-download, and the partial data is discarded by throwing.
        if (checksum != null && checksum != chunk.getChecksum()) {
          Log.e("CameraApiClient", "Sv3DBox changed during fetch.");
          throw new CameraApiClient$DaydreamCameraException(CameraApi$CameraApiResponse.ResponseStatus.StatusCode.ERROR);
        }
        checksum = chunk.getChecksum();
        // Uses the total size reported by the latest chunk, so the loop ends as soon as the
        // assembled length reaches or passes it.
        if (data.size() >= chunk.getTotalSize()) {
          break;
        }
      }
      if (checksum == null) {
        Log.e("CameraApiClient", "Sv3DBox checksum missing.");
        throw new CameraApiClient$DaydreamCameraException(CameraApi$CameraApiResponse.ResponseStatus.StatusCode.ERROR);
      }
      // CRC32 over the whole assembled data is compared with the camera's checksum.
      CRC32 crc = new CRC32();
      crc.update(data.toByteArray());
      // getValue gives an unsigned 32-bit value in a long; the int cast keeps the low 32 bits so
      // it matches the signed checksum, e.g. 0xFFFFFFFF becomes -1.
      if ((int) crc.getValue() != checksum) {
        Log.e("CameraApiClient", "Sv3DBox data does not match checksum.");
        throw new CameraApiClient$DaydreamCameraException(CameraApi$CameraApiResponse.ResponseStatus.StatusCode.ERROR);
      }
      // Rebuilt so the stored total size equals the number of bytes actually assembled.
      CameraApi$CameraApiResponse.Sv3DBoxResponse box = CameraApi$CameraApiResponse.Sv3DBoxResponse.newBuilder()
          .setData(data).setChecksum(checksum).setTotalSize(data.size()).build();

      Preconditions.checkNotNull(box);
      ContentValues values = new ContentValues();
      values.put("sv3D_box", box.toByteArray());
      // The box is persisted and then reread from the database, so the cache and the return value
      // match what is stored.
      database.db.update("Cameras", values, "public_key = ?", CameraDatabase.getSelectionArgs(id));
      sv3DBox = database.getCameraSv3DBox(id);
      Log.i("RemoteCamera", "GetCameraSv3DBox took " + (System.currentTimeMillis() - startTime) +
          "ms.");
      return sv3DBox;
    } catch (CameraApiClient$DaydreamCameraException | IOException e) {
      Log.e("RemoteCamera", "Unable to update the camera sv3D box.", e);
      return null;
    }
  }

  @Override
  public Flowable<Camera$WifiConnectionState> getWifiConnectionState() {
    // Maps each emission of the HTTP connection info to CONNECTED when info is present and
    // DISCONNECTED when it is absent.
    return wifiConnectionManager.getHttpConnectionInfo().map(info -> {
      if (info.isPresent()) {
        return Camera$WifiConnectionState.CONNECTED;
      } else {
        return Camera$WifiConnectionState.DISCONNECTED;
      }
    });
  }

  @Override
  public boolean hasWifiConnection() {
    // Reads the current value directly instead of subscribing, so the answer reflects this moment
    // only.
    return wifiConnectionManager.getHttpConnectionInfoValue().isPresent();
  }

  @Override
  public ClockSkewProvider getClockSkewProvider() {
    return clockSkewProvider;
  }

  /**
   * Phone time in milliseconds, taken from the Clock registered in InstanceMap; used as the
   * reference for clock skew.
   */
  static long getUtcTimestamp() {
    return InstanceMap.get(Clock.class).now().getMillis();
  }

  @Override
  public CameraApiClient getApiClient() {
    // Builds a fresh client on every call; all of them share clockSkewProvider, and
    // SmartSwitchingApiEndpoint receives this camera.
    return new CameraApiClient(new SmartSwitchingApiEndpoint(this), clockSkewProvider);
  }

  @Override
  public Optional<CameraApiEndpoint> getWifiApiEndpoint() {
    // Absent when there is no HTTP connection info; otherwise the info is wrapped in an
    // HttpApiEndpoint.
    return wifiConnectionManager.getHttpConnectionInfoValue().transform(HttpApiEndpoint::new);
  }

  /**
   * Performs a blocking status request, hence the main-thread assertion; without a Bluetooth
   * endpoint it only logs and returns.
   */
  @Override
  public void refreshStatus() {
    MainThreadCheck.assertNotMainThread();
    try {
      if (!Optional.fromNullable(bluetoothApiEndpoint).isPresent()) {
        Log.d("RemoteCamera",
            "Camera is not connected. Unable to refresh status.");
        return;
      }
      CameraApi$CameraStatus status = getApiClient().getStatus();
      // Skew and status are updated only when the new status differs from the cached one, so an
      // unchanged status leaves the skew and subscribers untouched.
      if (status != null && !status.equals(cameraStatusObservable.getValue())) {
        // Example: a device timestamp of 1,000,500 against a phone time of 1,000,000 gives a skew
        // of 500 ms.
        clockSkewProvider.clockSkew = status.getDeviceTimestamp() - getUtcTimestamp();
        cameraStatusObservable.onNext(status);
      }
    } catch (CameraApiClient$DaydreamCameraException | IOException e) {
      Log.e("RemoteCamera", "Unable to refresh camera status. " +
          e.getMessage());
    }
  }

  @Override
  public boolean isConnected() {
    // Tests only that the endpoint reference is set, not whether the endpoint itself currently
    // reports a live link.
    return Optional.fromNullable(bluetoothApiEndpoint).isPresent();
  }

  @Override
  public Completable tryReuseExistingConnection() {
    return Completable.create(emitter -> {
          BluetoothCameraConnection bluetoothCameraConnection = InstanceMap.get(
              BluetoothCameraConnectionManager.class).getCachedConnection(RemoteCamera.this.id);
          if (bluetoothCameraConnection == null) {
            emitter.onError(new IOException("No existing connection found."));
            return;
          }
          Log.d("RemoteCamera", "Camera is already connected.");

          try {
            if (!isConnected()) {
              // Locking this lets only one caller adopt a given link; a second caller that finds
              // the same connection already stored completes right away.
              synchronized (RemoteCamera.this) {
                if (cameraConnection != bluetoothCameraConnection) {
                  cameraConnection = bluetoothCameraConnection;
                } else {
                  emitter.onComplete();
                  return;
                }
              }

              Preconditions.checkNotNull(cameraConnection);

              // An existing endpoint that still reports connected is kept; otherwise a new one is
              // built on the adopted link.
              if (bluetoothApiEndpoint == null || !bluetoothApiEndpoint.isConnected()) {
                AesEncryptor encryptor = new AesEncryptor(sharedKey);
                bluetoothApiEndpoint = new AutoRetryBluetoothApiEndpoint(cameraConnection,
                    encryptor,
                    BluetoothConstants.CAMERA_SERVICE_UUID, new CameraStatusListener(this),
                    bluetoothExecutor,
                    new BluetoothApiEndpointFactory());

                // observe the auto retryState
                bluetoothApiEnpointStateSubscription =
                    bluetoothApiEndpoint.autoRetryStateBehaviorSubject.distinctUntilChanged()
                        .observeOn(Schedulers.io())
                        .subscribe(
                            autoRetryState -> {
                              // Each distinct retry state is handled on the io scheduler and
                              // mapped onto the public connection state.
                              Log.d("RemoteCamera", "Auto Retry Endpoint state " + autoRetryState);
                              switch (autoRetryState) {
                                case DISCONNECTED:
                                  // Clears the endpoint and its subscription and publishes
                                  // DISCONNECTED.
                                  invalidateBluetoothEndpoint(
                                      new Throwable("endpoint disconnected"));
                                  // A link that is still up stays cached; reusing it builds a
                                  // new endpoint.
                                  if (cameraConnection != null && cameraConnection.isConnected()) {
                                    cameraConnection = null;
                                  }
                                  break;
                                case CONNECTED:
                                  bluetoothConnectionStateObservable.onNext(
                                      Camera$BluetoothConnectionState.CONNECTED);
                                  break;
                                case RECONNECTING:
                                  bluetoothConnectionStateObservable.onNext(
                                      Camera$BluetoothConnectionState.CONNECTING);
                                  break;
                                case CONNECTING:
                                  // While a firmware update is running, a CONNECTING state tears
                                  // the endpoint down instead of reporting CONNECTING.
                                  if (updateManager.isUpdating()) {
                                    invalidateBluetoothEndpoint(new Throwable("update restart"));
                                  } else {
                                    bluetoothConnectionStateObservable.onNext(
                                        Camera$BluetoothConnectionState.CONNECTING);
                                  }
                                  break;
                                case INVALID_KEY:
                                  bluetoothConnectionStateObservable.onNext(
                                      Camera$BluetoothConnectionState.INVALID_KEY);
                                  break;
                              }
                            });
                // Preparation runs only when a new endpoint was built; any API or I/O failure here
                // disconnects and is rethrown.
                try {
                  CameraApi$CameraStatus status = getApiClient().getStatus();
                  // First skew estimate, taken from the status read just after the endpoint was
                  // created.
                  clockSkewProvider.clockSkew = status.getDeviceTimestamp() - getUtcTimestamp();
                  // Example: stored capabilities for firmware "1.2" while the camera reports "1.3"
                  // trigger a refetch; a null capabilities value always does.
                  if (capabilities == null || !status.getUpdateStatus().getFirmwareVersion()
                      .equals(capabilitiesFirmwareVersion)) {
                    CameraApiClient apiClient = getApiClient();
                    // The GET_CAPABILITIES request is built by hand with a header that requires a
                    // timestamp, sent at default priority, and its response status is checked
                    // before the capabilities are read from it.
                    CameraApi$CameraApiRequest request = CameraApi$CameraApiRequest.newBuilder()
                        .setType(CameraApi$CameraApiRequest.RequestType.GET_CAPABILITIES)
                        .setHeader(apiClient.createRequestHeader(
                            CameraApiClient.TimestampRequirement.REQUIRED))
                        .build();
                    CameraApi$CameraApiResponse response = apiClient.endpoint.doRequest(request,
                        PrioritizedThreadPoolExecutor.Priority.PRIORITY_DEFAULT);
                    CameraApiClient.checkResponseStatus(request, response);
                    capabilities = response.getCapabilities();
                    capabilitiesFirmwareVersion = status.getUpdateStatus().getFirmwareVersion();

                    Preconditions.checkNotNull(capabilities);
                    // Capabilities and their firmware version are written together so the next
                    // construction restores a matching pair.
                    ContentValues values = new ContentValues();
                    values.put("capabilities", capabilities.toByteArray());
                    values.put("firmwareVersion",
                        capabilitiesFirmwareVersion.getBytes(StandardCharsets.UTF_8));
                    database.db.update("Cameras", values, "public_key = ?",
                        CameraDatabase.getSelectionArgs(id));
                  }

                  // If camera clock is more than 10 seconds ahead or behind our clock, or if the
                  // time zone does not match the phone time zone, then force time sync.
                  if (abs(clockSkewProvider.clockSkew) > 10000
                      || (status.hasDeviceTimezone() && !TimeZone.getDefault().getID().equals(
                      status.getDeviceTimezone()))) {
                    // Example: a skew of 12000 ms, or a camera zone that differs from the phone's
                    // default zone, triggers the sync; a skew of -9000 ms with matching zones does
                    // not.
                    Date nowDate = new Date(getUtcTimestamp());
                    String timezoneId = TimeZone.getDefault().getID();
                    getApiClient().doConfigurationRequest(CameraApi$CameraApiRequest.ConfigurationRequest
                        .newBuilder().setTimeConfiguration(CameraApi$CameraApiRequest.ConfigurationRequest
                            .TimeConfiguration.newBuilder().setTimestamp(nowDate.getTime())
                            .setTimezone(timezoneId).build()).build());
                    // The skew is cleared before rereading status and then recomputed from the
                    // status taken after the sync.
                    clockSkewProvider.clockSkew = 0L;
                    status = getApiClient().getStatus();
                    clockSkewProvider.clockSkew = status.getDeviceTimestamp() - getUtcTimestamp();
                  }

                  // IF a wifi country code has already been set, make sure is matches the camera.
                  if (status.getWifiStatus().hasWifiCountryCode()) {
                    // The phone's code is pushed only when the camera already reports a code and
                    // the phone's code passes the validity check.
                    String wifiCountryCode = InternetConnectionPolicy.getWifiCountryCode(context);
                    String cameraWifiCountryCode = status.getWifiStatus().getWifiCountryCode();
                    if (InternetConnectionPolicy.isValidCountryCode(wifiCountryCode)) {
                      if (!wifiCountryCode.equals(cameraWifiCountryCode)) {
                        Log.d("RemoteCamera", "Set country code from " + cameraWifiCountryCode +
                            " to " + wifiCountryCode);
                        getApiClient().doConfigurationRequest(CameraApi$CameraApiRequest.ConfigurationRequest
                            .newBuilder().setWifiNetworkConfiguration(CameraApi$CameraApiRequest
                                .ConfigurationRequest.WifiNetworkConfiguration.newBuilder()
                                .setWifiCountryCode(wifiCountryCode).build()).build());
                      }
                    }
                  }

                  // Status and CONNECTED are published only after preparation succeeds, so
                  // subscribers never see CONNECTED without a status.
                  cameraStatusObservable.onNext(status);
                  bluetoothConnectionStateObservable
                      .onNext(Camera$BluetoothConnectionState.CONNECTED);

                  // Keep heartbeat and wifi demand in sync with whether this camera is active
                  // and the app is in the foreground.
                  demandManager.cameraActiveAndAppForegroundSubscription = Observable.combineLatest(
                      InstanceMap.get(CameraManager.class).activeCameraObservable,
                      InstanceMap.get(AppLifecycleState.class).appIsForegroundSubject,
                      (activeCamera, appIsForeground) ->
                          demandManager.camera.equals(activeCamera.orNull()) && appIsForeground)
                      .distinctUntilChanged()
                      .subscribe(isActive -> demandManager.updateHeartbeatAndWifiDemand(isActive));
                  // Applies demand from the current active camera and foreground state right away;
                  // the combined subscription above handles later changes.
                  demandManager.updateHeartbeatAndWifiDemand(
                      demandManager.camera.equals(
                          InstanceMap.get(CameraManager.class).getActiveCamera().orNull())
                          && InstanceMap.get(AppLifecycleState.class).isForeground());
                } catch (CameraApiClient$DaydreamCameraException | IOException e) {
                  Log.e("RemoteCamera", "Unable to prepare camera.", e);
                  // Drops the endpoint and also closes the underlying link before the error is
                  // reported.
                  setDisconnected(new Throwable("prepareCamera() failed"));
                  // Wrapped as an IOException so the outer catch reports it through
                  // emitter.onError.
                  throw new IOException(e);
                }
              }
            }
            // Also reached when the camera was already connected or an existing endpoint was kept.
            emitter.onComplete();
          } catch (IOException e) {
            Log.e("RemoteCamera", "Failed to use existing connection for active camera", e);
            emitter.onError(e);
          }
        }
    );
  }

  @Override
  public void startRefreshStatus() {
    // Moves the blocking refresh onto the shared background executor, which satisfies the
    // main-thread check in refreshStatus.
    InstanceMap.get(BackgroundExecutorProvider.class).executor
        .execute(this::refreshStatus);
  }

  @Override
  public CameraMediaClient getMediaClient() {
    InstanceMap.get(HttpMediaClient.Factory.class);
    // Each call builds a new media client on the HTTP connection-info stream, so it follows Wi-Fi
    // changes.
    return new HttpMediaClient(wifiConnectionManager.getHttpConnectionInfo());
  }

  @Override
  public CameraMediaListCache getMediaCache() {
    return mediaCache;
  }

  @Override
  public WifiConnectionManager getWifiConnectionManager() {
    return wifiConnectionManager;
  }

  /**
   * Releases helpers and Wi-Fi first, then drops demand subscriptions that are still active, and
   * disconnects Bluetooth last.
   */
  @Override
  public void close() {
    // Disconnect subscriptions, http endpoint, demand and bluetooth endpoint
    subscriptions.dispose();
    wifiConnectionManager.release();
    // Each demand subscription is disposed only if it exists and is still active, so calling close
    // on a camera that never connected is harmless.
    if (demandManager.cameraActiveAndAppForegroundSubscription != null
        && !demandManager.cameraActiveAndAppForegroundSubscription.isDisposed()) {
      demandManager.cameraActiveAndAppForegroundSubscription.dispose();
    }
    if (demandManager.wifiDemandSubscription != null
        && !demandManager.wifiDemandSubscription.isDisposed()) {
      Log.d("DemandManager",
          demandManager.camera.getName() + ": Deactivating camera wifi demand");
      demandManager.wifiDemandSubscription.dispose();
    }
    if (demandManager.heartbeatSubscription != null
        && !demandManager.heartbeatSubscription.isDisposed()) {
      Log.d("DemandManager", demandManager.camera.getName() + ": Deactivating heartbeat");
      demandManager.heartbeatSubscription.dispose();
    }
    // Runs last so the DISCONNECTED state is published after all other resources are released.
    setDisconnected(new Throwable("Camera close() called"));
  }

  @Override
  public CameraUpdateManager getUpdateManager() {
    return updateManager;
  }

  /**
   * Drops the endpoint and its state subscription but leaves cameraConnection open; repeated calls
   * are harmless because every step checks for null.
   */
  void invalidateBluetoothEndpoint(Throwable throwable) {
    // reset this camera's values
    Log.d("RemoteCamera", "Camera endpoint invalidated: " + throwable.getMessage());

    if (bluetoothApiEndpoint != null) {
      // Closes the endpoint with the same throwable that is logged, so its listeners see the same
      // cause.
      bluetoothApiEndpoint.close(throwable);
    }
    if (bluetoothApiEnpointStateSubscription != null && !bluetoothApiEnpointStateSubscription
        .isDisposed()) {
      bluetoothApiEnpointStateSubscription.dispose();
    }
    // Clearing both references makes isConnected return false and lets tryReuseExistingConnection
    // build a new endpoint.
    bluetoothApiEnpointStateSubscription = null;
    bluetoothApiEndpoint = null;

    // The camera connection is left open here; callers decide whether to close it.

    // This must come after the nulls (happen-upon-state-change-synchronously)
    bluetoothConnectionStateObservable.onNext(Camera$BluetoothConnectionState.DISCONNECTED);
  }

  /**
   * Does everything invalidateBluetoothEndpoint does and also closes the link, while the
   * cameraConnection reference itself is kept.
   */
  void setDisconnected(Throwable throwable) {
    Log.d("RemoteCamera", "Camera set disconnected: " + throwable.getMessage());

    // reset this camera's values
    invalidateBluetoothEndpoint(throwable);

    if (cameraConnection != null) {
      cameraConnection.close(new Throwable("setDisconnected() called"));
    }
  }
}
