/*
 * Lets a long media query report to a GetAllMediaTask: maximum and progress values go to the
 * task's progress dialog, and checkCancellation turns task cancellation into a
 * CancellationException so the query can stop.
 */
package com.google.vr.wally.eva.common;

import com.google.vr.wally.eva.gallery.SelectAllManager;

import java.util.concurrent.CancellationException;

public class MediaCollectionProvider$SelectAllDialogListener {

    public final SelectAllManager.GetAllMediaTask task;

    public MediaCollectionProvider$SelectAllDialogListener(SelectAllManager.GetAllMediaTask task) {
        this.task = task;
    }

    public void setMaxProgress(int max) {
        task.progressDialog.setMax(max);
    }

    public void updateProgress(int progress) {
        task.progressDialog.setProgress(progress);
    }

    public void checkCancellation() throws CancellationException {
        if (task.isCancelled()) {
            throw new CancellationException();
        }
    }
}
