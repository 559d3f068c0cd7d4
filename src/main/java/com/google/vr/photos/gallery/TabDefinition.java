/*
 * Declares the three accessors a gallery tab exposes; AutoValue_TabDefinition implements them by
 * returning stored fields.
 */
package com.google.vr.photos.gallery;

/** A gallery tab: its label, the media query it shows and how many thumbnails a page holds (-1: no paging). */
public abstract class TabDefinition {
  public abstract String label();

  public abstract String query();

  public abstract int maxThumbnailsPerPage();
}
