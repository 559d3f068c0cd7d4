package com.google.vr.vrcore.base.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.MessageLite;

import java.util.Arrays;

/**
 * Wraps the serialized bytes of a proto in a Parcelable.
 *
 * @param <T> the wrapped Proto type.
 */
public class ParcelableProtoLite<T extends MessageLite> implements Parcelable {
  public byte[] data = null;

  public ParcelableProtoLite() {
  }

  public ParcelableProtoLite(Parcel source) {
    readFromParcel(source);
  }

  /**
   * Constructs from a {@code byte[]}. It is up to the caller to ensure that {@code data} is a valid
   * serialized version of the Proto this class wraps.
   *
   * @param data serialized Parcelable proto.
   */
  public ParcelableProtoLite(byte[] data) {
    this.data = data;
  }

  public final void setFromProto(T messageLite) {
    // An empty message serializes to zero bytes, so it is stored as null just like a null message.
    // Both then write the same parcel data and compare equal.
    if ((messageLite == null) || (messageLite.getSerializedSize() == 0)) {
      this.data = null;
      return;
    }
    this.data = messageLite.toByteArray();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Whether the byte count is written to the parcel ahead of the data.
   */
  public boolean shouldSerializeDataLength(){
    return false;
  }

  /**
   * Whether a null buffer is written to the parcel as an empty array.
   */
  public boolean shouldSerializeEmptyInsteadOfNullBuffer(){
    return false;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (shouldSerializeDataLength()) {
      // The length prefix is written only when a subclass opts in, and a null buffer writes 0.
      // readFromParcel checks the same hook, so a subclass must answer the same on both sides.
      dest.writeInt(this.data == null ? 0 : this.data.length);
    }

    if (this.data == null && shouldSerializeEmptyInsteadOfNullBuffer()) {
      dest.writeByteArray(new byte[]{});
    }else{
      dest.writeByteArray(this.data);
    }
  }

  public final void readFromParcel(Parcel source) {
    if (shouldSerializeDataLength()) {
        // Reads and discards the prefix so createByteArray starts at the array itself.
        source.readInt();
    }

    this.data = source.createByteArray();
  }

  @Override
  public String toString() {
    int sizeBytes = this.getSizeBytes();
    return "ParcelableProtoLite[" + sizeBytes + " bytes]";
  }

  @Override
  public boolean equals(Object other) {
    // Equality is by content only. Type arguments are erased, so wrappers of different proto types
    // holding identical bytes are equal.
    return other == this
        || (other instanceof ParcelableProtoLite<?>
            && Arrays.equals(((ParcelableProtoLite<?>) other).data, this.data));
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(this.data);
  }

  public final int getSizeBytes() {
    // Null and an empty array both report 0 bytes, yet equals tells them apart.
    if (data == null) {
      return 0;
    }
    return data.length;
  }
}
