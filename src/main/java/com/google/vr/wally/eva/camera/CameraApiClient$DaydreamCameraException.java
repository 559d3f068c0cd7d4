/*
 * Checked exception that keeps the camera's status code in responseStatus so callers can branch on
 * it. The message uses the code's name, so a null code throws NullPointerException during
 * construction.
 */
package com.google.vr.wally.eva.camera;

import com.google.vr180.CameraApi$CameraApiResponse;

/** The camera answered a request with a status other than OK. */
public class CameraApiClient$DaydreamCameraException extends Exception {
  public final CameraApi$CameraApiResponse.ResponseStatus.StatusCode responseStatus;

  public CameraApiClient$DaydreamCameraException(
      CameraApi$CameraApiResponse.ResponseStatus.StatusCode responseStatus) {
    super("Camera responded with status " + responseStatus.name());
    this.responseStatus = responseStatus;
  }
}
