package com.google.vr.wally.eva.gallery;

import android.content.Context;

import com.google.vr.wally.eva.backup.PhotosAuthorizationManager;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.common.logging.Log;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.internal.Util;

import java.io.IOException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages API request to Google Photos to create album.
 */
public final class CreateAlbumManager {
  private final OkHttpClient client;
  public final Context context;

  public CreateAlbumManager(Context context) {
    // Attach authenticator to client
    client = new OkHttpClient();
    // OkHttp consults the authenticator when the server answers with an auth challenge, so it can
    // retry with fresh credentials.
    client.setAuthenticator(
        InstanceMap.get(PhotosAuthorizationManager.class).getAccessTokenAuthenticator());
    this.context = context;
  }

  /**
   * Sends a request to the Photos API to create a new album with the selected albumTitle.
   */
  public synchronized void createAlbum(String albumTitle) {
    String uri = "https://photoslibrary.googleapis.com/v1/albums";
    createAlbum(albumTitle, uri);
  }

  /**
   * Sends a request to the Photos API at the given uri to create a new album with the user
   * selected albumTitle.
   */
  private synchronized void createAlbum(String albumTitle, String uri) {
    // The request body has the shape {"album":{"title":<albumTitle>}}.
    JSONObject json = new JSONObject();
    try {
      JSONObject albumName = new JSONObject()
          .put("title", albumTitle);
      json.put("album", albumName);
    } catch (JSONException e) {
      Log.e("CreateAlbumManager", "Request was unable to send.");
      CreateAlbumService.errorCreatingAlbumNotification(context);
    }

    // Build the Create Album request
    Request.Builder requestBuilder = new Request.Builder()
        .url(uri);
    // The bearer token is read from a new PhotosAuthorizationManager for each request and sent up
    // front, not only on a challenge.
    String accessToken = "Bearer " + new PhotosAuthorizationManager(context).getAccessToken();
    requestBuilder.addHeader("Authorization", accessToken)
        .addHeader("Content-Type", "application/json");
    // "application/json" parses with no charset, so the fallback below applies. The body is
    // encoded as UTF-8 and the type becomes "application/json; charset=utf-8".
    MediaType mediaType = MediaType.parse("application/json");
    Charset charset = Util.UTF_8;
    // If parsing returned null, the body is still encoded as UTF-8 but carries no media type.
    if (mediaType != null) {
      charset = mediaType.charset();
      if (charset == null) {
        // Fall back to UTF-8 and declare it in the content type
        charset = Util.UTF_8;
        mediaType = MediaType.parse(mediaType + "; charset=utf-8");
      }
    }
    com.squareup.okhttp.RequestBody requestBody = RequestBody.create(
        mediaType,
        json.toString().getBytes(charset));
    Request request = requestBuilder.method("POST", requestBody)
        .build();

    // Send request
    client.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Request request, IOException e) {
        Log.e("CreateAlbumManager", "Request failed: " + e);
        CreateAlbumService.errorCreatingAlbumNotification(context);
      }

      @Override
      public void onResponse(Response response) throws IOException {
        // isSuccessful is true for any 2xx status code.
        if (response.isSuccessful()) {
          // The body can be read only once, so it is kept in a string and reused.
          String responseBodyString = response.body().string();
          Log.i("CreateAlbumManager", "Create Album was successful: " + responseBodyString);
          handleCreateAlbumSuccessResponse(responseBodyString);
        } else {
          int statusCode = response.code();
          Log.e(
              "CreateAlbumManager", "Create Album was unsuccessful: HTTP status code " + statusCode);
          CreateAlbumService.errorCreatingAlbumNotification(context);
        }
      }
    });
  }

  /**
   * Parses the successful response and logs product url and album id.
   */
  static void handleCreateAlbumSuccessResponse(String responseBodyString) {
    try {
      // A missing "id" or "productUrl" field throws JSONException, which is only logged.
      String finalTitle = new JSONObject(responseBodyString).getString("id");
      String productUrl = new JSONObject(responseBodyString).getString("productUrl");
      Log.i("CreateAlbumManager",
          "Product Url for created album: " + productUrl + " Album Id for " +
              "created album: " + finalTitle);
    } catch (JSONException e) {
      Log.e("CreateAlbumManager", "Error parsing album " + "information: " + e);
    }
  }
}
