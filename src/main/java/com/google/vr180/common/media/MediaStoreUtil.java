/*
 * Maps between file paths and media store items through the external Files collection: a lookup on
 * the DATA column gives an item's id, and a query on an item's uri gives back its path.
 * getFileContentUri and updateFile bring new files into the store, the first by inserting a row on
 * older Android and the second by asking the media scanner. deleteFile uses getFilePath so it can
 * remove both the row and the file behind it.
 */
package com.google.vr180.common.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/** Finds, adds and removes the app's files in the media store. */
public final class MediaStoreUtil {
  /**
   * The one collection every query and insert here uses, so an id found in it, appended to it,
   * forms the item's uri.
   */
  public static final Uri EXTERNAL_FILE_CONTENT_URI = MediaStore.Files.getContentUri("external");

  private MediaStoreUtil() {}

  /**
   * Returns the content uri of the file at the path. A file the store does not know yet is added;
   * from Android 10 on, only the media scanner adds files, so null is returned for it.
   */
  public static Uri getFileContentUri(Context context, String path) {
    ContentResolver resolver = context.getContentResolver();
    // Matches the exact path string in the DATA column; the first row's _ID, appended to the
    // collection uri, is the result. A null cursor from the resolver is treated as no match.
    try (Cursor cursor =
        resolver.query(
            EXTERNAL_FILE_CONTENT_URI,
            new String[] {MediaStore.MediaColumns._ID},
            MediaStore.MediaColumns.DATA + "=?",
            new String[] {path},
            null)) {
      if (cursor != null && cursor.moveToFirst()) {
        return ContentUris.withAppendedId(EXTERNAL_FILE_CONTENT_URI, cursor.getLong(0));
      }
    }
    // From API level 29 the code inserts no rows itself, so an unknown path ends here with null.
    if (Build.VERSION.SDK_INT >= 29) {
      return null;
    }
    // Only the path and its MIME type go in; whatever insert returns is passed on as the result.
    ContentValues values = new ContentValues();
    values.put(MediaStore.MediaColumns.DATA, path);
    values.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(path));
    return resolver.insert(EXTERNAL_FILE_CONTENT_URI, values);
  }

  /** Returns the path of the file behind a media store uri, or null if it has none. */
  public static String getFilePath(Context context, Uri uri) {
    try (Cursor cursor =
        context
            .getContentResolver()
            .query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
      return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
    }
  }

  /** Returns the MIME type for the file name's extension, or null if it is not known. */
  public static String getMimeType(String fileName) {
    // Example: "clip.MP4" gives dot 4 and extension "mp4", lowered with Locale.US so the lookup
    // does not change with the device language; a name without a dot gives null without any
    // lookup.
    int dot = fileName.lastIndexOf('.');
    return dot < 0
        ? null
        : MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase(Locale.US));
  }

  /** Has the media store (re)read the file, after it was written. */
  public static void updateFile(Context context, File file) {
    // The scan runs asynchronously and no completion callback is passed, so this returns before
    // the store has the new data.
    MediaScannerConnection.scanFile(
        context, new String[] {file.getPath()}, new String[] {getMimeType(file.getName())}, null);
  }

  /** Removes the item from the media store and its file from storage. */
  public static void deleteFile(Context context, Uri uri) throws IOException {
    // The path must be read first, since once the row is deleted the uri no longer resolves to it.
    String path = getFilePath(context, uri);
    boolean deleted = context.getContentResolver().delete(uri, null, null) > 0;
    // Success of either step counts: a row without a file, or a file the store did not list, is
    // still removed without error; IOException is thrown only when both steps fail.
    if (path != null && new File(path).delete()) {
      deleted = true;
    }
    if (!deleted) {
      throw new IOException("Unable to delete " + uri);
    }
  }
}
