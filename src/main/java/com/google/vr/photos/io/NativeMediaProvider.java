package com.google.vr.photos.io;

import com.google.vr.photos.core.NativeMedia;

import java.util.List;

/**
 * A {@code NativeMediaProvider} is a container for {@link NativeMedia} objects.
 */
public interface NativeMediaProvider {

  /** Options for querying for media. */
  public final static class NativeQueryOptions {
    /** Limit returned media to |limit| items. A negative value means all items. */
    public final int limit;
    /** Offset returned media by |offset| items. */
    public final int offset;

    public NativeQueryOptions(int limit, int offset) {
      // Any negative limit becomes Integer.MAX_VALUE, so -1 and -5 both give 2147483647 ("all
      // items"). Zero stays zero, and offset is stored unchecked.
      this.limit = (limit < 0) ? Integer.MAX_VALUE : limit;
      this.offset = offset;
    }
  }

  /**
   * Loads a list of media.
   * Callers can call {@code getMediaCount} before calling {@code loadMedia} to know
   * the number of available items.
   *
   * @param adapterId which source to load media from.
   * @param options used to filter results.
   */
  List<NativeMedia> loadMedia(String adapterId, NativeQueryOptions options);

  /**
   * Gets the number of available media items, for callers
   * to know page limits before calling {@code loadMedia}.
   *
   * @param adapterId which source to count media in.
   */
  long getMediaCount(String adapterId);

  /**
   * Closes the {@code NativeMediaProvider}.
   */
  void close();
}
