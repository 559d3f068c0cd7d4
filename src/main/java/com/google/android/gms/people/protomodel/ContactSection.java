/*
 * Groups a section name with five lists of contact records and writes them to a Parcel under ids
 * 1, 2, 4, 5, 9, 11 and 13, the ids ContactSectionCreator reads back. Each list is held twice: the
 * concretely typed list from the constructor, and an interface-typed copy that writeToParcel
 * builds on first use and stores in the matching non-final field. The copy is written in place of
 * the original, and later writes reuse the stored copies.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContactSection extends AbstractSafeParcelable implements Parcelable {
    public static final Parcelable.Creator<ContactSection> CREATOR = new ContactSectionCreator();
    private final String sectionName;
    /**
     * Interface-typed view of contacts; it stays null until the first writeToParcel call and is
     * then kept for later writes.
     */
    private List<ContactItem> contactItems;
    private final List<ContactDetails> contacts;
    private List<TaggedEntry> taggedValues;
    private final List<TaggedValue> tagged;
    private List<ContactEmailEntry> emailEntries;
    private final List<VersionedValueEntity> emails;
    private final List<NamedValueEntity> phones;
    private List<NamedValue> phoneEntries;
    private final List<LabeledValue> labeledValues;
    private List<LabeledEntry> labeledEntries;
    private int mVersionCode;

    /**
     * Leaves all five interface-typed list fields null; they are filled only in writeToParcel.
     */
    ContactSection(int versionCode, String sectionName, List<ContactDetails> contacts, List<TaggedValue> tagged,
            List<VersionedValueEntity> emails, List<NamedValueEntity> phones, List<LabeledValue> labeledValues) {
        this.sectionName = sectionName;
        this.contacts = contacts;
        this.tagged = tagged;
        this.emails = emails;
        this.phones = phones;
        this.labeledValues = labeledValues;
        this.mVersionCode = versionCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.zzf(parcel);
        zzd.zzc(parcel, 1, mVersionCode);
        zzd.zza(parcel, 2, sectionName, false);
        // Each typed list is copied once into its interface-typed list before writing.
        if(this.contactItems == null) {
            // A null contacts list leaves contactItems null, so id 4 is written with null; a
            // non-null empty list yields an empty copy.
            if (this.contacts != null) {
                // Presized to the source list; for three contacts the copy holds the same three
                // objects in the same order.
                this.contactItems = new ArrayList<>(this.contacts.size());
                Iterator<ContactDetails> iterator = this.contacts.iterator();

                while (iterator.hasNext()) {
                    this.contactItems.add(iterator.next());
                }
            }
        }
        zzd.zzc(parcel, 4, contactItems, false);
        if(this.taggedValues == null) {
            if (this.tagged != null) {
                this.taggedValues = new ArrayList<>(this.tagged.size());
                Iterator<TaggedValue> iterator = this.tagged.iterator();
                while (iterator.hasNext()) {
                    this.taggedValues.add(iterator.next());
                }
            }
        }
        zzd.zzc(parcel, 5, taggedValues, false);
        if(this.emailEntries == null) {
            if (this.emails != null) {
                this.emailEntries = new ArrayList<>(this.emails.size());
                Iterator<VersionedValueEntity> iterator = this.emails.iterator();
                while (iterator.hasNext()) {
                    this.emailEntries.add(iterator.next());
                }
            }
        }
        // emails, which holds VersionedValueEntity items, is written through its ContactEmailEntry
        // copy under id 9. Ids 3, 6, 7, 8, 10 and 12 are never written.
        zzd.zzc(parcel, 9, emailEntries, false);
        if(this.phoneEntries == null) {
            if (this.phones != null) {
                this.phoneEntries = new ArrayList<>(this.phones.size());
                Iterator<NamedValueEntity> iterator = this.phones.iterator();
                while (iterator.hasNext()) {
                    this.phoneEntries.add(iterator.next());
                }
            }
        }
        zzd.zzc(parcel, 11, phoneEntries, false);
        if(this.labeledEntries == null) {
            if (this.labeledValues != null) {
                this.labeledEntries = new ArrayList<>(this.labeledValues.size());
                Iterator<LabeledValue> iterator = this.labeledValues.iterator();
                while (iterator.hasNext()) {
                    this.labeledEntries.add(iterator.next());
                }
            }
        }
        // labeledEntries follows the same pattern and is written under id 13, the last field
        // before zzd.zzJ.
        zzd.zzc(parcel, 13, labeledEntries, false);
        zzd.zzJ(parcel, start);
    }
}
