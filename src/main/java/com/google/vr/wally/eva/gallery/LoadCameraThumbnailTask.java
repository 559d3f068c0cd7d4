/*
 * Fetches an image's thumbnail from the connected camera over its wifi API and decodes it into a
 * Bitmap, as the camera-side implementation of the base task's createThumbnail hook. The public
 * override checks for a wifi endpoint, builds a client and a sized request, then hands off to the
 * static helper. The helper requests the thumbnail in chunks, each starting where the previous
 * data ended, until the bytes gathered reach the total size the camera reports. Every failure path
 * returns null, which the base task's loader passes on as no thumbnail.
 */
package com.google.vr.wally.eva.gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import com.google.common.android.base.AndroidTicker;
import com.google.common.base.Optional;
import com.google.common.base.Stopwatch;
import com.google.protobuf.ByteString;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.camera.CameraApiEndpoint;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraApi$CameraApiRequest.ThumbnailRequest;
import com.google.vr180.CameraApi$CameraApiResponse;
import com.google.vr180.CameraApi$CameraApiResponse.ResponseStatus.StatusCode;
import com.google.vr180.CameraApi$CameraApiResponse.ThumbnailResponse;
import com.google.vr180.common.logging.Log;

import java.io.File;
import java.io.IOException;

/** Loads the thumbnail of an image from the connected wifi camera. */
public final class LoadCameraThumbnailTask extends LoadThumbnailTask {

  private final Camera camera;

  public LoadCameraThumbnailTask(Camera camera, File thumbnailCacheDir,
      ThumbnailTarget target) {
    super(thumbnailCacheDir, target);

    this.camera = camera;
  }

  @Override
  protected Bitmap createThumbnail(String filename, Point size) {
    // Without a wifi endpoint nothing can be fetched, so the method returns null instead of
    // throwing.
    Optional<CameraApiEndpoint> apiEndpoint = camera.getWifiApiEndpoint();
    if (!apiEndpoint.isPresent()) {
      Log.d(TAG, "Tried to create thumbnail without a wifi connection.");
      return null;
    }

    CameraApiClient apiClient = new CameraApiClient(apiEndpoint.get(),
        camera.getClockSkewProvider());

    // Create thumbnail request.
    ThumbnailRequest request = ThumbnailRequest.newBuilder()
        .setFilename(filename)
        .setWidth(size.x)
        .setHeight(size.y)
        .setQuality(85)
        .build();
    return createThumbnail(apiClient, request);
  }

  /**
   * Loops one request per chunk and concatenates the data; any camera exception or IOException is
   * logged and turned into a null result.
   */
  private static Bitmap createThumbnail(
      CameraApiClient apiClient, ThumbnailRequest thumbnailRequest) {
    ByteString thumbnail;
    try {
      Stopwatch stopwatch = Stopwatch.createStarted(AndroidTicker.SYSTEM_TICKER);
      thumbnail = ByteString.EMPTY;
      // Null until the first chunk arrives, so the first response has nothing to compare against.
      Integer checksum = null;
      while (true) {
        // The offset is the count of bytes already received; for example, after a first chunk of
        // 4096 bytes the next request starts at 4096.
        int startByte = thumbnail.size();
        Log.d("CameraApiClient", "Fetching thumbnail " + thumbnailRequest.getFilename()
            + " offset=" + startByte);
        ThumbnailRequest chunkRequest = thumbnailRequest.toBuilder()
            .setStartIndex(startByte)
            .build();

        // Execute thumbnail request.
        CameraApi$CameraApiRequest request = CameraApi$CameraApiRequest.newBuilder()
            .setType(CameraApi$CameraApiRequest.RequestType.GET_THUMBNAIL)
            .setHeader(apiClient.createRequestHeader())
            .addThumbnailRequest(chunkRequest)
            .build();
        CameraApi$CameraApiResponse response = apiClient.endpoint.doRequest(
            request, PrioritizedThreadPoolExecutor.Priority.PRIORITY_LOW);
        CameraApiClient.checkResponseStatus(request, response);

        // A GET_THUMBNAIL request for one file must yield exactly one thumbnail entry; any other
        // count is treated as an error.
        if (response.getThumbnailCount() != 1) {
          throw new CameraApiClient$DaydreamCameraException(StatusCode.ERROR);
        }
        ThumbnailResponse thumbnailResponse = response.getThumbnail(0);

        thumbnail = thumbnail.concat(thumbnailResponse.getData());
        // Completion is checked before the checksum, so the loop ends as soon as the gathered size
        // reaches totalSize.
        if (thumbnail.size() >= thumbnailResponse.getTotalSize()) {
          break;
        }
        // A changed checksum between chunks means the file changed on the camera, so pieces from
        // different versions would be mixed.
        if (checksum != null && checksum != thumbnailResponse.getChecksum()) {
          Log.e("CameraApiClient", "Thumbnail changed during fetch.");
          throw new CameraApiClient$DaydreamCameraException(StatusCode.ERROR);
        }
        checksum = thumbnailResponse.getChecksum();
      }
      Log.d(TAG, "Thubmnail fetched " + stopwatch.toString());
    } catch (CameraApiClient$DaydreamCameraException | IOException e) {
      Log.e(TAG, "Error fetching thumbnail.", e);
      return null;
    }

    // Decodes only after all chunks are joined.
    return BitmapFactory.decodeStream(thumbnail.newInput());
  }

}
