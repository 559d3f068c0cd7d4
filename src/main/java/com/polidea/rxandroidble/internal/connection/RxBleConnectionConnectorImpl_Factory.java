/*
 * Builds a new RxBleConnectionConnectorImpl on every get() call by pulling one value from each of
 * five injected providers. The providers are stored at construction and only read inside get().
 * Whatever each provider returns at that moment goes straight into the connector. Nothing is
 * cached here, so repeated calls create distinct connector objects.
 */
package com.polidea.rxandroidble.internal.connection;

import android.bluetooth.BluetoothDevice;

import com.polidea.rxandroidble.RxBleAdapterStateObservable.BleAdapterState;
import com.polidea.rxandroidble.internal.RxBleRadio;
import com.polidea.rxandroidble.internal.util.RxBleAdapterWrapper;

import javax.inject.Provider;

import rx.Observable;

public final class RxBleConnectionConnectorImpl_Factory
    implements Provider<RxBleConnectionConnectorImpl> {
  private final Provider<BluetoothDevice> bluetoothDeviceProvider;

  private final Provider<RxBleRadio> rxBleRadioProvider;

  private final Provider<RxBleAdapterWrapper> rxBleAdapterWrapperProvider;

  private final Provider<Observable<BleAdapterState>> adapterStateObservableProvider;

  /**
   * A builder is passed on rather than a built component, so the connector receives it unbuilt.
   */
  private final Provider<ConnectionComponent.Builder> connectionComponentBuilderProvider;

  public RxBleConnectionConnectorImpl_Factory(
      Provider<BluetoothDevice> bluetoothDeviceProvider,
      Provider<RxBleRadio> rxBleRadioProvider,
      Provider<RxBleAdapterWrapper> rxBleAdapterWrapperProvider,
      Provider<Observable<BleAdapterState>> adapterStateObservableProvider,
      Provider<ConnectionComponent.Builder> connectionComponentBuilderProvider) {
    this.bluetoothDeviceProvider = bluetoothDeviceProvider;
    this.rxBleRadioProvider = rxBleRadioProvider;
    this.rxBleAdapterWrapperProvider = rxBleAdapterWrapperProvider;
    this.adapterStateObservableProvider = adapterStateObservableProvider;
    this.connectionComponentBuilderProvider = connectionComponentBuilderProvider;
  }

  @Override
  public final RxBleConnectionConnectorImpl get() {
    // Argument order must match the connector's constructor: device, radio, adapter wrapper,
    // adapter state stream, component builder.
    return new RxBleConnectionConnectorImpl(
        bluetoothDeviceProvider.get(),
        rxBleRadioProvider.get(),
        rxBleAdapterWrapperProvider.get(),
        adapterStateObservableProvider.get(),
        connectionComponentBuilderProvider.get());
  }
}
