package com.google.vr.wally.eva.transfer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.provider.BaseColumns;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr180.EvaTasks$DownloadTask;
import com.google.vr180.common.logging.Log;

import io.reactivex.subjects.PublishSubject;

import java.util.AbstractMap;
import java.util.Map;

import org.joda.time.Duration;

/**
 * Manages the queue of download tasks.
 *
 * <p>Under the hood, DownloadTaskManager manages a database containing the download queue through
 * DownloadTaskDatabaseHelper. It allows users to manipulate the queue through adding and removing
 * tasks, and has convenience methods for extracting information from the queue, like getting the
 * first item in the database. Clients can listen to {@link #downloadTaskChangeObservable} for
 * callbacks on when the underlying queue changes.
 */
public class DownloadTaskManager implements AutoCloseable {

    public static final Duration DEBOUNCE_INTERFAL = Duration.millis(100);

    // The basic type for notifying changes in the download task database.
    enum Irrelevant {
        INSTANCE;
    }

    private static final String DATABASE_NAME = "DownloadDatabase";
    /**
     * The task table shares its name with the database file. onUpgrade drops and re-creates it by
     * this name, so renaming it would leave existing rows behind.
     */
    private static final String TASK_TABLE = "DownloadDatabase";
    private static final String COMPLETED_DOWNLOADS_TABLE = "CompletedDownloads";

    /**
     * Both tables have this UNIQUE column, and tableContainsFile relies on it being present in
     * whichever table it is given.
     */
    private static final String KEY_FILE_PATH = "destination_file_path";
    private static final String KEY_TASK = "task";

    private static final String[] TASK_PROJECTION =
            new String[]{BaseColumns._ID, KEY_TASK};

    public final SQLiteDatabase db;

    public final PublishSubject<Object> downloadTaskChangeObservable =
            PublishSubject.create();

    /**
     * A database helper for the database in which download tasks are stored.
     */
    static final class DownloadTaskDatabaseHelper extends SQLiteOpenHelper {

        DownloadTaskDatabaseHelper(Context context) {
            // Raising this version runs onUpgrade on existing installs. Any upgrade from below 3
            // empties the pending queue.
            super(context, DATABASE_NAME, null /* factory */, 3);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            // onCreate must produce the same schema that onUpgrade reaches for the current
            // version.
            db.execSQL("CREATE TABLE " + TASK_TABLE + " ("
                    + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + KEY_FILE_PATH + " TEXT UNIQUE,"
                    + KEY_TASK + " BLOB NOT NULL)");

            // This must run after the AUTOINCREMENT table exists, since that is what creates
            // sqlite_sequence. AUTOINCREMENT continues from the stored seq, so the first task gets
            // id 4611686018427387903, and ids only grow after that.
            db.execSQL("INSERT INTO sqlite_sequence(name, seq) values "
                    + "('" + TASK_TABLE + "','4611686018427387902')");

            db.execSQL("CREATE TABLE " + COMPLETED_DOWNLOADS_TABLE + " (" + KEY_FILE_PATH + " TEXT"
                    + " UNIQUE)");
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Version 1 databases had no completed-downloads table.
            if (oldVersion < 2) {
                db.execSQL("CREATE TABLE " + COMPLETED_DOWNLOADS_TABLE + " (" + KEY_FILE_PATH
                        + " TEXT"
                        + " UNIQUE)");
            }
            if (oldVersion < 3) {
                // Pending tasks are discarded rather than migrated. The table is then rebuilt and
                // seeded exactly as in onCreate.
                db.execSQL("DROP TABLE IF EXISTS " + TASK_TABLE);
                db.execSQL("CREATE TABLE " + TASK_TABLE + " ("
                        + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + KEY_FILE_PATH + " TEXT UNIQUE,"
                        + KEY_TASK + " BLOB NOT NULL)");

                db.execSQL("INSERT INTO sqlite_sequence(name, seq) values "
                        + "('" + TASK_TABLE + "','4611686018427387902')");
            }
        }
    }

    public DownloadTaskManager(Context context) {
        // Initialize database.
        DownloadTaskDatabaseHelper dbHelper = new DownloadTaskDatabaseHelper(context);
        // This opens or creates the file and may run onCreate or onUpgrade, so the constructor
        // does disk I/O and can throw. close() releases this connection.
        this.db = dbHelper.getWritableDatabase();
    }

    @Override
    public void close() {
        db.close();
    }

    /** Public functions to be used by other classes * */

    /** Gets the first download task in the queue. */
    public final Map.Entry<Long, EvaTasks$DownloadTask> getFirstDownloadTask() {
        // Returns the lowest-id task, or null when the queue is empty, the blob does not parse, or
        // the query throws; callers cannot tell these cases apart.
        SQLiteQueryBuilder sqb = new SQLiteQueryBuilder();
        sqb.setTables(TASK_TABLE);

        Cursor result = null;
        try {
            // Sort result by key to make sure we get the first result.
            String sortOrder = BaseColumns._ID + " ASC";
            // Ascending AUTOINCREMENT ids give insertion order, so the queue is FIFO.
            result = sqb.query(db, TASK_PROJECTION, null /* selection */, null /* selectionArgs */,
                    null /* groupBy */, null /* having */, sortOrder, "1" /* limit */);

            if (result.moveToNext()) {
                long id = result.getLong(result.getColumnIndex(BaseColumns._ID));
                EvaTasks$DownloadTask task =
                        EvaTasks$DownloadTask.parseFrom(result.getBlob(result.getColumnIndex(KEY_TASK)));
                return new AbstractMap.SimpleEntry<>(id, task);
            }
        } catch (InvalidProtocolBufferException e) {
            Log.e("DownloadTaskManager", "Error parsing DownloadTask", e);
        } catch (RuntimeException e) {
            Log.e("DownloadTaskManager", "Error querying download tasks", e);
        } finally {
            ClockSkewProvider$Unknown.closeSilently(result);
        }
        return null;
    }

    /**
     * The caller owns the returned cursor and must close it. The cursor has all columns in queue
     * order, or is null if the query threw.
     */
    public final Cursor getDownloadTasksCursor() {
        SQLiteQueryBuilder sqb = new SQLiteQueryBuilder();
        sqb.setTables(TASK_TABLE);
        try {
            String sortOrder = BaseColumns._ID + " ASC";
            return sqb.query(db, null /* projection */, null /* selection */,
                    null /* selectionArgs */, null /* groupBy */, null /* having */, sortOrder);
        } catch (RuntimeException e) {
            Log.e("DownloadTaskManager", "Error querying download tasks", e);
            return null;
        }
    }

    /** Adds a download task to the end of the queue. */
    public final void insert(EvaTasks$DownloadTask downloadTask) {
        ContentValues values = new ContentValues();
        values.put(KEY_FILE_PATH, downloadTask.getDestinationFilePath());
        values.put(KEY_TASK, downloadTask.toByteArray());
        db.insertWithOnConflict(TASK_TABLE, "", values, SQLiteDatabase.CONFLICT_REPLACE);
        // Emitted after the write, so a subscriber that re-queries sees the new row.
        downloadTaskChangeObservable.onNext(DownloadTaskManager.Irrelevant.INSTANCE);
    }

    /** Removes a specific task from the queue. */
    public final void cancelTask(long taskId) {
        String[] whereArgs = {Long.toString(taskId)};
        String whereClause = BaseColumns._ID + " = ? ";
        db.delete(TASK_TABLE, whereClause, whereArgs);
        downloadTaskChangeObservable.onNext(DownloadTaskManager.Irrelevant.INSTANCE);
    }

    /** Removes all active download tasks */
    public final synchronized void removeAllTasks() {
        db.delete(TASK_TABLE, null /* whereClause */, null /* whereArgs */);
        downloadTaskChangeObservable.onNext(DownloadTaskManager.Irrelevant.INSTANCE);
    }

    /** Get the id of a specific DownloadTask. */
    public final Long getDownloadTaskId(String destinationFilePath) {
        String[] downloadTaskIdProjection =
                new String[]{BaseColumns._ID};
        String[] whereArgs = {destinationFilePath};
        String whereClause = KEY_FILE_PATH + " = ? ";
        SQLiteQueryBuilder sqb = new SQLiteQueryBuilder();
        sqb.setTables(TASK_TABLE);

        Cursor result = null;
        try {
            result = sqb.query(db, downloadTaskIdProjection, whereClause, whereArgs,
                    null /* groupBy */, null /* having */, null /* sortOrder */);

            if (result.moveToNext()) {
                return result.getLong(result.getColumnIndex(BaseColumns._ID));
            }
        } catch (RuntimeException e) {
            Log.e("DownloadTaskManager", "Error querying completed tasks", e);
        } finally {
            ClockSkewProvider$Unknown.closeSilently(result);
        }
        return null;
    }

    /**
     * The table name goes into the SQL as is; only the path is bound as an argument. It must name
     * a table with the destination_file_path column. A query error returns false, the same as "not
     * found".
     */
    public final boolean tableContainsFile(String destinationFilePath, String table) {
        String[] whereArgs = {destinationFilePath};
        String whereClause = KEY_FILE_PATH + " = ? ";
        SQLiteQueryBuilder sqb = new SQLiteQueryBuilder();
        sqb.setTables(table);

        Cursor result = null;
        try {
            result = sqb.query(db, null /* projection */, whereClause, whereArgs,
                    null /* groupBy */, null /* having */, null /* sortOrder */);
            return result.getCount() != 0;
        } catch (RuntimeException e) {
            Log.e("DownloadTaskManager", "Error querying completed tasks", e);
            return false;
        } finally {
            ClockSkewProvider$Unknown.closeSilently(result);
        }
    }

}
