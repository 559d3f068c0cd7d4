/*
 * Gathers the identifiers the phone and camera share over Bluetooth LE: the service UUIDs used
 * when advertising, the characteristic UUIDs for requests, responses and status, and the HKDF info
 * bytes for the pairing key. Every value is a static final constant, so both sides must agree on
 * each one.
 */
package com.google.vr180.common.communication;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** The Bluetooth LE services and characteristics of the camera, and the pairing key info. */
public final class BluetoothConstants {
  /** Advertised, with its GATT service, by a paired camera. */
  public static final UUID CAMERA_SERVICE_UUID =
      UUID.fromString("28fc9dcf-b80d-496e-ac60-e0ea5b402c1e");
  /** Advertised, with its GATT service, by a camera in pairing mode. */
  public static final UUID CAMERA_PAIRING_UUID =
      UUID.fromString("a8a76735-9186-4771-837a-38205a3a3fad");
  /** Written by the phone: one framed request. */
  public static final UUID CAMERA_API_REQUEST_CHARACTERISTIC_UUID =
      UUID.fromString("041b086e-9ff7-438a-85b4-cbe8b149fb2b");
  /** Notified by the camera: the framed response, in pieces. */
  public static final UUID CAMERA_API_RESPONSE_CHARACTERISTIC_UUID =
      UUID.fromString("794f3742-859e-43dd-a112-c0d888b3e4e9");
  /** Notified by the camera when its status changes. */
  public static final UUID CAMERA_API_STATUS_CHARACTERISTIC_UUID =
      UUID.fromString("400585fc-7560-440f-826a-f54601a54c96");
  /** The HKDF info from which the shared key of a pairing is derived. */
  public static final byte[] KEY_INFO =
      "VR180 camera shared key".getBytes(StandardCharsets.UTF_8);

  /**
   * Private so the class is used only through its constants and never instantiated.
   */
  private BluetoothConstants() {}
}
