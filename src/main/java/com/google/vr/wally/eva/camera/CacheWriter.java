/*
 * Wraps an in-memory byte array so a Glide disk cache can persist it: the cache calls write with
 * the file it has allotted, and the whole array is written there.
 */
package com.google.vr.wally.eva.camera;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.google.common.io.Files;
import com.google.vr180.common.logging.Log;

import java.io.File;
import java.io.IOException;

/** Helper class to save data to the disk cache. */
final class CacheWriter implements DiskCache.Writer {
    private final byte[] data;

    public CacheWriter(byte[] data) {
        this.data = data;
    }

    @Override
    public final boolean write(File file) {
        try {
            Files.write(this.data, file);
            return true;
        } catch (IOException e) {
            Log.d("CachedFileFetcher", "Failed to write data", e);
            // Returning false instead of throwing tells the disk cache that the entry was not
            // written.
            return false;
        }
    }
}
