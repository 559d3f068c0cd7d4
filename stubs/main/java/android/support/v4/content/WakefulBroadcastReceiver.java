package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the support library's WakefulBroadcastReceiver: this stand-in takes no wake locks,
 * so completing a wakeful intent only tells whether the intent was started as one.
 */
public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
  private static final String EXTRA_WAKE_LOCK_ID = "android.support.content.wakelockid";
  private static int nextId = 1;

  /** Starts the service with the intent, marked as a wakeful one. */
  public static ComponentName startWakefulService(Context context, Intent intent) {
    synchronized (WakefulBroadcastReceiver.class) {
      intent.putExtra(EXTRA_WAKE_LOCK_ID, nextId);
      nextId = nextId == Integer.MAX_VALUE ? 1 : nextId + 1;
    }
    return context.startService(intent);
  }

  public static boolean completeWakefulIntent(Intent intent) {
    return intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0) != 0;
  }
}
