package com.google.vr.wally.eva.camera;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Base64;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.vr.wally.EvaInternal;
import com.google.vr180.CameraApi$CameraApiResponse;
import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraPairingApi$CameraId;
import com.google.vr180.CameraPairingApi$CameraPreferences;
import com.google.vr180.common.logging.Log;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/** SQLite store for paired cameras and their per-camera data. */
public class CameraDatabase {
  /**
   * Opened writable in the constructor, so the first instance creates the database file or runs
   * onUpgrade before any query.
   */
  public final SQLiteDatabase db;

  /** A subject that pushes the set of currently paired cameras. */
  public final BehaviorSubject<List<CameraPairingApi$CameraId>> cameraIdsObservable =
      BehaviorSubject.create();

  private static final String TABLE_NAME = "Cameras";

  /** The version number to use with the created database. */
  private static final int VERSION_NUMBER = 5;

  /** Column holding the Base64-encoded public key that identifies a camera. */
  private static final String PREFERENCES_TABLE_PUBLIC_KEY = "public_key";

  /** Remembers the data for the Preferences */
  private static final String PREFERENCES_TABLE_PREFERENCES = "preferences";

  /** Remembers the data for CameraCapabilities */
  private static final String PREFERENCES_TABLE_CAPABILITIES = "capabilities";

  /** Remembers the sv3D box */
  private static final String PREFERENCES_TABLE_SV3DBOX = "sv3D_box";

  /** Remembers the firmware version. */
  private static final String PREFERENCES_TABLE_FIRMRE_VERSION = "firmwareVersion";

  /** Remembers the result of the last firmware update check */
  private static final String PREFERENCES_TABLE_UPDATE_CHECK_STATUS = "updateCheckStatus";

  /** Remembers the shared key */
  private static final String PREFERENCES_TABLE_SHARED_KEY = "shared_key";

  /** Creates the instance. */
  public CameraDatabase(Context context) {
    CameraDatabaseHelper helper = new CameraDatabaseHelper(context);
    db = helper.getWritableDatabase();
    // Seeds the subject so subscribers get the stored camera list at once, even before any change.
    refreshCameras();
  }

  /** Removes the given camera from the database. */
  public final void removeCamera(CameraPairingApi$CameraId cameraId) {
    // The key is matched as Base64 text, so this deletes nothing unless the row was stored with
    // the same encoding flags used by getSelectionArgs.
    db.delete(TABLE_NAME, PREFERENCES_TABLE_PUBLIC_KEY + " = ?", getSelectionArgs(cameraId));
    // Republished after every delete so subscribers never hold a camera that is gone.
    refreshCameras();
  }

  /**
   * Returns the {@link CameraPairingApi$CameraPreferences} stored for the given camera.
   *
   * <p>Throws if the stored preferences cannot be parsed.
   */
  public final CameraPairingApi$CameraPreferences getCameraPreferences(
      CameraPairingApi$CameraId cameraId) {
    // Unlike the other getters, a parse failure here throws instead of returning null, because
    // preferences are a NOT NULL column of every row.
    try {
      return CameraPairingApi$CameraPreferences.parseFrom(
          getFieldForCamera(cameraId, PREFERENCES_TABLE_PREFERENCES));
    } catch (InvalidProtocolBufferException e) {
      Log.e("CameraDatabase", "Unable to parse camera preferences.");
      throw new RuntimeException("Unable to parse camera preferences.", e);
    }
  }

  /**
   * Returns the {@link CameraApi$CameraCapabilities} stored for the given camera.
   *
   * <p>Returns {@code null} if none are stored or they cannot be parsed.
   */
  public final CameraApi$CameraCapabilities getCameraCapabilities(
      CameraPairingApi$CameraId cameraId) {
    try {
      byte[] capabilitiesBlob = getFieldForCamera(cameraId, PREFERENCES_TABLE_CAPABILITIES);
      return capabilitiesBlob == null
          ? null
          : CameraApi$CameraCapabilities.parseFrom(capabilitiesBlob);
    } catch (InvalidProtocolBufferException e) {
      Log.e("CameraDatabase", "Unable to parse camera capabilities.");
      return null;
    }
  }

  /**
   * Returns the stored sv3D box, or null if none is stored, the query fails or the bytes cannot be
   * parsed.
   */
  public final CameraApi$CameraApiResponse.Sv3DBoxResponse getCameraSv3DBox(
      CameraPairingApi$CameraId cameraId) {
    try {
      byte[] sv3DBox = getFieldForCamera(cameraId, PREFERENCES_TABLE_SV3DBOX);
      return sv3DBox == null
          ? null
          : CameraApi$CameraApiResponse.Sv3DBoxResponse.parseFrom(sv3DBox);
    } catch (InvalidProtocolBufferException e) {
      Log.e("CameraDatabase", "Unable to parse camera sv3D box.");
      return null;
    }
  }

  /**
   * Returns the last stored update check result, or null if none is stored, the query fails or the
   * bytes cannot be parsed.
   */
  public final EvaInternal.UpdateCheckStatus getUpdateCheckStatus(
      CameraPairingApi$CameraId cameraId) {
    try {
      byte[] updateCheckStatus =
          getFieldForCamera(cameraId, PREFERENCES_TABLE_UPDATE_CHECK_STATUS);
      return updateCheckStatus == null
          ? null
          : EvaInternal.UpdateCheckStatus.parseFrom(updateCheckStatus);
    } catch (InvalidProtocolBufferException e) {
      Log.e("CameraDatabase", "Unable to parse UpdateCheckStatus.");
      return null;
    }
  }

  /**
   * Overwrites only the update check column of an existing row; for an unknown camera no row
   * matches and nothing is inserted.
   */
  public final void updateCameraUpdateCheckStatus(
      CameraPairingApi$CameraId cameraId, EvaInternal.UpdateCheckStatus updateCheckStatus) {
    Preconditions.checkNotNull(updateCheckStatus);
    ContentValues values = new ContentValues();
    values.put(PREFERENCES_TABLE_UPDATE_CHECK_STATUS, updateCheckStatus.toByteArray());
    // The set of cameras is unchanged, so the subject is not republished here.
    db.update(TABLE_NAME, values, PREFERENCES_TABLE_PUBLIC_KEY + " = ?", getSelectionArgs(cameraId));
  }

  /** Creates a {@link CameraPairingApi$CameraId} from the given public key. */
  public static CameraPairingApi$CameraId createCameraIdFromPublicKey(byte[] publicKey) {
    return CameraPairingApi$CameraId.newBuilder()
        .setPublicKey(ByteString.copyFrom(publicKey))
        .build();
  }

  /**
   * Pushes a fresh query result; BehaviorSubject also replays this latest list to later
   * subscribers.
   */
  public final void refreshCameras() {
    cameraIdsObservable.onNext(getPairedCameraIds());
  }

  /** Loads the list of previously paired cameras. */
  public final List<CameraPairingApi$CameraId> getPairedCameraIds() {
    List<CameraPairingApi$CameraId> pairedCameras = new ArrayList<>();
    SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
    queryBuilder.setTables(TABLE_NAME);

    Cursor cursor = null;
    try {
      // The projection is null, so all columns are read although only the public key is used.
      cursor = queryBuilder.query(db, null, null, null, null, null, null);
      int cameraIndex = cursor.getColumnIndex(PREFERENCES_TABLE_PUBLIC_KEY);
      while (cursor.moveToNext()) {
        // Keys are stored as Base64 text and decoded back to the raw key bytes that CameraId
        // carries.
        pairedCameras.add(createCameraIdFromPublicKey(Base64.decode(cursor.getBlob(cameraIndex), 0)));
      }
    } catch (RuntimeException e) {
      // A failure mid-scan is only logged, so the list may hold the rows read before it, or none.
      Log.e("CameraDatabase", "Error querying download tasks", e);
    } finally {
      ClockSkewProvider$Unknown.closeSilently(cursor);
    }
    return pairedCameras;
  }

  /**
   * Retrieves the field given by {@code fieldName} for the camera given by {@code cameraId}.
   *
   * <p>Returns {@code null} if no field value is stored for the given camera.
   */
  public final byte[] getFieldForCamera(CameraPairingApi$CameraId cameraId, String fieldName) {
    // A failed query, a missing row and a NULL column all give null, so callers cannot tell them
    // apart.
    Cursor cursor = null;
    try {
      byte[] fieldBlob = null;
      SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
      queryBuilder.setTables(TABLE_NAME);
      try {
        cursor =
            queryBuilder.query(
                db,
                new String[] {fieldName},
                PREFERENCES_TABLE_PUBLIC_KEY + " = ?",
                getSelectionArgs(cameraId),
                null,
                null,
                null);
        // public_key is the primary key, so at most one row matches and only the first is read.
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
          fieldBlob = cursor.getBlob(0);
        }
      } catch (RuntimeException e) {
        Log.e("CameraDatabase", "Error querying download tasks", e);
      }
      return fieldBlob;
    } finally {
      ClockSkewProvider$Unknown.closeSilently(cursor);
    }
  }

  /**
   * Returns a set of string arguments that can be used to construct a where clause for the given
   * {@link CameraPairingApi$CameraId}. The where clause should use the placeholder value to check
   * for {@link #PREFERENCES_TABLE_PUBLIC_KEY} to be equal to a particular value.
   */
  public static String[] getSelectionArgs(CameraPairingApi$CameraId cameraId) {
    // Flag 0 is Android's default Base64 mode, which adds line breaks; stored keys must use the
    // same flags or the equality test fails.
    return new String[] {
      Base64.encodeToString(cameraId.getPublicKey().toByteArray(), 0)
    };
  }

  /** Helper for creating the camera database. */
  static final class CameraDatabaseHelper extends SQLiteOpenHelper {
    CameraDatabaseHelper(Context context) {
      // The database file is named after the table.
      super(context, TABLE_NAME, null, VERSION_NUMBER);
    }

    /**
     * Must yield the same columns as a fully upgraded older database; when adding a column, change
     * both places and raise VERSION_NUMBER.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
      // Create the database
      db.execSQL(
          "CREATE TABLE Cameras ("
              + PREFERENCES_TABLE_PUBLIC_KEY
              + " TEXT PRIMARY KEY,"
              + PREFERENCES_TABLE_SHARED_KEY
              + " BLOB NOT NULL,"
              + PREFERENCES_TABLE_PREFERENCES
              + " BLOB NOT NULL,"
              + PREFERENCES_TABLE_CAPABILITIES
              + " BLOB NULL,"
              + PREFERENCES_TABLE_SV3DBOX
              + " BLOB NULL,"
              + PREFERENCES_TABLE_FIRMRE_VERSION
              + " BLOB NULL,"
              + PREFERENCES_TABLE_UPDATE_CHECK_STATUS
              + " BLOB NULL"
              + ")");
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {
      // These checks are independent, not else-if, so a version 2 database receives all three
      // columns in order. Every added column allows NULL, so existing rows stay valid and read as
      // absent.
      if (oldVersion < 3) {
        db.execSQL(
            "ALTER TABLE "
                + TABLE_NAME
                + " ADD COLUMN " + PREFERENCES_TABLE_SV3DBOX + " BLOB DEFAULT NULL");
      }
      if (oldVersion < 4) {
        db.execSQL(
            "ALTER TABLE "
                + TABLE_NAME
                + " ADD COLUMN " + PREFERENCES_TABLE_FIRMRE_VERSION + " BLOB DEFAULT NULL");
      }
      if (oldVersion < 5) {
        db.execSQL(
            "ALTER TABLE "
                + TABLE_NAME
                + " ADD COLUMN " + PREFERENCES_TABLE_UPDATE_CHECK_STATUS + " BLOB DEFAULT NULL");
      }
    }
  }
}
