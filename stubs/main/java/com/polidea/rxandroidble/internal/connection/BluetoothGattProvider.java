package com.polidea.rxandroidble.internal.connection;

import android.bluetooth.BluetoothGatt;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for RxAndroidBle v1's BluetoothGattProvider: holds the connection's BluetoothGatt once it is open. */
public class BluetoothGattProvider {
  /**
   * Public in this stub, so any caller can set or replace it; RxAndroidBle keeps this reference
   * private and sets it through its own update method.
   */
  public final AtomicReference<BluetoothGatt> reference = new AtomicReference<>();

  public BluetoothGatt getBluetoothGatt() {
    return reference.get();
  }
}
