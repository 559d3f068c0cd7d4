/*
 * Reads a ContactSection back from a Parcel. It loops over field headers until the end position
 * from zzd.zze, fills the name, version code and five lists by id, and hands them to the
 * constructor, which leaves the interface-typed copies to be built on the next write.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

import java.util.ArrayList;

public final class ContactSectionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Raw ArrayList locals take whatever zzd.zzc returns; a list whose id is absent stays null
        // rather than empty.
        ArrayList labeledValues = null;
        int end = zzd.zze(parcel);
        String sectionName = null;
        ArrayList phones = null;
        ArrayList emails = null;
        ArrayList tagged = null;
        ArrayList contacts = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    versionCode = zzd.zzg(parcel, readInt);
                    break;
                case 2:
                    sectionName = zzd.zzq(parcel, readInt);
                    break;
                // Each list id names the CREATOR used for its elements, so id 4 yields
                // ContactDetails objects and id 13 yields LabeledValue objects. Ids not listed,
                // such as 3, fall to the default.
                case 4:
                    contacts = zzd.zzc(parcel, readInt, ContactDetails.CREATOR);
                    break;
                case 5:
                    tagged = zzd.zzc(parcel, readInt, TaggedValue.CREATOR);
                    break;
                case 9:
                    emails = zzd.zzc(parcel, readInt, VersionedValueEntity.CREATOR);
                    break;
                case 11:
                    phones = zzd.zzc(parcel, readInt, NamedValueEntity.CREATOR);
                    break;
                case 13:
                    labeledValues = zzd.zzc(parcel, readInt, LabeledValue.CREATOR);
                    break;
                default:
                    zzd.zzb(parcel, readInt);
                    break;
            }
        }
        zzd.zzG(parcel, end);
        return new ContactSection(versionCode, sectionName, contacts, tagged, emails, phones, labeledValues);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ContactSection[size];
    }
}
