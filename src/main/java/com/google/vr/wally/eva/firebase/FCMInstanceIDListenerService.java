/*
 * When the Firebase instance token refreshes, this sends the new token to each known camera that
 * reports Firebase messaging support. The loop runs on the calling thread and only reads camera
 * capabilities. Each configuration request then runs as its own task on the shared background
 * executor, so a slow or failing camera does not hold up the others. Failures are only logged and
 * nothing is retried here.
 */
package com.google.vr.wally.eva.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraNotificationApi;
import com.google.vr180.common.logging.Log;

import java.io.IOException;

/** Sends the refreshed FCM token to connected cameras that support Firebase messaging. */
public class FCMInstanceIDListenerService extends FirebaseInstanceIdService {

  @Override
  public final void onTokenRefresh() {

    CameraManager cameraManager = InstanceMap.get(CameraManager.class);
    for (Camera camera : cameraManager.getCameras()) {
      // A camera whose capabilities are not yet known cannot be checked for the extension, so it
      // is skipped rather than dereferenced.
      if (camera == null || camera.getCameraCapabilities() == null) {
        continue;
      }
      CameraNotificationApi.FirebaseMessagingCapability capability =
          camera.getCameraCapabilities().getExtension(CameraNotificationApi.firebaseMessagingCapability);

      if (capability
          != CameraNotificationApi.FirebaseMessagingCapability.FIREBASE_MESSAGING_EXTENSION_SUPPORTED) {
        continue;
      }

      // The token is read again for every qualifying camera. A null token means none is available
      // yet, and that camera gets nothing.
      String token = FirebaseInstanceId.getInstance().getToken();

      if (token == null) {
        continue;
      }

      InstanceMap.get(BackgroundExecutorProvider.class)
          .executor
          .execute(
              () -> {
                try {
                  // This runs on the background executor. The token and API key travel inside the
                  // firebaseConfiguration extension of one configuration request.
                  CameraApiClient apiClient = camera.getApiClient();
                  CameraNotificationApi.FirebaseMessagingConfiguration configuration =
                      CameraNotificationApi.FirebaseMessagingConfiguration.newBuilder()
                          .setToken(token)
                          .setApiKey(FIREBASE_API_KEY)
                          .build();
                  apiClient.doConfigurationRequest(
                      CameraApi$CameraApiRequest.ConfigurationRequest.newBuilder()
                          .setExtension(
                              CameraNotificationApi.firebaseConfiguration, configuration)
                          .build());
                } catch (CameraApiClient$DaydreamCameraException | IOException e) {
                  // Camera API errors and I/O errors both end here, so one camera's failure only
                  // produces a log line.
                  Log.e(TAG, "Could not initialize Firebase Cloud Messaging" + e);
                }
              });
    }
  }

  private static final String TAG = "FCMInstanceIDListenerService";
  private static final String FIREBASE_API_KEY = "YOUR_FIREBASE_API_KEY";
}
