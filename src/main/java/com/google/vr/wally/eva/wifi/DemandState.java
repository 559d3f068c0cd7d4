package com.google.vr.wally.eva.wifi;

import com.google.vr.wally.EvaInternal$WifiDemandSource;
import com.google.vr.wally.EvaInternal;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Used by the WifiConnectionManager to track the demands for a particular type of connection. This
 * manages the list of clients using this connection as well as the state of the connection.
 */
final class WifiConnectionManager$DemandState {
  /** The sources currently holding this demand. */
  public final List<EvaInternal$WifiDemandSource> demands;

  /** The status of the wifi connection for this demand. */
  public final BehaviorSubject<EvaInternal.WifiDemandStatus> policyStatusObservable;

  public final WifiConnectionManager connectionManager;

  /** Creates an empty demand state for the given manager. */
  WifiConnectionManager$DemandState(WifiConnectionManager connectionManager) {
    this.connectionManager = connectionManager;
    this.policyStatusObservable = BehaviorSubject.create(null, false);
    this.demands = new ArrayList<>();
  }

  /**
   * Creates an observable for connection status based on this demand. Subscribing to the observable
   * activates this demand and releases it on unsubscription.
   */
  public Observable<EvaInternal.WifiDemandStatus> getDemandObservable(EvaInternal$WifiDemandSource source) {
    // Subscribers receive the demand's latest status from the subject and every later one set by
    // setActivePolicy.
    return policyStatusObservable
        .doOnSubscribe(
            () -> {
              // Registration happens per subscription. The same source subscribed twice is listed
              // twice, and each unsubscription removes one entry. The demand stays held until
              // every entry is gone.
              demands.add(source);
              connectionManager.chooseBestPolicy();
            })
        .doOnUnsubscribe(
            () -> {
              demands.remove(source);
              // Releasing may let a lower-priority demand type or the default policy take over.
              connectionManager.chooseBestPolicy();
            });
  }

  /** Returns true if this demand state has any active demands. */
  public boolean hasDemands() {
    return !demands.isEmpty();
  }
}
