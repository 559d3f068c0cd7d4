package com.google.vr.wally.eva.export;

/**
 * Interface that encapsulates the native function that exports a VR photo to a standard Jpeg file.
 */
public interface PhotoExporter {
  /**
   * Converts a VR photo to a standard Jpeg file on disk.
   *
   * @param inputFilename absolute path VR photo path.
   * @param outputFilename the output Jpeg filename.
   */
  public boolean exportPhoto(String inputFilename, String outputFilename);
}
