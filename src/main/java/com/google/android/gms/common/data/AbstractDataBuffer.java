/*
 * Exposes the rows of a DataHolder as a buffer: the count and release calls go to the holder, get
 * wraps one row in a zzc view, and iteration is built over this buffer by zzb.
 */
package com.google.android.gms.common.data;

import com.google.android.gms.people.model.Owner;

import java.util.Iterator;

public class AbstractDataBuffer<T> implements DataBuffer<T> {
    public final DataHolder mDataHolder;

    public AbstractDataBuffer(DataHolder dataHolder) {
        this.mDataHolder = dataHolder;
    }

    // The byte argument only selects this overload.
    public AbstractDataBuffer(DataHolder dataHolder, byte b) {
        this(dataHolder);
    }

    @Override
    public final int getCount() {
        // A null holder reads as an empty buffer, and release then does nothing.
        if (this.mDataHolder == null) {
            return 0;
        }
        return this.mDataHolder.zzaSJ;
    }

    @Override
    public final void release() {
        if (this.mDataHolder != null) {
            DataHolder dataHolder = this.mDataHolder;
            dataHolder.close();
        }
    }

    @Override
    public Owner get(int i) {
        return new zzc(this.mDataHolder, i, (byte) 0);
    }

    @Override
    public Iterator<T> iterator() {
        return new zzb<>(this);
    }
}
