package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

/** Stand-in for ExoPlayer's DataSource: reads the bytes of a DataSpec. */
public interface DataSource {
  /** Makes data sources. */
  interface Factory {
    DataSource createDataSource();
  }

  /** Opens the source; returns how many bytes can be read, or -1 (C.LENGTH_UNSET) if unknown. */
  long open(DataSpec dataSpec) throws IOException;

  /** Reads up to readLength bytes; returns how many were read, or -1 at the end. */
  int read(byte[] buffer, int offset, int readLength) throws IOException;

  Uri getUri();

  void close() throws IOException;
}
