/*
 * Handles the result of an OkHttp media-item request for an OpenInPhotosManager. A successful
 * response has its body logged and passed to the manager, while a transport failure or a non-2xx
 * status is logged and ends in the manager's error toast.
 */
package com.google.vr.wally.eva.flatviewer;

import com.google.vr180.common.logging.Log;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public final class OpenInPhotosManager$1 implements Callback {
  private final OpenInPhotosManager manager;

  public OpenInPhotosManager$1(final OpenInPhotosManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onFailure(Request request, IOException exception) {
    String errorText = String.valueOf(exception);
    Log.e("OpenInPhotosManager", "Request failed: " + errorText);
    manager.showErrorToast();
  }

  @Override
  public final void onResponse(Response response) throws IOException {
    if (response.isSuccessful()) {
      String body = response.body().string();
      Log.i("OpenInPhotosManager", "Get Media Item Request was successful: " + body);
      // The body stream is read once above, so the string is passed on rather than read again;
      // that read can throw IOException, which leaves onResponse.
      manager.handleOpenInPhotosSuccessResponse(body);
      return;
    }
    int code = response.code();
    Log.e("OpenInPhotosManager", "Get Media Item Request was unsuccessful: HTTP status code: " + code);
    manager.showErrorToast();
  }
}
