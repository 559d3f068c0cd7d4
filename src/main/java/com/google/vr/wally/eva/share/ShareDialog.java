package com.google.vr.wally.eva.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.vr.eva.R;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.media.MediaStoreUtil;
import com.google.vr.wally.eva.analytics.BaseAnalyticsEvent;
import com.google.vr.wally.eva.export.PhotoExporterActivity;

/** Shows the sharing dialog for either a picture or a video. */
public final class ShareDialog {
  public final Activity activity;
  public Dialog dialog;

  /** Constructs a new share dialog for the specified activity. */
  public ShareDialog(Activity activity) {
    this.activity = activity;
  }

  /**
   * Adds a target for an app; if the app is not installed, the target opens its Play Store page
   * instead.
   */
  public final void addAppTarget(int iconRes, int labelRes, Intent shareIntent, boolean isVideo) {
    // resolveActivity returns null when no installed activity can handle the intent. In that case
    // the row becomes a "get" action that opens the store page for the intent's package.
    boolean installed = activity.getPackageManager().resolveActivity(shareIntent, 0) != null;
    addTarget(
        iconRes,
        labelRes,
        installed ? R.string.share_action_open : R.string.share_action_get,
        installed ? shareIntent : createPlaystoreIntent(shareIntent.getPackage()),
        isVideo);
  }

  public final void addTarget(
      int iconRes,
      int labelRes,
      int actionRes,
      Intent intent,
      boolean isVideo) {
    LayoutInflater inflater = activity.getLayoutInflater();
    View shareTarget = inflater.inflate(R.layout.share_app, null);
    ((ImageView) shareTarget.findViewById(R.id.share_app_icon)).setImageResource(iconRes);
    ((TextView) shareTarget.findViewById(R.id.share_app_label)).setText(labelRes);
    ((TextView) shareTarget.findViewById(R.id.share_app_action)).setText(actionRes);
    // Each row captures its own intent and media flag, so a click shares exactly what that row was
    // built with.
    shareTarget.setOnClickListener(v -> openIntent(intent, isVideo));
    // dialog must be assigned before any target is added; until then it is null and this lookup
    // throws.
    ViewGroup shareList = (ViewGroup) dialog.findViewById(R.id.share_list);
    shareList.addView(shareTarget);
  }

  /**
   * Shares the specified intent and either a video or an image. Also logs analytics for the given
   * intent.
   */
  final void openIntent(Intent shareIntent, boolean isVideo) {
    // Analytics media type: 1 for video, 2 for photo.
    int analyticsMediaType = isVideo ? 1 : 2;
    // Analytics destination: 1 Google Photos, 2 YouTube, 3 photo export, 0 anything else.
    int shareDestination = 0;
    // The package is checked before the component, so an intent naming both a package and the
    // exporter is logged by its package. Values: 2 YouTube, 1 Photos, 3 exporter, 0 otherwise.
    if ("com.google.android.youtube".equals(shareIntent.getPackage())) {
      shareDestination = 2;
    } else if ("com.google.android.apps.photos".equals(shareIntent.getPackage())) {
      shareDestination = 1;
    } else if (shareIntent.getComponent() != null
        && shareIntent
            .getComponent()
            .getClassName()
            .equals(PhotoExporterActivity.class.getName())) {
      shareDestination = 3;
    }
    BaseAnalyticsEvent event = new BaseAnalyticsEvent(analyticsMediaType, shareDestination);

    // A missing handler is only logged; the dialog is still dismissed and the event still finished
    // below.
    try {
      activity.startActivity(shareIntent);
    } catch (ActivityNotFoundException e) {
      Log.e(
          "ShareDialog",
          "Could not open sharing intent " + shareIntent);
    }
    dialog.dismiss();
    event.finish();
  }

  /**
   * Builds a view intent for the package's store page. A null package name is appended as the text
   * "null".
   */
  private static Intent createPlaystoreIntent(String packageName) {
    try {
      return new Intent(
          Intent.ACTION_VIEW,
          Uri.parse(
              new StringBuilder("market://details?id=")
                  .append(packageName)
                  .toString()));
    } catch (ActivityNotFoundException anfe) {
      return new Intent(
          Intent.ACTION_VIEW,
          Uri.parse(
              new StringBuilder("https://play.google.com/store/apps/details?id=")
                  .append(packageName)
                  .toString()));
    }
  }

  /**
   * Converts a file URI to a content URI, or logs an error if the URI is neither a file nor a
   * content URI.
   */
  public final Uri getContentUri(Uri uri) {
    // A URI with no scheme is neither file nor content, so it is logged and returned unchanged
    // like any other scheme.
    if ("file".equals(uri.getScheme())) {
      return MediaStoreUtil.getFileContentUri(activity, uri.getPath());
    } else if (!"content".equals(uri.getScheme())) {
      Log.e("ShareDialog", "Cannot get a content uri, the intent will likely fail.");
    }
    return uri;
  }
}
