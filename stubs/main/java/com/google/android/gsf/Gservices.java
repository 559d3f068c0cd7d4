package com.google.android.gsf;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/**
 * Stand-in for the Google services framework's settings reader: a boolean setting from its
 * content provider, or the default when the provider or the setting is missing.
 */
public final class Gservices {
  private static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

  private Gservices() {}

  public static boolean getBoolean(ContentResolver resolver, String name, boolean defaultValue) {
    try (Cursor cursor = resolver.query(CONTENT_URI, null, null, new String[] {name}, null)) {
      if (cursor == null || !cursor.moveToFirst() || cursor.isNull(1)) {
        return defaultValue;
      }
      String value = cursor.getString(1);
      return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
  }
}
