/*
 * Chooses which media collection a gallery screen shows. create checks three cases in order: a
 * serialized selection list in the activity's own intent wins; otherwise the passed intent's data
 * URI picks camera content if it is remote, or MediaStore content if not. Note that the selection
 * list is read from activity.getIntent() while the URI comes from the intent argument.
 * getMediaQueryProviders always lists the local provider first and adds a remote one only while
 * CameraManager reports an active camera. getQueryString labels an intent with the same remote
 * test that create uses.
 */
package com.google.vr.wally.eva.gallery;

import android.app.Activity;
import android.content.Intent;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.MediaCollectionProvider;
import com.google.vr180.common.logging.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Defines MediaCollectionProviders which display all files in MediaStore and all files on the
 * camera. A selected list passed in the activity intent is shown through a {@link
 * SelectedMediaCollectionProvider} instead.
 */
public final class MediaCollectionProviderFactoryImpl implements MediaCollectionProvider.Factory {

  @Override
  public MediaCollectionProvider create(Intent intent, Activity activity) {
    if (activity.getIntent().hasExtra("SELECTED_LIST")) {
      List<EvaInternal.MediaObject> selectedMedia =
          parseSelectionList(
              activity.getIntent().getByteArrayExtra("SELECTED_LIST"));
      return new SelectedMediaCollectionProvider(ImmutableList.copyOf(selectedMedia));
    }
    // A missing or non-remote URI falls through to the local MediaStore provider.
    if (ClockSkewProvider$Unknown.isRemoteUri(intent.getData())) {
      return new RemoteMediaCollectionProvider(intent, activity);
    }
    return new LocalContentMediaCollectionProvider(activity);
  }

  @Override
  public List<MediaCollectionProvider> getMediaQueryProviders(Activity activity) {
    ImmutableList.Builder<MediaCollectionProvider> result =
        new ImmutableList.Builder<MediaCollectionProvider>()
            .add(new LocalContentMediaCollectionProvider(activity));

    Optional<Camera> activeCamera = InstanceMap.get(CameraManager.class).getActiveCamera();
    // With no active camera, the list holds only the local provider.
    if (activeCamera.isPresent()) {
      result.add(new RemoteMediaCollectionProvider(activeCamera.get(), activity));
    }

    return result.build();
  }

  @Override
  public String getQueryString(Intent intent) {
    return ClockSkewProvider$Unknown.isRemoteUri(intent.getData())
        ? "remote"
        : "local";
  }

  /**
   * Reads length-delimited MediaObject protobuf messages back to back. parseDelimitedFrom returns
   * null at end of stream, which ends the loop. An empty array yields an empty list. On a parse
   * error the items read so far are kept and returned, and the error is only logged.
   */
  private static List<EvaInternal.MediaObject> parseSelectionList(byte[] selectedListBytes) {
    InputStream stream = new ByteArrayInputStream(selectedListBytes);
    List<EvaInternal.MediaObject> selectedList = new ArrayList<>();
    try {
      while (true) {
        EvaInternal.MediaObject mediaObject = EvaInternal.MediaObject.parseDelimitedFrom(stream);
        if (mediaObject == null) {
          break;
        }
        selectedList.add(mediaObject);
      }
    } catch (Exception e) {
      Log.e("MediaCollectionProviderFactoryImpl", "Unable to parse selected list", e);
    }
    return selectedList;
  }
}
