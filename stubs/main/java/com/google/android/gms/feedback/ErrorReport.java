package com.google.android.gms.feedback;

/** Stand-in for Play services' feedback ErrorReport: the report made from feedback options. */
public final class ErrorReport {
  public final FeedbackOptions options;
  /** Where the screenshot was saved, or null. */
  public final String screenshotPath;
  /** Who launched the report. */
  public String launcher;

  public ErrorReport(FeedbackOptions options, String screenshotPath) {
    this.options = options;
    this.screenshotPath = screenshotPath;
  }
}
