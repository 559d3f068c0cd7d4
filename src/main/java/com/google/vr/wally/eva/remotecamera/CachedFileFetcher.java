/*
 * Both fetch methods first look for a local downloaded copy, then the disk cache, and only then
 * ask the camera. Cache keys are the media filename and timestamp joined by "@", and block keys
 * add "#" and the block index. Downloads go through the media client of the camera named in the
 * URI, and a downloaded result is written to the cache before it is returned.
 */
package com.google.vr.wally.eva.remotecamera;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.signature.ObjectKey;
import com.google.common.io.ByteStreams;
import com.google.common.io.Files;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.RemoteFileFetcher;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.common.logging.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches media files from the camera over its Wi-Fi link. Whole files and the first and last
 * blocks of a file are kept in a disk cache; a downloaded copy newer than the media is read instead.
 */
public final class CachedFileFetcher implements RemoteFileFetcher {
  private static final String TAG = "CachedFileFetcher";
  /**
   * A block n covers bytes from 8,000,000·n up to, but not including, 8,000,000·(n+1); for
   * example, block 2 starts at offset 16,000,000.
   */
  private static final long BLOCK_SIZE = 8000000;
  /**
   * fetchFile asks the camera for at most this many bytes starting at offset 0.
   */
  private static final long MAX_FILE_SIZE = 20000000;
  private final DiskCache diskCache;

  public CachedFileFetcher(Context context) {
    // Glide's LRU disk cache, limited to 100,000,000 bytes, evicts the least recently used entries
    // once that size is exceeded.
    diskCache =
        DiskLruCacheWrapper.create(ClockSkewProvider$Unknown.getRemoteCacheDir(context), 100000000L);
  }

  @Override
  public byte[] fetchFile(Uri uri) throws IOException {
    CameraApi$Media media = ClockSkewProvider$Unknown.getMedia(uri);
    File downloadFile = ClockSkewProvider$Unknown.getDownloadFile(media);
    // The copy is used only when its modification time is greater than the media timestamp; an
    // older copy falls through to the cache and the camera.
    if (downloadFile.exists() && downloadFile.lastModified() > media.getTimestamp()) {
      return Files.toByteArray(downloadFile);
    }
    // Putting the timestamp in the key means a media file with the same name but a different
    // timestamp misses the old entry.
    Key key = new ObjectKey(media.getFilename() + "@" + media.getTimestamp());
    File file = diskCache.get(key);
    if (file != null) {
      Log.d(TAG, "Fetching file from local cache: " + uri);
      return Files.toByteArray(file);
    }
    Log.d(TAG, "Fetching file from camera: " + uri);
    byte[] data = download(uri, media, 0, MAX_FILE_SIZE);
    // If write fails it returns false, so the entry is not kept, but the downloaded data is still
    // returned to the caller.
    diskCache.put(key, target -> write(data, target));
    return data;
  }

  @Override
  public byte[] fetchFileBlock(Uri uri, long blockIndex) throws IOException {
    CameraApi$Media media = ClockSkewProvider$Unknown.getMedia(uri);
    File downloadFile = ClockSkewProvider$Unknown.getDownloadFile(media);
    if (downloadFile.exists() && downloadFile.lastModified() > media.getTimestamp()) {
      // Guava's slice stops at the end of the file, so the last block can be shorter than
      // BLOCK_SIZE, and an index past the end yields an empty array.
      return Files.asByteSource(downloadFile).slice(BLOCK_SIZE * blockIndex, BLOCK_SIZE).read();
    }
    Key key =
        new ObjectKey(media.getFilename() + "@" + media.getTimestamp() + "#" + blockIndex);
    File file = diskCache.get(key);
    if (file != null) {
      Log.d(TAG, "Fetch block " + uri + "[" + blockIndex + "] from cache");
      return Files.toByteArray(file);
    }
    Log.d(TAG, "Fetch block " + uri + "[" + blockIndex + "] from camera");
    byte[] data = download(uri, media, BLOCK_SIZE * blockIndex, BLOCK_SIZE);
    // Players read the head and the tail of a file most often, so only those blocks are cached.
    if (blockIndex < 1 || BLOCK_SIZE * blockIndex > media.getSize() - 12000000) {
      diskCache.put(key, target -> write(data, target));
    }
    return data;
  }

  private static byte[] download(Uri uri, CameraApi$Media media, long offset, long length)
      throws IOException {
    Camera camera =
        InstanceMap.get(CameraManager.class).getCamera(ClockSkewProvider$Unknown.getCameraId(uri));
    // try-with-resources closes the range stream whether reading succeeds or throws.
    try (InputStream in = camera.getMediaClient().downloadMediaRange(media, offset, length)) {
      return ByteStreams.toByteArray(in);
    }
  }

  /**
   * Returns whether the write succeeded, in the form DiskCache's writer callback expects.
   */
  private static boolean write(byte[] data, File target) {
    try {
      Files.write(data, target);
      return true;
    } catch (IOException e) {
      Log.d(TAG, "Failed to write data", e);
      return false;
    }
  }
}
