package com.google.vr.wally.eva.camera;

import com.google.vr180.CameraApi$Media;

import java.io.IOException;
import java.io.InputStream;

import org.joda.time.Duration;

/**
 * Client interface for downloading backup media (photos/videos) and thumbnails from the camera.
 */
public interface CameraMediaClient {
  /**
   * Downloads a range of bytes from a particular media item.
   *
   * @param media The media item to download.
   * @param offset Offset within the media item to begin downloading from.
   * @param length Number of bytes starting from |offset| to download.
   * @return The downloaded bytes (caller is responsible for closing this stream).
   */
  InputStream downloadMediaRange(CameraApi$Media media, long offset, long length)
      throws IOException;

  /**
   * Sets the connection timeout for media downloading.
   */
  void setConnectionTimeout(Duration connectionTimeout);
}
