package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for the support library's FileProvider: content URIs of the form
 * {@code content://<authority>/root/<absolute path>} for the app's files, served read-only by this
 * provider when the manifest declares it under that authority.
 */
public class FileProvider extends ContentProvider {
  public static Uri getUriForFile(Context context, String authority, File file) {
    return new Uri.Builder()
        .scheme("content")
        .authority(authority)
        .path("root" + file.getAbsolutePath())
        .build();
  }

  private static File fileOf(Uri uri) {
    return new File(uri.getPath().substring("/root".length()));
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    // The mode is ignored and the file is always opened read-only, unlike the support library,
    // which opens it in the requested mode.
    return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.MODE_READ_ONLY);
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
    File file = fileOf(uri);
    // The projection is ignored and both columns are always returned, where the support library
    // returns only the requested ones.
    MatrixCursor cursor =
        new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
    cursor.addRow(new Object[] {file.getName(), file.length()});
    return cursor;
  }

  @Override
  public String getType(Uri uri) {
    String name = fileOf(uri).getName();
    String type =
        android.webkit.MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
    return type == null ? "application/octet-stream" : type;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException("No external inserts");
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return fileOf(uri).delete() ? 1 : 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("No external updates");
  }
}
