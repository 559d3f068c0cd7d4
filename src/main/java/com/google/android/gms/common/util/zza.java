/*
 * Provides a set backed by an ArrayMap in which each element is stored as a key mapped to itself.
 * Add, remove, contains, size and clear go straight to the map's key operations, and iteration
 * walks the map's key set.
 */
package com.google.android.gms.common.util;

import android.support.v4.util.ArrayMap;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

@Deprecated
public final class zza<E> extends AbstractSet<E> {
    /**
     * Holds the elements as keys; each value is the same object as its key and is never read.
     */
    private final ArrayMap<E, E> zzaXr;

    public zza() {
        this.zzaXr = new ArrayMap();
    }

    @Override
    public final boolean add(E e) {
        if (this.zzaXr.containsKey(e)) {
            return false;
        }
        this.zzaXr.put(e, e);
        return true;
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        // When the argument is another zza, its map is copied in with putAll, and growth in size
        // shows whether anything changed. For example, 3 elements plus an argument with 2 new and
        // 1 shared gives 5 > 3, so the result is true. Any other collection goes through
        // AbstractSet.addAll.
        if (collection instanceof zza) {
            zza other = (zza) collection;
            int size = size();
            this.zzaXr.putAll((android.support.v4.util.SimpleArrayMap<E, E>) other.zzaXr);
            return size() > size;
        } else {
            return super.addAll(collection);
        }
    }

    @Override
    public final void clear() {
        this.zzaXr.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.zzaXr.containsKey(obj);
    }

    @Override
    public final Iterator<E> iterator() {
        return this.zzaXr.keySet().iterator();
    }

    @Override
    public final boolean remove(Object obj) {
        // The containsKey check lets the result report whether the element was present before
        // removal.
        if (!this.zzaXr.containsKey(obj)) {
            return false;
        }
        this.zzaXr.remove(obj);
        return true;
    }

    @Override
    public final int size() {
        return this.zzaXr.size();
    }
}
