package com.google.api.client.googleapis.json;

import java.io.IOException;
import java.util.Collections;

/**
 * Stand-in for the Google API client's GoogleJsonResponseException: a failed API call, with its
 * HTTP status and error body. The stand-in API clients throw it with one error of the given
 * reason.
 */
public class GoogleJsonResponseException extends IOException {
  private final int statusCode;
  private final GoogleJsonError details;

  public GoogleJsonResponseException(int statusCode, String reason, String message) {
    super(statusCode + " " + reason + ": " + message);
    this.statusCode = statusCode;
    details = new GoogleJsonError().setErrors(Collections.singletonList(
        new GoogleJsonError.ErrorInfo().setReason(reason).setMessage(message)));
  }

  public final GoogleJsonError getDetails() {
    return details;
  }

  public final int getStatusCode() {
    return statusCode;
  }
}
