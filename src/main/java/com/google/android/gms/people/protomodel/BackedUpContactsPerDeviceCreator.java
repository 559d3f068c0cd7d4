package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

import java.util.ArrayList;

public final class BackedUpContactsPerDeviceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        int end = zzd.zze(parcel);
        ArrayList list = null;
        Long n = null;
        String s = null;
        String text = null;
        Long timestamp = null;
        while (parcel.dataPosition() < end) {
            final int dataPosition = parcel.readInt();
            // The low 16 bits of the field header hold the field id.
            switch ((char) dataPosition) {
                case '\u0002': {
                    text = zzd.zzq(parcel, dataPosition);
                    continue;
                }
                case '\u0003': {
                    list = zzd.zzc(parcel, dataPosition, TaggedCount.CREATOR);
                    continue;
                }
                case '\u0004': {
                    s = zzd.zzq(parcel, dataPosition);
                    continue;
                }
                case '\u0005': {
                    timestamp = zzd.zzj(parcel, dataPosition);
                    continue;
                }
                case '\u0006': {
                    n = zzd.zzj(parcel, dataPosition);
                    continue;
                }
                default: {
                    zzd.zzb(parcel, dataPosition);
                    continue;
                }
            }
        }
        zzd.zzG(parcel, end);
        return new BackedUpContactsPerDeviceEntity(text, list, s, timestamp, n);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new BackedUpContactsPerDeviceEntity[n];
    }
}
