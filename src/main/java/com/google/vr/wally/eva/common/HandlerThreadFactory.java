/*
 * Declares an empty class with no fields or methods.
 */
package com.google.vr.wally.eva.common;

public class HandlerThreadFactory {}
