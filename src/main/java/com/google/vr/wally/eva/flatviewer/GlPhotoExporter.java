package com.google.vr.wally.eva.flatviewer;

import android.graphics.Rect;

import io.reactivex.subjects.CompletableSubject;

import java.io.File;

/** Exports the current photo in the flat viewer to a file. */
public final class GlPhotoExporter {

  /**
   * Keeps the target file, the size of the buffer to render and the region of that buffer to crop.
   */
  public GlPhotoExporter(File file, int width, int height, Rect rect, int quality) {
    outputFile = file;
    bufferWidth = width;
    bufferHeight = height;
    cropRegion = rect;
    this.quality = 90;
  }

  /**
   * Signals the end of the export. As a CompletableSubject it replays its terminal event to
   * subscribers that arrive late.
   */
  public final CompletableSubject exportCompleteSubject = CompletableSubject.create();

  public final File outputFile;
  public final int bufferWidth;
  public final int bufferHeight;
  public final Rect cropRegion;
  public final int quality;
}
