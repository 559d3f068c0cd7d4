/*
 * Runs album creation on its own background thread and posts status notifications. onCreate starts
 * a HandlerThread whose looper backs processingHandler. onStartCommand switches on the intent
 * action: create work is posted to that handler, while error and success notifications are built
 * and sent at once on the calling thread. Every notification goes through
 * createNotificationBuilder, which registers the low-importance channel first where channels are
 * supported. The static errorCreatingAlbumNotification starts this service with the error action,
 * and onDestroy quits the worker looper.
 */
package com.google.vr.wally.eva.gallery;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.common.Platforms;
import com.google.vr180.common.logging.Log;

/** Service to create an album on a background thread. */
public class CreateAlbumService extends Service {
  /**
   * Also names the worker HandlerThread, so the thread appears under this name.
   */
  private static final String TAG = "CreateAlbumService";

  /**
   * onStartCommand matches getAction() against these action strings by exact equality; an intent
   * whose action matches none of them is only logged.
   */
  private static final String COM_GOOGLE_VR_WALLY_EVA_START_CREATE_ALBUM =
      "COM_GOOGLE_VR_WALLY_EVA_START_CREATE_ALBUM";
  private static final String COM_GOOGLE_VR_WALLY_EVA_CREATE_ALBUM_SUCCESSFUL =
      "COM_GOOGLE_VR_WALLY_EVA_CREATE_ALBUM_SUCCESSFUL";
  private static final String COM_GOOGLE_VR_WALLY_EVA_CREATE_ALBUM_ERROR =
      "COM_GOOGLE_VR_WALLY_EVA_CREATE_ALBUM_ERROR";

  /**
   * The start and success actions both read the album title from this extra.
   */
  private static final String ALBUM_TITLE_EXTRA = "AlbumTitleExtra";

  private static final String CREATE_ALBUM_NOTIFICATION_CHANNEL_ID = "vr180_eva_create_album";

  /**
   * Each kind of notification has its own ID, so a second success replaces the first success
   * notification but leaves a failure notification in place.
   */
  private static final int CREATE_ALBUM_PROGRESS_NOTIFICATION_ID = 9;
  private static final int CREATE_ALBUM_FAILED_NOTIFICATION_ID = 10;
  private static final int CREATE_ALBUM_SUCCESSFUL_NOTIFICATION_ID = 11;

  /**
   * Set in onCreate, which Android runs before any onStartCommand, so it is non-null when work is
   * posted.
   */
  private Handler processingHandler;
  /**
   * Used both on the main thread (error and success) and on the worker thread (progress).
   */
  public NotificationManager notificationManager;

  @Override
  public void onCreate() {
    super.onCreate();
    notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

    // The thread must be started before getLooper is called; getLooper waits until the looper
    // exists.
    HandlerThread createAlbumHandlerThread = new HandlerThread(TAG);
    createAlbumHandlerThread.start();
    Looper createAlbumHandlerLooper = createAlbumHandlerThread.getLooper();
    processingHandler = new Handler(createAlbumHandlerLooper);
  }

  @Override
  public int onStartCommand(Intent i, int flags, int id) {
    // A null intent has no action to handle, so the service stops itself rather than staying
    // alive.
    if (i == null) {
      stopSelf();
      return START_NOT_STICKY;
    }

    // An intent with no action skips the switch and the service keeps running.
    if (i.getAction() != null) {
      switch (i.getAction()) {
        case COM_GOOGLE_VR_WALLY_EVA_START_CREATE_ALBUM:
          // The lambda captures the intent and reads the title on the worker thread. createAlbum
          // runs to completion there before the progress notification is posted.
          processingHandler.post(
              () -> {
                String title = i.getStringExtra(ALBUM_TITLE_EXTRA);
                new CreateAlbumManager(getApplicationContext()).createAlbum(title);

                // Send notification.
                NotificationCompat.Builder builder =
                    createNotificationBuilder(
                        getString(R.string.creating_album_notification_title), title);
                notificationManager.notify(
                    CREATE_ALBUM_PROGRESS_NOTIFICATION_ID, builder.build());
              });
          break;
        // The builder declared in this case stays in scope for the next case, which only reassigns
        // it, so reordering the cases needs a new declaration.
        case COM_GOOGLE_VR_WALLY_EVA_CREATE_ALBUM_ERROR:
          // Send notification for album creation error.
          NotificationCompat.Builder builder =
              createNotificationBuilder(
                  getString(R.string.create_album_notification_error_title),
                  getString(R.string.create_album_notification_error_description));
          notificationManager.notify(CREATE_ALBUM_FAILED_NOTIFICATION_ID, builder.build());
          break;
        case COM_GOOGLE_VR_WALLY_EVA_CREATE_ALBUM_SUCCESSFUL:
          // Send notification for album creation success.
          String title = i.getStringExtra(ALBUM_TITLE_EXTRA);
          builder =
              createNotificationBuilder(
                  getString(R.string.create_album_notification_successful_title),
                  getString(R.string.create_album_notification_successful_description, title));
          notificationManager.notify(
              CREATE_ALBUM_SUCCESSFUL_NOTIFICATION_ID, builder.build());
          break;
        default:
          Log.e(TAG, "Unknown action: " + i.getAction());
      }
    }

    // If this service is killed, don't restart it.
    return Service.START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Only started, never bound.
    return null;
  }

  @Override
  public void onDestroy() {
    this.stopSelf();
    // quitSafely lets messages that are already due finish, so a create request posted just before
    // destruction still runs.
    this.processingHandler.getLooper().quitSafely();
    super.onDestroy();
  }

  /**
   * Called once per notification. Creating a channel again with the same ID updates the existing
   * channel rather than adding another one.
   */
  final NotificationCompat.Builder createNotificationBuilder(String title, String description) {
    NotificationCompat.Builder builder;
    if (Platforms.FEATURE_NOTIFICATION_CHANNELS.isCallable()) {
      NotificationChannel myChannel =
          new NotificationChannel(
              CREATE_ALBUM_NOTIFICATION_CHANNEL_ID,
              getString(R.string.creating_album_notification_channel),
              NotificationManager.IMPORTANCE_LOW);
      notificationManager.createNotificationChannel(myChannel);
      builder = new NotificationCompat.Builder(CreateAlbumService.this, myChannel.getId());
    } else {
      // Without channel support the builder is created without a channel ID.
      builder = new NotificationCompat.Builder(CreateAlbumService.this);
    }

    builder
        .setContentTitle(title)
        .setContentText(description)
        .setSmallIcon(R.drawable.ic_notification_white)
        .setAutoCancel(true);
    return builder;
  }

  /**
   * Lets other code report a failed album creation by starting this service with the error action.
   */
  public static void errorCreatingAlbumNotification(Context context) {
    Intent errorAlbumCreatingIntent = new Intent(context, CreateAlbumService.class);
    errorAlbumCreatingIntent.setAction(COM_GOOGLE_VR_WALLY_EVA_CREATE_ALBUM_ERROR);
    context.startService(errorAlbumCreatingIntent);
  }
}
