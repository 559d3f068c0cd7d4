package com.google.api.services.youtube.model;

import com.google.api.client.json.GenericJson;
import java.util.List;

/**
 * Stand-in for the YouTube Data API model LiveStreamHealthStatus: a stream's health ("good",
 * "noData", ...) and its configuration issues.
 */
public final class LiveStreamHealthStatus extends GenericJson {
  private String status;
  private List<LiveStreamConfigurationIssue> configurationIssues;

  public String getStatus() {
    return status;
  }

  public LiveStreamHealthStatus setStatus(String status) {
    this.status = status;
    return this;
  }

  /**
   * Always null here: there is no setter, unlike the library's model.
   */
  public List<LiveStreamConfigurationIssue> getConfigurationIssues() {
    return configurationIssues;
  }
}
