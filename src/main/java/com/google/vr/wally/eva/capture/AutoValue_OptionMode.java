/*
 * Immutable value holder for an option mode's data, icon resource, optional icon content
 * description and text description, which the accessors return unchanged. Equality and hashing
 * cover all four fields and accept any OptionMode, so matching values from another subclass
 * compare equal.
 */
package com.google.vr.wally.eva.capture;

import com.google.common.base.Optional;

final class AutoValue_OptionMode<T> extends OptionMode<T> {

  private final T data;
  private final int iconResource;
  private final Optional<String> iconContentDescription;
  private final String textDescription;

  AutoValue_OptionMode(
      final T data,
      final int iconResource,
      final Optional<String> iconContentDescription,
      final String textDescription) {
    this.data = data;
    this.iconResource = iconResource;
    this.iconContentDescription = iconContentDescription;
    this.textDescription = textDescription;
  }

  @Override
  public final T data() {
    return data;
  }

  @Override
  public final int iconResource() {
    return iconResource;
  }

  @Override
  public final Optional<String> iconContentDescription() {
    return iconContentDescription;
  }

  @Override
  public final String textDescription() {
    return textDescription;
  }

  @Override
  public final String toString() {
    String _str = String.valueOf(data);
    int _strResource = iconResource;
    String _strIconContentDescription = String.valueOf(iconContentDescription);
    String _textDescription = textDescription;
    return "OptionMode{data=" + _str + ", iconResource=" + _strResource + ", iconContentDescription=" + _strIconContentDescription + ", textDescription=" + _textDescription + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other side through its accessors rather than its fields, so any OptionMode
    // implementation can match.
    if (o instanceof OptionMode) {
      OptionMode<?> that = (OptionMode<?>) o;
      return (this.data.equals(that.data()))
           && (this.iconResource == that.iconResource())
           && (this.iconContentDescription.equals(that.iconContentDescription()))
           && (this.textDescription.equals(that.textDescription()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash, with
    // iconResource used as its own hash. Data hash 5 alone gives 1000003 ^ 5 = 1000006.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= data.hashCode();
    h$ *= 1000003;
    h$ ^= iconResource;
    h$ *= 1000003;
    h$ ^= iconContentDescription.hashCode();
    h$ *= 1000003;
    h$ ^= textDescription.hashCode();
    return h$;
  }

}
