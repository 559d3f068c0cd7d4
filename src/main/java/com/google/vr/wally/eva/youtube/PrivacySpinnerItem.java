/*
 * Plain mutable holder for one privacy-spinner entry: an icon resource id, the live privacy value
 * it selects, and the title and subtitle text shown for it.
 */
package com.google.vr.wally.eva.youtube;

import com.google.vr.wally.EvaInternal$YtLivePrivacy;

/** Represents an item shown in the Privacy settings spinner. */
public final class PrivacySpinnerItem {
  public int iconResId;
  public EvaInternal$YtLivePrivacy privacy;
  public String subtitle;
  public String title;

  public PrivacySpinnerItem(
      int iconResId, EvaInternal$YtLivePrivacy privacy, String title, String subtitle) {
    this.iconResId = iconResId;
    this.privacy = privacy;
    this.title = title;
    this.subtitle = subtitle;
  }
}
