/*
 * Holds one contact's name, title, email, phone and address strings plus an optional Flag2 record,
 * and writes them to a Parcel as numbered fields 1 to 7. ContactDetailsCreator reads the same ids
 * back into a new instance, and ContactSection writes a list of these as its id 4.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ContactDetails extends AbstractSafeParcelable implements ContactItem {
    public static final Parcelable.Creator<ContactDetails> CREATOR = new ContactDetailsCreator();
    /**
     * Optional nested record; it stays null when id 2 is absent from the parcel being read.
     */
    private final Flag2 info;
    private int mVersionCode;
    private final String name;
    private final String title;
    private final String email;
    private final String phone;
    private final String address;

    ContactDetails(int versionCode, Flag2 info, String name, String title, String email, String phone, String address) {
        this.info = info;
        this.name = name;
        this.title = title;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.mVersionCode = versionCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.zzf(parcel);
        zzd.zzc(parcel, 1, this.mVersionCode);
        // The nested Flag2 goes out as id 2 and receives the caller's flags unchanged.
        zzd.zza(parcel, 2, this.info, flags, false);
        zzd.zza(parcel, 3, this.name, false);
        zzd.zza(parcel, 4, this.title, false);
        zzd.zza(parcel, 5, this.email, false);
        zzd.zza(parcel, 6, this.phone, false);
        zzd.zza(parcel, 7, this.address, false);
        // Receives the position that zzd.zzf returned before any field was written.
        zzd.zzJ(parcel, start);
    }
}
