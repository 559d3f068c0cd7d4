package com.google.api.services.youtube.model;

import com.google.api.client.json.GenericJson;

/**
 * Stand-in for the YouTube Data API model CdnSettings: the ingestion settings of a live stream.
 */
public final class CdnSettings extends GenericJson {
  /**
   * The YouTube Data API model also has a format setting with getter and setter; this stub keeps
   * only these four.
   */
  private String ingestionType;
  private String resolution;
  private String frameRate;
  private IngestionInfo ingestionInfo;

  public String getIngestionType() {
    return ingestionType;
  }

  public CdnSettings setIngestionType(String ingestionType) {
    this.ingestionType = ingestionType;
    return this;
  }

  public String getResolution() {
    return resolution;
  }

  public CdnSettings setResolution(String resolution) {
    this.resolution = resolution;
    return this;
  }

  public String getFrameRate() {
    return frameRate;
  }

  public CdnSettings setFrameRate(String frameRate) {
    this.frameRate = frameRate;
    return this;
  }

  public IngestionInfo getIngestionInfo() {
    return ingestionInfo;
  }

  public CdnSettings setIngestionInfo(IngestionInfo ingestionInfo) {
    this.ingestionInfo = ingestionInfo;
    return this;
  }
}
