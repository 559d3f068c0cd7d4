/*
 * Derives input file names and paths from launch intents, and starts the flat viewer for a
 * selection. getInputFilename chooses between the download name of remote media and the name of a
 * local file. It gets the local path from getInputFileFromIntent, which resolves content URIs
 * through MediaStoreUtil and takes file URIs from their path. viewSelection opens the first
 * selected item and serializes every selected item into an intent extra for the viewer.
 */
package com.google.vr.wally.eva.communication.bluetooth;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.common.base.Preconditions;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.eva.FlatViewerActivity;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.gallery.selection.ReadableSelectionSet;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.media.MediaStoreUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/** Helper methods for working with exported files. */
public class BluetoothApiEndpointFactory {

  public static String getInputFilename(Context context, Intent intent) {
    // For a URI that isRemoteUri accepts, the name is the download filename of the media resolved
    // from that URI, not a local path.
    if (ClockSkewProvider$Unknown.isRemoteUri(intent.getData())) {
      return ClockSkewProvider$Unknown.getDownloadFilename(
          ClockSkewProvider$Unknown.getMedia(intent.getData()));
    } else {
      // Only the last path segment is kept, so for example /sdcard/DCIM/a.jpg gives a.jpg.
      String filePath = getInputFileFromIntent(context, intent);
      return new File(filePath).getName();
    }
  }

  /** Launches the flat viewer for the selected items. */
  public static void viewSelection(Activity activity,
                                   ReadableSelectionSet<EvaInternal.MediaObject> selection) {
    // An empty selection fails here with IllegalStateException, because the first item is read on
    // the next line.
    Preconditions.checkState(selection.size() > 0);
    EvaInternal.MediaObject mediaObject = selection.getItems().get(0);
    Uri uri = Uri.parse(mediaObject.getUri());
    // The MIME type comes from the first item's media filename, not from the URI.
    String mime = MediaStoreUtil.getMimeType(mediaObject.getMedia().getFilename());

    Intent intent = new Intent(activity, FlatViewerActivity.class);
    intent.setAction(Intent.ACTION_VIEW);
    intent.setDataAndType(uri, mime);

    // Pass in the current content position to the intent.
    intent.putExtra("CONTENT_POSITION", 0);
    // Serialize the selection to pass it to the other activity.
    ByteArrayOutputStream selected = new ByteArrayOutputStream();
    // Each item is written length-delimited into one stream, so the receiver can read the items
    // back one after another in the order getItems returns them.
    try {
      for (EvaInternal.MediaObject item : selection.getItems()) {
        item.writeDelimitedTo(selected);
      }
    } catch (IOException e) {
      // A write failure is only logged, and the bytes written so far are still sent, so the extra
      // may hold fewer items than the selection.
      Log.e("ViewSelectionHelper", "Unable to serialize selection.", e);
    }
    intent.putExtra("SELECTED_LIST", selected.toByteArray());

    activity.startActivity(intent);
  }

  /** Finds input filename for Exporter to operate upon. */
  public static String getInputFileFromIntent(Context context, Intent launchIntent) {
    // Returns null, rather than throwing, when there is no intent, no data or no scheme.
    if (launchIntent == null || launchIntent.getData() == null
        || launchIntent.getScheme() == null) {
      Log.e("InputFilenameHelper", "Exporter launched with no intent.");
      return null;
    }

    Uri uri = launchIntent.getData();
    // Content URIs are looked up in the media store to get a file path, while file URIs already
    // carry the path.
    if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
      return MediaStoreUtil.getFilePath(context, uri);
    } else if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
      return uri.getPath();
    } else {
      Log.e("InputFilenameHelper", "Exporter uri scheme unsupported." + uri);
      return null;
    }
  }
}
