/*
 * Holds a list of flag overrides as a parcelable value. zzm rebuilds it from a parcel,
 * writeToParcel writes the list back as field 2, equals compares the two lists, and toString
 * renders the entries inside parentheses.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Iterator;
import java.util.List;

public class FlagOverrides extends AbstractSafeParcelable {
    public static final Creator<FlagOverrides>
            CREATOR = new zzm();
    /**
     * Kept as the caller's list rather than a copy, and dereferenced by equals and toString, so it
     * must be non-null there.
     */
    private final List<FlagOverride> overrides;

    public FlagOverrides(List<FlagOverride> overrides) {
        this.overrides = overrides;
    }

    @Override
    public boolean equals(Object object) {
        if( this == object )
            return true;

        if( !(object instanceof FlagOverrides) )
            return false;

        FlagOverrides flagOverrides = (FlagOverrides) object;
        return ( overrides.equals( flagOverrides.overrides )  );
    }

    @Override
    public String toString()
    {
        // True only before the first entry, so ", " is placed between entries and never in front
        // of the first one.
        boolean flag = true;
        StringBuilder stringBuilder = (new StringBuilder("FlagOverrides("));
        List<FlagOverride> list = overrides;
        FlagOverride flagOverride;
        // The update clause hands the builder to the current override's toString(StringBuilder),
        // so that call runs after the body has added any separator.
        for(Iterator<FlagOverride> iterator = list.iterator(); iterator.hasNext(); flagOverride.toString(stringBuilder))
        {
            flagOverride = iterator.next();
            if(!flag)
                stringBuilder.append(", ");
            else
                flag = false;
        }

        return stringBuilder.append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // The value returned here is handed to zzJ at the end; field id 2 matches the case 2 that
        // zzm reads.
        i = com.google.android.gms.ads.identifier.zzd.zzf( parcel );
        com.google.android.gms.ads.identifier.zzd.zzc( parcel, 2, overrides, false );
        com.google.android.gms.ads.identifier.zzd.zzJ( parcel, i );
    }
}
