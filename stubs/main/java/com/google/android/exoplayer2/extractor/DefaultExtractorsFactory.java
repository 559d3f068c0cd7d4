package com.google.android.exoplayer2.extractor;

/** Stand-in for ExoPlayer's DefaultExtractorsFactory: the media source reads ISO boxes itself. */
public final class DefaultExtractorsFactory {}
