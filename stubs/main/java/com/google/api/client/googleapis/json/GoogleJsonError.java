package com.google.api.client.googleapis.json;

import com.google.api.client.json.GenericJson;
import java.util.List;

/**
 * Stand-in for the Google API client's GoogleJsonError: the error body of a failed API call,
 * a list of errors each with its reason (e.g. "liveStreamingNotEnabled").
 */
public class GoogleJsonError extends GenericJson {
  private List<ErrorInfo> errors;

  public final List<ErrorInfo> getErrors() {
    return errors;
  }

  public GoogleJsonError setErrors(List<ErrorInfo> errors) {
    this.errors = errors;
    return this;
  }

  /** One error of the body. */
  public static class ErrorInfo extends GenericJson {
    private String reason;
    private String message;

    public final String getReason() {
      return reason;
    }

    public ErrorInfo setReason(String reason) {
      this.reason = reason;
      return this;
    }

    public ErrorInfo setMessage(String message) {
      this.message = message;
      return this;
    }
  }
}
