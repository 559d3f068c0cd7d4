/*
 * Streams a camera media file to ExoPlayer in fixed blocks of 8,000,000 bytes, each fetched
 * through the RemoteFileFetcher registered in InstanceMap. open stores the DataSpec, looks up the
 * media entry for its URI and sets the read position. read then copies bytes out of the one cached
 * block and fetches another when the position leaves it. open must run before read, because read
 * depends on media and dataSpec.
 */
package com.google.vr.wally.eva.camera;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.RemoteFileFetcher;
import com.google.vr180.CameraApi$Media;

import java.io.IOException;

/**
 * {@link com.google.android.exoplayer2.upstream.DataSource} implementation that wraps a
 * {@link com.google.vr.wally.eva.common.RemoteFileFetcher}.
 */
public final class CameraFileExoplayerDataSource extends BaseDataSource {
  private DataSpec dataSpec;
  private CameraApi$Media media;
  private long position;
  private byte[] currentBlock;
  private static final long BLOCK_SIZE = 8_000_000;
  private long blockStartPosition;

  public CameraFileExoplayerDataSource() {
    super(/* isNetwork= */ true);
  }

  @Override
  public final long open(DataSpec dataSpec) throws IOException {
    this.dataSpec = dataSpec;
    media = ClockSkewProvider$Unknown.getMedia(dataSpec.uri);
    position = dataSpec.position;
    // -1 means the length is unset; then the size remaining from the position is reported.
    if (dataSpec.length != -1) {
      return dataSpec.length;
    } else {
      return media.getSize() - dataSpec.position;
    }
  }

  @Override
  public final void close() throws IOException {}

  @Override
  public final int read(byte[] buffer, int readOffset, int readLength) throws IOException {
    // The end of the file is judged by the size reported for the media, not by the DataSpec
    // length.
    if (position >= media.getSize()) {
      return C.RESULT_END_OF_INPUT;
    }
    // Only the block containing the current position is kept in memory.
    if (currentBlock == null) {

      // Example: position 17,500,000 gives block 17,500,000 / 8,000,000 = 2, which starts at
      // 16,000,000.
      long fetchBlockNumber = position / BLOCK_SIZE;
      currentBlock =
          InstanceMap.get(RemoteFileFetcher.class).fetchFileBlock(dataSpec.uri, fetchBlockNumber);
      blockStartPosition = fetchBlockNumber * BLOCK_SIZE;
    } else if (position < blockStartPosition || position >= blockStartPosition + currentBlock.length) {
      long fetchBlockNumber = position / BLOCK_SIZE;
      currentBlock =
          InstanceMap.get(RemoteFileFetcher.class).fetchFileBlock(dataSpec.uri, fetchBlockNumber);
      blockStartPosition = fetchBlockNumber * BLOCK_SIZE;
    }
    // Continuing the example, position 17,500,000 in block 2 gives offset 1,500,000. The cast to
    // int holds because the offset is always less than the block length.
    int positionInBlock = (int) (position - blockStartPosition);
    // The copy is capped at the end of the cached block, so one call never spans two blocks and
    // may return fewer bytes than requested.
    readLength = Math.min(currentBlock.length - positionInBlock, readLength);

    System.arraycopy(currentBlock, positionInBlock, buffer, readOffset, readLength);
    position += readLength;
    return readLength;
  }

  @Override
  public final Uri getUri() {
    return dataSpec.uri;
  }
}
