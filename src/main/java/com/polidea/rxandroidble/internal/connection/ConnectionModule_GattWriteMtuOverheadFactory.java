/*
 * Supplies the fixed value 3, autoboxed to Integer, which ConnectionComponent passes with the
 * connection to MtuBasedPayloadSizeLimit_Factory.
 */
package com.polidea.rxandroidble.internal.connection;

import javax.inject.Provider;

public final class ConnectionModule_GattWriteMtuOverheadFactory implements Provider {
  public static final ConnectionModule_GattWriteMtuOverheadFactory INSTANCE =
      new ConnectionModule_GattWriteMtuOverheadFactory();

  @Override
  public final Object get() {
    return 3;
  }
}
