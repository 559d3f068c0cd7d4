package com.google.vr.wally.eva.camera;

import com.google.common.base.Optional;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.CameraPairingApi$CameraId;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Deals with cameras, providing an observable for active/selected camera.
 * Deals with a set of paired cameras, and allows choosing the active camera among those,
 * and keeping the set itself in sync with the paired camera IDs.
 */
public class CameraManager {
  // Observables for different events
  public final BehaviorSubject<List<Camera>> camerasObservable = BehaviorSubject.create();
  /**
   * Starts as absent rather than empty, so getActiveCamera() returns an Optional and never null,
   * even before any selection.
   */
  public final BehaviorSubject<Optional<Camera>> activeCameraObservable =
      BehaviorSubject.createDefault(Optional.<Camera>absent());
  /** Paired cameras by their ID. */
  private Map<CameraPairingApi$CameraId, Camera> cameras;

  public CameraManager() {
    this.cameras = new HashMap<>();

    // Rebuilds the camera set whenever the paired camera IDs change.
    Consumer<List<CameraPairingApi$CameraId>> refreshCameras =
        ids -> {
          refreshCameras(ids);
          // Rebuild first, then emit, so subscribers see the refreshed set. getCameras() hands
          // them a copy, not the live map.
          camerasObservable.onNext(getCameras());
        };

    CameraDatabase database = InstanceMap.get(CameraDatabase.class);
    database.cameraIdsObservable.subscribe(refreshCameras);
  }

  /**
   * Gets the set of paired cameras
   *
   * @return A list of the paired Camera instances.
   */
  public final synchronized List<Camera> getCameras() {
    // This is a snapshot taken under the lock, because refreshCameras() replaces the map. Later
    // changes never show up in the returned list.
    return new ArrayList<>(cameras.values());
  }

  /**
   * Gets the curently selected camera.
   *
   * @return An optional containing the currently selected Camera instance if there is one present.
   */
  public final Optional<Camera> getActiveCamera() {
    return activeCameraObservable.getValue();
  }

  /**
   * Gets the count of paired cameras.
   *
   * @return The number of paired cameras.
   */
  public final synchronized int getCamerasCount() {
    return cameras.size();
  }

  /**
   * Gets a camera instance from the paired cameras by its ID.
   *
   * @param id The camera ID of the requested camera
   * @return The Camera instance with the given ID or null if there is none.
   */
  public final synchronized Camera getCamera(CameraPairingApi$CameraId id) {
    return cameras.get(id);
  }

  /**
   * Updates the set of cameras to match the given paired camera IDs.
   *
   * @param cameraIds The IDs of the paired cameras
   */
  final synchronized void refreshCameras(List<CameraPairingApi$CameraId> cameraIds) {
    Map<CameraPairingApi$CameraId, Camera> refreshedCameras = new HashMap<>();

    // Build the list of up-to-date cameras
    for (CameraPairingApi$CameraId id : cameraIds) {
      // Existing Camera instances are reused so their connections survive a refresh. The factory
      // is only called for IDs not seen before.
      if (cameras.containsKey(id)) {
        // Use the existing camera if this ID was in the list before
        refreshedCameras.put(id, cameras.get(id));
      } else {
        // Establish a new binding if this is a new camera
        final Camera cam = InstanceMap.get(Camera.Factory.class).create(id, this);
        refreshedCameras.put(id, cam);
      }
    }

    // Shutting down any old connections that are not re-established
    for (CameraPairingApi$CameraId id : cameras.keySet()) {
      if (!refreshedCameras.containsKey(id)) {
        // This iterates the old map, so it must run before `cameras` is replaced. Only cameras
        // dropped from the ID list are closed.
        cameras.get(id).close();
      }
    }

    // Finally, update the list
    cameras = refreshedCameras;

    // Select a camera from list if necessary
    if (cameras.isEmpty()) {
      // An empty ID list clears the selection, which is emitted as absent.
      setActiveCamera(null);
    } else if (!getActiveCamera().isPresent() || !cameras.containsKey(getActiveCamera().get().getId())) {
      // Keeps the current selection while it is still paired. Otherwise it picks the camera of the
      // first ID in the given order. That list is non-empty here because the map was built from
      // it.
      setActiveCamera(cameras.get(cameraIds.get(0)));
    }
  }

  /**
   * Selects a camera to become the active camera.
   *
   * @param cam The camera to be made active.
   */
  public final void setActiveCamera(Camera cam) {
    // Only the membership check holds the lock; the emission happens outside it. A non-null camera
    // that is not paired is ignored silently, while null always clears the selection.
    synchronized (this) {
      if (cam != null && cameras.get(cam.getId()) == null) {
        return;
      }
    }
    activeCameraObservable.onNext(Optional.<Camera>fromNullable(cam));
  }

  /**
   * Checks if a camera nickname is unique.
   *
   * @param name The string to check for uniqueness.
   * @param id   The CameraId of the camera to set the nickname on.
   * @return Whether the given camera name is unique among the paired cameras.
   */
  public final boolean isCameraNameUnique(CharSequence name, CameraPairingApi$CameraId id) {
    // The camera's own ID is skipped, so keeping its current name counts as unique. Matching is
    // exact and case-sensitive. With no cameras the result is true.
    for (Camera camera : getCameras()) {
      if (!id.equals(camera.getId()) && name.toString().equals(camera.getName())) {
        return false;
      }
    }
    return true;
  }
}
