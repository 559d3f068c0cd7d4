/*
 * Handles Google sign-in for Photos backup and the OAuth tokens it yields.
 * startBackupAuthorizationIntentForResult launches the sign-in screen, and its result intent goes
 * to initializeBackup. initializeBackup trades the account's server code for a refresh token,
 * saves it with the account name in default shared preferences and sends both to the camera.
 * updateAccessToken later turns that stored refresh token into a new access token. The
 * Authenticator from getAccessTokenAuthenticator calls it when an HTTP response demands
 * authentication and stores the result in accessToken, with this object's monitor guarding that
 * field between renewal and getAccessToken.
 */
package com.google.vr.wally.eva.backup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.PhotosApiConstants;
import com.google.vr.wally.eva.settings.Settings;
import com.google.vr180.common.logging.Log;
import com.squareup.okhttp.Authenticator;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.Proxy;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotosAuthorizationManager {

    /**
     * Shared with BackupRevokeRunnable, which connects and revokes through this same client.
     */
    public final GoogleApiClient googleApiClient;
    /**
     * Written by the authenticator while it holds this object's lock, and read through the
     * synchronized getAccessToken, so readers wait while a renewal is in progress.
     */
    public String accessToken;

    public PhotosAuthorizationManager(Context context) {
        // Asks for email, the append-only and app-created-data read-only Photos scopes, an ID
        // token and a server auth code, all bound to the same key that the token requests send as
        // client_id.
        this.googleApiClient =
                new GoogleApiClient.Builder(context)
                        .addApi(
                                Auth.GOOGLE_SIGN_IN_API,
                                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                        .requestEmail()
                                        .requestScopes(
                                                new Scope("https://www.googleapis.com/auth/photoslibrary.appendonly"),
                                                new Scope("https://www.googleapis.com/auth/photoslibrary.readonly.appcreateddata"))
                                        .requestIdToken(PhotosApiConstants.getKey(PhotosApiConstants.MONKEY))
                                        // Force a code that can be exchanged for a refresh token
                                        .requestServerAuthCode(PhotosApiConstants.getKey(PhotosApiConstants.MONKEY), true)
                                        .build())
                        .build();
    }

    /**
     * Gets refresh token from the access code and client id.
     */
    static String getRefreshToken(String accessCode) throws IOException {
        OkHttpClient client = new OkHttpClient();

        // This is an authorization-code grant: the code from sign-in is posted as a form body
        // together with the client_id and client_secret keys and an empty redirect_uri.
        RequestBody body =
                new FormEncodingBuilder()
                        .add("grant_type", "authorization_code")
                        .add("client_id", PhotosApiConstants.getKey(PhotosApiConstants.MONKEY))
                        .add("client_secret", PhotosApiConstants.getKey(PhotosApiConstants.BANANA))
                        .add("redirect_uri", "")
                        .add("code", accessCode)
                        .build();

        Request request =
                new Request.Builder()
                        .url("https://oauth2.googleapis.com/token")
                        .method("POST", body)
                        .build();

        // The non-success exception thrown inside this try is itself caught by the IOException
        // handler below and wrapped again, so every failure reaches the caller as one IOException
        // type.
        try {
            Response response = client.newCall(request).execute();
            if (response == null || !response.isSuccessful()) {
                throw new IOException(
                        "Get refresh token request failed " + response.code() + " " + response.message());
            }
            String responseAsString = response.body().string();
            JSONObject tokenResponse = new JSONObject(responseAsString);

            // getString throws JSONException when the field is absent, so a reply without
            // refresh_token becomes an IOException rather than a null return.
            return tokenResponse.getString("refresh_token");
        } catch (JSONException e) {
            throw new IOException("Get refresh token request failed: Cannot parse response." + e);
        } catch (IOException e) {
            throw new IOException("Get refresh token request failed. " + e);
        }
    }

    /**
     * Sends a refresh-token grant to tokenServer. The refresh token is read from default shared
     * preferences, so this depends on initializeBackup having stored one, and BackupRevokeRunnable
     * removes it.
     */
    protected static String updateAccessToken(String tokenServer) throws IOException {
        Log.d("PhotosAuthorizationManager", "Updating Access Token");

        OkHttpClient client = new OkHttpClient();

        RequestBody body =
                new FormEncodingBuilder()
                        .add("grant_type", "refresh_token")
                        .add("client_id", PhotosApiConstants.getKey(PhotosApiConstants.MONKEY))
                        .add("client_secret", PhotosApiConstants.getKey(PhotosApiConstants.BANANA))
                        .add("redirect_uri", "")
                        .add(
                                "refresh_token", PreferenceManager.getDefaultSharedPreferences(InstanceMap.get(Settings.class).context).getString("photosRefreshToken", null))
                        .build();

        Request request =
                new Request.Builder()
                        .url(tokenServer)
                        .method("POST", body)
                        .build();

        try {
            Response response = client.newCall(request).execute();
            if (response == null || !response.isSuccessful()) {
                throw new IOException(
                        "Get access token request failed " + response.code() + " " + response.message());
            } else {
                String responseAsString = response.body().string();
                JSONObject tokenResponse = new JSONObject(responseAsString);

                // Only the new access token is returned, and the caller stores it; any other field
                // in the reply is ignored.
                return tokenResponse.getString("access_token");
            }
        } catch (JSONException e) {
            throw new IOException("Get access token request failed: Cannot parse response." + e);
        } catch (IOException e) {
            throw new IOException("Get access token request failed." + e);
        }
    }

    /**
     * Get authorization from google and then enables backups
     */
    public final void initializeBackup(final Camera camera, Intent data, boolean autoBackupEnabled) {
        // The whole exchange runs on the shared background executor because the OkHttp execute
        // call and the camera call are synchronous. Failures are logged and not reported back to
        // the caller.
        InstanceMap.get(BackgroundExecutorProvider.class).executor.execute(
                () -> {
                    try {
                        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                        GoogleSignInAccount account = result.account;
                        if (!result.getStatus().isSuccess() || account == null) {
                            throw new IOException("Sign in failed: " + result.getStatus());
                        }

                        // account.zzanT is sent as the code form field of the authorization-code
                        // exchange.
                        String refreshToken = getRefreshToken(account.zzanT);
                        if (refreshToken == null) {
                            throw new IOException("Authorization failed: received null refresh token.");
                        }

                        Settings settings = InstanceMap.get(Settings.class);
                        String accountName = account.zzanR;
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settings.context);
                        // Preferences are saved before the camera call, so if the camera call
                        // throws, the token stays stored and startRefreshStatus is skipped.
                        preferences.edit().putString("backupAccountName", accountName).apply();
                        preferences.edit().putString("photosRefreshToken", refreshToken).apply();

                        camera.getApiClient().initializeBackup(refreshToken, account.zzanR, autoBackupEnabled);
                        camera.startRefreshStatus();

                    } catch (IOException | CameraApiClient$DaydreamCameraException e) {
                        Log.e("PhotosAuthorizationManager", "Could not get refresh token " + e);
                    }
                });
    }

    /**
     * Build the intent used to launch the Google authorization page
     *
     * @param activity the activity to launch the intent
     */
    public final void startBackupAuthorizationIntentForResult(Activity activity) {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        // The sign-in result comes back to the activity's result handler with request code 17, and
        // its data intent is what initializeBackup expects.
        activity.startActivityForResult(signInIntent, 17);
    }

    public final synchronized String getAccessToken() {
        return accessToken;
    }

    public final Authenticator getAccessTokenAuthenticator() {
        return new Authenticator() {

            @Override
            public Request authenticate(Proxy proxy, Response response) throws IOException {
                synchronized (PhotosAuthorizationManager.this) {
                    Log.i("PhotosAuthorizationManager", "Renewing Access Token");
                    // Counts this response plus every earlier one in the chain. A first challenge
                    // gives 1, the challenge after one renewal gives 2, and a third gives 3, so at
                    // most two renewals are tried per request.
                    int retryCount = 1;
                    Response priorResponse = response;
                    while ((priorResponse = priorResponse.priorResponse()) != null) {
                        retryCount++;
                    }

                    if (retryCount >= 3) {
                        Log.e("PhotosAuthorizationManager",
                                "Renewing Access Token Failed: Reached maximum retry attempts");
                        // Returning null makes OkHttp stop retrying and hand the failed response
                        // to the caller.
                        return null;
                    }

                    // Renewal runs inside the lock, so concurrent challenges refresh one at a time
                    // and getAccessToken waits until the new token is set.
                    PhotosAuthorizationManager.this.accessToken = updateAccessToken("https://oauth2.googleapis.com/token");

                    // Retries the original request with only the Authorization header replaced by
                    // the renewed bearer token.
                    return response
                            .request()
                            .newBuilder()
                            .header("Authorization", "Bearer " + PhotosAuthorizationManager.this.getAccessToken())
                            .build();
                }
            }

            @Override
            public Request authenticateProxy(Proxy proxy, Response response) throws IOException {
                // Proxy challenges are not answered, so a proxy that asks for credentials ends the
                // call.
                return null;
            }
        };
    }
}
