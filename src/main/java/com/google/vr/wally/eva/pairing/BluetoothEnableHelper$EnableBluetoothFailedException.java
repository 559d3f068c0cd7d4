package com.google.vr.wally.eva.pairing;

/** Raised by EvaViewerHelper.enableBluetooth when Bluetooth can't be enabled. */
public final class BluetoothEnableHelper$EnableBluetoothFailedException extends Exception {}
