/*
 * Downloads camera updates with Android's DownloadManager at most once per UPDATE_CHECK_PERIOD per
 * camera, then pushes the finished file to the camera with an HTTP PUT. The constructor subscribes
 * to two streams. Camera status emissions call startUpdateCheck, which enqueues a download and
 * stores its task id and check time in CameraDatabase. WiFi state changes and download-complete
 * broadcasts trigger a push, which finds the file through the stored task id in
 * getLocalUpdatePath. Both paths skip when the cached status is missing or an update is waiting
 * for approval. dispose cancels both subscriptions.
 */
package com.google.vr.wally.eva.remotecamera;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import com.google.common.base.Optional;
import com.google.common.io.Files;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.eva.camera.CameraDatabase;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.communication.wifi.HttpConnectionInfo;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.common.logging.Log;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import org.joda.time.Duration;
import org.joda.time.Instant;
import org.joda.time.LocalDateTime;

/**
 * Handles downloading available camera updates and pushing them to the camera for installation.
 */
public final class UpdateChecker implements Disposable {
  /**
   * Measured from the stored lastUpdateCheckUtc, which is written when a download is enqueued, not
   * when it finishes.
   */
  private static final Duration UPDATE_CHECK_PERIOD = Duration.standardDays(1);

  public static final MediaType MIME_TYPE = MediaType.parse("application/octet-stream");

  private final Context context;
  public final RemoteCamera camera;
  private final CompositeDisposable subscriptions = new CompositeDisposable();

  /**
   * The subscriptions start at once and stay live until dispose is called.
   */
  public UpdateChecker(Context context, RemoteCamera camera) {
    this.context = context;
    this.camera = camera;

    // Try to push a downloaded update whenever the WiFi state changes or a download completes.
    subscriptions.add(
        Flowable.merge(
                camera.getWifiConnectionState(),
                ClockSkewProvider$Unknown.create(context,
                        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                    .toFlowable(BackpressureStrategy.LATEST))
            .observeOn(Schedulers.io())
            .subscribe(x -> {
              // Each missing precondition just drops this event. The next WiFi change or download
              // completion tries the push again.
              CameraApi$CameraStatus status = camera.getCachedCameraStatus();
              if (status == null || status.getUpdateStatus().getWaitingForApproval()) {
                return;
              }

              Optional<HttpConnectionInfo> httpInfo =
                  camera.wifiConnectionManager.getHttpConnectionInfoValue();
              if (!httpInfo.isPresent()) {
                return;
              }

              Optional<String> localPathMaybe = getLocalUpdatePath();
              if (!localPathMaybe.isPresent()) {
                return;
              }

              try {
                HttpConnectionInfo info = httpInfo.get();
                String path = localPathMaybe.get();
                File file = new File(path);
                // Caps the file at 200,000,000 bytes because the whole file is read into memory
                // below.
                if (file.length() > 200_000_000) {
                  throw new IOException("Update file is too big: " + file.length());
                }

                // The same method, path and body bytes feed both the URL and
                // computeAuthorizationHeader, so the path must not change between the two.
                String requestPath = "/update/" + file.getName();
                String url = info.baseUrl + requestPath;

                byte[] content = Files.toByteArray(file);
                String authHeader = info.computeAuthorizationHeader("PUT", requestPath, content);
                RequestBody body = RequestBody.create(MIME_TYPE, content);

                Request request;
                try {
                  Log.d("UpdateChecker", "Pushing update to " + url);
                  request =
                      new Request.Builder()
                          .url(url)
                          .header("Authorization", authHeader)
                          .method("PUT", body)
                          .build();
                  Log.d("UpdateChecker", "Update push completed.");
                } catch (IllegalArgumentException exception) {
                  Log.e("UpdateChecker", "Bad url: " + url, exception);
                  throw new IOException("Invalid endpoint url", exception);
                }

                // execute is a blocking call, which runs on the io scheduler thread chosen by
                // observeOn above.
                Response response = info.createHttpClient().newCall(request).execute();
                if (response == null || !response.isSuccessful()) {
                  throw new IOException("Update push failed "
                      + response.code() + " " + response.message());
                }
              } catch (IOException error) {
                // Push failures are only logged. A later WiFi or download event retries with the
                // same recorded download.
                Log.e("UpdateChecker", "Unable to push update to camera.", error);
              }
            }));

    // Every status emission attempts a check, and startUpdateCheck limits real downloads to one
    // per period.
    subscriptions.add(camera.getCameraStatus()
        .observeOn(Schedulers.io())
        .subscribe(status -> startUpdateCheck()));
  }

  /**
   * Returns a path only if CameraDatabase holds a download task id and DownloadManager reports
   * that task as successful. A failed download is logged with its reason. Pending or running
   * downloads, and any exception during the query, yield absent. The cursor is closed in finally
   * on every path.
   */
  final Optional<String> getLocalUpdatePath() {
    EvaInternal.UpdateCheckStatus updateStatus =
        InstanceMap.get(CameraDatabase.class).getUpdateCheckStatus(camera.id);
    if (updateStatus == null || !updateStatus.hasDownloadTaskId()) {
      return Optional.absent();
    }

    DownloadManager downloadManager =
        (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    Cursor cursor = null;
    try {
      DownloadManager.Query query =
          new DownloadManager.Query().setFilterById(updateStatus.getDownloadTaskId());
      cursor = downloadManager.query(query);
      cursor.moveToFirst();

      int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
      if (status == DownloadManager.STATUS_FAILED) {
        int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
        Log.e("UpdateChecker", "Update download failed. Reason = " + reason);
      }

      if (status != DownloadManager.STATUS_SUCCESSFUL) {
        return Optional.absent();
      }

      String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
      return Optional.of(Uri.parse(localUri).getPath());
    } catch (Exception e) {
      Log.e("UpdateChecker", "Unable to query update status.");
      return Optional.absent();
    } finally {
      WifiNoopPolicy.closeSilently(cursor);
    }
  }

  /**
   * Synchronized so that the period check and the database write happen together, and two callers
   * cannot both enqueue a download.
   */
  synchronized void startUpdateCheck() {
    CameraApi$CameraCapabilities capabilities = camera.capabilities;
    // Cameras that do not support push updates never get a download.
    if (capabilities == null || !capabilities.getUpdateCapability().getSupportsPushUpdate()) {
      return;
    }

    CameraApi$CameraStatus initialStatus = camera.getCachedCameraStatus();
    if (initialStatus == null || initialStatus.getUpdateStatus().getWaitingForApproval()) {
      return;
    }

    CameraDatabase cameraDatabase = InstanceMap.get(CameraDatabase.class);

    EvaInternal.UpdateCheckStatus existingStatus = cameraDatabase.getUpdateCheckStatus(camera.id);
    if (existingStatus != null) {
      Instant lastCheckTime = new Instant(existingStatus.getLastUpdateCheckUtc());
      // Example: a last check at 10:00 on one day blocks new checks until after 10:00 the next
      // day.
      if (lastCheckTime.plus(UPDATE_CHECK_PERIOD).isAfterNow()) {
        return;
      } else {
        Log.d(
            "UpdateChecker",
            "Checking for update. Last check was " + new LocalDateTime(lastCheckTime));
      }
    } else {
      Log.d("UpdateChecker", "Checking for update. Never checked before.");
    }

    try {
      DownloadManager downloadManager =
          (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

      String updateUrl = capabilities.getUpdateCapability().getUpdateDownloadUrl();
      Uri uri = Uri.parse(updateUrl);
      DownloadManager.Request request = new DownloadManager.Request(uri);

      // The file is named by the current epoch milliseconds, so each download gets a fresh name,
      // which later becomes the /update/ path of the push.
      File file = new File(ClockSkewProvider$Unknown.getCameraUpdateDownloadDir(context),
          Long.toString(new Instant().getMillis()));

      Log.d("UpdateChecker", "Update url = " + updateUrl + " -> " + file);

      // The download runs only on unmetered, non-roaming networks, and it is hidden from the
      // downloads UI and notifications.
      request
          .setDestinationUri(Uri.fromFile(file))
          .setAllowedOverMetered(false)
          .setAllowedOverRoaming(false)
          .setVisibleInDownloadsUi(false)
          .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);

      long downloadTaskId = downloadManager.enqueue(request);

      // Stores the new task id in place of any earlier one, so getLocalUpdatePath follows the
      // latest download. If enqueue throws, nothing is recorded and the next status emission tries
      // again.
      cameraDatabase.updateCameraUpdateCheckStatus(
          camera.id,
          EvaInternal.UpdateCheckStatus.newBuilder()
              .setLastUpdateCheckUtc(new Instant().getMillis())
              .setDownloadTaskId(downloadTaskId)
              .build());
    } catch (Exception e) {
      Log.e("UpdateChecker", "Unable to enqueue update download.", e);
    }
  }

  @Override
  public void dispose() {
    // Cancels both constructor subscriptions, so no further checks or pushes start.
    subscriptions.dispose();
  }

  @Override
  public boolean isDisposed() {
    return subscriptions.isDisposed();
  }
}
