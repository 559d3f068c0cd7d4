/*
 * Rebuilds a DataHolder from a Parcel and then derives what its constructor leaves unset: a Bundle
 * mapping each column name to its index, the first global row of each window, and the total row
 * count that later row checks and lookups rely on.
 */
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

public final class zzf implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        int end = zzd.zze(parcel);
        String[] columnNames = null;
        CursorWindow[] windows = null;
        Bundle bundle = null;
        int statusCode = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    columnNames = zzd.zzB(parcel, readInt);
                    break;
                case 2:
                    windows = zzd.zzb(parcel, readInt, CursorWindow.CREATOR);
                    break;
                case 3:
                    statusCode = zzd.zzg(parcel, readInt);
                    break;
                case 4:
                    bundle = zzd.zzs(parcel, readInt);
                    break;
                case 1000:
                    versionCode = zzd.zzg(parcel, readInt);
                    break;
                default:
                    zzd.zzb(parcel, readInt);
                    break;
            }
        }
        zzd.zzG(parcel, end);
        DataHolder dataHolder = new DataHolder(versionCode, columnNames, windows, statusCode, bundle);
        // Map each column name to its index.
        dataHolder.zzaSF = new Bundle();
        // A repeated column name is overwritten, so its last index wins; if field 1 or 2 was
        // absent the array stays null and these loops throw NullPointerException.
        for (int column = 0; column < dataHolder.zzaSE.length; column++) {
            dataHolder.zzaSF.putInt(dataHolder.zzaSE[column], column);
        }
        // Record the first row of each window and the total row count.
        dataHolder.zzaSI = new int[dataHolder.zzaSG.length];
        int totalRows = 0;
        while (i < dataHolder.zzaSG.length) {
            dataHolder.zzaSI[i] = totalRows;
            // Rows already counted past a window's start are subtracted: windows at 0 with 10 rows
            // and at 8 with 5 rows give starts 0 and 10 and a total of 13.
            totalRows += dataHolder.zzaSG[i].getNumRows() - (totalRows - dataHolder.zzaSG[i].getStartPosition());
            i++;
        }
        dataHolder.zzaSJ = totalRows;
        return dataHolder;
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataHolder[size];
    }
}
