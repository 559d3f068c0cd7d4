/*
 * A CompletableOnSubscribe that completes only when the selected media fits on the download
 * volume. subscribe adds up the byte size of every item in the selection and compares the total
 * with the free bytes StatFs reports for the download directory. If the selection does not fit, it
 * shows a dialog on the checker's activity. That dialog's OK button fails the emitter through
 * DownloadPrerequisitesChecker$$Lambda$3.
 */
package com.google.vr.wally.eva.gallery;

import android.app.AlertDialog;
import android.os.StatFs;

import com.google.vr.eva.R;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.gallery.selection.ReadableSelectionSet;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.List;

final class DownloadPrerequisitesChecker$$Lambda$2 implements CompletableOnSubscribe {
  private final DownloadPrerequisitesChecker checker;
  private final ReadableSelectionSet selectionSet;

  DownloadPrerequisitesChecker$$Lambda$2(DownloadPrerequisitesChecker downloadPrerequisitesChecker, ReadableSelectionSet readableSelectionSet) {
    this.checker = downloadPrerequisitesChecker;
    this.selectionSet = readableSelectionSet;
  }

  @Override
  public final void subscribe(CompletableEmitter completableEmitter) {
    ReadableSelectionSet readableSelectionSet = this.selectionSet;
    // The total is a long, so sizes beyond 2 GB add up correctly. An empty selection totals 0 and
    // completes whenever any byte is free.
    long totalSize = 0;
    for (EvaInternal.MediaObject media : (List<EvaInternal.MediaObject>) readableSelectionSet.getItems()) {
      totalSize += media.getMedia().getSize();
    }
    // The comparison is strictly less-than: selecting 500 bytes with exactly 500 bytes free shows
    // the dialog instead of completing.
    if (totalSize < new StatFs(ClockSkewProvider$Unknown.getDownloadDir().getPath()).getAvailableBytes()) {
      completableEmitter.onComplete();
    } else {
      // The message is the multiple-item text when more than one item is selected. The emitter
      // stays pending until the button is pressed.
      new AlertDialog.Builder(this.checker.activity).setTitle(R.string.download_insufficient_space_title).setMessage(readableSelectionSet.size() > 1 ? R.string.download_insufficient_space_multiple : R.string.download_insufficient_space_single).setPositiveButton(android.R.string.ok, new DownloadPrerequisitesChecker$$Lambda$3(completableEmitter)).create().show();
    }
  }
}
