/*
 * Unlike Play services' FeedbackOptions, which is a SafeParcelable, this class cannot be written
 * to a parcel; it only holds what the setters put in.
 */
package com.google.android.gms.feedback;

import android.app.ApplicationErrorReport;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.List;

/**
 * Stand-in for Play services' FeedbackOptions: what a feedback report carries. The static setters
 * set one field and return the same options.
 */
public final class FeedbackOptions {
  /** Collects the options. */
  public static final class Builder {
    /** The screenshot. */
    public Bitmap zzblR;
    /** Whether product data is collected asynchronously. */
    public boolean zzblQ;
    public BaseFeedbackProductSpecificData mFeedbackPsd;
    public Bundle mPsdBundle;
    public List<FileTeleporter> mFileTeleporters;
    public LogOptions mLogOptions;
  }

  public final ApplicationErrorReport errorReport;
  public Bitmap screenshot;
  public String accountInUse;
  public String description;
  public String categoryTag;
  public Bundle psdBundle;
  public List<FileTeleporter> fileTeleporters;
  public boolean excludePii;
  public ThemeSettings themeSettings;
  public LogOptions logOptions;
  public boolean asyncPsd;
  public BaseFeedbackProductSpecificData mFeedbackPsd;

  public FeedbackOptions(ApplicationErrorReport errorReport) {
    this.errorReport = errorReport;
  }

  public static FeedbackOptions zza(FeedbackOptions o, Bitmap screenshot) {
    o.screenshot = screenshot;
    return o;
  }

  public static FeedbackOptions zza(FeedbackOptions o, String accountInUse) {
    o.accountInUse = accountInUse;
    return o;
  }

  public static FeedbackOptions zzb(FeedbackOptions o, String description) {
    o.description = description;
    return o;
  }

  public static FeedbackOptions zzc(FeedbackOptions o, String categoryTag) {
    o.categoryTag = categoryTag;
    return o;
  }

  public static FeedbackOptions zza(FeedbackOptions o, Bundle psdBundle) {
    o.psdBundle = psdBundle;
    return o;
  }

  public static FeedbackOptions zza(FeedbackOptions o, List<FileTeleporter> files) {
    o.fileTeleporters = files;
    return o;
  }

  public static FeedbackOptions zza(FeedbackOptions o, boolean excludePii) {
    o.excludePii = excludePii;
    return o;
  }

  public static FeedbackOptions zza(FeedbackOptions o, ThemeSettings themeSettings) {
    o.themeSettings = themeSettings;
    return o;
  }

  public static FeedbackOptions zza(FeedbackOptions o, LogOptions logOptions) {
    o.logOptions = logOptions;
    return o;
  }

  public static FeedbackOptions zzb(FeedbackOptions o, boolean asyncPsd) {
    o.asyncPsd = asyncPsd;
    return o;
  }

  public static FeedbackOptions zza(FeedbackOptions o, BaseFeedbackProductSpecificData psd) {
    o.mFeedbackPsd = psd;
    return o;
  }
}
