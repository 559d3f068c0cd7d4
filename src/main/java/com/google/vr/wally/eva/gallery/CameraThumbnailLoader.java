/*
 * Starts thumbnail loads for one camera. Each request becomes a new LoadCameraThumbnailTask that
 * uses the given cache directory and runs on the shared background executor.
 */
package com.google.vr.wally.eva.gallery;

import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;

import java.io.File;

/** Controller of loading and caching of thumbnails. */
public final class CameraThumbnailLoader {
  private final File cacheDir;
  private final Camera camera;
  public CameraThumbnailLoader(Camera camera, File cacheDir) {
    this.camera = camera;
    this.cacheDir = cacheDir;
  }

  public void loadThumbnail(LoadThumbnailTask.ThumbnailTarget thumbnailTarget) {
    // A new task is built per call, and all of them share the app-wide background executor.
    new LoadCameraThumbnailTask(camera, cacheDir, thumbnailTarget)
        .executeOnExecutor(
            InstanceMap.get(BackgroundExecutorProvider.class).executor, new Void[0]);
  }
}
