/*
 * Read-only, parcelable view of one device's backed-up contacts: its id, display name, per-source
 * stats and update and restore times.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import java.util.List;

public interface BackedUpContactsPerDevice extends Parcelable {
    public String getDeviceId();

    public List<SourceStats> getSourceStats();

    public String getDeviceDisplayName();

    public Long getLastUpdatedTimestampMs();

    public Long getLastRestoreTimestampMs();
}
