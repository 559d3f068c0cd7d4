/*
 * Static helpers check whether a camera may back up media and send a single backup request for a
 * list of media items, starting the photos authorization flow when the check fails. An instance
 * also serves as an RxJava Consumer, forwarding each value to the helper it was built with.
 */
package com.google.vr.wally.eva.backup;

import android.app.Activity;
import android.support.constraint.solver.SolverVariable$Type;

import com.google.common.base.Optional;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.vr.wally.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.CameraBackupApi;
import com.google.vr180.common.logging.Log;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.List;

/** Methods related to backup and state. */
public class BackupUtil implements Consumer {
  public static boolean isBackupAuthorized(Camera camera, CameraApi$CameraStatus status) {
    return false;
  }

  public static boolean isBackupAuthorized(Camera camera) {
    // Uses the camera's cached status, which may be null, rather than fetching a fresh one.
    return isBackupAuthorized(camera, camera.getCachedCameraStatus());
  }

  /**
   * The list is iterated later on a background thread, so the caller must not change it after this
   * call.
   */
  public static void backupMediaItems(
      Activity activity, final Camera camera, final List<CameraApi$Media> mediaItems) {
    // An authorized camera gets its request on the shared background executor; otherwise the
    // authorization activity is started for a result from the given activity.
    if (BackupUtil.isBackupAuthorized(camera)) {
      InstanceMap.get(BackgroundExecutorProvider.class)
          .executor
          .execute(
              new Runnable() {
                @Override
                public void run() {
                  try {
                    CameraApiClient api = camera.getApiClient();
                    CameraBackupApi.BackupRequest.Builder request =
                        CameraBackupApi.BackupRequest.newBuilder();
                    // All items go into one BACKUP_MEDIA request; three media items give one
                    // request with three BackupMediaRequest entries.
                    request.setBackupRequestType(
                        CameraBackupApi.BackupRequest.BackupRequestType.BACKUP_MEDIA);
                    for (CameraApi$Media media : mediaItems) {
                      CameraBackupApi.BackupRequest.BackupMediaRequest.Builder mediaRequest =
                          CameraBackupApi.BackupRequest.BackupMediaRequest.newBuilder()
                              .setFilename(media.getFilename());
                      // Only the first checksum is sent; an item with no checksums is sent by
                      // filename alone.
                      if (media.getChecksumCount() > 0) {
                        mediaRequest.setChecksum(media.getChecksum(0));
                      }
                      request.addBackupMediaRequest(mediaRequest);
                    }
                    // The backup request travels as an extension of an EXTENSIONS-type camera
                    // request, with a header built to require a timestamp.
                    CameraApi$CameraApiRequest apiRequest =
                        (CameraApi$CameraApiRequest) (GeneratedMessageLite) ((MessageLite.Builder)
                            (CameraApi$CameraApiRequest.newBuilder()
                                .setType(CameraApi$CameraApiRequest.RequestType.EXTENSIONS)
                                .setExtension(
                                    CameraBackupApi.backupRequest,
                                    (CameraBackupApi.BackupRequest) (GeneratedMessageLite)
                                        ((MessageLite.Builder) request).build()))
                                .setHeader(
                                    api.createRequestHeader(CameraApiClient.TimestampRequirement.REQUIRED)))
                            .build();
                    // The request is sent at default priority, and the response is checked against
                    // the request that produced it.
                    CameraApiClient.checkResponseStatus(
                        apiRequest,
                        api.endpoint.doRequest(apiRequest, PrioritizedThreadPoolExecutor.Priority.PRIORITY_DEFAULT));
                  } catch (IOException | CameraApiClient$DaydreamCameraException e) {
                    // A failure from building, sending or checking the request is logged once for
                    // the whole list; nothing is retried.
                    Log.e("BackupUtil", "Could not backup file " + e);
                  }
                }
              });
    } else {
      PhotosAuthorizationManager authorizationManager =
          InstanceMap.get(PhotosAuthorizationManager.class);
      authorizationManager.startBackupAuthorizationIntentForResult(activity);
    }
  }
  /**
   * Set only by the constructor and used in accept.
   */
  public final R helper;

  @Override
  public void accept(Object obj) {
    // Each value is cast to a Guava Optional before forwarding, so a value of any other type
    // throws ClassCastException here.
    helper.bridge$lambda$0$ErrorHandlingHelper((Optional) obj);
  }

  public BackupUtil(R helper) {
    this.helper = helper;
  }
}
