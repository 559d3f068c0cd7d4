/*
 * Serves a fixed list of chosen media objects as a collection. The count is one emission of the
 * list size, and cached lookups and intents index straight into the list, so an out-of-range index
 * throws from List.get. The change stream never emits because the list is set once in the
 * constructor. dispose holds no resources, and isDisposed stays false.
 */
package com.google.vr.wally.eva.gallery;

import android.content.Intent;
import android.net.Uri;

import com.google.common.base.Optional;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.eva.common.MediaCollectionProvider;
import com.google.vr.wally.eva.common.MediaCollectionProvider$SelectAllDialogListener;
import com.google.vr180.common.media.MediaStoreUtil;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * Provides Intents to view a selection of media within an activity. The selected media collection
 * cannot change, so getCollectionChangeObservable() returns a Flowable that never emits.
 */
public final class SelectedMediaCollectionProvider implements MediaCollectionProvider {

  private final List<EvaInternal.MediaObject> selection;

  SelectedMediaCollectionProvider(List<EvaInternal.MediaObject> selection) {
    this.selection = selection;
  }

  @Override
  public Flowable<Integer> getCount() {
    // The size is read when getCount is called and emitted once.
    return Flowable.just(selection.size());
  }

  @Override
  public Optional<EvaInternal.MediaObject> getCachedMedia(int index) {
    return Optional.of(selection.get(index));
  }

  @Override
  public Flowable<Object> getCollectionChangeObservable() {
    return Flowable.never();
  }

  @Override
  public Single<Intent> getIntent(int index) {
    // The intent carries only the stored URI and the MIME type derived from the filename, with no
    // action or component set.
    EvaInternal.MediaObject mediaObject = selection.get(index);
    Intent intent = new Intent();
    intent.setDataAndType(Uri.parse(mediaObject.getUri()),
        MediaStoreUtil.getMimeType(mediaObject.getMedia().getFilename()));
    return Single.just(intent);
  }

  @Override
  public List<EvaInternal.MediaObject> getAllMedia(
      MediaCollectionProvider$SelectAllDialogListener selectAllDialogListener) {
    return null;
  }

  @Override
  public String getQueryString() {
    return "selected";
  }

  @Override
  public String getLabel() {
    return "";
  }

  @Override
  public void dispose() {
  }

  @Override
  public boolean isDisposed() {
    return false;
  }
}
