package com.google.vr.wally.eva.camera;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.EvaInternal$WifiDemandSource;
import com.google.vr.wally.eva.communication.wifi.HttpConnectionInfo;
import com.google.vr.wally.eva.wifi.DefaultConnectionPolicy;
import com.google.vr.wally.eva.wifi.HotspotHelper;
import com.google.vr.wally.eva.wifi.InternetConnectionPolicy;
import com.google.vr.wally.eva.wifi.PhoneToCameraPolicy;
import com.google.vr.wally.eva.wifi.WifiConnectionManagerImpl$DemandState;
import com.google.vr.wally.eva.wifi.WifiConnectionManagerImpl$DemandType;
import com.google.vr.wally.eva.wifi.WifiConnectionPolicy;
import com.google.vr.wally.eva.wifi.WifiDirectConnectionPolicy;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.common.logging.Log;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Coordinates reacting to camera status changes and the demand for wifi networks. */
public class WifiConnectionManager {
  /**
   * Policies are created once per manager and reused; setActivePolicy compares them with equals,
   * so switching back to one reuses the same instance.
   */
  public final CameraManager cameraManager;
  public final Camera camera;
  public final HotspotHelper hotspotHelper;
  public final WifiConnectionPolicy defaultPolicy;
  public final WifiConnectionPolicy phoneToCameraPolicy;
  public final WifiConnectionPolicy internetPolicy;
  public final WifiConnectionPolicy wifiDirectPolicy;
  public final WifiConnectionPolicy noopPolicy;

  /** Sync object for possible connection changes */
  public final Object connectionChangeLock = new Object();

  /** Map for describing various demands. */
  public final ImmutableMap<WifiConnectionManagerImpl$DemandType, WifiConnectionManagerImpl$DemandState>
      demandStates =
          ImmutableMap.of(
              WifiConnectionManagerImpl$DemandType.INTERNET,
              new WifiConnectionManagerImpl$DemandState(this),
              WifiConnectionManagerImpl$DemandType.PHONE_TO_CAMERA,
              new WifiConnectionManagerImpl$DemandState(this),
              WifiConnectionManagerImpl$DemandType.NOOP,
              new WifiConnectionManagerImpl$DemandState(this));

  /** Currently active connection policy. */
  public WifiConnectionPolicy activePolicy;

  /** Current connection info, absent when not connected. */
  public final BehaviorSubject<Optional<HttpConnectionInfo>> connectionInfoObservable =
      BehaviorSubject.createDefault(Optional.absent());

  /** Current subscriptions, to be dropped on release(). */
  public final CompositeDisposable subscriptions = new CompositeDisposable();

  /** Whether WifiDirect is supported by the configured camera. */
  public boolean wifiDirectSupported = false;

  public WifiConnectionManager(Context context, Camera camera, CameraManager cameraManager) {
    this.camera = camera;
    hotspotHelper = new HotspotHelper(context, camera);
    this.cameraManager = cameraManager;

    defaultPolicy = new DefaultConnectionPolicy(hotspotHelper);
    phoneToCameraPolicy = new PhoneToCameraPolicy(camera, hotspotHelper);
    internetPolicy = new InternetConnectionPolicy();
    wifiDirectPolicy = new WifiDirectConnectionPolicy(camera, hotspotHelper);
    noopPolicy = new WifiNoopPolicy();
    // Starts on the default policy so release() and setActivePolicy always have a non-null policy
    // to deactivate.
    activePolicy = defaultPolicy;

    // Status updates are handled on the IO scheduler, not on the thread that emits them.
    subscriptions.add(
        camera
            .getCameraStatus()
            .observeOn(Schedulers.io())
            .subscribe(status -> updateCameraConnection(status)));
    subscriptions.add(
        cameraManager
            .activeCameraObservable
            .observeOn(Schedulers.io())
            .subscribe(activeCamera -> onActiveCameraChanged()));
  }

  /** Marks the current connection as lost. */
  public synchronized void onHttpRequestFailure() {
    connectionInfoObservable.onNext(Optional.absent());
  }

  /** Stops monitoring the configured camera. */
  public synchronized void release() {
    subscriptions.dispose();
    // Subscriptions are disposed first, so status and active-camera callbacks stop driving policy
    // changes before the current policy is deactivated.
    activePolicy.deactivate();
  }

  public synchronized void updateWifiDirectSupported() {
    boolean supported = InternetConnectionPolicy.supportsDirect(camera);
    // Re-runs policy selection only when support flips, not on every status update.
    if (supported != wifiDirectSupported) {
      wifiDirectSupported = supported;
      chooseBestPolicy();
    }
  }

  /** Applies policies when the active camera changes. */
  public void onActiveCameraChanged() throws Exception {
    chooseBestPolicy();
  }

  /** Applies policies when the configured camera's status changes. */
  public void updateCameraConnection(CameraApi$CameraStatus status) {
    // A null status changes nothing, not even the published connection info.
    if (status == null) {
      return;
    }

    updateWifiDirectSupported();
    CameraApi$CameraStatus.HttpServerStatus serverStatus = status.getHttpServerStatus();

    Optional<HttpConnectionInfo> currentInfo = connectionInfoObservable.getValue();
    // Keeps the current connection when its hostname is still advertised and the active policy
    // still accepts it. Nothing is emitted, so subscribers see no repeat value.
    if (currentInfo.isPresent()
        && serverStatus.getCameraHostnameList().contains(currentInfo.get().hostName)
        && getActivePolicy().isConnectedUnderPolicy(currentInfo.get())) {
      return;
    }

    // Tries hostnames in list order and publishes the first one the active policy accepts. The
    // current hostname is skipped because it already failed the check above.
    for (String hostname : serverStatus.getCameraHostnameList()) {
      if (currentInfo.isPresent() && hostname.equals(currentInfo.get().hostName)) {
        continue;
      }

      HttpConnectionInfo newInfo =
          new HttpConnectionInfo(
              hostname,
              serverStatus.getCameraPort(),
              serverStatus.getCameraCertificateSignature().toByteArray(),
              camera.getSharedKey());
      if (getActivePolicy().isConnectedUnderPolicy(newInfo)) {
        connectionInfoObservable.onNext(Optional.of(newInfo));
        return;
      }
    }

    // If we are past the above, then none of the hostnames we had work. Disconnect.
    connectionInfoObservable.onNext(Optional.absent());
    // Give one chance for any racing/stale information which may have occured while we were
    // in the midst of the connection process.
    if (camera.getCachedCameraStatus() != null) {
      onConnectionChanged(camera.getCachedCameraStatus());
    }
  }

  /**
   * Returns an observable which publishes {@code HttpConnectionInfo} instances when they become
   * available, and {@code Optional.absent()} when a connection loss is detected.
   */
  public Flowable<Optional<HttpConnectionInfo>> getHttpConnectionInfo() {
    return connectionInfoObservable.toFlowable(BackpressureStrategy.LATEST);
  }

  /** Returns the current connection info, if any. */
  public Optional<HttpConnectionInfo> getHttpConnectionInfoValue() {
    return connectionInfoObservable.getValue();
  }

  /** Requests an internet connection and returns an observable updated for the request. */
  public Observable<EvaInternal.WifiDemandStatus> getInternetDemand(
      EvaInternal$WifiDemandSource source) {
    return demandStates
        .get(WifiConnectionManagerImpl$DemandType.INTERNET)
        .getDemandObservable(source);
  }

  /** Enables the internet connection policy, even if it would not be chosen automatically. */
  public synchronized void forceInternetPolicy() {
    if (!wifiDirectSupported) {
      setActivePolicy(internetPolicy);
    }
  }

  /** Requests a phone to camera connection and returns an observable updated for the request. */
  public Observable<EvaInternal.WifiDemandStatus> getPhoneToCameraDemand(
      EvaInternal$WifiDemandSource source) {
    return demandStates
        .get(WifiConnectionManagerImpl$DemandType.PHONE_TO_CAMERA)
        .getDemandObservable(source);
  }

  /** Applies the given policy and informs existing demands of their status. */
  public void setActivePolicy(WifiConnectionPolicy newPolicy) {
    // Re-applying the active policy returns early: no deactivation, no demand notifications and no
    // connection recheck.
    if (activePolicy.equals(newPolicy)) {
      return;
    }

    String message = String.valueOf(newPolicy.getClass());
    Log.d(
        "WifiConnectionManager",
        "Activating policy " + message);

    // The old policy is deactivated before the swap, and demands are notified after it, so they
    // see the new policy.
    activePolicy.deactivate();
    activePolicy = newPolicy;

    notifyDemandStates();

    // Rechecks the connection under the new policy from the cached status, deferred to an IO
    // worker instead of run inline. Without a cached status the published info is left as is.
    CameraApi$CameraStatus cached = camera.getCachedCameraStatus();
    if (cached != null) {
      Schedulers.io()
          .scheduleDirect(() -> updateCameraConnection(cached));
    }
  }

  /** Returns the active connection policy. */
  public synchronized WifiConnectionPolicy getActivePolicy() {
    return activePolicy;
  }

  /** Applies camera status information for potential change of policy. */
  public void onConnectionChanged(CameraApi$CameraStatus status) {
    // Policy status handling is serialized on its own lock, separate from this object's monitor.
    synchronized (connectionChangeLock) {
      getActivePolicy().onCameraStatusChange(status);
    }
  }

  /** Selects the ideal policy based on existing demands and camera status. */
  public synchronized void chooseBestPolicy() {
    WifiConnectionManagerImpl$DemandState state =
        demandStates.get(WifiConnectionManagerImpl$DemandType.NOOP);

    // NOOP demands, or this camera not being the active one, win over everything. An absent active
    // camera also selects the noop policy.
    if (state.hasDemands() || !camera.equals(cameraManager.getActiveCamera().orNull())) {
      setActivePolicy(noopPolicy);
      return;
    }

    // Wifi-direct comes next and ignores internet and phone-to-camera demands.
    if (wifiDirectSupported) {
      setActivePolicy(wifiDirectPolicy);
      return;
    }

    // If current policy has active demands, don't change it.
    if (currentPolicyHasActiveDemands()) {
      return;
    }

    // Choose the most desired policy with active users.
    if (demandStates.get(WifiConnectionManagerImpl$DemandType.INTERNET).hasDemands()) {
      setActivePolicy(internetPolicy);
    } else if (demandStates.get(WifiConnectionManagerImpl$DemandType.PHONE_TO_CAMERA).hasDemands()) {
      setActivePolicy(phoneToCameraPolicy);
    } else {
      setActivePolicy(defaultPolicy);
    }
  }

  /** Returns whether or not the current demand satisfies the assigned demands. */
  public boolean currentPolicyHasActiveDemands() {
    for (Map.Entry<WifiConnectionManagerImpl$DemandType, WifiConnectionManagerImpl$DemandState> entry :
        demandStates.entrySet()) {
      // True when any demand type the active policy satisfies has at least one demand.
      if (activePolicy.satisfiesDemand(entry.getKey()) && entry.getValue().hasDemands()) {
        return true;
      }
    }
    return false;
  }

  /** Informs demands of satisfaction or rejection of their current policy. */
  public void notifyDemandStates() {
    // Demands of every satisfied type are reported as conflicts to each evicted type. For example,
    // if only INTERNET is satisfied and has 2 demands, every other type is evicted listing those
    // 2.
    List conflicts = new ArrayList<>();
    for (Map.Entry<WifiConnectionManagerImpl$DemandType, WifiConnectionManagerImpl$DemandState> entry :
        demandStates.entrySet()) {
      if (activePolicy.satisfiesDemand(entry.getKey())) {
        entry.getValue().policyStatusObservable.onNext(
                EvaInternal.WifiDemandStatus.newBuilder()
                    .setState(EvaInternal.WifiDemandStatus.State.ACTIVE)
                    .build());
        conflicts.addAll(entry.getValue().demands);
      }
    }

    // A second pass is needed because the conflict list must be complete before any eviction is
    // built.
    for (Map.Entry<WifiConnectionManagerImpl$DemandType, WifiConnectionManagerImpl$DemandState> entry :
        demandStates.entrySet()) {
      if (!activePolicy.satisfiesDemand(entry.getKey())) {
        entry.getValue().policyStatusObservable.onNext(
                EvaInternal.WifiDemandStatus.newBuilder()
                    .setState(EvaInternal.WifiDemandStatus.State.EVICTED)
                    .addAllConflicts(conflicts)
                    .build());
      }
    }
  }
}
