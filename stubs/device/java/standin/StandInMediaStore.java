/*
 * Each row's values are read from the file itself by scan, which replaces any row with the same
 * path and serves the file as the row's content; insert, query and the scanner thread all lead
 * there. A path from the scanner is considered once and skipped if its file is absent at that
 * moment.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/**
 * Stand-in for the phone's media store (authority "media"): one table of files, queried, added to
 * and deleted from through the content resolver. Files handed to the media scanner are added when
 * the store is next read, as the system's scanner would.
 */
public final class StandInMediaStore extends ContentProvider {
  private SQLiteDatabase db;
  private final Set<String> scanned = new HashSet<>();

  /**
   * Registers the store with the content resolver of the app under test. Like the system's scanner,
   * it takes in the files handed to the media scanner on its own, a moment later.
   */
  public static StandInMediaStore install() {
    StandInMediaStore store =
        Robolectric.setupContentProvider(StandInMediaStore.class, MediaStore.AUTHORITY);
    Thread scanner = new Thread(() -> {
      try {
        while (true) {
          Thread.sleep(250);
          store.takeScannedFiles();
        }
      } catch (InterruptedException | RuntimeException e) {
        // The app under test is gone.
      }
    }, "media-scanner");
    scanner.setDaemon(true);
    scanner.start();
    return store;
  }

  @Override
  public boolean onCreate() {
    db = SQLiteDatabase.create(null);
    db.execSQL(
        "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
            + " _display_name TEXT, _size INTEGER, datetaken INTEGER, date_modified INTEGER,"
            + " width INTEGER, height INTEGER, duration INTEGER, mime_type TEXT)");
    return true;
  }

  /** Adds (or reads again) the file, with its size, date, dimensions and duration. */
  public Uri scan(File file) {
    String name = file.getName();
    String mime = mimeType(name);
    ContentValues values = new ContentValues();
    values.put(MediaStore.MediaColumns.DATA, file.getPath());
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
    values.put(MediaStore.MediaColumns.SIZE, file.length());
    values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, file.lastModified());
    values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
    values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
    if (mime != null && mime.startsWith("image/")) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(file.getPath(), options);
      values.put(MediaStore.MediaColumns.WIDTH, options.outWidth);
      values.put(MediaStore.MediaColumns.HEIGHT, options.outHeight);
    } else if (mime != null && mime.startsWith("video/")) {
      // The duration from the file's movie header, as the system's scanner reads it.
      long duration;
      try {
        duration = new ExtractorMediaSource(Uri.fromFile(file),
            () -> new DefaultDataSource(getContext(), null, false), null, null, null).load();
      } catch (IOException e) {
        duration = 0;
      }
      values.put(MediaStore.Video.VideoColumns.DURATION, Math.max(0, duration));
    }
    long id = db.insertWithOnConflict("files", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    Uri uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id);
    getContext().getContentResolver().notifyChange(uri, null);
    // Reads of the row's content open its file, as the system's store does.
    Shadows.shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(uri, () -> {
      try {
        return new FileInputStream(file);
      } catch (FileNotFoundException e) {
        return null;
      }
    });
    return uri;
  }

  /** Takes in the files the app handed to the media scanner since the last read. */
  private synchronized void takeScannedFiles() {
    for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
      if (scanned.add(path) && new File(path).exists()) {
        scan(new File(path));
      }
    }
  }

  /** The selection, narrowed to one row when the uri ends with an id. */
  private static String where(Uri uri, String selection) {
    String last = uri.getLastPathSegment();
    if (last == null || !last.matches("\\d+")) {
      return selection;
    }
    String byId = "_id = " + Long.parseLong(last);
    return selection == null ? byId : "(" + selection + ") AND " + byId;
  }

  @Override
  public Cursor query(
      Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
    takeScannedFiles();
    // Every uri reads the same files table, so an images uri also returns videos and other files,
    // unlike the system store, which narrows each uri to its media type.
    Cursor cursor = db.query("files", projection, where(uri, selection), args, null, null, sortOrder);
    cursor.setNotificationUri(getContext().getContentResolver(), uri);
    return cursor;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    String path = values.getAsString(MediaStore.MediaColumns.DATA);
    return path == null ? null : scan(new File(path));
  }

  @Override
  public int delete(Uri uri, String selection, String[] args) {
    int count = db.delete("files", where(uri, selection), args);
    if (count > 0) {
      getContext().getContentResolver().notifyChange(uri, null);
    }
    return count;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] args) {
    int count = db.update("files", values, where(uri, selection), args);
    if (count > 0) {
      getContext().getContentResolver().notifyChange(uri, null);
    }
    return count;
  }

  @Override
  public String getType(Uri uri) {
    // Always null here, whereas the system store reports a type for its uris.
    return null;
  }

  private static String mimeType(String name) {
    int dot = name.lastIndexOf('.');
    return dot < 0
        ? null
        : MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.US));
  }
}
