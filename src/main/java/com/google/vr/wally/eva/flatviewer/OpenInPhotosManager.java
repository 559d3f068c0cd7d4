/*
 * Turns a media-item JSON response into a VIEW intent for the item's productUrl and starts it, and
 * shows a long error toast when parsing fails or when its request callback reports a failure. The
 * constructor gives the OkHttp client the access-token authenticator from the photos authorization
 * manager held in InstanceMap, so authentication challenges on its requests go through that
 * authenticator.
 */
package com.google.vr.wally.eva.flatviewer;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.backup.PhotosAuthorizationManager;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.common.logging.Log;
import com.squareup.okhttp.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/** Opens a single media item from the user's Google Photos account in Google Photos. */
public final class OpenInPhotosManager {

  public final OkHttpClient client = new OkHttpClient();
  public final AppCompatActivity activity;
  public final String mediaId;

  final void handleOpenInPhotosSuccessResponse(String response) {
    try {
      String productUrl = new JSONObject(response).getString("productUrl");
      Log.i("OpenInPhotosManager", "Product Url of selected media: " + productUrl);
      Uri uri = Uri.parse(productUrl);
      Intent intent = new Intent("android.intent.action.VIEW", uri);
      // The intent is started only if some activity resolves it; with none, nothing opens and no
      // toast is shown either.
      if (!this.activity.getPackageManager().queryIntentActivities(intent, 65536).isEmpty()) {
        this.activity.startActivity(intent);
      }
    } catch (JSONException e) {
      String errorText = String.valueOf(e);
      Log.e("OpenInPhotosManager", "Error Parsing: " + errorText);
      showErrorToast();
    }
  }

  final void showErrorToast() {
    // Posted to the UI thread because it is also called from the network callback in
    // OpenInPhotosManager$1, not only from UI code.
    this.activity.runOnUiThread(() -> {
      Toast.makeText(this.activity, this.activity.getString(R.string.open_in_photos_failure_toast), Toast.LENGTH_LONG).show();
    });
  }

  public OpenInPhotosManager(String mediaId, AppCompatActivity activity) {
    this.client.setAuthenticator(InstanceMap.get(PhotosAuthorizationManager.class).getAccessTokenAuthenticator());
    this.mediaId = mediaId;
    this.activity = activity;
  }
}
