/*
 * Watches a media list cache for the item with a given filename and emits that item's backup
 * state. Each new list snapshot is searched for the filename. Snapshots that lack the item emit
 * nothing, and repeats of the same state in a row are dropped.
 */
package com.google.vr.wally.eva.camera;

import com.google.common.base.Optional;
import com.google.protobuf.ExtensionLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.vr180.CameraBackupApi;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged;

/** Notifies list items when their backup state changes. */
public final class CameraMediaItemNotifier {

  public final String filename;
  private final CameraMediaListCache mediaCache;
  public CameraMediaItemNotifier(CameraMediaListCache mediaCache, String filename) {
    this.mediaCache = mediaCache;
    this.filename = filename;
  }

  public final Flowable<CameraBackupApi.BackupState> getBackupStateChangeObservable() {
    Flowable<CameraBackupApi.BackupState> states = mediaCache
        .getMediaListObservable()
        .map(
            mediaList -> {
              // The sentinel value -1 means not found. The loop walks the sparse array by
              // position, but it records the stored key, not the position. This lets a partly
              // loaded list still be searched, for example one whose fetched keys are 0 to 9 and
              // 20 to 29.
              int index = -1;
              for (int i = 0; i < mediaList.items.size(); i++) {
                if (mediaList.items.get(mediaList.items.keyAt(i)).getFilename().equals(filename)) {
                  index = mediaList.items.keyAt(i);
                  break;
                }
              }
              GeneratedMessageLite.ExtendableMessage media = index < 0 ? null : mediaList.getItem(index);
              CameraBackupApi.BackupState state = null;
              if (media != null) {
                // Reads the backup state extension of the media item.
                // If the extension is unset, its default value is used instead of null.
                state = (CameraBackupApi.BackupState) media.getExtension(CameraBackupApi.backupState);
              }
              // An absent Optional is filtered out on the next step. So a snapshot without the
              // file, or one whose page is not fetched yet, produces no emission, and no null is
              // ever emitted.
              return Optional.fromNullable(state);
            })
        .filter(Optional::isPresent)
        .map(Optional::get);
    Function keySelector = Functions.identity();
    ObjectHelper.requireNonNull(keySelector, "keySelector is null");
    // This builds distinctUntilChanged by hand, with an identity key and an equality predicate.
    // Successive page loads that leave the state unchanged are not re-emitted. For example, the
    // states A, A, B emit only A and then B.
    return RxJavaPlugins.onAssembly(new FlowableDistinctUntilChanged(states, keySelector,
        ObjectHelper.equalsPredicate()));
  }
}
