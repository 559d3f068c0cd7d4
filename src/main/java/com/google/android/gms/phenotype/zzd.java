/*
 * Rebuilds a DogfoodsToken from a parcel holding one byte array as field 2. Other field ids are
 * passed to zzb, and the end position from zze goes to zzG.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzd implements Parcelable.Creator {


    public zzd() {}

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = com.google.android.gms.ads.identifier.zzd.zze( parcel );
        byte[] arrayOfByte = null;

        while( parcel.dataPosition() < i )
        {
            int read = parcel.readInt();
            // Only the low 16 bits of the header choose the field.
            switch (0xffff & read) {
                case 2:
                    arrayOfByte = com.google.android.gms.ads.identifier.zzd.zzt( parcel, read );
                    break;

                default:
                    com.google.android.gms.ads.identifier.zzd.zzb( parcel, read );
                    break;

            }
        }

        com.google.android.gms.ads.identifier.zzd.zzG( parcel, i );
        // If field 2 never appears, the token is built with a null array.
        return new DogfoodsToken( arrayOfByte );
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new DogfoodsToken[size];
    }
}
