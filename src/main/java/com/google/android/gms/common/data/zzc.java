/*
 * Presents one row of a DataHolder as an Owner. The constructor checks the row and finds which
 * window zzaSB holds it; each getter then checks the column and row through zzj and reads that
 * window at the row, using the column index from zzaSF. Equality and hashing use the row, the
 * window index and the holder's identity.
 */
package com.google.android.gms.common.data;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.internal.ob;
import com.google.android.gms.people.model.Owner;

import java.util.Arrays;

public class zzc implements Owner {
    public final DataHolder mDataHolder;
    public int mDataRow;
    public int zzaSB;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof zzc) {
            zzc other = (zzc) obj;
            // The holder is compared by reference, so the same row of two distinct holders is
            // never equal.
            if (zzd.equal(Integer.valueOf(other.mDataRow), Integer.valueOf(this.mDataRow)) && zzd.equal(Integer.valueOf(other.zzaSB), Integer.valueOf(this.zzaSB)) && other.mDataHolder == this.mDataHolder) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getAccountName() {
        return getString("account_name");
    }

    @Override
    public String getAvatarUrl() {
        return ob.zzcit.zzgi(getString("avatar"));
    }

    public final String getString(String column) {
        DataHolder dataHolder = this.mDataHolder;
        dataHolder.zzj(column, this.mDataRow);
        // CursorWindow takes the absolute row and subtracts its own start position, so mDataRow is
        // passed unchanged.
        return dataHolder.zzaSG[this.zzaSB].getString(this.mDataRow, dataHolder.zzaSF.getInt(column));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.mDataRow), Integer.valueOf(this.zzaSB), this.mDataHolder});
    }

    @Override
    public int isDasherAccount() {
        DataHolder dataHolder = this.mDataHolder;
        dataHolder.zzj("is_dasher", this.mDataRow);
        return dataHolder.zzaSG[this.zzaSB].getInt(this.mDataRow, dataHolder.zzaSF.getInt("is_dasher"));
    }

    public zzc(DataHolder dataHolder, int row) {
        this.mDataHolder = zzd.zzA(dataHolder);
        boolean validRow = false;
        if (row >= 0 && row < this.mDataHolder.zzaSJ) {
            validRow = true;
        }
        zzd.zzad(validRow);
        this.mDataRow = row;
        zzd.zzad(row >= 0 && row < this.mDataHolder.zzaSJ);
        // Pick the window that holds the row: the one before the first window starting after it,
        // or the last window if none does.
        int windowIndex = 0;
        // With zzaSI = [0, 10, 25], row 12 first fails the test at index 2 and steps back to 1,
        // row 0 stops at index 1 and gives 0, and row 30 runs off the end and gives 2.
        for (; windowIndex < this.mDataHolder.zzaSI.length; windowIndex++) {
            if (this.mDataRow < this.mDataHolder.zzaSI[windowIndex]) {
                windowIndex--;
                break;
            }
        }
        if (windowIndex == this.mDataHolder.zzaSI.length) {
            windowIndex--;
        }
        this.zzaSB = windowIndex;
    }

    // The byte argument only selects this overload.
    public zzc(DataHolder dataHolder, int row, byte b) {
        this(dataHolder, row);
    }
}
