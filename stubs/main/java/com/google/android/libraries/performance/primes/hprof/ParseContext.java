package com.google.android.libraries.performance.primes.hprof;

/**
 * Stand-in for the heap-dump parser's parse context: what reading an object's fields needs. The
 * stand-in's objects hold their references already, so it carries nothing.
 */
public final class ParseContext {}
