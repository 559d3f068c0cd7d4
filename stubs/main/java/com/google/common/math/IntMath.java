package com.google.common.math;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Stand-in for Guava's IntMath: only division with a chosen rounding. */
public final class IntMath {
  private IntMath() {}

  /** p / q rounded by mode; UNNECESSARY throws ArithmeticException when q does not divide p. */
  public static int divide(int p, int q, RoundingMode mode) {
    if (q == 0) {
      throw new ArithmeticException("/ by zero");
    }
    // Here Integer.MIN_VALUE / -1 throws ArithmeticException, since the quotient does not fit an
    // int; Guava's IntMath.divide returns Integer.MIN_VALUE.
    return BigDecimal.valueOf(p).divide(BigDecimal.valueOf(q), 0, mode).intValueExact();
  }
}
