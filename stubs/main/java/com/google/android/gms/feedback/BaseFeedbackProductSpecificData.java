package com.google.android.gms.feedback;

import android.util.Pair;

import java.util.List;

/** Stand-in for Play services' async product data of a feedback report: files and fields. */
public abstract class BaseFeedbackProductSpecificData {
  /** Files to attach; collected off the main thread. */
  public abstract List<FileTeleporter> getAsyncFeedbackPsbd();

  /** Name/value fields to attach; collected off the main thread. */
  public abstract List<Pair<String, String>> getAsyncFeedbackPsd();
}
