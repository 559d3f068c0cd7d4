/*
 * Builds Camera API and task messages, turns them into bytes with toByteArray and parses them
 * back, then checks that enums, numbers, nested messages, bytes, repeated fields, map entries and
 * extensions come through equal. The request and response tests parse with the registry from
 * registry(), because getExtension can only return the backup extensions as typed values when they
 * were registered at parse time. The response test also parses the same bytes with the empty
 * registry. It checks that the extension is then invisible but is still written back byte for
 * byte. The last test cuts one byte off a request and expects parsing to fail.
 */
package com.google.vr180;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Camera API messages through bytes and back, as the Bluetooth and HTTP endpoints send them. */
public class CameraApiBytesTest {

  /**
   * A fresh registry on each call holds every extension of CameraBackupApi and
   * CameraNotificationApi; without the backup ones, backupRequest and backupMediaStatus would not
   * be readable through getExtension after parsing.
   */
  private static ExtensionRegistryLite registry() {
    ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
    CameraBackupApi.registerAllExtensions(registry);
    CameraNotificationApi.registerAllExtensions(registry);
    return registry;
  }

  /**
   * Fills one kind of every field the tests check: an enum, the int64 id 77, the negative float
   * -1.5, nested messages, two entries of a repeated field kept in order, bytes holding a zero and
   * a negative byte, and the backupRequest extension; dropping or reordering any of them breaks
   * the equality check.
   */
  private static CameraApi$CameraApiRequest configureRequest() {
    return CameraApi$CameraApiRequest.newBuilder()
        .setType(CameraApi$CameraApiRequest.RequestType.CONFIGURE)
        .setHeader(CameraApi$CameraApiRequest.RequestHeader.newBuilder().setRequestId(77L).build())
        .setConfigurationRequest(CameraApi$CameraApiRequest.ConfigurationRequest.newBuilder()
            .setCaptureMode(CameraApi$CaptureMode.newBuilder()
                .setActiveCaptureType(CameraApi$CaptureMode.CaptureType.LIVE)
                .setWhiteBalanceMode(CameraApi$WhiteBalanceMode.SHADE)
                .setExposureValueAdjustment(-1.5f)
                .build())
            .setLocalWifiInfo(CameraApi$WifiAccessPointInfo.newBuilder().setSsid("home").setPassword("pw").build()))
        .setKeyExchangeRequest(CameraApi$CameraApiRequest.KeyExchangeRequest.newBuilder()
            .setPublicKey(ByteString.copyFrom(new byte[] {1, 0, -1}))
            .build())
        .addThumbnailRequest(CameraApi$CameraApiRequest.ThumbnailRequest.newBuilder().setFilename("a.jpg").build())
        .addThumbnailRequest(CameraApi$CameraApiRequest.ThumbnailRequest.newBuilder().setFilename("b.mp4").build())
        .setExtension(CameraBackupApi.backupRequest, CameraBackupApi.BackupRequest.newBuilder()
            .addBackupMediaRequest(CameraBackupApi.BackupRequest.BackupMediaRequest.newBuilder().setFilename("c.jpg"))
            .build())
        .build();
  }

  @Test
  public void requestSurvivesBytes() throws Exception {
    CameraApi$CameraApiRequest request = configureRequest();

    // Parses through the default instance's parser with the registry, so the backupRequest
    // extension is read as a message.
    CameraApi$CameraApiRequest parsed =
        CameraApi$CameraApiRequest.DEFAULT_INSTANCE.getParserForType().parseFrom(request.toByteArray(), registry());

    assertEquals(request, parsed);
    assertEquals(CameraApi$CameraApiRequest.RequestType.CONFIGURE, parsed.getType());
    assertEquals(77L, parsed.getHeader().getRequestId());
    // Reads generated fields such as captureMode_ directly, as well as through the getters.
    CameraApi$CaptureMode mode = parsed.getConfigurationRequest().captureMode_;
    assertEquals(CameraApi$CaptureMode.CaptureType.LIVE, mode.getActiveCaptureType());
    assertEquals(CameraApi$WhiteBalanceMode.SHADE, mode.getWhiteBalanceMode());
    assertEquals(-1.5f, mode.getExposureValueAdjustment(), 0f);
    // configuredVideoMode was never set, so it must still be absent after parsing.
    assertFalse(mode.hasConfiguredVideoMode());
    assertEquals("pw", parsed.getConfigurationRequest().localWifiInfo_.getPassword());
    assertEquals("b.mp4", parsed.thumbnailRequest_.get(1).getFilename());
    assertEquals(ByteString.copyFrom(new byte[] {1, 0, -1}), parsed.keyExchangeRequest_.publicKey_);
    assertEquals("c.jpg",
        parsed.getExtension(CameraBackupApi.backupRequest).backupMediaRequest_.get(0).filename_);
  }

  @Test
  public void responseExtensionSurvivesBytesWithTheEndpointsRegistry() throws Exception {
    // failed starts as a copy of the default status; statusCode_ is then written directly with
    // ERROR's number, so it differs from the default instance and the two list entries can be told
    // apart.
    CameraApi$CameraApiResponse.ResponseStatus failed =
        CameraApi$CameraApiResponse.ResponseStatus.DEFAULT_INSTANCE.toBuilder().build();
    failed.statusCode_ = CameraApi$CameraApiResponse.ResponseStatus.StatusCode.ERROR.getNumber();
    // Two entries of the repeated extension, the default first and failed second; the list check
    // relies on this order.
    CameraApi$CameraApiResponse response = new CameraApi$CameraApiResponse.Builder()
        .addExtension(CameraBackupApi.backupMediaStatus, CameraApi$CameraApiResponse.ResponseStatus.DEFAULT_INSTANCE)
        .addExtension(CameraBackupApi.backupMediaStatus, failed)
        .build();
    byte[] bytes = response.toByteArray();

    CameraApi$CameraApiResponse parsed = CameraApi$CameraApiResponse.parseFrom(bytes, registry());
    // The same bytes are parsed with no extensions registered, to see what happens to a field the
    // parser does not know.
    CameraApi$CameraApiResponse unregistered =
        CameraApi$CameraApiResponse.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());

    assertEquals(response, parsed);
    List<CameraApi$CameraApiResponse.ResponseStatus> statuses = parsed.getExtension(CameraBackupApi.backupMediaStatus);
    assertEquals(Arrays.asList(CameraApi$CameraApiResponse.ResponseStatus.DEFAULT_INSTANCE, failed), statuses);
    assertEquals(CameraApi$CameraApiResponse.ResponseStatus.StatusCode.ERROR, statuses.get(1).getStatusCode());
    // Unregistered, the extension is not visible, yet writing the message again gives the same
    // bytes, so the unknown field is carried through unchanged; Arrays.toString gives a readable
    // failure message.
    assertFalse(unregistered.hasExtension(CameraBackupApi.backupMediaStatus));
    assertEquals(Arrays.toString(bytes), Arrays.toString(unregistered.toByteArray()));
  }

  @Test
  public void downloadQueueMapSurvivesBytes() throws Exception {
    EvaTasks$DownloadTask task = EvaTasks$DownloadTask.newBuilder().setTempFilePath("/tmp/x").build();
    EvaTasks$DownloadServiceStatus status = EvaTasks$DownloadServiceStatus.newBuilder()
        .putQueuedTasks("x.jpg", task)
        .setState(EvaTasks$DownloadServiceStatus.State.WAITING_FOR_WIFI)
        .build();

    // No registry is passed because this message uses no extensions.
    EvaTasks$DownloadServiceStatus parsed =
        EvaTasks$DownloadServiceStatus.DEFAULT_INSTANCE.getParserForType().parseFrom(status.toByteArray());

    assertEquals(task, parsed.getQueuedTasksMap().get("x.jpg"));
    assertEquals(EvaTasks$DownloadServiceStatus.State.WAITING_FOR_WIFI, parsed.getState());
  }

  @Test
  public void truncatedRequestIsRejected() {
    byte[] bytes = configureRequest().toByteArray();

    // Dropping the last byte leaves the final field incomplete, so parsing must throw
    // InvalidProtocolBufferException rather than return part of the message.
    assertThrows(InvalidProtocolBufferException.class,
        () -> CameraApi$CameraApiRequest.DEFAULT_INSTANCE.getParserForType()
            .parseFrom(Arrays.copyOf(bytes, bytes.length - 1), registry()));
  }
}
