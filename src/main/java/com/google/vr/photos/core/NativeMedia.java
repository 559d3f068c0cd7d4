/*
 * Describes a media item as immutable fields filled from a Builder. build copies the builder's
 * current values, so one builder can be changed and built again without altering instances already
 * built. getIdentifier lets callers fetch the identifier as a specific class.
 */
package com.google.vr.photos.core;

/** A media item as the native viewer sees it: an identifier (such as its Uri) and its metadata. */
public final class NativeMedia {
  /** What kind of item this is. */
  public enum Category {
    PHOTO,
    VIDEO,
    PLACEHOLDER
  }

  /** How the item is to be viewed. */
  public enum Immersive {
    IMMERSIVE
  }

  public final Object identifier;
  public final Category category;
  public final Immersive immersive;
  public final long timestamp;
  public final int width;
  public final int height;
  public final long duration;

  private NativeMedia(Builder builder) {
    identifier = builder.identifier;
    category = builder.category;
    immersive = builder.immersive;
    timestamp = builder.timestamp;
    width = builder.width;
    height = builder.height;
    duration = builder.duration;
  }

  public static Builder builder() {
    return new Builder();
  }

  /** The identifier if it is of the given class, else null. */
  public <T> T getIdentifier(Class<T> type) {
    // isInstance is false for null, so an unset identifier gives null for every class. Likewise, a
    // String identifier requested as Integer.class gives null instead of throwing
    // ClassCastException.
    return type.isInstance(identifier) ? type.cast(identifier) : null;
  }

  /** Builds a NativeMedia. */
  public static final class Builder {
    /**
     * Unset fields keep their defaults: null for identifier, category and immersive, and 0 for the
     * numbers. build does not check them.
     */
    private Object identifier;
    private Category category;
    private Immersive immersive;
    private long timestamp;
    private int width;
    private int height;
    private long duration;

    public Builder setIdentifier(Object identifier) {
      this.identifier = identifier;
      return this;
    }

    public Builder setCategory(Category category) {
      this.category = category;
      return this;
    }

    public Builder setImmersive(Immersive immersive) {
      this.immersive = immersive;
      return this;
    }

    public Builder setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Builder setWidth(int width) {
      this.width = width;
      return this;
    }

    public Builder setHeight(int height) {
      this.height = height;
      return this;
    }

    public Builder setDuration(long duration) {
      this.duration = duration;
      return this;
    }

    public NativeMedia build() {
      return new NativeMedia(this);
    }
  }
}
