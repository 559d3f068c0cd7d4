/*
 * Parcelable response that exposes backed-up contact data as a list with one entry per device.
 */
package com.google.android.gms.people.protomodel;

import com.google.android.gms.common.internal.ReflectedParcelable;

import java.util.List;

public interface FetchBackUpDeviceContactInfoResponse extends ReflectedParcelable {

    public List<BackedUpContactsPerDevice> getContactsPerDevice();
}
