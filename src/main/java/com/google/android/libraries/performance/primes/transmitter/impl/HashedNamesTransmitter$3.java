/*
 * Name adapter for trace spans, where the span's name field plays the custom-name role. The
 * constant name and name are read, the hashed name is set or cleared, and the name is cleared. The
 * null test is written the other way round from the other adapters but has the same effect.
 */
package com.google.android.libraries.performance.primes.transmitter.impl;

import logs.proto.wireless.performance.mobile.PrimesTraceOuterClass$Span;

final class HashedNamesTransmitter$3
    implements HashedNamesTransmitter$MetricNameAccess<PrimesTraceOuterClass$Span.Builder> {
  @Override
  public final String getConstantName(PrimesTraceOuterClass$Span.Builder message) {
    PrimesTraceOuterClass$Span.Builder builder = message;
    return builder.getConstantName();
  }

  @Override
  public final String getCustomName(PrimesTraceOuterClass$Span.Builder message) {
    PrimesTraceOuterClass$Span.Builder builder = message;
    return builder.getName();
  }

  @Override
  public final void setHashedName(PrimesTraceOuterClass$Span.Builder messageBuilder, Long nameHashed) {
    PrimesTraceOuterClass$Span.Builder builder = messageBuilder;
    // Null is passed when the constant name is set, so the hash is removed.
    if (nameHashed == null) {
      builder.clearHashedName();
    } else {
      builder.setHashedName(nameHashed);
    }
  }

  @Override
  public final void setCustomName(PrimesTraceOuterClass$Span.Builder messageBuilder, String customName) {
    PrimesTraceOuterClass$Span.Builder builder = messageBuilder;
    // customName is ignored; the span's plain name is always cleared.
    builder.clearName();
  }
}
