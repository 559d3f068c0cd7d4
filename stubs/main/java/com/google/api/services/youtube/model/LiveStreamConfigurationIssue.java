package com.google.api.services.youtube.model;

import com.google.api.client.json.GenericJson;

/**
 * Stand-in for the YouTube Data API model LiveStreamConfigurationIssue: one problem a stream's
 * health status reports.
 */
public final class LiveStreamConfigurationIssue extends GenericJson {
  /**
   * With no setters, unlike the library's model, these fields stay null.
   */
  private String severity;
  private String reason;
  private String description;

  public String getSeverity() {
    return severity;
  }

  public String getReason() {
    return reason;
  }

  public String getDescription() {
    return description;
  }
}
