/*
 * Stores XOR-encoded int arrays and decodes them to strings through getKey.
 */
package com.google.vr.wally.eva.common;

/** Constants that must not be revealed. */
public final class PhotosApiConstants {
  // Placeholder; the real value is stored XOR-ed with 0x22 and decoded by getKey.
  public static final int[] MONKEY =
      new int[] {};

  // Placeholder; the real value is stored XOR-ed with 0x22 and decoded by getKey.
  public static final int[] BANANA =
      new int[] {};

  /** Decodes values that were XOR-ed with 0x22. */
  public static String getKey(int[] encoded) {
    StringBuilder result = new StringBuilder();
    // Each int is XOR-ed with 0x22 and cast to char, which keeps only its low 16 bits, so the
    // output length equals the input length.
    for (int character : encoded) {
      result.append((char) (character ^ 0x22));
    }
    return result.toString();
  }
}
