/*
 * Serves a camera media file, whole or in 8000000-byte blocks, from three sources in order: a
 * local download newer than the media's timestamp, a Glide LRU disk cache keyed by MediaKey, and
 * finally an HTTP range download from the camera. Media metadata comes from EvaSettings for the
 * URI, and the camera comes from the CameraManager in InstanceMap. Downloaded whole files are
 * always cached, while downloaded blocks are cached only selectively.
 */
package com.google.vr.wally.eva.camera;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.google.common.io.ByteStreams;
import com.google.common.io.Files;
import com.google.vr180.common.logging.Log;
import com.google.vr.wally.DaydreamCamera$Media;
import com.google.vr.wally.EvaSettings;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.RemoteFileFetcher;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file fetcher that fetches media files from the camera. Returned files are cached on the
 * local device for faster future access.
 */
public final class CachedFileFetcher implements RemoteFileFetcher {
    private static final String LTAG = "CachedFileFetcher";
    private final DiskCache diskCache;

    public CachedFileFetcher(Context context) {
        // The cache lives in the remote cache directory and is capped at 100000000 bytes, beyond
        // which the least recently used entries are evicted.
        diskCache = DiskLruCacheWrapper.create(EvaSettings.getRemoteCacheDir(context), 100000000L);
    }

    @Override
    public byte[] fetchFile(Uri uri) throws IOException {
        DaydreamCamera$Media media = EvaSettings.getMedia(uri);
        File downloadFile = EvaSettings.getDownloadFile(media);
        // Only use the download file if it is newer than the media timestamp.
        if (downloadFile.exists() && downloadFile.lastModified() > media.timestamp_) {
            return Files.toByteArray(downloadFile);
        }
        // This whole-file key differs from every block key of the same media, so a full download
        // and block 0 never share a cache entry.
        MediaKey mediaKey = new MediaKey(media);
        File file = diskCache.get(mediaKey);
        if (file != null) {
            Log.d(LTAG, "Fetching file from local cache: " + uri);
            return Files.toByteArray(file);
        }
        Log.d(LTAG, "Fetching file from camera: " + uri);
        Camera camera = InstanceMap.get(CameraManager.class).getCamera(ClockSkewProvider$Unknown.getCameraId(uri));
        InstanceMap.get(HttpMediaClient.Factory.class);
        HttpMediaClient httpMediaClient = HttpMediaClient.Factory.createClient(camera);
        InputStream inputStream = null;
        try {
            // Requests the range starting at offset 0 with 20000000 as its length argument, then
            // caches and returns whatever bytes were read.
            inputStream = httpMediaClient.downloadMediaRange(media, 0L, 20000000L);
            byte[] byteArray = ByteStreams.toByteArray(inputStream);
            diskCache.put(mediaKey, new CacheWriter(byteArray));
            return byteArray;
        } finally {
            EvaSettings.closeSilently(inputStream);
        }
    }

    @Override
    public byte[] fetchFileBlock(Uri uri, long blockIndex) throws IOException {
        DaydreamCamera$Media media = EvaSettings.getMedia(uri);
        File downloadFile = EvaSettings.getDownloadFile(media);
        // Only use the download file if it is newer than the media timestamp.
        if (downloadFile.exists() && downloadFile.lastModified() > media.timestamp_) {
            // Block n covers at most 8000000 bytes starting at 8000000*n, so block 2 starts at
            // 16000000. The long blockIndex keeps the product from overflowing int, and slice
            // returns a shorter array for the last block.
            return Files.asByteSource(downloadFile).slice(8000000 * blockIndex, 8000000L).read();
        }
        MediaKey mediaKey = new MediaKey(media, blockIndex);
        File file = diskCache.get(mediaKey);
        if (file != null) {
            Log.d(LTAG, "Fetch block " + uri + "[" + blockIndex + "] from cache");
            return Files.toByteArray(file);
        }
        Log.d(LTAG, "Fetch block " + uri + "[" + blockIndex + "] from camera");
        Camera camera = InstanceMap.get(CameraManager.class).getCamera(ClockSkewProvider$Unknown.getCameraId(uri));
        InstanceMap.get(HttpMediaClient.Factory.class);
        HttpMediaClient httpMediaClient = HttpMediaClient.Factory.createClient(camera);
        long offset = 8000000 * blockIndex;
        InputStream inputStream = null;
        try {
            inputStream = httpMediaClient.downloadMediaRange(media, offset, 8000000L);
            byte[] byteArray = ByteStreams.toByteArray(inputStream);
            // Only the first block and the blocks near the end of the media are cached.
            if (blockIndex < 1 || 8000000 * blockIndex > media.size_ - 12000000) {
                // Example: for a 50000000-byte media the bound is 38000000, so block 0 and blocks
                // 5 onward (offset 40000000 and up) are cached, while blocks 1 to 4 are refetched
                // every time.
                diskCache.put(mediaKey, new CacheWriter(byteArray));
            }
            return byteArray;
        } finally {
            EvaSettings.closeSilently(inputStream);
        }
    }
}
