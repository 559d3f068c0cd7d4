package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for the support library's NotificationCompat: its Builder over the framework's. */
public class NotificationCompat {
  private NotificationCompat() {}

  /** Builds a notification through the framework's builder. */
  public static class Builder {
    private final Notification.Builder builder;

    public Builder(Context context, String channelId) {
      // Needs API 26 here, unlike the support builder, which takes a channel on any release and
      // uses it only where channels exist.
      builder = new Notification.Builder(context, channelId);
    }

    public Builder(Context context) {
      builder = new Notification.Builder(context);
    }

    public Builder setSmallIcon(int icon) {
      builder.setSmallIcon(icon);
      return this;
    }

    public Builder setLargeIcon(Bitmap icon) {
      builder.setLargeIcon(icon);
      return this;
    }

    public Builder setContentTitle(CharSequence title) {
      builder.setContentTitle(title);
      return this;
    }

    public Builder setContentText(CharSequence text) {
      builder.setContentText(text);
      return this;
    }

    public Builder setContentInfo(CharSequence info) {
      // Content info is stored as the framework sub text, unlike the support library, which sets
      // it as the content info.
      builder.setSubText(info);
      return this;
    }

    public Builder setTicker(CharSequence tickerText) {
      builder.setTicker(tickerText);
      return this;
    }

    public Builder setColor(int argb) {
      builder.setColor(argb);
      return this;
    }

    public Builder setWhen(long when) {
      builder.setWhen(when);
      return this;
    }

    public Builder setUsesChronometer(boolean b) {
      builder.setUsesChronometer(b);
      return this;
    }

    public Builder setProgress(int max, int progress, boolean indeterminate) {
      builder.setProgress(max, progress, indeterminate);
      return this;
    }

    public Builder setContentIntent(PendingIntent intent) {
      builder.setContentIntent(intent);
      return this;
    }

    public Builder setAutoCancel(boolean autoCancel) {
      builder.setAutoCancel(autoCancel);
      return this;
    }

    public Builder setOngoing(boolean ongoing) {
      builder.setOngoing(ongoing);
      return this;
    }

    public Builder addAction(int icon, CharSequence title, PendingIntent intent) {
      builder.addAction(icon, title, intent);
      return this;
    }

    public Notification build() {
      return builder.build();
    }
  }
}
