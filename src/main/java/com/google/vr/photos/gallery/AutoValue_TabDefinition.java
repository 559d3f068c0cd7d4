/*
 * Stores a tab's label, query and page size as given to the constructor and returns them from
 * TabDefinition's accessors. Nothing is checked, so null strings and any page size, including -1,
 * are kept as passed.
 */
package com.google.vr.photos.gallery;

/** The value class of TabDefinition. */
public final class AutoValue_TabDefinition extends TabDefinition {
  private final String label;
  private final String query;
  private final int maxThumbnailsPerPage;

  public AutoValue_TabDefinition(String label, String query, int maxThumbnailsPerPage) {
    this.label = label;
    this.query = query;
    this.maxThumbnailsPerPage = maxThumbnailsPerPage;
  }

  @Override
  public String label() {
    return label;
  }

  @Override
  public String query() {
    return query;
  }

  @Override
  public int maxThumbnailsPerPage() {
    return maxThumbnailsPerPage;
  }
}
