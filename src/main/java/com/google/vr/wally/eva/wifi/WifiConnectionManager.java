package com.google.vr.wally.eva.wifi;

import android.support.constraint.solver.SolverVariable$Type;

import com.google.common.collect.ImmutableMap;
import com.google.vr180.common.logging.Log;
import com.google.vr.wally.DaydreamCamera$CameraStatus;
import com.google.vr.wally.EvaInternal$WifiDemandSource;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.camera.HttpConnectionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Scheduler;
import rx.internal.operators.OperatorOnBackpressureLatest$Holder;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Manages the WiFi and Internet connection for the app.
 *
 * <p>Features multiple WifiConnectionPolicy objects that abstract details of how to maintain the
 * WiFi and Internet connection for a specific use case, such as connecting the phone to the
 * camera, connecting the phone to the Internet, or a WiFi Direct connection between the two.
 *
 * <p>The WifiConnectionManager has exactly one WifiConnectionPolicy active at a time (the
 * activePolicy variable). The active policy is used to manage the connection and knows what kind of
 * connection is currently active.
 *
 * <p>The active policy is chosen from the current demands: a NOOP demand or an inactive camera
 * selects the no-op policy, WiFi Direct is used whenever it is supported, and otherwise Internet
 * demands take precedence over phone-to-camera demands.
 */
public final class WifiConnectionManager {

  // These are the list of possible demands that can be made for the wifi connection.
  // Each demand can be satisfied by one or more Policies.
  private final ImmutableMap<WifiConnectionManager$DemandType, WifiConnectionManager$DemandState> demandStates;

  /**
   * Each policy is created once and reused, so setActivePolicy's equals check treats picking the
   * current policy again as no change.
   */
  private final WifiConnectionPolicy defaultPolicy;
  private final WifiConnectionPolicy phoneToCameraPolicy;
  private final WifiConnectionPolicy internetPolicy;
  private final WifiConnectionPolicy wifiDirectPolicy;
  private final WifiConnectionPolicy noopPolicy;

  /**
   * The observable that emits a new ConnectionInfo when the app's connection state changes to a new
   * address, or null if HTTP connection should not be used. If a ConnectionInfo is emitted, it is
   * valid under the active policy at the time of emission.
   */
  public final BehaviorSubject<HttpConnectionInfo> connectionInfoObservable =
      BehaviorSubject.create(null, false);

  private final CameraManager cameraManager;

  /** Lock held while the active policy handles a camera status change. */
  private final Object connectionChangeLock = new Object();

  /** This WifiConnectionManager's Camera. */
  private final Camera camera;

  /**
   * Convenient CompositeSubscription for cleaning up all private subscriptions when this
   * WifiConnectionManager becomes inactive.
   */
  private final CompositeSubscription subscriptions = new CompositeSubscription();

  /** Whether WiFi Direct can be used between this phone and the camera. */
  private boolean wifiDirectSupported = false;

  /** The current active connection policy controlling the wifi connection. */
  private WifiConnectionPolicy activePolicy;

  /**
   * A WifiConnectionManager is responsible for managing all aspects of the phone and camera
   * connection, update the state of connection observables, and manage the corresponding policy.
   *
   * @param camera The camera this WifiConnectionManager is tied to.
   * @param cameraManager The camera manager, used for accessing the active camera.
   */
  public WifiConnectionManager(Camera camera, CameraManager cameraManager) {
    this.camera = camera;
    this.cameraManager = cameraManager;

    defaultPolicy = new DefaultConnectionPolicy(camera);
    phoneToCameraPolicy = new PhoneToCameraPolicy(camera);
    internetPolicy = new InternetConnectionPolicy();
    wifiDirectPolicy = new WifiDirectConnectionPolicy(camera);
    noopPolicy = new WifiNoopPolicy();

    // Start on the default policy; no demand exists yet.
    activePolicy = defaultPolicy;
    demandStates =
        ImmutableMap.of(
            WifiConnectionManager$DemandType.INTERNET, new WifiConnectionManager$DemandState(this),
            WifiConnectionManager$DemandType.PHONE_TO_CAMERA, new WifiConnectionManager$DemandState(this),
            WifiConnectionManager$DemandType.NOOP, new WifiConnectionManager$DemandState(this));

    // Status handling runs on the io scheduler. Backpressure-latest drops older statuses when
    // handling lags, so only the newest one is processed.
    subscriptions.add(
        camera
            .getCameraStatus()
            .observeOn(Schedulers.io())
            .lift(OperatorOnBackpressureLatest$Holder.INSTANCE)
            .subscribe(this::updateCameraConnection));
    // A change of active camera is re-evaluated because a camera that is not the active one forces
    // the no-op policy.
    subscriptions.add(
        cameraManager
            .activeCameraObservable
            .observeOn(Schedulers.io())
            .subscribe(activeCamera -> chooseBestPolicy()));
  }

  /**
   * Updates the connectionInfoObservable when a new camera status is received.
   *
   * @param cameraStatus The new status of the camera.
   */
  final void updateCameraConnection(DaydreamCamera$CameraStatus cameraStatus) {
    if (cameraStatus == null) {
      return;
    }
    // Refresh WiFi Direct support first; it may switch the policy, and the checks below must use
    // the resulting policy.
    updateWifiDirectSupported();
    // A status without HTTP server info is read as the default instance, so an empty hostname list
    // leads straight to emitting null.
    DaydreamCamera$CameraStatus.HttpServerStatus httpStatus =
        cameraStatus.httpServerStatus_ == null
            ? DaydreamCamera$CameraStatus.HttpServerStatus.DEFAULT_INSTANCE
            : cameraStatus.httpServerStatus_;
    HttpConnectionInfo httpConnectionInfo = connectionInfoObservable.getValue();

    // The current info is kept only while the camera still advertises its hostname and the active
    // policy still accepts it.
    if (httpConnectionInfo != null
        && httpStatus.cameraHostname_.contains(httpConnectionInfo.hostName)
        && getActivePolicy().isConnectedUnderPolicy(httpConnectionInfo)) {
      // Our existing connection info is valid, keep using it.
      return;
    }

    // Hostnames are tried in the order advertised. The current hostname was already rejected
    // above, so it is skipped. The first one the policy accepts is emitted.
    for (String hostname : httpStatus.cameraHostname_) {
      if (httpConnectionInfo != null && hostname.equals(httpConnectionInfo.hostName)) {
        continue;
      }
      HttpConnectionInfo newConnectionInfo =
          new HttpConnectionInfo(
              hostname,
              httpStatus.cameraPort_,
              httpStatus.cameraCertificateSignature_.toByteArray(),
              camera.sharedKey);
      if (getActivePolicy().isConnectedUnderPolicy(newConnectionInfo)) {
        connectionInfoObservable.onNext(newConnectionInfo);
        return;
      }
    }

    // Emit null so clients stop issuing HTTP requests until a usable hostname is found.
    connectionInfoObservable.onNext(null);

    // No usable hostname was found; let the active policy react to the latest cached status.
    if (camera.getCachedCameraStatus() != null) {
      DaydreamCamera$CameraStatus latestCameraStatus = camera.getCachedCameraStatus();
      // Serializes policy reactions, because updates can run concurrently on different io workers,
      // including ones scheduled by setActivePolicy.
      synchronized (connectionChangeLock) {
        getActivePolicy().onCameraStatusChange(latestCameraStatus);
      }
    }
  }

  /** Release the current connections, if any, and unsubscribe from all observables. */
  public synchronized void release() {
    // Unsubscribe first so no further status update reaches the policy after it is deactivated.
    subscriptions.unsubscribe();
    activePolicy.deactivate();
  }

  /** Returns the value for the Http connection info that was last emitted, if any. */
  public HttpConnectionInfo getHttpConnectionInfoValue() {
    return connectionInfoObservable.getValue();
  }

  /**
   * Returns an observable representing the phone's Internet wifi demand. Subscribing to the
   * observable activates this demand (for the given source) and selects the best policy. The
   * observable emits the current connection status changes until the client unsubscribes, which
   * releases the demand.
   */
  public Observable<EvaInternal.WifiDemandStatus> getInternetDemand(EvaInternal$WifiDemandSource source) {
    return demandStates.get(WifiConnectionManager$DemandType.INTERNET).getDemandObservable(source);
  }

  /** Switches to the internet policy, unless WiFi Direct is supported. */
  public synchronized void forceInternetPolicy() {
    // WiFi Direct takes precedence, so the request is ignored while it is supported.
    if (!wifiDirectSupported) {
      setActivePolicy(internetPolicy);
    }
  }

  /**
   * Sets the given policy as the active policy. Shuts down the current activePolicy and notifies
   * all demands if it changes to a new policy.
   */
  private void setActivePolicy(WifiConnectionPolicy policy) {
    // Selecting the already active policy neither deactivates it nor notifies demands.
    if (!activePolicy.equals(policy)) {
      String message =
          "Activating policy " + policy.getClass();
      Log.d("WifiConnectionManager", message);
      // The old policy is deactivated before the new one becomes active.
      activePolicy.deactivate();
      activePolicy = policy;

      // Notify demands.
      List<EvaInternal$WifiDemandSource> evictedSources = new ArrayList<>();
      // This loop must finish before the eviction loop, because evicted demands list every
      // satisfied source as a conflict. Example: sources A (INTERNET) and B (PHONE_TO_CAMERA) with
      // a policy satisfying only INTERNET give A ACTIVE and B EVICTED with conflicts [A].
      for (Map.Entry<WifiConnectionManager$DemandType, WifiConnectionManager$DemandState> entry : demandStates.entrySet()) {
        if (activePolicy.satisfiesDemand(entry.getKey())) {
          entry
              .getValue()
              .policyStatusObservable
              .onNext(
                  ((EvaInternal.WifiDemandStatus.Builder)
                          EvaInternal.WifiDemandStatus.DEFAULT_INSTANCE
                              .dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                                  SolverVariable$Type.NEW_BUILDER$9HHMUR9FCTNMUPRCCKNN0SJFEHNM4TB65T3MARJ5E9GN8PB49LIN6SR1CTIKOQBKCKI4QPBKD1NM8L3F95N7CRRBCKTG____0))
                      .setState$51666RRD5TJMURR7DHIIUTJI5TRM2R3CF4NKATJ195N78PBIDPGMO92ND5J6IH35DLGMSP2JEHGN8TBJ4H9N8OBKCKTIIJ33DTMIUPRFDTJMOP9FEPP2UTR1DHM7IBQ5EPGKIRJKCLP6SOBC4HBMIPJ98HIMQOBECH9N8OBKELPI8GJLD5M68PBI7C______0(
                          EvaInternal.WifiDemandStatus.State.ACTIVE)
                      .build());
          evictedSources.addAll(entry.getValue().demands);
        }
      }
      // Demands the new policy cannot satisfy are evicted, listing the satisfied sources as
      // conflicts.
      for (Map.Entry<WifiConnectionManager$DemandType, WifiConnectionManager$DemandState> entry : demandStates.entrySet()) {
        if (!activePolicy.satisfiesDemand(entry.getKey())) {
          entry
              .getValue()
              .policyStatusObservable
              .onNext(
                  ((EvaInternal.WifiDemandStatus.Builder)
                          EvaInternal.WifiDemandStatus.DEFAULT_INSTANCE
                              .dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                                  SolverVariable$Type.NEW_BUILDER$9HHMUR9FCTNMUPRCCKNN0SJFEHNM4TB65T3MARJ5E9GN8PB49LIN6SR1CTIKOQBKCKI4QPBKD1NM8L3F95N7CRRBCKTG____0))
                      .setState$51666RRD5TJMURR7DHIIUTJI5TRM2R3CF4NKATJ195N78PBIDPGMO92ND5J6IH35DLGMSP2JEHGN8TBJ4H9N8OBKCKTIIJ33DTMIUPRFDTJMOP9FEPP2UTR1DHM7IBQ5EPGKIRJKCLP6SOBC4HBMIPJ98HIMQOBECH9N8OBKELPI8GJLD5M68PBI7C______0(
                          EvaInternal.WifiDemandStatus.State.EVICTED)
                      .addAllConflicts$5166KOBMC4NMOOBECSNKIT35E9GM4R357CKKOORFDKNMERRFCTM6ABRME8NNEOBCDHSIUHBMC54MST35E9N62R14ATKMCQA4CLMM2RJ4ADQ62T3LECI44TB9DHI6ASHR0(
                          evictedSources)
                      .build());
        }
      }
      DaydreamCamera$CameraStatus cameraStatus = camera.getCachedCameraStatus();
      if (cameraStatus != null) {
        // The previous connection info may not be valid under the new policy, so the connection is
        // rechecked with the cached status. It runs on an io worker, off the caller's thread, and
        // outside the lock the caller holds.
        Scheduler.Worker worker = Schedulers.io().createWorker();
        worker.schedule(() -> {
          try {
            updateCameraConnection(cameraStatus);
          } finally {
            worker.unsubscribe();
          }
        });
      }
    }
  }

  /**
   * Returns an observable representing the phone's connect to camera wifi demand. Subscribing to
   * the observable activates this demand (for the given source) and selects the best policy. The
   * observable emits the current connection status changes until the client unsubscribes, which
   * releases the demand.
   */
  public Observable<EvaInternal.WifiDemandStatus> getPhoneToCameraDemand(EvaInternal$WifiDemandSource source) {
    return demandStates.get(WifiConnectionManager$DemandType.PHONE_TO_CAMERA).getDemandObservable(source);
  }

  /**
   * Called when an HTTP request failure leads to a potential connection change. The camera status
   * observable will decide if it is necessary to update.
   */
  public synchronized void onHttpRequestFailure() {
    // Clearing the info forces the next status update to search the advertised hostnames again
    // instead of keeping the old one.
    connectionInfoObservable.onNext(null);
  }

  /** Returns the active policy. */
  private synchronized WifiConnectionPolicy getActivePolicy() {
    return activePolicy;
  }

  /**
   * Chooses the best active policy based on the current demands.
   *
   * <p>This should be called whenever a demand state is changed.
   */
  synchronized void chooseBestPolicy() {
    // Priority: a NOOP demand or an inactive camera, then WiFi Direct, then the current policy if
    // it still serves a demand, then INTERNET over PHONE_TO_CAMERA, then the default.
    if (demandStates.get(WifiConnectionManager$DemandType.NOOP).hasDemands()
        || !camera.equals(cameraManager.getActiveCamera())) {
      setActivePolicy(noopPolicy);
      return;
    }
    if (wifiDirectSupported) {
      setActivePolicy(wifiDirectPolicy);
      return;
    }
    // Keep the current policy while it still serves an active demand.
    for (Map.Entry<WifiConnectionManager$DemandType, WifiConnectionManager$DemandState> entry : demandStates.entrySet()) {
      // Keeping a policy that still serves someone avoids evicting that source just because
      // another demand type also has holders.
      if (activePolicy.satisfiesDemand(entry.getKey())
          && entry.getValue().hasDemands()) {
        return;
      }
    }
    if (demandStates.get(WifiConnectionManager$DemandType.INTERNET).hasDemands()) {
      setActivePolicy(internetPolicy);
    } else if (demandStates.get(WifiConnectionManager$DemandType.PHONE_TO_CAMERA).hasDemands()) {
      setActivePolicy(phoneToCameraPolicy);
    } else {
      // No demands at all falls back to the default policy.
      setActivePolicy(defaultPolicy);
    }
  }

  /** Updates the flag for whether WIFI_DIRECT is supported between this phone and the camera. */
  private synchronized void updateWifiDirectSupported() {
    boolean newValue = InternetConnectionPolicy.supportsDirect(camera);
    // Only a change re-evaluates the policy, so repeated statuses don't trigger needless
    // selection. The nested synchronized call is reentrant.
    if (newValue != wifiDirectSupported) {
      wifiDirectSupported = newValue;
      chooseBestPolicy();
    }
  }
}
