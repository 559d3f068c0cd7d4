package com.google.android.gms.feedback;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' FileTeleporter: a file attached to feedback (bytes, type, name). */
public final class FileTeleporter implements Parcelable {
  public static final Parcelable.Creator<FileTeleporter> CREATOR = new Parcelable.Creator<FileTeleporter>() {
    @Override
    public FileTeleporter createFromParcel(Parcel p) {
      String mimeType = p.readString();
      String fileName = p.readString();
      return new FileTeleporter(p.createByteArray(), mimeType, fileName);
    }

    @Override
    public FileTeleporter[] newArray(int size) {
      return new FileTeleporter[size];
    }
  };

  public final byte[] data;
  public final String mimeType;
  public final String fileName;

  public FileTeleporter(byte[] data, String mimeType, String fileName) {
    this.data = data;
    this.mimeType = mimeType;
    this.fileName = fileName;
  }

  @Override
  public String toString() {
    return fileName + " (" + data.length + " bytes)";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the bytes inline; Play services' FileTeleporter instead writes them to a temporary file
   * and parcels that file's descriptor.
   */
  @Override
  public void writeToParcel(Parcel p, int flags) {
    p.writeString(mimeType);
    p.writeString(fileName);
    p.writeByteArray(data);
  }
}
