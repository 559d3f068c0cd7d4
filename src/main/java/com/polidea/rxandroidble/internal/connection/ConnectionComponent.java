/*
 * Wires the object graph of one connection: initialize() builds a chain of providers rooted in one
 * BluetoothGattProvider and one RxBleGattCallback, and the DoubleCheck-wrapped providers create
 * their object once per component. The device component supplies the radio queue, gatt callback
 * scheduler and operation timeout providers, while schedulers and descriptor values come from
 * static factory singletons. The connection, its payload size limit and the long write builder
 * depend on each other, so a DelegateFactory breaks the cycle and is filled at the end of
 * initialize(). The accessors return the cached connection and callback, or build fresh connect
 * and disconnect operations that reuse the same cached gatt provider and callback.
 */
package com.polidea.rxandroidble.internal.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.polidea.rxandroidble.ClientComponent_ClientModule_ProvideApplicationContextFactory;
import com.polidea.rxandroidble.ClientComponent_ClientModule_ProvideBluetoothManagerFactory;
import com.polidea.rxandroidble.ClientComponent_ClientModule_ProvideComputationSchedulerFactory;
import com.polidea.rxandroidble.ClientComponent_ClientModule_ProvideDisableNotificationValueFactory;
import com.polidea.rxandroidble.ClientComponent_ClientModule_ProvideEnableIndicationValueFactory;
import com.polidea.rxandroidble.ClientComponent_ClientModule_ProvideEnableNotificationValueFactory;
import com.polidea.rxandroidble.ClientComponent_ClientModule_ProvideMainThreadSchedulerFactory;
import com.polidea.rxandroidble.DaggerClientComponent$DeviceComponentImpl;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.internal.DeviceModule;
import com.polidea.rxandroidble.internal.DeviceModule_ProvideBluetoothDeviceFactory;
import com.polidea.rxandroidble.internal.DeviceModule_ProvideMacAddressFactory;
import com.polidea.rxandroidble.internal.DeviceModule_ProvidesConnectTimeoutConfFactory;
import com.polidea.rxandroidble.internal.DeviceModule_ProvidesDisconnectTimeoutConfFactory;
import com.polidea.rxandroidble.internal.operations.OperationsProviderImpl_Factory;
import com.polidea.rxandroidble.internal.operations.RxBleRadioOperationConnect$Builder;
import com.polidea.rxandroidble.internal.operations.RxBleRadioOperationDisconnect;
import com.polidea.rxandroidble.internal.operations.RxBleRadioOperationReadRssi_Factory;
import com.polidea.rxandroidble.internal.util.BleConnectionCompat;
import com.polidea.rxandroidble.internal.util.RxBleAdapterWrapper;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public class ConnectionComponent {
    /**
     * Fields are public but assigned only in initialize(), which the constructor runs, so every
     * provider is in place before any accessor is called.
     */
    public Provider<BluetoothGattProvider> bluetoothGattProvider;
    public Provider descriptorWriterProvider;
    /**
     * Not wrapped in DoubleCheck, so each get() builds a new long write builder.
     */
    public LongWriteOperationBuilderImpl_Factory longWriteOperationBuilderImplProvider;
    public Provider mtuBasedPayloadSizeLimitProvider;
    public Provider notificationAndIndicationManagerProvider;
    /**
     * Unscoped like the RSSI factory: every get() yields a new operations provider, though all
     * share the cached callback and gatt.
     */
    public OperationsProviderImpl_Factory operationsProviderImplProvider;
    public Provider<BluetoothGatt> provideBluetoothGattProvider;
    /**
     * Holds a DelegateFactory during part of initialize() and is then replaced by the cached
     * RxBleConnectionImpl provider.
     */
    public Provider<RxBleConnectionImpl> rxBleConnectionImplProvider;
    public Provider<RxBleGattCallback> rxBleGattCallbackProvider;
    public RxBleRadioOperationReadRssi_Factory rxBleRadioOperationReadRssiProvider;
    public Provider serviceDiscoveryManagerProvider;
    /**
     * Gives access to the device module and, through this$0, to the client component's modules and
     * providers.
     */
    public final DaggerClientComponent$DeviceComponentImpl deviceComponentImpl;

    /**
     * The byte argument is ignored; this forwards to the two-argument constructor.
     */
    public ConnectionComponent(DaggerClientComponent$DeviceComponentImpl deviceComponentImpl,
            ConnectionComponent$Builder builder, byte unused) {
        this(deviceComponentImpl, builder);
    }

    public ConnectionComponent(DaggerClientComponent$DeviceComponentImpl deviceComponentImpl,
            ConnectionComponent$Builder builder) {
        // Must be assigned before initialize(), which reads the device component's providers; the
        // builder argument itself is not used.
        this.deviceComponentImpl = deviceComponentImpl;
        initialize();
    }

    public void initialize() {
        // DoubleCheck caches the first result, so the callback, the disconnect and connect
        // operations and the connection all share one BluetoothGattProvider per component.
        bluetoothGattProvider = DoubleCheck.provider(BluetoothGattProvider_Factory.INSTANCE);
        // The callback is cached too and is bound to the client's gatt callback scheduler.
        rxBleGattCallbackProvider = DoubleCheck.provider(new RxBleGattCallback_Factory(
                deviceComponentImpl.this$0.provideGattCallbackSchedulerProvider, bluetoothGattProvider));
        // Caches the first BluetoothGatt it produces for the rest of this component's life.
        provideBluetoothGattProvider = DoubleCheck.provider(
                new ConnectionModule_ProvideBluetoothGattFactory(bluetoothGattProvider));
        // Each factory here must be created after the providers it receives, since Java passes the
        // field's current value; building it earlier would capture null.
        rxBleRadioOperationReadRssiProvider = new RxBleRadioOperationReadRssi_Factory(rxBleGattCallbackProvider,
                provideBluetoothGattProvider, deviceComponentImpl.providesOperationTimeoutConfProvider);
        // Created after the RSSI factory because it takes that factory as a dependency, along with
        // both the main-thread and computation schedulers.
        operationsProviderImplProvider = new OperationsProviderImpl_Factory(rxBleGattCallbackProvider,
                provideBluetoothGattProvider, deviceComponentImpl.providesOperationTimeoutConfProvider,
                ClientComponent_ClientModule_ProvideMainThreadSchedulerFactory.INSTANCE,
                ClientComponent_ClientModule_ProvideComputationSchedulerFactory.INSTANCE,
                rxBleRadioOperationReadRssiProvider);
        // Service discovery, descriptor writing and notification handling are each cached once per
        // component and all use the client's shared radio queue.
        serviceDiscoveryManagerProvider = DoubleCheck.provider(new ServiceDiscoveryManager_Factory(
                deviceComponentImpl.this$0.bindRxBleRadioProvider, provideBluetoothGattProvider,
                operationsProviderImplProvider));
        descriptorWriterProvider = DoubleCheck.provider(new DescriptorWriter_Factory(
                deviceComponentImpl.this$0.bindRxBleRadioProvider, operationsProviderImplProvider));
        // Notification handling writes descriptors through the same cached DescriptorWriter, so
        // descriptorWriterProvider must exist before this line.
        notificationAndIndicationManagerProvider = DoubleCheck.provider(new NotificationAndIndicationManager_Factory(
                ClientComponent_ClientModule_ProvideEnableNotificationValueFactory.INSTANCE,
                ClientComponent_ClientModule_ProvideEnableIndicationValueFactory.INSTANCE,
                ClientComponent_ClientModule_ProvideDisableNotificationValueFactory.INSTANCE,
                provideBluetoothGattProvider, rxBleGattCallbackProvider, descriptorWriterProvider));

        // The connection and its payload size limit / long write builder depend on each other,
        // so a delegate stands in for the connection until it is created.
        rxBleConnectionImplProvider = new DelegateFactory<>();
        // Receives the delegate, not the real connection provider, which does not exist yet; a
        // get() on the delegate before setDelegatedProvider makes DelegateFactory throw
        // IllegalStateException.
        mtuBasedPayloadSizeLimitProvider = DoubleCheck.provider(new MtuBasedPayloadSizeLimit_Factory(
                (Provider) rxBleConnectionImplProvider, ConnectionModule_GattWriteMtuOverheadFactory.INSTANCE));
        // Also holds the delegate for the connection, so a long write builder can only reach the
        // connection once initialize() has finished.
        longWriteOperationBuilderImplProvider = new LongWriteOperationBuilderImpl_Factory(
                deviceComponentImpl.this$0.bindRxBleRadioProvider, mtuBasedPayloadSizeLimitProvider,
                (Provider) rxBleConnectionImplProvider, operationsProviderImplProvider);
        // Keeps a handle on the delegate because the field is overwritten next; without it the
        // delegate could never be filled and the cycle would stay open.
        DelegateFactory connectionDelegate = (DelegateFactory) rxBleConnectionImplProvider;
        // The real connection provider, cached by DoubleCheck, takes the long write factory whose
        // own dependencies still point at the delegate.
        rxBleConnectionImplProvider = DoubleCheck.provider(new RxBleConnectionImpl_Factory(
                deviceComponentImpl.this$0.bindRxBleRadioProvider, rxBleGattCallbackProvider,
                provideBluetoothGattProvider, serviceDiscoveryManagerProvider,
                notificationAndIndicationManagerProvider, descriptorWriterProvider, operationsProviderImplProvider,
                (Provider) longWriteOperationBuilderImplProvider,
                ClientComponent_ClientModule_ProvideMainThreadSchedulerFactory.INSTANCE));
        // Matches the rules of setting a delegate: a null target and a second assignment are both
        // rejected.
        // From here on, the payload limit and long write builder resolve to the same cached
        // connection that rxBleConnection() returns.
        connectionDelegate.setDelegatedProvider(rxBleConnectionImplProvider);
    }

    /**
     * Builds a new disconnect operation on each call, sharing the cached callback and
     * BluetoothGattProvider, with the MAC address from the device module and BluetoothManager from
     * the client module.
     */
    public RxBleRadioOperationDisconnect disconnectOperation() {
        return new RxBleRadioOperationDisconnect(
                rxBleGattCallbackProvider.get(),
                bluetoothGattProvider.get(),
                DeviceModule_ProvideMacAddressFactory.proxyProvideMacAddress(deviceComponentImpl.deviceModule),
                ClientComponent_ClientModule_ProvideBluetoothManagerFactory.proxyProvideBluetoothManager(
                        deviceComponentImpl.this$0.clientModule),
                ClientComponent_ClientModule_ProvideMainThreadSchedulerFactory.proxyProvideMainThreadScheduler(),
                DeviceModule_ProvidesDisconnectTimeoutConfFactory.proxyProvidesDisconnectTimeoutConf(
                        ClientComponent_ClientModule_ProvideComputationSchedulerFactory.proxyProvideComputationScheduler()));
    }

    /**
     * Builds a new BleConnectionCompat from the application context on every call.
     */
    public BleConnectionCompat getBleConnectionCompat() {
        return new BleConnectionCompat(ClientComponent_ClientModule_ProvideApplicationContextFactory
                .proxyProvideApplicationContext(deviceComponentImpl.this$0.clientModule));
    }

    /**
     * Builds a new connect builder on each call; it gets the same cached callback and
     * BluetoothGattProvider as the connection and disconnect, so all act on one gatt.
     */
    public RxBleRadioOperationConnect$Builder connectOperationBuilder() {
        DeviceModule deviceModule = deviceComponentImpl.deviceModule;
        // The device is resolved afresh on each call, from the device module and a new wrapper
        // around the system default adapter.
        BluetoothDevice bluetoothDevice = DeviceModule_ProvideBluetoothDeviceFactory.proxyProvideBluetoothDevice(
                deviceModule, new RxBleAdapterWrapper(BluetoothAdapter.getDefaultAdapter()));
        return new RxBleRadioOperationConnect$Builder(
                bluetoothDevice,
                getBleConnectionCompat(),
                rxBleGattCallbackProvider.get(),
                DeviceModule_ProvidesConnectTimeoutConfFactory.proxyProvidesConnectTimeoutConf(
                        ClientComponent_ClientModule_ProvideComputationSchedulerFactory.proxyProvideComputationScheduler()),
                bluetoothGattProvider.get());
    }

    /**
     * Returned as RxBleConnection rather than RxBleConnectionImpl.
     */
    public RxBleConnection rxBleConnection() {
        // Returns the DoubleCheck-cached connection, the same instance on every call and the one
        // the payload limit and long write builder reach through the delegate.
        return rxBleConnectionImplProvider.get();
    }

    public RxBleGattCallback gattCallback() {
        // Returns the component's one cached callback, shared with the connection and with connect
        // and disconnect operations.
        return rxBleGattCallbackProvider.get();
    }
}
