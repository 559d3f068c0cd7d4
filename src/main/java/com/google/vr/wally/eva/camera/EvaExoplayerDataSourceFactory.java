/*
 * Gives the player a data source that picks its backing source on each open: URIs accepted by
 * ClockSkewProvider$Unknown.isRemoteUri go to a CameraFileExoplayerDataSource, all others to a
 * DefaultDataSource built with the stored context. read, getUri and close forward to whichever
 * source the last open chose, so open must come first.
 */
package com.google.vr.wally.eva.camera;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import java.io.IOException;

/**
 * Makes the player's data sources: camera media (vr_camera URIs) is read through the
 * RemoteFileFetcher by a CameraFileExoplayerDataSource, any other media by the default source.
 */
public final class EvaExoplayerDataSourceFactory implements DataSource.Factory {
  private final Context context;

  public EvaExoplayerDataSourceFactory(Context context) {
    this.context = context;
  }

  @Override
  public DataSource createDataSource() {
    return new DataSource() {
      private DataSource source;

      @Override
      public long open(DataSpec dataSpec) throws IOException {
        // The choice is made again on every open, so one instance can move between camera and
        // other URIs across opens.
        source = ClockSkewProvider$Unknown.isRemoteUri(dataSpec.uri)
            ? new CameraFileExoplayerDataSource()
            : new DefaultDataSource(context, "VR180", false);
        return source.open(dataSpec);
      }

      @Override
      public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // Calling read before open throws NullPointerException, because source is only set in
        // open.
        return source.read(buffer, offset, readLength);
      }

      @Override
      public Uri getUri() {
        // Null until the first open.
        return source == null ? null : source.getUri();
      }

      @Override
      public void close() throws IOException {
        // Close may come before any open; then there is nothing to release.
        if (source != null) {
          source.close();
        }
      }
    };
  }
}
