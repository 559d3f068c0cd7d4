/*
 * Connects a camera to Google Photos backup: backupMediaItems either sends a BACKUP_MEDIA request
 * for the given items or, when the cached camera status shows no authorization, starts a Google
 * sign-in activity. The Intent that activity returns goes to initializeBackup. On a background
 * executor, initializeBackup exchanges the account's code for a refresh token through
 * getRefreshToken, saves the account name in shared preferences and sends the token with the
 * decoded client values to the camera as its backup configuration. The client values are kept
 * XOR-encoded in MONKEY and BANANA and are decoded by getKey each time they are needed.
 */
package com.google.vr.wally.eva.backup;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.vr180.common.logging.Log;
import com.google.vr.wally.DaydreamCamera.BackupConfiguration;
import com.google.vr.wally.DaydreamCamera.CameraStatus;
import com.google.vr.wally.DaydreamCamera.DaydreamCameraRequest;
import com.google.vr.wally.DaydreamCamera.DaydreamCameraResponse;
import com.google.vr.wally.DaydreamCamera.Media;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr.wally.eva.settings.Settings;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.internal.Util;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Boilerplate for getting a refresh token for backing up media items to Google Photos.
 */
public final class PhotosApiUtil {
    // OAuth client id and client secret, each character XOR-ed with 0x22 (decoded by getKey).
    public static final int[] MONKEY;
    public static final int[] BANANA;

    static {
        MONKEY = new int[] {123, 109, 119, 112, 125, 97, 110, 107, 103, 108, 118, 125, 107, 102};
        BANANA = new int[] {123, 109, 119, 112, 125, 97, 110, 107, 103, 108, 118, 125, 113, 103, 97, 112, 103, 118};
    }

    /**
     * Backs up the given media items, or prompts the user to authorize uploading to Google Photos
     * if backup is not yet authorized.
     */
    public static void backupMediaItems(
            Activity activity, final Camera camera, final List<Media> mediaItems) {
        // Authorization is read from the cached status only, so a camera that was just configured
        // counts as unauthorized until its status refreshes.
        if (isBackupAuthorized(camera)) {
            // Camera requests block, so the request is built and sent on the shared background
            // executor; the caller returns at once and learns nothing of the outcome.
            InstanceMap.get(BackgroundExecutorProvider.class).executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        CameraApiClient client = camera.getApiClient();
                        DaydreamCameraRequest.Builder request = DaydreamCameraRequest.newBuilder()
                                .setType(DaydreamCameraRequest.RequestType.BACKUP_MEDIA)
                                .setHeader(client.createRequestHeader());
                        // One BackupMediaRequest is added per item, in list order; an empty list
                        // still sends a request with no entries.
                        for (final Media mediaItem : mediaItems) {
                            DaydreamCameraRequest.BackupMediaRequest.Builder mediaRequest =
                                    DaydreamCameraRequest.BackupMediaRequest.newBuilder()
                                            .setFilename(mediaItem.filename_);
                            // Only the first checksum is forwarded; an item with no checksum is
                            // sent by filename alone.
                            if (mediaItem.checksum_.size() > 0) {
                                mediaRequest.setChecksum(mediaItem.checksum_.get(0));
                            }
                            request.addBackupMediaRequest(mediaRequest.build());
                        }
                        DaydreamCameraResponse response = client.endpoint.doRequest(
                                request.build(), PrioritizedThreadPoolExecutor.Priority.PRIORITY_DEFAULT);
                        // A returned response is not yet a success; checkResponseStatus checks it
                        // against the request and throws DaydreamCameraException, which, like
                        // IOException, is only logged here.
                        CameraApiClient.checkResponseStatus(request.build(), response);
                    } catch (IOException | CameraApiClient$DaydreamCameraException e) {
                        Log.e("PhotosApiUtil", "Could not backup file " + e);
                    }
                }
            });
        } else {
            GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(
                    GoogleSignInOptions.DEFAULT_SIGN_IN);
            optionsBuilder.zzaog.add(GoogleSignInOptions.zzanY);
            optionsBuilder.requestScopes(new Scope("https://www.googleapis.com/auth/photoslibrary.appendonly"));
            // The decoded MONKEY value handed to the builder here is the same value that
            // getRefreshToken and initializeBackup later send as the client id.
            String clientKey = getKey(MONKEY);
            optionsBuilder.zzanj = true;
            optionsBuilder.zzank = optionsBuilder.zzbC(clientKey);
            String clientKey2 = getKey(MONKEY);
            optionsBuilder.zzaob = true;
            optionsBuilder.zzank = optionsBuilder.zzbC(clientKey2);
            optionsBuilder.zzaoc = true;
            GoogleSignInOptions gso = optionsBuilder.build();
            GoogleApiClient client = new GoogleApiClient.Builder(activity)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(client);
            // The sign-in result comes back to the activity's onActivityResult with request code
            // 17; that result Intent is what initializeBackup takes as activityResult.
            activity.startActivityForResult(signInIntent, 17 /* requestCode */);
        }
    }

    /**
     * Initializes the backup service on the camera with the result from the authorization flow.
     */
    public static void initializeBackup(
            final Camera camera, final Intent activityResult, final boolean backupOverCellular) {
        // Everything below, including the HTTP token exchange and the camera request, blocks, so
        // it all runs on the background executor and failures are only logged.
        InstanceMap.get(BackgroundExecutorProvider.class).executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    GoogleSignInResult signInResult =
                            Auth.GoogleSignInApi.getSignInResultFromIntent(activityResult);
                    GoogleSignInAccount googleSignInAccount = signInResult.zzaoi;
                    // A failed status and a missing account both become an IOException, so they
                    // share the single log-and-return path below and nothing reaches the camera.
                    if (!signInResult.mStatus.isSuccess() || googleSignInAccount == null) {
                        throw new IOException("Sign in failed: " + signInResult.mStatus);
                    }
                    // The account's zzanT value is what gets exchanged as the authorization code
                    // for a refresh token.
                    String refreshToken = getRefreshToken(googleSignInAccount.zzanT);
                    if (refreshToken == null) {
                        throw new IOException("Authorization failed: received null refresh token.");
                    }
                    Settings settings = InstanceMap.get(Settings.class);
                    // The account name is stored before the camera is configured, so it stays
                    // saved even when the configuration request below fails.
                    PreferenceManager.getDefaultSharedPreferences(settings.context).edit()
                            .putString("backupAccountName", googleSignInAccount.zzanR).apply();
                    CameraApiClient client = camera.getApiClient();
                    // Auto backup is left off and only the LTE flag follows the caller; the camera
                    // gets the refresh token together with the decoded MONKEY and BANANA values.
                    DaydreamCameraRequest.ConfigurationRequest request = DaydreamCameraRequest.ConfigurationRequest.newBuilder()
                            .setBackupConfiguration(BackupConfiguration.newBuilder()
                                    .setRefreshToken(refreshToken)
                                    .setAccountName(googleSignInAccount.zzanR)
                                    .setClientId(getKey(MONKEY))
                                    .setClientSecret(getKey(BANANA))
                                    .setBackupOverLte(backupOverCellular)
                                    .setAutoBackupEnabled(false)
                                    .build())
                            .build();
                    client.doConfigurationRequest(request);
                    // Refreshing status lets the cached CameraStatus pick up the new backup state
                    // that isBackupAuthorized reads.
                    camera.startRefreshStatus();
                } catch (IOException | CameraApiClient$DaydreamCameraException e) {
                    Log.e("PhotosApiUtil", "Could not get refresh token " + e);
                }
            }
        });
    }

    /**
     * Exchanges an authorization code for a refresh token with a form POST to the Google OAuth2
     * token endpoint, blocking on the calling thread. The body is decoded with the charset from
     * its content type, falling back to UTF-8, and the refresh_token field is returned; an
     * unparseable body or a missing field ends as an IOException.
     */
    private static String getRefreshToken(String authUrl) throws IOException {
        OkHttpClient client = new OkHttpClient();
        com.squareup.okhttp.RequestBody body =
                new com.squareup.okhttp.FormEncodingBuilder()
                        .add("grant_type", "authorization_code")
                        .add("client_id", getKey(MONKEY))
                        .add("client_secret", getKey(BANANA))
                        .add("redirect_uri", "")
                        .add("code", authUrl)
                        .build();
        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                .url("https://www.googleapis.com/oauth2/v4/token")
                .method("POST", body)
                .build();
        try {
            com.squareup.okhttp.Response response = client.newCall(request).execute();
            if (response == null || !response.isSuccessful()) {
                // This IOException is caught by the handler below and wrapped again, so its
                // message ends up behind a second prefix.
                throw new IOException("Get refresh token request failed " + response.code() + " " +
                        response.message());
            } else {
                byte[] bytes = response.body().bytes();
                MediaType contentType = response.body().contentType();
                Charset charset =
                        contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8;
                String result = new String(bytes, charset.name());
                 // getString throws JSONException when refresh_token is absent, and the handler
                 // turns that into an IOException.
                 return new JSONObject(result).getString("refresh_token");
            }
        } catch (JSONException e) {
            throw new IOException("Get refresh token request failed: Cannot parse response." + e);
        } catch (IOException e) {
            throw new IOException("Get refresh token request failed. " + e);
        }
    }

    /**
     * Backup is currently not supported on any camera; always returns false.
     */
    public static boolean isBackupSupported(Camera camera) {
        return false;
    }

    /**
     * Returns true if backup is authorized for the current camera.
     */
    public static boolean isBackupAuthorized(Camera camera) {
        // A camera whose status has never been fetched has no cached status and counts as
        // unauthorized.
        CameraStatus status = camera.getCachedCameraStatus();
        if (status == null) {
            return false;
        }
        // An unset backupStatus_ falls back to the default instance, so the bit test below needs
        // no null check.
        CameraStatus.BackupStatus backupStatus = status.backupStatus_ != null ?
                status.backupStatus_ : CameraStatus.BackupStatus.DEFAULT_INSTANCE;
        // Only bit 0 of bitField0_ is tested: 3 & 1 = 1 gives true, 2 & 1 = 0 gives false.
        return (backupStatus.bitField0_ & 1) == 1;
    }

    /**
     * Reverses the encoding of MONKEY and BANANA: each int is XOR-ed with 34 (0x22) and cast to a
     * char, in order, and an empty array gives an empty string. A new string is built on every
     * call and nothing is cached.
     */
    public static String getKey(int[] in) {
        StringBuilder out = new StringBuilder();
        for (int key : in) {
            out.append((char) (key ^ 34));
        }
        return out.toString();
    }
}
