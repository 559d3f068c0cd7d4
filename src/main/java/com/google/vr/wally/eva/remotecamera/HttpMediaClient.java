/*
 * Downloads a byte range of a camera media file over HTTP. downloadMediaRange first blocks until
 * the connection-info Flowable emits a present endpoint or the timeout runs out. It then sends an
 * authorized GET for /media/<filename> with a Range header and returns the body stream. The
 * timeout is mutable state read on every download and changed through setConnectionTimeout.
 * Failures in waiting, building the URL or making the request all reach the caller as IOException.
 */
package com.google.vr.wally.eva.remotecamera;

import com.google.common.base.Optional;
import com.google.vr.wally.eva.camera.CameraMediaClient;
import com.google.vr.wally.eva.communication.wifi.HttpConnectionInfo;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.common.logging.Log;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import org.joda.time.Duration;

/** Fetches binary data from the remote cameras over http. */
public final class HttpMediaClient implements CameraMediaClient {
  /**
   * Used until setConnectionTimeout replaces it.
   */
  private static final Duration DEFAULT_WIFI_CONNECT_TIMEOUT = Duration.standardSeconds(30);

  /**
   * Emits absent Optionals while no wifi endpoint is known; only present values are used for
   * downloads.
   */
  private final Flowable<Optional<HttpConnectionInfo>> httpConnectionInfoFlowable;
  private Duration wifiConnectionTimeout = DEFAULT_WIFI_CONNECT_TIMEOUT;

  private static InputStream runDonwload(
      HttpConnectionInfo connectionInfo, CameraApi$Media media, long offset, long length)
      throws IOException {
    String remotePath = "/media/" + media.getFilename();
    // The authorization value is computed from the method and path, so it must use the same path
    // that is appended to the base URL.
    String auth = connectionInfo.computeAuthorizationHeader("GET", remotePath, null);
    String url = connectionInfo.baseUrl + remotePath;

    Request request;

    try {
      Log.d("HttpMediaClient", "Downloading from " + url);
      // HTTP byte ranges are inclusive at both ends, so the last byte is offset + length - 1; for
      // example offset 100 and length 50 give "bytes=100-149".
      request =
          new Request.Builder()
              .url(url)
              .header("Authorization", auth)
              .header("Range", "bytes=" + offset + "-" + (offset + length - 1))
              .build();
    } catch (IllegalArgumentException e) {
      Log.e("HttpMediaClient", "Bad url: " + url, e);
      // The builder rejects a malformed URL with IllegalArgumentException; wrapping it keeps
      // IOException as the only checked failure callers handle.
      throw new IOException("Invalid endpoint url", e);
    }

    Response response = connectionInfo.createHttpClient().newCall(request).execute();
    if (response == null || !response.isSuccessful()) {
      int code = response.code();
      String message = response.message();
      Log.e("HttpMediaClient", "Request failed " + code + " " + message);
      throw new IOException("Request failed " + code);
    }

    // The caller must close this stream to release the underlying HTTP response.
    return response.body().byteStream();
  }

  @Override
  public final InputStream downloadMediaRange(CameraApi$Media media, long offset, long length)
      throws IOException {
    Log.d(
        "HttpMediaClient",
        "Download " + media.getFilename() + " " + offset);
    // Blocks the calling thread for up to wifiConnectionTimeout.
    HttpConnectionInfo connectionInfo = waitForConnectionInfo();
    Log.d("HttpMediaClient", "Using endpoint: " + connectionInfo.baseUrl);
    return runDonwload(connectionInfo, media, offset, length);
  }

  public HttpMediaClient(Flowable<Optional<HttpConnectionInfo>> httpConnectionInfoFlowable) {
    this.httpConnectionInfoFlowable = httpConnectionInfoFlowable;
  }

  @Override
  public final void setConnectionTimeout(Duration timeout) {
    wifiConnectionTimeout = timeout;
  }

  private final HttpConnectionInfo waitForConnectionInfo() throws IOException {
    try {
      // Absent values are dropped before the timeout, so they do not reset the timer. A timeout,
      // or the Flowable completing with nothing, surfaces from blockingFirst as a RuntimeException
      // and is turned into IOException below.
      Optional<HttpConnectionInfo> result =
          httpConnectionInfoFlowable
              .filter(optional -> optional.isPresent())
              .timeout(
                  wifiConnectionTimeout.getMillis(),
                  TimeUnit.MILLISECONDS,
                  Schedulers.computation())
              .blockingFirst();
      return result.get();
    } catch (RuntimeException e) {
      throw new IOException("Unable to get a wifi connection to camera.", e);
    }
  }

  public static class Factory {}
}
