/*
 * Turns a media URI into a cache directory, a blocking target and a load task, runs the task on
 * the shared background executor, then waits on the target's future. Camera URIs go through
 * ClockSkewProvider$Unknown to a media record and to a camera from CameraManager; other URIs
 * become a file name in the download directory. getThumbnail feeds the viewer's media object into
 * the same path through its Uri identifier.
 */
package com.google.vr.wally.eva.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;

import com.google.vr.photos.core.NativeMedia;
import com.google.vr.photos.io.NativeThumbnailProvider;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.media.MediaStoreUtil;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * Thumbnails for the viewer and the exporters, by media URI: camera media through the camera's
 * thumbnail requests, downloaded files through Glide. Both share the gallery's thumbnail cache.
 * Blocks until the thumbnail is loaded, so it is called off the main thread.
 */
public class EvaThumbnailProvider implements NativeThumbnailProvider {
  private final Context context;

  public EvaThumbnailProvider(Context context) {
    this.context = context;
  }

  @Override
  public Bitmap getThumbnail(NativeMedia original, int width, int height) {
    // The requested width and height become the target's size.
    return loadThumbnailFromUri(original.getIdentifier(Uri.class), new Point(width, height));
  }

  /** Returns the thumbnail of the media at the URI, or null when it can't be loaded. */
  public Bitmap loadThumbnailFromUri(Uri uri, Point size) {
    File cacheDir = ClockSkewProvider$Unknown.getThumbnailCacheDir(context);
    EvaThumbnailProvider$BlockingThumbnailTarget target;
    LoadThumbnailTask task;
    if (ClockSkewProvider$Unknown.isRemoteUri(uri)) {
      // The file name, cache key and timestamp all come from the camera's media record; nothing is
      // read from local disk.
      CameraApi$Media media = ClockSkewProvider$Unknown.getMedia(uri);
      target = new EvaThumbnailProvider$BlockingThumbnailTarget(media.getFilename(),
          ClockSkewProvider$Unknown.getThumbnailCacheKeyForRemoteFile(media),
          media.getTimestamp(), size);
      // The camera is looked up in the shared CameraManager by the id carried in the URI.
      task = new LoadCameraThumbnailTask(InstanceMap.get(CameraManager.class)
          .getCamera(ClockSkewProvider$Unknown.getCameraId(uri)), cacheDir, target);
    } else {
      // Local media is named by its media-store row; the download folder holds it by file name.
      String filename = "content".equals(uri.getScheme())
          ? new File(MediaStoreUtil.getFilePath(context, uri)).getName() : uri.getLastPathSegment();
      // The file's lastModified serves as the timestamp; File.lastModified returns 0 when the file
      // does not exist.
      target = new EvaThumbnailProvider$BlockingThumbnailTarget(filename,
          ClockSkewProvider$Unknown.getThumbnailCacheKeyForLocalFile(filename),
          new File(ClockSkewProvider$Unknown.getDownloadDir(), filename).lastModified(), size);
      task = new LoadLocalThumbnailTask(context, cacheDir, target);
    }
    // The task runs on the shared background executor while this thread blocks on the target's
    // future.
    task.executeOnExecutor(InstanceMap.get(BackgroundExecutorProvider.class).executor);
    try {
      return target.thumbnailFuture.get();
    } catch (InterruptedException | ExecutionException e) {
      Log.e("EvaThumbnailProvider", "Thumbnail not loaded: " + uri, e);
      return null;
    }
  }

  @Override
  public void close() {}
}
