/*
 * Rebuilds a zzl from a parcel by reading tagged fields until the end position obtained from
 * zzd.zze. Id 1 is read as a string, 2 as a binder and 3 as a boolean, and other ids go to
 * zzd.zzb. Fields absent from the parcel keep the defaults null, null and false.
 */
package com.google.android.gms.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

public final class zzm
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = zzd.zze(parcel);
    String stringValue = null;
    IBinder binder = null;
    boolean flag = false;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // The low 16 bits of the header hold the field id. For example, header 0x00040003 gives id
      // 3.
      int fieldId = 0xFFFF & header;
      if (fieldId != 1) {
        if (fieldId != 2)
        {
          switch (fieldId)
          {
          default: 
            zzd.zzb(parcel, header);
            break;
          case 3: 
            flag = zzd.zzc(parcel, header);
            break;
          }
        }
        else
        {
          binder = zzd.zzr(parcel, header);
        }
      }
      else {
        stringValue = zzd.zzq(parcel, header);
      }
    }
    zzd.zzG(parcel, end);
    return new zzl(stringValue, binder, flag);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new zzl[size];
  }
}
