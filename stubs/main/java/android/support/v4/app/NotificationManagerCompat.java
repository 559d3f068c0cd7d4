package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for the support library's NotificationManagerCompat: the framework NotificationManager. */
public final class NotificationManagerCompat {
  private final NotificationManager manager;

  private NotificationManagerCompat(Context context) {
    manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  public static NotificationManagerCompat from(Context context) {
    return new NotificationManagerCompat(context);
  }

  /**
   * Always calls the framework, unlike the support library, which does nothing below API 26.
   */
  public void createNotificationChannel(NotificationChannel channel) {
    manager.createNotificationChannel(channel);
  }

  public void notify(int id, Notification notification) {
    manager.notify(id, notification);
  }

  public void cancel(int id) {
    manager.cancel(id);
  }

  public void cancelAll() {
    manager.cancelAll();
  }
}
