/*
 * Watches camera status from construction onward. Whenever a status reports pending notifications,
 * it pulls up to three from the camera, logs each one, and sends a clear request listing the ids
 * it received. The handler runs on the io scheduler, so the blocking pull and clear requests stay
 * off the thread that emits status. The single subscription is held in a CompositeDisposable;
 * dispose stops all further pulls.
 */
package com.google.vr.wally.eva.remotecamera;

import android.support.constraint.solver.SolverVariable$Type;

import com.google.protobuf.ExtensionLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.camera.NotificationHandler;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraApi$CameraApiResponse;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraNotificationApi;
import com.google.vr180.common.logging.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Pulls, processes, and clears notifications from the camera. */
final class NotificationPuller implements Disposable {
  /**
   * Supplies both the status stream that triggers pulls and the API client the requests go
   * through.
   */
  public final Camera camera;
  private final CompositeDisposable subscriptions = new CompositeDisposable();

  NotificationPuller(Camera camera) {
    this.camera = camera;

    // Subscribing in the constructor means pulling starts as soon as the object exists.
    subscriptions.add(
        camera
            .getCameraStatus()
            .observeOn(Schedulers.io())
            .subscribe(
                (CameraApi$CameraStatus cameraStatus) -> {
                  if (cameraStatus == null) {
                    return;
                  }

                  CameraNotificationApi.NotificationStatus notificationStatus =
                      cameraStatus.getExtension(CameraNotificationApi.notificationStatus);
                  // A zero count means nothing to pull, so no request is made for that status.
                  if (notificationStatus.getNotificationCount() == 0) {
                    return;
                  }

                  try {
                    CameraApiClient apiClient = camera.getApiClient();
                    // Pull request of type EXTENSIONS with a timestamped header, capped at three
                    // notifications. With a count of five, three come back here and the rest wait
                    // for a later status that still reports them.
                    CameraApi$CameraApiRequest pullRequest =
                            (CameraApi$CameraApiRequest.newBuilder()
                                        .setType(CameraApi$CameraApiRequest.RequestType.EXTENSIONS)
                                        .setHeader(
                                            apiClient.createRequestHeader(
                                                CameraApiClient.TimestampRequirement.REQUIRED)))
                                .setExtension(
                                    CameraNotificationApi.notificationRequest,
                                        CameraNotificationApi.NotificationRequest.newBuilder()
                                            .setNotificationRequestType(
                                                CameraNotificationApi.NotificationRequest
                                                    .NotificationRequestType.PULL_NOTIFICATIONS)
                                            .setPullNotificationsRequest(
                                                CameraNotificationApi.NotificationRequest
                                                    .PullNotificationsRequest.newBuilder()
                                                    .setMaxCount(3))
                                            .build())
                                .build();
                    // Sent at high priority and waits for the camera's response.
                    CameraApi$CameraApiResponse response =
                        apiClient.endpoint.doRequest(
                            pullRequest, PrioritizedThreadPoolExecutor.Priority.PRIORITY_HIGH);
                    // Checked before the notification extension is read from the response.
                    CameraApiClient.checkResponseStatus(pullRequest, response);

                    // Read the pulled notifications from the response extension.
                    List<CameraNotificationApi.CameraNotification> notifications =
                        response.getExtension(CameraNotificationApi.notifications);
                    // Collects exactly the ids that were received, so the clear request removes
                    // only those.
                    List<Long> processedNotificationIds = new ArrayList<>();

                    for (CameraNotificationApi.CameraNotification notification : notifications) {
                      InstanceMap.get(NotificationHandler.class);
                      Log.e(
                          "NotificationHandler",
                          "Notification received" + notification.getNotificationCase());
                      processedNotificationIds.add(notification.getHeader().getId());
                    }

                    // The client is fetched again, and the clear request gets a header with its
                    // own fresh timestamp.
                    CameraApiClient clearApiClient = camera.getApiClient();
                    CameraApi$CameraApiRequest clearRequest =
                            ((CameraApi$CameraApiRequest.newBuilder()
                                                .setType(
                                                    CameraApi$CameraApiRequest.RequestType.EXTENSIONS))
                                        .setExtension(
                                            CameraNotificationApi.notificationRequest,
                                                CameraNotificationApi.NotificationRequest.newBuilder()
                                                    .setNotificationRequestType(
                                                        CameraNotificationApi.NotificationRequest
                                                            .NotificationRequestType.CLEAR_NOTIFICATIONS)
                                                    .setClearNotificationsRequest(
                                                        CameraNotificationApi.NotificationRequest
                                                            .ClearNotificationsRequest.newBuilder()
                                                            .addAllIds(processedNotificationIds))
                                                    .build()))
                                .setHeader(
                                    clearApiClient.createRequestHeader(
                                        CameraApiClient.TimestampRequirement.REQUIRED))
                                .build();
                    // The clear goes out only after every pulled notification has been handled. If
                    // the pull fails, nothing is cleared and the notifications stay on the camera
                    // for a later status.
                    CameraApiClient.checkResponseStatus(
                        clearRequest,
                        clearApiClient.endpoint.doRequest(
                            clearRequest, PrioritizedThreadPoolExecutor.Priority.PRIORITY_HIGH));

                  } catch (CameraApiClient$DaydreamCameraException | IOException e) {
                    // The error is logged and swallowed per status, so the subscription keeps
                    // handling later status updates.
                    Log.e("NotificationPuller", "Unable to pull notifications.", e);
                  }
                }));
  }

  @Override
  public final boolean isDisposed() {
    return subscriptions.isDisposed();
  }

  @Override
  public final void dispose() {
    subscriptions.dispose();
  }
}
