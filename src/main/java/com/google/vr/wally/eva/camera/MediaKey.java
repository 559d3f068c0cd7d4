package com.google.vr.wally.eva.camera;

import com.bumptech.glide.load.Key;
import com.google.android.libraries.performance.primes.PrimesForPrimesLogger$NoOpQueue;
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
        messageDigest.update(PrimesForPrimesLogger$NoOpQueue.toByteArray(media.timestamp_));
        if (blockIndex != -1) {
            messageDigest.update(PrimesForPrimesLogger$NoOpQueue.toByteArray(blockIndex));
            messageDigest.update(PrimesForPrimesLogger$NoOpQueue.toByteArray(8000000L));
        }
    }

    @Override
    public int hashCode() {
        return media.filename_.hashCode() ^ PrimesForPrimesLogger$NoOpQueue.hashCode(media.timestamp_) ^ PrimesForPrimesLogger$NoOpQueue.hashCode(blockIndex);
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
