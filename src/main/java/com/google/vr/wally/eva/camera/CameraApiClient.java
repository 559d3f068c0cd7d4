/*
 * Each public request method builds a request of one type. doRequest stamps a fresh header and
 * sends it through the endpoint at default priority, then requires a status, a matching request id
 * and an OK code before returning the response for the caller to unpack. The configuration setters
 * all go through doConfigurationRequest. IOException from the endpoint and
 * CameraApiClient$DaydreamCameraException from the checks reach the caller unchanged.
 */
package com.google.vr.wally.eva.camera;

import com.google.common.time.Clock;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.PhotosApiConstants;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraApi$CameraApiResponse;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$CaptureMode;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.CameraApi$WifiAccessPointInfo;
import com.google.vr180.CameraApi$WifiNetworkStatus;
import com.google.vr180.CameraBackupApi;

import java.io.IOException;
import java.util.Random;

/**
 * Builds the camera's API requests, sends them through an endpoint and checks the answers. The
 * blocking calls must run off the main thread.
 */
public final class CameraApiClient {
  /** How long after it is built a request stays valid, in camera time. */
  private static final long REQUEST_LIFETIME_MS = 60000;
  /**
   * One generator is shared by all clients, and java.util.Random is thread-safe. Its 64-bit ids
   * let checkResponseIsValid tell this request's answer apart from any other.
   */
  private static final Random requestIds = new Random();

  /** Whether a request header carries an expiration time. */
  public enum TimestampRequirement {
    REQUIRED,
    NOT_REQUIRED
  }

  public final CameraApiEndpoint endpoint;
  private final ClockSkewProvider clockSkewProvider;

  public CameraApiClient(CameraApiEndpoint endpoint, ClockSkewProvider clockSkewProvider) {
    this.endpoint = endpoint;
    this.clockSkewProvider = clockSkewProvider;
  }

  /**
   * A header with a fresh request id. When a timestamp is required and the camera's clock skew is
   * known, the request expires REQUEST_LIFETIME_MS from now on the camera's clock.
   */
  public CameraApi$CameraApiRequest.RequestHeader createRequestHeader(
      TimestampRequirement requirement) {
    CameraApi$CameraApiRequest.RequestHeader.Builder header =
        CameraApi$CameraApiRequest.RequestHeader.newBuilder().setRequestId(requestIds.nextLong());
    // A null skew means the camera's clock offset is unknown. In that case no expiration is set
    // even for REQUIRED, and NOT_REQUIRED never sets one.
    Long skew = clockSkewProvider.getClockSkew();
    if (requirement == TimestampRequirement.REQUIRED && skew != null) {
      // Example: a local clock of 1,000,000 ms and a skew of 5,000 ms give an expiration of
      // 1,000,000 + 5,000 + 60,000 = 1,065,000 ms, one minute ahead on the camera's clock.
      header.setExpirationTimestamp(
          InstanceMap.get(Clock.class).now().getMillis() + skew + REQUEST_LIFETIME_MS);
    }
    return header.build();
  }

  public CameraApi$CameraApiRequest.RequestHeader createRequestHeader() {
    return createRequestHeader(TimestampRequirement.REQUIRED);
  }

  private CameraApi$CameraApiResponse doRequest(CameraApi$CameraApiRequest.Builder builder)
      throws CameraApiClient$DaydreamCameraException, IOException {
    CameraApi$CameraApiRequest request =
        builder.setHeader(createRequestHeader(TimestampRequirement.REQUIRED)).build();
    CameraApi$CameraApiResponse response =
        endpoint.doRequest(request, PrioritizedThreadPoolExecutor.Priority.PRIORITY_DEFAULT);
    // Checking here means every public request method fails with
    // CameraApiClient$DaydreamCameraException on a mismatched id, a missing status or a non-OK
    // code.
    checkResponseStatus(request, response);
    return response;
  }

  private static CameraApi$CameraApiRequest.Builder request(
      CameraApi$CameraApiRequest.RequestType type) {
    return CameraApi$CameraApiRequest.newBuilder().setType(type);
  }

  public CameraApi$CameraStatus getStatus()
      throws CameraApiClient$DaydreamCameraException, IOException {
    return doRequest(request(CameraApi$CameraApiRequest.RequestType.STATUS)).getCameraStatus();
  }

  public void doConfigurationRequest(CameraApi$CameraApiRequest.ConfigurationRequest configuration)
      throws CameraApiClient$DaydreamCameraException, IOException {
    doRequest(
        request(CameraApi$CameraApiRequest.RequestType.CONFIGURE)
            .setConfigurationRequest(configuration));
  }

  /** Asks the camera to join the given Wi-Fi network. */
  public void doWifiConnectRequest(CameraApi$WifiAccessPointInfo accessPoint)
      throws CameraApiClient$DaydreamCameraException, IOException {
    doConfigurationRequest(
        CameraApi$CameraApiRequest.ConfigurationRequest.newBuilder()
            .setLocalWifiInfo(accessPoint)
            .build());
  }

  public CameraApi$WifiNetworkStatus getWifiNetworkStatus()
      throws CameraApiClient$DaydreamCameraException, IOException {
    return doRequest(request(CameraApi$CameraApiRequest.RequestType.WIFI_NETWORK_STATUS))
        .getWifiNetworkStatus();
  }

  public CameraApi$CameraApiResponse.Sv3DBoxResponse getCameraSv3DBoxChunk(int offset, int length)
      throws CameraApiClient$DaydreamCameraException, IOException {
    // offset and length go into the request's start index and length unchanged. The result is the
    // response's Sv3DBoxResponse, a protobuf default instance if the camera set none.
    return doRequest(
            request(CameraApi$CameraApiRequest.RequestType.GET_CAMERA_SV3D_BOX)
                .setCameraSv3DBoxRequest(
                    CameraApi$CameraApiRequest.CameraSv3DBoxRequest.newBuilder()
                        .setStartIndex(offset)
                        .setLength(length)))
        .getSv3DBoxResponse();
  }

  /** Sends the fields set in captureMode; the camera keeps the others. */
  public void setCaptureMode(CameraApi$CaptureMode captureMode)
      throws CameraApiClient$DaydreamCameraException, IOException {
    doConfigurationRequest(
        CameraApi$CameraApiRequest.ConfigurationRequest.newBuilder()
            .setCaptureMode(captureMode)
            .build());
  }

  public void setIsoLevel(int isoLevel)
      throws CameraApiClient$DaydreamCameraException, IOException {
    // Only the ISO level is set in this CaptureMode, so, as setCaptureMode describes, the camera
    // keeps its other capture settings.
    setCaptureMode(CameraApi$CaptureMode.newBuilder().setIsoLevel(isoLevel).build());
  }

  /** Deletes one media item; the item's own status from the camera counts as well. */
  public void deleteMedia(CameraApi$Media media)
      throws CameraApiClient$DaydreamCameraException, IOException {
    CameraApi$CameraApiRequest.DeleteMediaRequest.Builder delete =
        CameraApi$CameraApiRequest.DeleteMediaRequest.newBuilder()
            .setFilename(media.getFilename());
    // Only the first checksum is sent, and none is sent when the media has no checksums.
    if (media.getChecksumCount() > 0) {
      delete.setChecksum(media.getChecksum(0));
    }
    CameraApi$CameraApiResponse response =
        doRequest(
            request(CameraApi$CameraApiRequest.RequestType.DELETE_MEDIA)
                .addDeleteMediaRequest(delete));
    // The overall status was already checked in doRequest. Each item's status is checked as well,
    // and the first non-OK one is thrown; an empty list counts as success.
    for (CameraApi$CameraApiResponse.ResponseStatus status :
        response.getDeleteMediaStatusList()) {
      if (status.getStatusCode() != CameraApi$CameraApiResponse.ResponseStatus.StatusCode.OK) {
        throw new CameraApiClient$DaydreamCameraException(status.getStatusCode());
      }
    }
  }

  public void configureBackup(CameraBackupApi.BackupConfiguration configuration)
      throws CameraApiClient$DaydreamCameraException, IOException {
    doConfigurationRequest(
        CameraApi$CameraApiRequest.ConfigurationRequest.newBuilder()
            .setExtension(CameraBackupApi.backupConfiguration, configuration)
            .build());
  }

  /** Hands the camera the account it backs up to; empty values revoke it. */
  public void initializeBackup(String refreshToken, String accountName, boolean autoBackupEnabled)
      throws CameraApiClient$DaydreamCameraException, IOException {
    // Protobuf builders reject null strings, so refreshToken and accountName must be non-null;
    // backup over LTE is always turned off here.
    configureBackup(
        CameraBackupApi.BackupConfiguration.newBuilder()
            .setRefreshToken(refreshToken)
            .setAccountName(accountName)
            .setClientId(PhotosApiConstants.getKey(PhotosApiConstants.MONKEY))
            .setClientSecret(PhotosApiConstants.getKey(PhotosApiConstants.BANANA))
            .setBackupOverLte(false)
            .setAutoBackupEnabled(autoBackupEnabled)
            .build());
  }

  /** Throws unless the response is valid and its status is OK. */
  public static void checkResponseStatus(
      CameraApi$CameraApiRequest request, CameraApi$CameraApiResponse response)
      throws CameraApiClient$DaydreamCameraException {
    // Validity is checked first, so a missing status or a foreign request id is reported as
    // UNKNOWN_RESPONSE_STATUS instead of reading a default status code.
    checkResponseIsValid(request, response);
    if (!responseHasStatus(response, CameraApi$CameraApiResponse.ResponseStatus.StatusCode.OK)) {
      throw new CameraApiClient$DaydreamCameraException(
          response.getResponseStatus().getStatusCode());
    }
  }

  /** Throws unless the response carries a status and answers this request. */
  public static void checkResponseIsValid(
      CameraApi$CameraApiRequest request, CameraApi$CameraApiResponse response)
      throws CameraApiClient$DaydreamCameraException {
    if (!response.hasResponseStatus()
        || response.getRequestId() != request.getHeader().getRequestId()) {
      throw new CameraApiClient$DaydreamCameraException(
          CameraApi$CameraApiResponse.ResponseStatus.StatusCode.UNKNOWN_RESPONSE_STATUS);
    }
  }

  public static boolean responseHasStatus(
      CameraApi$CameraApiResponse response,
      CameraApi$CameraApiResponse.ResponseStatus.StatusCode statusCode) {
    // Does not check hasResponseStatus itself; on a response without a status it compares the
    // default status message's code.
    return response.getResponseStatus().getStatusCode() == statusCode;
  }
}
