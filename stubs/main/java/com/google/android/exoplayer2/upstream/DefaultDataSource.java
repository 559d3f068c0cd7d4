package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for ExoPlayer's DefaultDataSource: reads local media, file paths directly and other
 * URIs (content, android.resource) through the ContentResolver. No network reads.
 */
public final class DefaultDataSource implements DataSource {
  private final Context context;
  private Uri uri;
  private InputStream in;
  private long left;

  public DefaultDataSource(Context context, String userAgent, boolean allowCrossProtocolRedirects) {
    // The user agent and redirect flag are ignored, since nothing is read over the network, while
    // ExoPlayer's DefaultDataSource also opens http and https URIs.
    this.context = context;
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    uri = dataSpec.uri;
    String scheme = uri.getScheme();
    long size = -1;
    if (scheme == null || scheme.equals("file")) {
      File file = new File(uri.getPath());
      size = file.length();
      in = new FileInputStream(file);
    } else {
      in = context.getContentResolver().openInputStream(uri);
      if (in == null) {
        throw new IOException("Cannot open " + uri);
      }
    }
    long skipped = 0;
    while (skipped < dataSpec.position) {
      long n = in.skip(dataSpec.position - skipped);
      if (n <= 0) {
        throw new IOException("Position beyond the end of " + uri);
      }
      skipped += n;
    }
    left = dataSpec.length != -1 ? dataSpec.length
        : size == -1 ? Long.MAX_VALUE : size - dataSpec.position;
    return left == Long.MAX_VALUE ? -1 : left;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    if (left == 0) {
      return -1;
    }
    int read = in.read(buffer, offset, (int) Math.min(readLength, left));
    if (read > 0) {
      left -= read;
    }
    return read;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public void close() throws IOException {
    if (in != null) {
      in.close();
      in = null;
    }
  }
}
