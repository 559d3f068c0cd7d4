/*
 * Turns any Throwable into the result of helper.retryWithRequest(), ignoring the error itself; the
 * helper is fixed at construction.
 */
package com.google.vr.wally.eva.viewer;

import io.reactivex.functions.Function;

public class EnableBluetoothFunction implements Function<Throwable, Object> {
  public final EvaViewerHelper helper;

  public EnableBluetoothFunction(EvaViewerHelper helper) {
    this.helper = helper;
  }

  @Override
  public Object apply(Throwable throwable) throws Exception {
    return helper.retryWithRequest();
  }
}
