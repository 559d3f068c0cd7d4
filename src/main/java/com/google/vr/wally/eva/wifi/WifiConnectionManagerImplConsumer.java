/*
 * Adapts an Rx stream to the connection manager: each item received triggers
 * handleConnectionUpdate, and the item's value is not passed on.
 */
package com.google.vr.wally.eva.wifi;

import com.google.common.base.Optional;
import com.google.vr.wally.eva.camera.WifiConnectionManager;

import io.reactivex.functions.Consumer;

/**
 * Rx Consumer class that delegates onNext calls to {@link
 * WifiConnectionManager#handleConnectionUpdate()}.
 */
public final class WifiConnectionManagerImplConsumer implements Consumer {
  private final WifiConnectionManager manager;

  public WifiConnectionManagerImplConsumer(WifiConnectionManager manager) {
    this.manager = manager;
  }

  @Override
  public final void accept(Object object) throws Exception {
    WifiConnectionManager wifiManager = this.manager;
    // The cast still runs, so a non-Optional item fails here with ClassCastException before the
    // manager is called.
    Optional ssidNullable = (Optional) object;
    wifiManager.handleConnectionUpdate();
  }
}
