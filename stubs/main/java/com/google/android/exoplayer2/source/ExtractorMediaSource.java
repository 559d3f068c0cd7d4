package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Stand-in for ExoPlayer's ExtractorMediaSource. {@link #load} reads the media through a data
 * source made by the app's factory, walking its top-level ISO boxes until the movie header gives
 * the duration (or the input ends). Load errors go to the event listener on its handler.
 */
public final class ExtractorMediaSource {
  private static final long TIME_UNSET = -9223372036854775807L;
  private static final int TYPE_MOOV = 0x6d6f6f76;
  private static final int TYPE_MVHD = 0x6d766864;

  /** Hears of load errors. */
  public interface EventListener {
    void onLoadError(IOException error);
  }

  private final Uri uri;
  private final DataSource.Factory dataSourceFactory;
  private final Handler eventHandler;
  private final EventListener eventListener;

  /**
   * The extractors factory is ignored here, and only ISO boxes are parsed, while ExoPlayer's
   * source hands the factory's extractors the media.
   */
  public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
      DefaultExtractorsFactory extractorsFactory, Handler eventHandler, EventListener eventListener) {
    this.uri = uri;
    this.dataSourceFactory = dataSourceFactory;
    this.eventHandler = eventHandler;
    this.eventListener = eventListener;
  }

  /** Reads the media (blocking); returns its duration in ms, or C.TIME_UNSET if none was found. */
  public long load() throws IOException {
    // This blocking load that returns a duration exists only in this stub, while ExoPlayer's
    // source is prepared by the player and reports its media as a Timeline.
    DataSource dataSource = dataSourceFactory.createDataSource();
    try {
      long length = dataSource.open(new DataSpec(uri));
      return readDurationMs(new DataInputStream(new SourceStream(dataSource, length)));
    } catch (IOException e) {
      if (eventHandler != null && eventListener != null) {
        eventHandler.post(() -> eventListener.onLoadError(e));
      }
      throw e;
    } finally {
      dataSource.close();
    }
  }

  private static long readDurationMs(DataInputStream in) throws IOException {
    byte[] scratch = new byte[64 * 1024];
    try {
      while (true) {
        long size = in.readInt() & 0xffffffffL;
        int type = in.readInt();
        int headerSize = 8;
        if (size == 1) {
          size = in.readLong();
          headerSize = 16;
        }
        if (size != 0 && size < headerSize) {
          break;
        }
        if (type == TYPE_MOOV && size != 0 && size - headerSize <= Integer.MAX_VALUE) {
          byte[] moov = new byte[(int) (size - headerSize)];
          in.readFully(moov);
          long durationMs = findMovieDurationMs(ByteBuffer.wrap(moov));
          if (durationMs != TIME_UNSET) {
            return durationMs;
          }
          continue;
        }
        // Boxes are read through rather than skipped, up to the end when the size is 0.
        for (long left = size == 0 ? Long.MAX_VALUE : size - headerSize; left > 0; ) {
          int read = in.read(scratch, 0, (int) Math.min(scratch.length, left));
          if (read < 0) {
            return TIME_UNSET;
          }
          left -= read;
        }
      }
    } catch (EOFException e) {
      // The input ended between boxes.
    }
    while (in.read(scratch) >= 0) {}
    return TIME_UNSET;
  }

  private static long findMovieDurationMs(ByteBuffer moov) {
    while (moov.remaining() >= 8) {
      int start = moov.position();
      int size = moov.getInt();
      if (moov.getInt() == TYPE_MVHD && size >= 32) {
        int version = moov.get();
        moov.position(moov.position() + 3 + (version == 1 ? 16 : 8));
        long timescale = moov.getInt() & 0xffffffffL;
        long duration = version == 1 ? moov.getLong() : moov.getInt() & 0xffffffffL;
        return timescale == 0 ? TIME_UNSET : duration * 1000 / timescale;
      }
      if (size < 8 || size > moov.limit() - start) {
        break;
      }
      moov.position(start + size);
    }
    return TIME_UNSET;
  }

  /** The data source as a stream that ends at the length it reported on open. */
  private static final class SourceStream extends InputStream {
    private final DataSource dataSource;
    private long left;

    SourceStream(DataSource dataSource, long length) {
      this.dataSource = dataSource;
      this.left = length < 0 ? Long.MAX_VALUE : length;
    }

    @Override
    public int read() throws IOException {
      byte[] one = new byte[1];
      return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
      if (left == 0) {
        return -1;
      }
      int read = dataSource.read(buffer, offset, (int) Math.min(length, left));
      if (read > 0) {
        left -= read;
      }
      return read;
    }
  }
}
