/*
 * Declares one blocking request/response call to the camera and an IOException subclass for a
 * failed decryption, so callers can tell a key mismatch apart from other I/O failures.
 */
package com.google.vr.wally.eva.camera;

import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraApi$CameraApiResponse;

import java.io.IOException;

/** A route to the camera's API (Bluetooth, HTTPS or a switch between them). */
public interface CameraApiEndpoint {

  /** Thrown when the camera cannot read a request: the shared key does not match. */
  class InvalidKeyException extends IOException {
    /**
     * The message is fixed; no cause or detail is passed on.
     */
    public InvalidKeyException() {
      super("The camera could not decrypt the request.");
    }
  }

  /** Sends the request and blocks until the camera's response arrives. */
  CameraApi$CameraApiResponse doRequest(
      CameraApi$CameraApiRequest request, PrioritizedThreadPoolExecutor.Priority priority)
      throws IOException;
}
