package com.google.vr.wally.eva.pairing;

/** User declined to enable Bluetooth through the prompt. */
public final class BluetoothEnableHelper$EnableBluetoothDeclinedException extends Exception {}
