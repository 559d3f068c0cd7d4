package com.google.vr.wally.eva.export;

/**
 * Implements the native function that exports a VR photo to a standard Jpeg file.
 */
public class PhotoExporterImpl implements PhotoExporter {
  @Override
  public native boolean exportPhoto(String inputFilename, String outputFilename);

  static {
    // Loads the native library when the class initializes, before exportPhoto can run.
    System.loadLibrary("native");
  }
}
