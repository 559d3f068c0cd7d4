/*
 * Rebuilds a LogEventParcelable from a parcel by reading field headers until the end position
 * taken from the parcel's header, keeping fields 2 to 9 and then building the object from them;
 * createFromParcel and newArray connect this to Android's Parcelable machinery.
 */
package com.google.android.gms.clearcut;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.clearcut.internal.PlayLoggerContext;
import com.google.android.gms.phenotype.ExperimentTokens;

public final class zzm implements Parcelable.Creator {
    private static LogEventParcelable createLogEvent(Parcel parcel) {
        int end = com.google.android.gms.ads.identifier.zzd.zze(parcel);
        PlayLoggerContext playLoggerContext = null;
        byte[] bytes = null;
        int[] intArray = null;
        String[] strings = null;
        int[] secondIntArray = null;
        byte[][] byteArrays = null;
        ExperimentTokens[] experimentTokens = null;
        // Field 8 defaults to true, unlike the others, which stay null when absent.
        boolean flag = true;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 2:
                    playLoggerContext = com.google.android.gms.ads.identifier.zzd.zza(parcel, readInt, PlayLoggerContext.CREATOR);
                    break;
                case 3:
                    bytes = com.google.android.gms.ads.identifier.zzd.zzt(parcel, readInt);
                    break;
                case 4:
                    // Fields 4 and 6 are both read with zzw but go to separate arrays, passed as
                    // the third and fifth constructor arguments.
                    intArray = com.google.android.gms.ads.identifier.zzd.zzw(parcel, readInt);
                    break;
                case 5:
                    strings = com.google.android.gms.ads.identifier.zzd.zzB(parcel, readInt);
                    break;
                case 6:
                    secondIntArray = com.google.android.gms.ads.identifier.zzd.zzw(parcel, readInt);
                    break;
                case 7:
                    byteArrays = com.google.android.gms.ads.identifier.zzd.zzu(parcel, readInt);
                    break;
                case 8:
                    flag = com.google.android.gms.ads.identifier.zzd.zzc(parcel, readInt);
                    break;
                case 9:
                    experimentTokens = com.google.android.gms.ads.identifier.zzd.zzb(parcel, readInt, ExperimentTokens.CREATOR);
                    break;
                default:
                    // Field 1, and any id above 9, is handed to zzb with its header instead of
                    // being kept.
                    com.google.android.gms.ads.identifier.zzd.zzb(parcel, readInt);
                    break;
            }
        }
        // Runs only after the loop has reached the end position, once every field up to it has
        // been read.
        com.google.android.gms.ads.identifier.zzd.zzG(parcel, end);
        // Absent fields reach the constructor as null arrays, not empty ones.
        return new LogEventParcelable(playLoggerContext, bytes, intArray, strings, secondIntArray, byteArrays, flag, experimentTokens);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createLogEvent(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LogEventParcelable[size];
    }
}
