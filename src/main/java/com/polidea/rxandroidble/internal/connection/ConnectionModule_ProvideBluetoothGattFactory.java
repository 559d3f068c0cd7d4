package com.polidea.rxandroidble.internal.connection;

import android.bluetooth.BluetoothGatt;

import com.polidea.rxandroidble.internal.cache.DeviceComponentWeakReference;

import javax.inject.Provider;

/**
 * Nothing is cached here; every get() asks bluetoothGattProvider again and passes the result
 * through checkNotNull before the cast.
 */
public final class ConnectionModule_ProvideBluetoothGattFactory
    implements Provider<BluetoothGatt> {
  private final Provider<BluetoothGattProvider> bluetoothGattProvider;

  public ConnectionModule_ProvideBluetoothGattFactory(
      Provider<BluetoothGattProvider> bluetoothGattProvider) {
    this.bluetoothGattProvider = bluetoothGattProvider;
  }

  @Override
  public final BluetoothGatt get() {
    return (BluetoothGatt) DeviceComponentWeakReference.Provider.checkNotNull(
        DeviceComponentWeakReference.Provider.provideBluetoothGatt(bluetoothGattProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
