package com.google.vr.wally.eva.capture;

import android.opengl.GLES20;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr180.common.logging.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.Executor;

import org.webrtc.EglBase;

/**
 * Manages the viewfinder connection and the overlay shown over the viewfinder.
 */
public final class ViewfinderManager implements AutoCloseable {

  /**
   * Static, so it is shared by every manager and reset to false by each constructor. While true,
   * connection state updates leave the overlay image and title alone.
   */
  public static boolean lowBatteryWarning;

  public final CompositeDisposable cameraSubscriptions = new CompositeDisposable();

  public final ViewfinderRenderer fullscreenRenderer;
  public final ImageView viewFinderImage;
  public final TextView viewFinderTitle;
  public final View viewFinderView;

  private final Executor cameraExecutor;

  public Camera camera;
  /**
   * When false, a DISCONNECTED state leaves the last drawn frame on screen and the overlay hidden.
   */
  public boolean clearImageOnDisconnect = true;
  public boolean active;
  public boolean disableViewfinder;
  public ViewfinderConnection viewfinderConnection;

  public ViewfinderManager(Executor cameraExecutor,
      ViewfinderRenderer fullscreenRenderer,
      View viewFinderView) {

    this.cameraExecutor = cameraExecutor;
    this.fullscreenRenderer = fullscreenRenderer;
    this.viewFinderView = viewFinderView;

    viewFinderTitle = viewFinderView.findViewById(R.id.view_finder_title);
    viewFinderImage = (ImageView) viewFinderView.findViewById(R.id.view_finder_icon);

    lowBatteryWarning = false;

    // Starts paused; rendering resumes only once refreshViewfinderConnection finds the viewfinder
    // active.
    fullscreenRenderer.paused = true;
  }

  /**
   * Opens a connection to the camera's viewfinder when the viewfinder is active, none is open yet
   * and the camera has a Wi-Fi connection. Closes any existing open connection when the viewfinder
   * is no longer active. The renderer is paused while the viewfinder is inactive.
   */
  final void refreshViewfinderConnection() {
    Log.d("ViewfinderManager", "refreshViewfinderConnection");

    if (isActive()) {
      fullscreenRenderer.paused = false;
    } else {
      fullscreenRenderer.paused = true;
    }

    // At most one connection is open at a time. Opening also needs a camera with Wi-Fi; without it
    // nothing is opened until the next refresh.
    if (isActive() && viewfinderConnection == null
        && camera != null && camera.hasWifiConnection()) {
      viewfinderConnection =
          new ViewfinderConnection(camera, cameraExecutor, fullscreenRenderer);

      // State updates are observed on the main thread because they change view visibility.
      viewfinderConnection
          .viewfinderStateObservable
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              state -> {
                if (lowBatteryWarning) {
                  // If showing low battery warning, don't let the viewfinder connection override
                  // the corresponding image and title to show.
                  return;
                }

                if (state == ViewfinderConnection.ViewfinderState.CONNECTED) {
                  viewFinderView.setVisibility(View.GONE);
                } else if (state == ViewfinderConnection.ViewfinderState.DISCONNECTED) {
                  if (clearImageOnDisconnect) {
                    // Clear image.
                    fullscreenRenderer.renderThreadHandler.postAtFrontOfQueue(
                        () -> {
                          EglBase eglBase = fullscreenRenderer.eglBase;
                          if (eglBase != null && eglBase.hasSurface()) {
                            GLES20.glClearColor(0, 0, 0, 0);
                            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                            eglBase.swapBuffers();
                          }
                        });
                    viewFinderView.setVisibility(View.VISIBLE);
                  }
                }
              });
    }

    // An inactive manager never keeps a connection, whether or not one was opened above.
    if (!isActive() && viewfinderConnection != null) {
      viewfinderConnection.close();
      viewfinderConnection = null;
    }
  }

  @Override
  public final void close() {
    if (viewfinderConnection != null)
    {
      viewfinderConnection.close();
      viewfinderConnection = null;
    }
    // clear() disposes the current subscriptions but leaves the container usable for new ones.
    cameraSubscriptions.clear();
  }

  /**
   * Shows the given title and image resources and disables the viewfinder. The refresh then closes
   * any open connection and pauses the renderer. Nothing in this class sets disableViewfinder back
   * to false.
   */
  public final void setStorageView(int title, int image) {
    disableViewfinder = true;
    viewFinderImage.setImageDrawable(
        ContextCompat.getDrawable(viewFinderView.getContext(), image));
    viewFinderTitle.setText(title);
    refreshViewfinderConnection();
  }

  /**
   * Returns whether a viewfinder connection should be kept active.
   */
  private boolean isActive() {
    return active && !disableViewfinder;
  }
}
