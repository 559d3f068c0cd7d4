package com.google.vr.wally.eva.viewer;

import io.reactivex.functions.Function;

public class EnableBluetoothFunction implements Function<Throwable, Object> {
  public final EvaViewerHelper helper;

  public EnableBluetoothFunction(EvaViewerHelper helper) {
    this.helper = helper;
  }

  @Override
  public Object apply(Throwable throwable) throws Exception {
    // Every error maps to the helper's result; the throwable itself is ignored.
    return helper._lambda$enableBluetooth$0$BluetoothEnableHelper$5166KOBMC4NMOOBECSNL8Q3IDTRM2OJCCKTIIJ39DSNN4PB1CDQ6ITJ5F0NK6RRDE1M6AT31C9M6AKRFELP66P9R0();
  }
}
