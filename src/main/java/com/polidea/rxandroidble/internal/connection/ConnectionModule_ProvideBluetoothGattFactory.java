/*
 * Supplies the BluetoothGatt held by a BluetoothGattProvider each time get() is called, failing
 * fast instead of handing out null.
 */
package com.polidea.rxandroidble.internal.connection;

import android.bluetooth.BluetoothGatt;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionModule_ProvideBluetoothGattFactory
    implements Provider<BluetoothGatt> {
  private final Provider<BluetoothGattProvider> bluetoothGattProvider;

  public ConnectionModule_ProvideBluetoothGattFactory(
      Provider<BluetoothGattProvider> bluetoothGattProvider) {
    this.bluetoothGattProvider = bluetoothGattProvider;
  }

  @Override
  public final BluetoothGatt get() {
    // checkNotNull throws with this message when getBluetoothGatt returns null, so callers never
    // receive a null BluetoothGatt.
    return Preconditions.checkNotNull(
        bluetoothGattProvider.get().getBluetoothGatt(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
