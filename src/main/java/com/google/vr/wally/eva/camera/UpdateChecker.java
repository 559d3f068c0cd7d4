/*
 * Downloads camera firmware updates through the Android DownloadManager and pushes finished
 * downloads to the camera over its HTTP connection. Each camera status event calls
 * startUpdateCheck, which enqueues a download at most once per UPDATE_CHECK_PERIOD and saves the
 * download task id and check time in CameraDatabase. Wi-Fi connection changes and
 * download-complete broadcasts then trigger a push, which looks up that saved task through
 * getLocalUpdatePath and uploads the file with an authorized PUT. Both subscriptions live in one
 * CompositeSubscription, so a single unsubscribe stops checking and pushing.
 */
package com.google.vr.wally.eva.camera;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.support.constraint.solver.SolverVariable$Type;

import com.google.common.base.Optional;
import com.google.common.io.Files;
import com.google.protobuf.GeneratedMessageLite;
import com.google.vr180.common.logging.Log;
import com.google.vr.wally.DaydreamCamera$CameraCapabilities;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.EvaSettings;
import com.google.vr.wally.eva.common.InstanceMap;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import org.joda.time.DateTimeUtils;
import org.joda.time.Duration;
import org.joda.time.Instant;
import org.joda.time.LocalDateTime;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Checks for updates and pushes them to the camera */
public final class UpdateChecker implements Subscription {
  private static final String TAG = "UpdateChecker";
  /** How often to check for new updates. */
  private static final Duration UPDATE_CHECK_PERIOD = Duration.standardDays(1);

  private final Context context;
  public final Camera camera;

  /**
   * @return the absolute path of the downloaded update (if any).
   */
  final Optional<String> getLocalUpdatePath() {
    CameraDatabase cs = InstanceMap.get(CameraDatabase.class);

    // The saved status is the only link to the download: startUpdateCheck writes the task id that
    // this method reads back.
    EvaInternal.UpdateCheckStatus status = cs.getUpdateCheckStatus(camera.id);
    if (status == null) {
      return Optional.absent();
    }

    if ((status.bitField0_ & 2) != 2) {
      return Optional.absent();  // Download has not happened.
    }

    DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    Cursor query = null;
    try {
      long taskId = status.downloadTaskId_;
      // Any failure in the query or while reading the cursor, such as a task id the
      // DownloadManager no longer knows, ends in the catch below and yields absent.
      query = dm.query(new DownloadManager.Query().setFilterById(taskId));
      query.moveToFirst();
      int status_col = query.getColumnIndex(DownloadManager.COLUMN_STATUS);
      // A failed download is only logged here; the next check replaces the task id, so a new
      // download is attempted after the period runs out.
      if (query.getInt(status_col) == DownloadManager.STATUS_FAILED) {
        int reason_col = query.getColumnIndex(DownloadManager.COLUMN_REASON);
        Log.e(TAG, "Update download failed. Reason = " + query.getInt(reason_col));
      }
      if (query.getInt(status_col) != DownloadManager.STATUS_SUCCESSFUL) {
        return Optional.absent();
      }
      int local_uri_col = query.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
      String uri = query.getString(local_uri_col);
      // The local URI is a file URI, so getPath turns it into a plain filesystem path that the
      // push code can open as a File.
      return Optional.of(Uri.parse(uri).getPath());
    } catch (Exception e) {
      Log.e(TAG, "Unable to query update status.");
      return Optional.absent();
    } finally {
      EvaSettings.closeSilently((Closeable) query);
    }
  }

  @Override
  public final boolean isUnsubscribed() {
    return this.subscriptions.isUnsubscribed();
  }

  /**
   * The first subscription pushes a finished update when the camera's Wi-Fi state changes or when
   * any download completes. Either event may be the one where both the file and the connection are
   * ready. Work runs on the io scheduler because it does disk and network I/O.
   */
  public UpdateChecker(Context context, Camera camera) {
    this.context = context;
    this.camera = camera;

    subscriptions.add(Observable.merge(camera.getWifiConnectionState(), EvaSettings.create(this.context,
        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)))
        .observeOn(Schedulers.io())
        .subscribe((x) -> {
          // Push the update to the camera if we have one.
          HttpConnectionInfo info =
              this.camera.wifiConnectionManager.getHttpConnectionInfoValue();
          // With no HTTP connection to the camera there is nowhere to push, so the event is
          // dropped and a later Wi-Fi or download event retries.
          if (info == null) {
            return;
          }
          Optional<String> update_path = getLocalUpdatePath();
          if (update_path.isPresent()) {
            try {
              File update_file = new File(update_path.get());

              // Refuse update files larger than 200 MB.
              if (update_file.length() > 200 * 1000 * 1000) {
                // The limit is in decimal megabytes, so 200,000,000 bytes, and it is checked
                // before the whole file is read into memory below.
                throw new IOException("Update file is too big: " + update_file.length());
              }

              String url_path = "/update/" + update_file.getName();
              String url = info.baseUrl + url_path;
              // Read the file into memory.
              byte[] data = Files.toByteArray(update_file);
              // The header is computed from the method, the URL path and the exact body bytes, so
              // the same data array must be sent in the request.
              String auth = info.computeAuthorizationHeader("PUT", url_path, data);
              RequestBody body = RequestBody.create(MIME_TYPE, data);
              final Request request;
              try {
                Log.d(TAG, "Pushing update to " + url);
                request = new Request.Builder()
                    .url(url)
                    .header("Authorization", auth)
                    .method("PUT", body)
                    .build();
              } catch (IllegalArgumentException e) {
                Log.e(TAG, "Bad url: " + url, e);
                throw new IOException("Invalid endpoint url", e);
              }
              // A failed push is only logged. The downloaded file is kept, so the next Wi-Fi or
              // download event pushes it again.
              Response response = info.createHttpClient().newCall(request).execute();
              if (response == null || !response.isSuccessful()) {
                throw new IOException(
                    "Update push failed " + response.code() + " " + response.message());
              }
            } catch (IOException e) {
              Log.e(TAG, "Unable to push update to camera.", e);
            }
          }
        }));

    // Subscribe to the camera availability. Start an update check task if it's available.
    subscriptions.add(camera.getCameraStatus()
        .observeOn(Schedulers.io())
        .subscribe(x -> startUpdateCheck()));
  }

  /**
   * Start an update check task. It downloads the update if the last check is at least
   * {@link #UPDATE_CHECK_PERIOD} old. This method does nothing if the camera does not support
   * push updates.
   */
  synchronized final void startUpdateCheck() {
    DaydreamCamera$CameraCapabilities capabilities = this.camera.capabilities;
    // A missing update capability falls back to the default instance, which is expected to leave
    // push support off, so the method returns early.
    if (capabilities == null
        || !(capabilities.updateCapability_ == null
        ? DaydreamCamera$CameraCapabilities.UpdateCapability.DEFAULT_INSTANCE
        : capabilities.updateCapability_).supportsPushUpdate_) {
      return;
    }

    CameraDatabase cs = InstanceMap.get(CameraDatabase.class);
    EvaInternal.UpdateCheckStatus status = cs.getUpdateCheckStatus(this.camera.id);
    if (status != null) {
      Instant last_check_utc =
          new Instant(status.lastUpdateCheckUtc_);
      Instant next_scheduled_check = last_check_utc.plus(UPDATE_CHECK_PERIOD);
      // Example: if the last check was at 08:00, an event at 20:00 the same day returns here, and
      // any event from 08:00 the next day onward starts a download.
      if (next_scheduled_check.getMillis() > DateTimeUtils.currentTimeMillis()) {
        return;
      }
      Log.d(TAG, "Checking for update. Last check was " + new LocalDateTime(last_check_utc));
    } else {
      Log.d(TAG, "Checking for update. Never checked before.");
    }

    try {
      DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
      String update_url_str =
          (capabilities.updateCapability_ == null
              ? DaydreamCamera$CameraCapabilities.UpdateCapability.DEFAULT_INSTANCE
              : capabilities.updateCapability_).updateDownloadUrl_;
      Uri updateUrl = Uri.parse(update_url_str);
      DownloadManager.Request request = new DownloadManager.Request(updateUrl);
      // Naming the file after the current time in milliseconds gives each download its own file
      // rather than reusing an earlier path.
      File update_dest =
          new File(EvaSettings.getCameraUpdateDownloadDir(this.context), Long.toString(new Instant().getMillis()));
      Log.d(TAG, "Update url = " + update_url_str + " -> " + update_dest);
      // The download runs only on unmetered, non-roaming networks and is hidden from the user's
      // downloads list and notifications.
      request
          .setDestinationUri(Uri.fromFile(update_dest))
          .setAllowedOverMetered(false)
          .setAllowedOverRoaming(false)
          .setVisibleInDownloadsUi(false)
          .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);

      // Start the download.
      long task_id = dm.enqueue(request);

      // Record the check time and the download task.
      cs.updateCameraUpdateCheckStatus(this.camera.id,
          (EvaInternal.UpdateCheckStatus) (GeneratedMessageLite) ((GeneratedMessageLite.Builder) EvaInternal.UpdateCheckStatus.DEFAULT_INSTANCE.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(SolverVariable$Type.NEW_BUILDER$9HHMUR9FCTNMUPRCCKNN0SJFEHNM4TB65T3MARJ5E9GN8PB49LIN6SR1CTIKOQBKCKI4QPBKD1NM8L3F95N7CRRBCKTG____0))
              .setLastUpdateCheckUtc$5152IJ33DTMIUPRFDTJMOP9FEPP2UTR1DHM7IBQ5EPGKIRJKCLP6SOBC4HAN0P31EHIK6Q35CDLL6T31EHQN6922ELKMOP35E8TG____0(
                  new Instant().getMillis())
              .setDownloadTaskId$5152IJ33DTMIUPRFDTJMOP9FEPP2UTR1DHM7IBQ5EPGKIRJKCLP6SOBC4HAN0P31EHIK6Q35CDLL6T31EHQN6922ELKMOP35E8TG____0(
                  task_id)
              .build());
    } catch (Exception e) {
      Log.e(TAG, "Unable to enqueue update download.", e);
    }
  }

  /**
   * Content type of the PUT body sent to the camera's update endpoint.
   */
  public static final MediaType MIME_TYPE = MediaType.parse("application/octet-stream");

  /**
   * Field initializers run before the constructor body, so this is ready when the constructor adds
   * both subscriptions to it.
   */
  private final CompositeSubscription subscriptions = new CompositeSubscription();

  @Override
  public final void unsubscribe() {
    this.subscriptions.unsubscribe();
  }
}
