package com.google.vr.wally.eva.pairing;

/** Bluetooth could not be enabled. */
public final class BluetoothEnableHelper$EnableBluetoothFailedException extends Exception {}
