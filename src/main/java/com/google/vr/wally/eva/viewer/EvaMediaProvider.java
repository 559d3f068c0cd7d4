/*
 * Exposes the app's media collections to the native gallery, indexing each collection by its query
 * string so count and page queries resolve to one collection. Pages are built from a collection's
 * cached media, with placeholders for items not cached yet. Counts come from the latest value of
 * each collection's count stream. Gallery tabs are derived from the same collection list, and
 * disposing the provider disposes every collection.
 */
package com.google.vr.wally.eva.viewer;

import android.app.Activity;
import android.net.Uri;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.vr.photos.core.NativeMedia;
import com.google.vr.photos.gallery.TabDefinition;
import com.google.vr.photos.io.NativeMediaProvider;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.MediaCollectionProvider;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr180.common.logging.Log;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Provides media from the EVA media collections. */
final class EvaMediaProvider implements NativeMediaProvider, Disposable {
  /** Identifier of the loading placeholder in native land. */
  enum LoadingPlaceholder {
    /**
     * The only constant, used as the identifier of placeholder media so placeholders differ from
     * real items identified by URI.
     */
    IDENTIFIER
  }

  private final Map<String, MediaCollectionProvider> queryToCollection;
  public final List<MediaCollectionProvider> mediaCollections;
  private final CompositeDisposable disposables = new CompositeDisposable();

  @Override
  public final List<NativeMedia> loadMedia(String query, NativeQueryOptions options) {
    List<NativeMedia> results = new ArrayList<>();
    MediaCollectionProvider mediaCollection = queryToCollection.get(query);
    // An unknown query yields an empty list rather than an error.
    if (mediaCollection == null) {
      Log.w(
          "EvaMediaProvider",
          "Media query " + query + " unknown.");
      return results;
    }
    int numMedia = getCount(mediaCollection);
    // Reads at most options.limit items starting at options.offset, stopping at the collection
    // size; e.g. offset 20 and limit 10 over 25 items returns items 20 to 24, five entries.
    for (int i = 0; i < options.limit && (options.offset + i) < numMedia; ++i) {
      Optional<EvaInternal.MediaObject> mediaObject = mediaCollection.getCachedMedia(options.offset + i);
      NativeMedia nativeMedia;
      // Items not yet cached become placeholders without size or time, so positions in the page
      // stay stable.
      if (mediaObject.isPresent()) {
        EvaInternal.MediaObject object = mediaObject.get();
        // Every real item is marked immersive, its category follows whether the media is a video,
        // and its width and height are cast to int.
        nativeMedia =
            NativeMedia.builder()
                .setIdentifier(
                    Uri.parse(object.getUri()))
                .setCategory(
                        WifiNoopPolicy.isVideo(object.getMedia()) ? NativeMedia.Category.VIDEO : NativeMedia.Category.PHOTO)
                .setImmersive(
                    NativeMedia.Immersive.IMMERSIVE)
                .setTimestamp(
                    object.getMedia().getTimestamp())
                .setWidth(
                    (int) object.getMedia().getWidth())
                .setHeight(
                    (int) object.getMedia().getHeight())
                .setDuration(
                    object.getMedia().getDuration())
                .build();
      } else {
        nativeMedia =
            NativeMedia.builder()
                .setIdentifier(
                    LoadingPlaceholder.IDENTIFIER)
                .setCategory(
                    NativeMedia.Category.PLACEHOLDER)
                .build();
      }
      results.add(nativeMedia);
    }
    return results;
  }

  /**
   * @param activity the activity used to create the media collections.
   */
  public EvaMediaProvider(Activity activity) {
    mediaCollections =
        InstanceMap.get(MediaCollectionProvider.Factory.class).getMediaQueryProviders(activity);
    // Maps.uniqueIndex throws on duplicate keys, so query strings must be unique across
    // collections.
    queryToCollection =
        Maps.uniqueIndex(mediaCollections, mediaQueryProvider -> mediaQueryProvider.getQueryString());
    // The collections are registered for disposal, tying their lifetime to this provider.
    disposables.addAll(Iterables.toArray(mediaCollections, Disposable.class));
  }

  @Override
  public final long getMediaCount(String query) {
    MediaCollectionProvider mediaCollection = queryToCollection.get(query);
    if (mediaCollection == null) {
      Log.w(
          "EvaMediaProvider",
          "Media query " + query + " unknown.");
      // Unknown queries count as empty.
      return 0;
    }
    return getCount(mediaCollection);
  }

  /**
   * Does nothing; resources are released only through dispose.
   */
  @Override
  public final void close() {}

  @Override
  public final boolean isDisposed() {
    return disposables.isDisposed();
  }

  public final List<TabDefinition> getTabs() {
    // Lists.transform returns a live view, so each tab is rebuilt whenever an element is read.
    return Lists.transform(
        mediaCollections,
        new Function<MediaCollectionProvider, TabDefinition>() {
          @Override
          public final TabDefinition apply(MediaCollectionProvider mediaQueryProvider) {
            // Do not page.
            return new EvaInternal((byte) 0)
                .setMaxThumbnailsPerPage(-1)
                .setLabel(
                    new StringBuilder(String.valueOf(mediaQueryProvider.getLabel()).length() + 1).append('\'')
                        .append(mediaQueryProvider.getLabel())
                        .toString())
                .setQuery(
                    mediaQueryProvider.getQueryString())
                .build();
          }
        });
  }

  @Override
  public final void dispose() {
    disposables.dispose();
  }

  /** Returns the most recent count for the given collection, or 0 if none is known. */
  private static int getCount(MediaCollectionProvider mediaCollectionProvider) {
    Flowable<Integer> flowable =
        mediaCollectionProvider.getCount();
    // The one-element array lets the lambda store the value. Because the subscription is disposed
    // right away, only values emitted synchronously while subscribing count, and the last one
    // wins; with none, the result is 0.
    int[] mostRecent = {0};
    Disposable subscription = flowable.subscribe(count -> mostRecent[0] = count);
    // The subscription only serves this read and ends here.
    subscription.dispose();
    return mostRecent[0];
  }
}
