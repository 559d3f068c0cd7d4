/*
 * Cache key for a camera media file, or for one 8000000-byte block of it, identified by file name
 * and timestamp; a block index of -1 marks the whole file. equals and hashCode compare the same
 * three values, and updateDiskCacheKey feeds that identity into the digest that names the disk
 * cache entry.
 */
package com.google.vr.wally.eva.camera;

import com.bumptech.glide.load.Key;
import com.google.common.primitives.Longs;
import com.google.vr.wally.DaydreamCamera$Media;

import java.security.MessageDigest;

// Uniquely identifies ranges for DaydreamCamera$Medias for use in caches.
final class MediaKey implements Key {
    private final DaydreamCamera$Media media;
    private final long blockIndex;

    MediaKey(DaydreamCamera$Media media) {
        this.media = media;
        this.blockIndex = -1;
    }

    MediaKey(DaydreamCamera$Media media, long blockIndex) {
        this.media = media;
        this.blockIndex = blockIndex;
    }

    /**
     * Update the digest with the unique cache key for the Media.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(media.filename_.getBytes(CHARSET));
        messageDigest.update(Longs.toByteArray(media.timestamp_));
        // Whole-file keys add nothing after the timestamp. Block keys also hash the block size, so
        // changing the block size creates new entries instead of reusing old blocks.
        if (blockIndex != -1) {
            messageDigest.update(Longs.toByteArray(blockIndex));
            messageDigest.update(Longs.toByteArray(8000000L));
        }
    }

    @Override
    public int hashCode() {
        return media.filename_.hashCode() ^ Longs.hashCode(media.timestamp_) ^ Longs.hashCode(blockIndex);
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj instanceof MediaKey) {
            MediaKey mediaKey = (MediaKey) obj;
            if (media.filename_.equals(mediaKey.media.filename_) && media.timestamp_ == mediaKey.media.timestamp_ && blockIndex == mediaKey.blockIndex) {
                isEqual = true;
            }
            return isEqual;
        }
        return false;
    }
}
