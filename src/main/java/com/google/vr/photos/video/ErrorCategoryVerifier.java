/*
 * Checks whether a number is a defined Error category; Error's message info uses it for the
 * category_ field.
 */
package com.google.vr.photos.video;

import com.google.protobuf.Internal;

final class ErrorCategoryVerifier implements Internal.EnumVerifier {
 public static final Internal.EnumVerifier INSTANCE = new ErrorCategoryVerifier();
private ErrorCategoryVerifier() {}

  @Override
  public final boolean isInRange(int number) {
    // Only 1 and 2 map to a category, so 0 or 3 give null and fail.
    return ErrorOuterClass.Error.Category.forNumber(number) != null;
  }

}
