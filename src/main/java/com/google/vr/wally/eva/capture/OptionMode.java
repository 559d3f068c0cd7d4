package com.google.vr.wally.eva.capture;

import com.google.auto.value.AutoValue;
import com.google.common.base.Optional;

/** Mode that represents an option the user can select. */
@AutoValue
public abstract class OptionMode<T> {

  /** The data needed for this option. */
  public abstract T data();

  /** The resource ID of an icon graphic for this mode. */
  public abstract int iconResource();

  /** If defined, content description for the icon, used by Talkback. */
  public abstract Optional<String> iconContentDescription();

  /** A text description, e.g. 'Auto', that represents to mode when selecting. */
  public abstract String textDescription();

  /**
   * Presets the optional property to absent, so build() never passes a null Optional when
   * setIconContentDescription is not called.
   */
  public static <U> Builder<U> builder() {
    Builder<U> builder = new Builder<>();
    builder.iconContentDescription = Optional.absent();
    return builder;
  }

  /** Builder for {@link OptionMode}; data, icon resource and text description are required. */
  public static class Builder<T> {
    public T data;
    public Integer iconResource;
    public String textDescription;
    public Optional<String> iconContentDescription;

    /**
     * Using this constructor instead of builder() leaves iconContentDescription null.
     */
    public Builder() {}

    /**
     * Rejects null here so the failure points at the caller rather than at build().
     */
    public Builder<T> setData(T data) {
      if (data == null) {
        throw new NullPointerException("Null data");
      }
      this.data = data;
      return this;
    }

    /**
     * Stored boxed, so it stays null until set and build() can report it as missing.
     */
    public Builder<T> setIconResource(int resourceId) {
      this.iconResource = resourceId;
      return this;
    }

    /**
     * Optional.of throws on null. Skip this call to leave the description absent.
     */
    public Builder<T> setIconContentDescription(String contentDescription) {
      this.iconContentDescription = Optional.of(contentDescription);
      return this;
    }

    public Builder<T> setTextDescription(String textDescription) {
      if (textDescription == null) {
        throw new NullPointerException("Null textDescription");
      }
      this.textDescription = textDescription;
      return this;
    }

    /**
     * Collects every missing property into one message, e.g. "Missing required properties: data
     * textDescription".
     */
    public OptionMode<T> build() {
      String missing = "";
      if (data == null) {
        missing += " data";
      }
      if (iconResource == null) {
        missing += " iconResource";
      }
      if (textDescription == null) {
        missing += " textDescription";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OptionMode<>(data, iconResource, iconContentDescription, textDescription);
    }
  }
}
