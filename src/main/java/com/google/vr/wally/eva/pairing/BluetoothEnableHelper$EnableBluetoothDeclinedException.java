package com.google.vr.wally.eva.pairing;

/** Raised by EvaViewerHelper.enableBluetooth when the user declines to enable Bluetooth. */
public final class BluetoothEnableHelper$EnableBluetoothDeclinedException extends Exception {}
