package com.google.vr.wally.eva.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.common.primitives.Longs;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.analytics.BaseAnalyticsEvent;
import com.google.vr.wally.eva.transfer.DownloadTaskManager;
import com.google.vr.wally.eva.transfer.MediaDownloadService;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.common.media.MediaStoreUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An object used to delete selected items in the Wally Gallery app.  This
 * API is blocking and should not be called on the main thread.
 */
public class ConfirmDeleteDialogHelper$DeleteAction {
  public final Context context;

  /**
   * Define a DeleteAction used to delete the items specified in the selection.
   *
   * @param context The current context.
   */
  public ConfirmDeleteDialogHelper$DeleteAction(final Context context) {
    this.context = context;
  }

  /**
   * Deletes the specified items from the gallery.
   *
   * @param uris the uris of the items to delete.
   * @throws IOException thrown if unable to delete this selection.
   */
  public void delete(final List<Uri> uris) throws IOException {
    // Task ids are gathered across the whole selection so that one cancel intent covers them all.
    ArrayList<Long> cancelledTaskIds = new ArrayList<>();
    for (Uri uri : uris) {
      // The first item that throws stops the loop. Earlier items stay deleted, and no cancel
      // intent is sent for their tasks.
      deleteItem(uri, cancelledTaskIds);
    }

    // Cancel the download tasks of the deleted items
    long[] taskIds = Longs.toArray(cancelledTaskIds);
    // The intent is sent even when no tasks were collected; the extra is then a zero-length array.
    Intent intent = new Intent(context, MediaDownloadService.class);
    intent.setAction("COM_GOOGLE_VR_WALLY_EVA_CANCEL");
    intent.putExtra("COM_GOOGLE_VR_WALLY_EVA_EXTRA_CANCEL_TASK_ID", taskIds);
    context.startService(intent);
  }

  /**
   * Deletes an individual item at the specified URI. If the item is remotely
   * hosted on a camera, make the appropriate Camera API call to ensure the item
   * is removed from the camera.  Any associated download tasks to the item are
   * appended to the list of cancelledTaskIds, so the set of cancelled tasks can
   * be reported at the end of the operation.
   *
   * @param uri the uri of the item to delete.
   * @param cancelledTaskIds A list of any transfer tasks associated with the item.
   * @throws IOException thrown if unable to delete this specific item.
   */
  public void deleteItem(final Uri uri, List<Long> cancelledTaskIds) throws IOException {
    // finish() is only reached when the item is deleted. If an exception is thrown, the event is
    // never finished.
    BaseAnalyticsEvent event = new BaseAnalyticsEvent(uri);
    if (ClockSkewProvider$Unknown.isRemoteUri(uri)) {
      // The camera is looked up by the id encoded in the URI; null means it is no longer paired.
      Camera camera =
          InstanceMap.get(CameraManager.class).getCamera(ClockSkewProvider$Unknown.getCameraId(uri));
      if (camera == null) {
        throw new IOException("Camera no longer paired.");
      }
      CameraApi$Media media = ClockSkewProvider$Unknown.getMedia(uri);
      try {
        camera.getApiClient().deleteMedia(media);
      } catch (CameraApiClient$DaydreamCameraException e) {
        // Wrapping the camera error lets callers handle a single exception type.
        throw new IOException(e);
      }
      // The task lookup happens only after the camera delete succeeds. A null id means the media
      // had no download task.
      Long taskId = InstanceMap.get(DownloadTaskManager.class).getDownloadTaskId(
          ClockSkewProvider$Unknown.getDownloadPath(media));
      if (taskId != null) {
        cancelledTaskIds.add(taskId);
      }
    } else {
      MediaStoreUtil.deleteFile(context, uri);
    }
    event.finish();
  }
}
