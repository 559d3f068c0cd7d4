/*
 * Holds tabular results as column names plus a series of CursorWindows, with a status code and a
 * metadata Bundle, and writes them to a Parcel under the same field ids that data.zzf reads. The
 * column-index map zzaSF, window start rows zzaSI and row total zzaSJ are not set by the
 * constructor; data.zzf fills them after construction, and zzj relies on them. Closing runs once
 * under the object lock, and finalize closes leftover windows and logs a leak.
 */
package com.google.android.gms.common.data;

import android.database.CursorIndexOutOfBoundsException;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.gms.ads.identifier.zzd;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;

public final class DataHolder extends com.google.android.gms.common.internal.safeparcel.zza implements Closeable {
    public static final Parcelable.Creator<DataHolder> CREATOR = new zzf();
    public Bundle zzaSF;
    public final String[] zzaSE;
    public int[] zzaSI;
    public final CursorWindow[] zzaSG;
    public int zzaSJ;
    private boolean mClosed = false;
    private boolean zzaSK = true;
    private final int zzaIW;
    private final Bundle zzaSH;
    private int mVersionCode;

    static {
        new Builder(new String[0]);
    }

    DataHolder(int mVersionCode, String[] columnNames, CursorWindow[] windows, int statusCode, Bundle metadata) {
        this.mVersionCode = mVersionCode;
        this.zzaSE = columnNames;
        this.zzaSG = windows;
        this.zzaIW = statusCode;
        this.zzaSH = metadata;
    }

    @Override
    public final void close() {
        // The flag is set inside the lock before the windows close, so a second or concurrent call
        // finds it true and closes nothing twice.
        synchronized (this) {
            if (!this.mClosed) {
                int i;
                this.mClosed = true;
                for (i = 0; i < this.zzaSG.length; i++) {
                    this.zzaSG[i].close();
                }
            }
        }
    }

    @Override
    protected final void finalize() throws Throwable {
        try {
            // Only an open holder with at least one window is closed here and reported, so an
            // empty or released buffer logs nothing.
            if (this.zzaSK && this.zzaSG.length > 0 && !isClosed()) {
                close();
                String valueOf = String.valueOf(toString());
                Log.e("DataBuffer", new StringBuilder(String.valueOf(valueOf).length() + 178).append("Internal data leak within a DataBuffer object detected!  Be sure to explicitly call release() on all DataBuffer extending objects when you are done with them. (internal object: ").append(valueOf).append(")").toString());
            }
        } finally {
            super.finalize();
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = zzd.zzf(parcel);
        zzd.zza(parcel, 1, this.zzaSE, false);
        zzd.zza(parcel, 2, this.zzaSG, i, false);
        zzd.zzc(parcel, 3, this.zzaIW);
        zzd.zza(parcel, 4, this.zzaSH, false);
        zzd.zzc(parcel, 1000, this.mVersionCode);
        zzd.zzJ(parcel, start);
    }

    // Checks that the column exists, the buffer is open and the row is in range.
    public final void zzj(String column, int row) {
        // The column check runs first, so an unknown column on a closed buffer still reports the
        // column; with no zzaSF every column is rejected.
        if (this.zzaSF == null || !this.zzaSF.containsKey(column)) {
            String valueOf = String.valueOf(column);
            throw new IllegalArgumentException(valueOf.length() != 0 ? "No such column: ".concat(valueOf) : new String("No such column: "));
        } else if (isClosed()) {
            throw new IllegalArgumentException("Buffer is closed.");
        } else if (row < 0 || row >= this.zzaSJ) {
            throw new CursorIndexOutOfBoundsException(row, this.zzaSJ);
        }
    }

    private final boolean isClosed() {
        boolean closed;
        // Reads the flag under the same lock that close writes it with.
        synchronized (this) {
            closed = this.mClosed;
        }
        return closed;
    }

    public static class Builder {
        Builder(String[] columns) {
            this(columns, null);
        }

        // Only checks the column names; nothing it creates is kept.
        Builder(String[] columns, String str) {
            zzd.zzA(columns);
            new ArrayList();
            new HashMap();
        }
    }
}
