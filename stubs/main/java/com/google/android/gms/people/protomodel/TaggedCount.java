package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

/** Stand-in for Play services' People TaggedCount: how many contacts carry a tag. */
public final class TaggedCount {
  public static final Parcelable.Creator<TaggedCount> CREATOR = new TaggedCountCreator();
  public final int versionCode;
  public final String tag;
  public final Integer count;

  public TaggedCount(int versionCode, String tag, Integer count) {
    this.versionCode = versionCode;
    this.tag = tag;
    this.count = count;
  }
}
