/*
 * Carries a VR logging event across Android Parcel boundaries as an event-type number followed by
 * the event's serialized protobuf bytes. writeToParcel writes the int and then the byte array, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * must change together.
 */
package com.google.vr.vrcore.logging.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.logging.Vr$VREvent;
import com.google.common.logging.Vr$VREvent.EventType;
import com.google.protobuf.GeneratedMessageLite.Builder;

import java.io.IOException;

public final class VREventParcelable implements Parcelable {
    /**
     * Android uses CREATOR to rebuild instances from a Parcel; it only delegates to the Parcel
     * constructor or allocates an array of the requested size.
     */
    public static final Creator<VREventParcelable> CREATOR = new Creator<VREventParcelable>() {
        public final VREventParcelable createFromParcel(Parcel in) {
            return new VREventParcelable(in);
        }

        public final VREventParcelable[] newArray(int size) {
            return new VREventParcelable[size];
        }
    };
    private final EventType eventCode;
    private final Builder event;

    public VREventParcelable(EventType eventCode,
                             Builder event) {
        // throw null raises a NullPointerException, so eventCode is never null, which
        // writeToParcel relies on when it calls getNumber.
        if (eventCode == null) {
            throw null;
        }
        this.eventCode = eventCode;
        this.event = event;
    }

    VREventParcelable(Parcel in) {
        // forNumber returns null for numbers the enum does not define, for example a code from a
        // sender with more event types; such values become UNKNOWN_EVENT_TYPE.
        EventType eventCode = EventType.forNumber(in.readInt());
        if (eventCode == null) {
            eventCode = EventType.UNKNOWN_EVENT_TYPE;
        }
        this.eventCode = eventCode;
        Builder builder = null;
        try {
            byte[] serializedEvent = in.createByteArray();
            // A null array, which writeToParcel sends when there was no event builder, leaves
            // builder null, as does a parse failure.
            if (serializedEvent != null) {
                builder = Vr$VREvent.parseFrom(serializedEvent).toBuilder();
            }
        } catch (IOException e) {
            // The error message is built but not logged; the event stays empty.
            String str = "Logging with empty VREvent. Error: ";
            String valueOf = String.valueOf(e);
        }
        this.event = builder;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.eventCode.getNumber());
        // With no builder a null array is written, which the reading constructor turns back into a
        // null event.
        dest.writeByteArray(this.event == null ? null :
                (this.event.build()).toByteArray());
    }
}
