/*
 * Starts a StandInCamera paired with a random 32-byte key and with its hotspot on, then takes the
 * HTTP server's hostnames, port and certificate signature from its status. The post helper sends a
 * protobuf request through the client that HttpConnectionInfo builds, with an Authorization header
 * computed over method, path and body. A STATUS request to the matching server must return 200 and
 * echo request id 7. Flipping one bit of the signature must make the call fail with an
 * IOException, so the client checks the server certificate against that value.
 */
package com.google.vr.wally.eva.communication.wifi;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraApi$CameraApiResponse;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.common.crypto.CryptoUtilities;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import java.io.IOException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.StandInCamera;

/**
 * The app's HTTPS client for the camera trusts the camera by the certificate signature its status
 * reports and signs each call with the pairing key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpConnectionInfoTest {
  /**
   * The same key pairs the camera and signs every request, so the camera can verify the headers.
   */
  private final byte[] key = CryptoUtilities.generateRandom(32);
  private StandInCamera camera;
  private CameraApi$CameraStatus.HttpServerStatus server;

  @Before
  public void setUp() throws IOException {
    camera = new StandInCamera(RuntimeEnvironment.getApplication());
    camera.start();
    camera.pairWith(key);
    camera.setHotspot(true);
    server = camera.status().getHttpServerStatus();
  }

  @After
  public void tearDown() {
    camera.stop();
  }

  private Response post(HttpConnectionInfo info, CameraApi$CameraApiRequest request) throws IOException {
    byte[] body = request.toByteArray();
    // The same body array is both sent and signed, so the header covers exactly the bytes the
    // server receives.
    return info.createHttpClient()
        .newCall(
            new Request.Builder()
                .url(info.baseUrl + "/daydreamcamera")
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), body))
                .header("Authorization", info.computeAuthorizationHeader("POST", "/daydreamcamera", body))
                .build())
        .execute();
  }

  private static CameraApi$CameraApiRequest status() {
    return CameraApi$CameraApiRequest.newBuilder()
        .setType(CameraApi$CameraApiRequest.RequestType.STATUS)
        .setHeader(CameraApi$CameraApiRequest.RequestHeader.newBuilder().setRequestId(7).build())
        .build();
  }

  @Test
  public void readsTheStatusFromTheCameraItTrusts() throws Exception {
    // Uses the first reported hostname, so the status must list at least one.
    HttpConnectionInfo info =
        new HttpConnectionInfo(server.getCameraHostnameList().get(0), server.getCameraPort(),
            server.getCameraCertificateSignature().toByteArray(), key);

    Response response = post(info, status());

    assertEquals(200, response.code());
    CameraApi$CameraApiResponse answer =
        CameraApi$CameraApiResponse.parseFrom(response.body().bytes(), ExtensionRegistryLite.newInstance());
    // Request id 7 is set in status() and must come back, which ties the answer to this request.
    assertEquals(7, answer.getRequestId());
    assertEquals(server.getCameraPort(), answer.getCameraStatus().getHttpServerStatus().getCameraPort());
  }

  @Test(expected = IOException.class)
  public void refusesAServerWhoseCertificateIsNotTheReportedOne() throws Exception {
    byte[] otherSignature = server.getCameraCertificateSignature().toByteArray();
    // XOR 1 flips the lowest bit of the last byte, so this signature differs from the real one in
    // a single bit.
    otherSignature[otherSignature.length - 1] ^= 1;

    post(new HttpConnectionInfo(server.getCameraHostnameList().get(0), server.getCameraPort(), otherSignature, key), status());
  }
}
