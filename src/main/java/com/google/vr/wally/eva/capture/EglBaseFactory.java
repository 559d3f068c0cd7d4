package com.google.vr.wally.eva.capture;

/**
 * Factory for creating EGL bases.
 */
public class EglBaseFactory {}
