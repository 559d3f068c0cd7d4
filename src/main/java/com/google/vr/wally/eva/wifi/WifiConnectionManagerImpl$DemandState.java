/*
 * Tracks the active wifi demands and shares one status subject across all of them. Each observable
 * from getDemandObservable adds its demand when subscribed and removes it when the subscription is
 * disposed, asking the connection manager to re-choose a policy after each change. hasDemands
 * reports whether any remain.
 */
package com.google.vr.wally.eva.wifi;

import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.EvaInternal$WifiDemandSource;
import com.google.vr.wally.eva.camera.WifiConnectionManager;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Class used to aggregate a set of demands. Each subscriber to the demand observable adds its demand
 * while subscribed, and the connection manager re-chooses its policy on every change.
 */
public final class WifiConnectionManagerImpl$DemandState {
  public final WifiConnectionManager connectionManager;
  /**
   * A BehaviorSubject replays its latest status to each new subscriber, so a demand added later
   * sees the current status at once.
   */
  public final BehaviorSubject<EvaInternal.WifiDemandStatus> policyStatusObservable;
  public final List<EvaInternal$WifiDemandSource> demands;

  public WifiConnectionManagerImpl$DemandState(final WifiConnectionManager connectionManager) {
    this.connectionManager = connectionManager;
    this.policyStatusObservable = BehaviorSubject.create();
    this.demands = new ArrayList<>();
  }

  public boolean hasDemands() {
    return !this.demands.isEmpty();
  }

  public final Observable<EvaInternal.WifiDemandStatus> getDemandObservable(EvaInternal$WifiDemandSource demand) {
    Observable<EvaInternal.WifiDemandStatus> policyStatusObs =
        this.policyStatusObservable.doOnSubscribe((disposable) -> {
      // The list allows duplicates: two subscriptions with the same demand add two entries, and
      // each dispose removes one, so every subscription balances its own add.
      this.demands.add(demand);
      connectionManager.chooseBestPolicy();
    });
    policyStatusObs = policyStatusObs.doOnLifecycle(Functions.emptyConsumer(), () -> {
      this.demands.remove(demand);
      connectionManager.chooseBestPolicy();
    });
    return policyStatusObs;
  }
}
