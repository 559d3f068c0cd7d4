/*
 * Turns a share menu choice for a photo or video into an Activity launch from the held Activity.
 * runTarget matches the item id: YouTube and Photos go through launchInstallIntent, which falls
 * back to a Play Store intent when no activity resolves, while the animation and 2D-copy items go
 * through openExportIntentForResult. Both launch paths build an analytics event from the final
 * intent, start it, and finish the event afterwards, even when the launch throws
 * ActivityNotFoundException.
 */
package com.google.vr.wally.eva.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.google.common.logging.Vr$VREvent;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.common.analytics.BaseAnalyticsEvent;
import com.google.vr.wally.eva.encoder.WigglegramCreatorActivity;
import com.google.vr.wally.eva.export.OvercaptureExportActivity;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.media.MediaStoreUtil;

/** Launches the share target picked from a share menu for photos and videos. */
public final class SharingLauncher {
  private static final String TAG = "SharingLauncher";
  private static final String YOUTUBE_APP_ID = "com.google.android.youtube";
  private static final String PHOTOS_APP_ID = "com.google.android.apps.photos";
  private static final String ACTION_REVIEW = "com.android.camera.action.REVIEW";
  private static final String EXTRA_WIGGLEGRAM_LAUNCHER = "EXTRA_WIGGLEGRAM_LAUNCHER";
  /**
   * Request code shared by both export activities, so the Activity's result handling sees 18 for
   * either the animation or the 2D-copy flow.
   */
  private static final int WIGGLEGRAM_CREATOR_REQUEST_CODE = 18;
  private static final String PLAYSTORE_APP_DETAILS_PREFIX_APP = "market://details?id=";
  private static final String PLAYSTORE_APP_DETAILS_PREFIX_WEBSITE =
      "https://play.google.com/store/apps/details?id=";

  private final Activity activity;

  public SharingLauncher(Activity activity) {
    this.activity = activity;
  }

  /**
   * Returns true for the six share item ids handled below and false for any other id; for the
   * YouTube and Photos items incomingIntent must carry a data URI.
   */
  final boolean runTarget(
      Intent incomingIntent, MenuItem item, boolean isVideo, String wigglegramLauncherName) {

    // For YouTube and Photos we check whether the app is available on the phone and open its
    // Play Store page if it isn't.
    if (item.getItemId() == R.id.action_open_in_youtube) {
      // Outside apps get a content URI with a read grant; a file URI from the viewer is first
      // mapped through the media store.
      Uri contentUri = getContentUri(incomingIntent.getData());

      Intent youtubeIntent = new Intent(Intent.ACTION_SEND);
      youtubeIntent.setData(contentUri);
      youtubeIntent.setPackage(YOUTUBE_APP_ID);
      youtubeIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      youtubeIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

      launchInstallIntent(youtubeIntent, isVideo);
      return true;
    }

    if (item.getItemId() == R.id.action_open_in_photos) {
      Uri contentUri = getContentUri(incomingIntent.getData());

      // Scoping the intent to the Photos package means resolveActivity in launchInstallIntent only
      // finds that app.
      Intent photosIntent = new Intent(ACTION_REVIEW);
      photosIntent.setData(contentUri);
      photosIntent.setPackage(PHOTOS_APP_ID);
      photosIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      photosIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

      launchInstallIntent(photosIntent, isVideo);
      return true;
    }

    if (item.getItemId() == R.id.action_create_an_animation
        || item.getItemId() == R.id.action_share_an_animation) {
      // The export activities are explicit components of this app, so the raw URI is passed
      // without content conversion or a read grant.
      Uri sharingUri = incomingIntent.getData();

      Intent shareIntent =
          new Intent(activity, WigglegramCreatorActivity.class);
      shareIntent.setData(sharingUri);
      shareIntent.putExtra(EXTRA_WIGGLEGRAM_LAUNCHER, wigglegramLauncherName);

      openExportIntentForResult(shareIntent, isVideo);
      return true;
    }

    if (item.getItemId() == R.id.action_create_a_2d_copy
        || item.getItemId() == R.id.action_share_a_2d_copy) {
      Intent shareIntent = new Intent(activity, OvercaptureExportActivity.class);
      // setDataAndType keeps the viewer's MIME type; calling setData and setType separately would
      // clear one of them, since each of those setters resets the other.
      shareIntent.setDataAndType(incomingIntent.getData(), incomingIntent.getType());
      shareIntent.putExtra(EXTRA_WIGGLEGRAM_LAUNCHER, wigglegramLauncherName);

      openExportIntentForResult(shareIntent, isVideo);
      return true;
    }

    return false;
  }

  /**
   * If nothing resolves the package-scoped intent, it is replaced by a Play Store details intent
   * for that package; the analytics event is then built from the replacement, which has no package
   * or component, so it records SHARE_APP_UNKNOWN.
   */
  private final void launchInstallIntent(Intent intent, boolean isVideo) {
    if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
      intent = SharingLauncher.createPlaystoreIntent(intent.getPackage());
    }

    BaseAnalyticsEvent event = createAnalyticsEvent(intent, isVideo);
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Log.e(TAG, "Could not open sharing intent " + intent);
    }
    event.finish();
  }

  private final void openExportIntentForResult(Intent intent, boolean isVideo) {
    BaseAnalyticsEvent event = createAnalyticsEvent(intent, isVideo);
    try {
      // Started for a result so the calling Activity receives the export outcome under request
      // code 18.
      activity.startActivityForResult(intent, WIGGLEGRAM_CREATOR_REQUEST_CODE);
    } catch (ActivityNotFoundException e) {
      Log.e(TAG, "Could not open sharing intent " + intent);
    }
    event.finish();
  }

  private static Intent createPlaystoreIntent(String packageToGet) {
    try {
      return new Intent(
          Intent.ACTION_VIEW, Uri.parse(PLAYSTORE_APP_DETAILS_PREFIX_APP + packageToGet));
    } catch (ActivityNotFoundException e) {
      return new Intent(
          Intent.ACTION_VIEW, Uri.parse(PLAYSTORE_APP_DETAILS_PREFIX_WEBSITE + packageToGet));
    }
  }

  /**
   * file URIs are looked up through MediaStoreUtil by path, content URIs pass through unchanged,
   * and any other scheme is logged and returned as is.
   */
  private final Uri getContentUri(Uri inputUri) {
    if (ContentResolver.SCHEME_FILE.equals(inputUri.getScheme())) {
      return MediaStoreUtil.getFileContentUri(activity, inputUri.getPath());
    } else if (ContentResolver.SCHEME_CONTENT.equals(inputUri.getScheme())) {
      return inputUri;
    }
    Log.e(TAG, "Cannot get a content uri, the intent will likely fail.");
    return inputUri;
  }

  /**
   * The share type comes only from isVideo. The app is matched by package first, then by component
   * class name, so the package-scoped YouTube and Photos intents and the two export activities
   * each get their own value and anything else stays SHARE_APP_UNKNOWN.
   */
  private static BaseAnalyticsEvent createAnalyticsEvent(Intent incomingIntent, boolean isVideo) {
    Vr$VREvent.Eva.Share.ShareType shareType =
        isVideo
            ? Vr$VREvent.Eva.Share.ShareType.SHARE_TYPE_VIDEO
            : Vr$VREvent.Eva.Share.ShareType.SHARE_TYPE_PHOTO;
    Vr$VREvent.Eva.Share.ShareApp shareApp = Vr$VREvent.Eva.Share.ShareApp.SHARE_APP_UNKNOWN;

    if (YOUTUBE_APP_ID.equals(incomingIntent.getPackage())) {
      shareApp = Vr$VREvent.Eva.Share.ShareApp.SHARE_APP_YOUTUBE;
    } else if (PHOTOS_APP_ID.equals(incomingIntent.getPackage())) {
      shareApp = Vr$VREvent.Eva.Share.ShareApp.SHARE_APP_PHOTOS;
    } else if (incomingIntent.getComponent() != null
        && incomingIntent
            .getComponent()
            .getClassName()
            .equals(OvercaptureExportActivity.class.getName())) {
      shareApp = Vr$VREvent.Eva.Share.ShareApp.SHARE_APP_2D_EXPORT;
    } else if (incomingIntent.getComponent() != null
        && incomingIntent
            .getComponent()
            .getClassName()
            .equals(WigglegramCreatorActivity.class.getName())) {
      shareApp = Vr$VREvent.Eva.Share.ShareApp.SHARE_APP_WIGGLEGRAM;
    }

    return new BaseAnalyticsEvent(shareType, shareApp);
  }
}
