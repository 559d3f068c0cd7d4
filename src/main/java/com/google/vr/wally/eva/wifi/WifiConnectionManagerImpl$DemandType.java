package com.google.vr.wally.eva.wifi;

/**
 * Enumeration for demands Eva has of the camera connection, set by the {@link
 * com.google.vr.wally.eva.camera.WifiConnectionManager}
 *
 * <p>PHONE_TO_CAMERA: If EVA needs to reach the camera from the phone.
 *
 * <p>INTERNET: If EVA needs to access the internet.
 *
 * <p>NOOP: No connection is required.
 */
public enum WifiConnectionManagerImpl$DemandType { PHONE_TO_CAMERA, INTERNET, NOOP };
