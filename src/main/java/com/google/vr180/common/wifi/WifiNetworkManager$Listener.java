/*
 * Callbacks for a network request; only onConnectionStateChange has a default, an empty body, so
 * implementers may leave it out.
 */
package com.google.vr180.common.wifi;

/** Hears how a network request of a {@link WifiNetworkManager} goes; called on the main thread. */
public interface WifiNetworkManager$Listener {
  void onConnect();

  void onDisconnect();

  void onError(Exception e);

  /** The manager became busy or idle, or was disabled or enabled. */
  default void onConnectionStateChange() {}
}
