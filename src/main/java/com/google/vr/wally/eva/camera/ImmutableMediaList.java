/*
 * Pairs a stored media count with a SparseArray of media keyed by index, plus a shared EMPTY
 * instance. itemCount is set separately from the array, so it can differ from the number of
 * entries.
 */
package com.google.vr.wally.eva.camera;

import android.util.SparseArray;

import com.google.vr180.CameraApi$Media;

public final class ImmutableMediaList {
    public static final ImmutableMediaList EMPTY;
    public final int itemCount;
    public final SparseArray<CameraApi$Media> items;

    static {
        EMPTY = new ImmutableMediaList(0, new SparseArray<>());
    }

    public ImmutableMediaList(int itemCount, SparseArray<CameraApi$Media> items) {
        this.itemCount = itemCount;
        this.items = items;
    }

    public final CameraApi$Media getItem(int index) {
        // SparseArray.get returns null for an index with no entry.
        return items.get(index);
    }
}
