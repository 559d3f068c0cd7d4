package com.google.vr.wally.eva.camera;

import com.google.common.base.Optional;
import com.google.vr180.common.logging.Log;
import com.google.vr.wally.DaydreamCamera$Media;
import com.google.vr.wally.eva.communication.wifi.HttpConnectionInfo;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public final class HttpMediaClient {

  private static final String TAG = "HttpMediaClient";

  private final Camera camera;

  public HttpMediaClient(Camera camera) {
    this.camera = camera;
  }

  /**
   * Downloads a byte range of the given media, starting at startPoint, and returns the response
   * body as a stream.
   */
  public final InputStream downloadMediaRange(final DaydreamCamera$Media m, long startPoint, long length)
      throws IOException {
    Log.d(TAG, "Download " + m.filename_ + " " + startPoint);

    // Blocks up to 30 seconds for a WiFi endpoint before any request is built, so this must run
    // off the main thread.
    HttpConnectionInfo connectionInfo = waitForConnectionInfo();
    Log.d(TAG, "Using endpoint: " + connectionInfo.baseUrl);

    return runDonwload(connectionInfo, m, startPoint, length);
  }

  /**
   * Gets a non-null HttpConnectionInfo. This blocks and should not be called from the main thread.
   *
   * @throws IOException on error.
   */
  private final HttpConnectionInfo waitForConnectionInfo() throws IOException {
    try {
      // The subject holds the newest connection info, and absent entries mean no connection yet.
      // The timeout, or a stream that ends empty, surfaces from blockingFirst() as a
      // RuntimeException.
      return camera
          .getWifiConnectionManager()
          .connectionInfoObservable
          // Ignore absent values.
          .filter(Optional::isPresent)
          .map(Optional::get)
          // Wait for at most 30 seconds.
          .timeout(30, TimeUnit.SECONDS)
          .blockingFirst();
    } catch (RuntimeException e) {
      // This can be a behaviour of the blocking call.
      throw new IOException("Unable to get a wifi connection to camera.", e);
    }
  }

  /**
   * Runs the actual download. This blocks and should not be called from the main thread.
   */
  private static InputStream runDonwload(
      HttpConnectionInfo connectionInfo, DaydreamCamera$Media media, long startPoint, long length)
      throws IOException {
    String downloadPath = "/media/" + media.filename_;
    // The authorization header is computed over the same method and path the request uses, so
    // changing either one alone breaks it.
    String authHeader = connectionInfo.computeAuthorizationHeader("GET", downloadPath, null);
    String endpoint = connectionInfo.baseUrl + downloadPath;

    Request.Builder builder;
    try {
      Log.d(TAG, "Downloading from " + endpoint);
      // The range end is inclusive: startPoint 100 and length 50 give bytes=100-149.
      builder =
          new Request.Builder()
              .url(endpoint)
              .header("Authorization", authHeader)
              .header("Range", "bytes=" + startPoint + "-" + (startPoint + length - 1));
    } catch (IllegalArgumentException e) {
      Log.e(TAG, "Bad url: " + endpoint, e);
      throw new IOException("Invalid endpoint url", e);
    }

    Request request = builder.build();

    OkHttpClient httpClient = connectionInfo.createHttpClient();
    Response response = httpClient.newCall(request).execute();
    if (response == null || !response.isSuccessful()) {
      Log.e(TAG, "Request failed " + response.code() + " " + response.message());
      throw new IOException("Request failed " + response.code());
    }

    // The caller owns the returned stream and must close it to release the connection.
    return response.body().byteStream();
  }

  public static class Factory {
    public static HttpMediaClient createClient(Camera camera) {
      return new HttpMediaClient(camera);
    }
  }
}
