/*
 * Revokes the signed-in account's Photos access and turns backup off. It connects the manager's
 * shared Google API client, revokes sign-in access, deletes the stored account name and refresh
 * token, then tells the camera to disable backup.
 */
package com.google.vr.wally.eva.backup;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.settings.Settings;
import com.google.vr180.common.logging.Log;

import java.io.IOException;

/**
 * Revoke account access from the backup authorization
 */
final class BackupRevokeRunnable implements Runnable {

    private final PhotosAuthorizationManager manager;
    private final Camera camera;

    BackupRevokeRunnable(PhotosAuthorizationManager manager, Camera camera) {
        this.manager = manager;
        this.camera = camera;
    }

    @Override
    public final void run() {
        // blockingConnect blocks the calling thread, so run this on a background thread; if the
        // connection fails, nothing is revoked or cleared.
        ConnectionResult result = manager.googleApiClient.blockingConnect();
        if (!result.isSuccess()) {
            return;
        }

        Auth.GoogleSignInApi.revokeAccess(manager.googleApiClient);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(InstanceMap.get(Settings.class).context);
        preferences.edit().remove("backupAccountName").apply();
        preferences.edit().remove("photosRefreshToken").apply();

        // The local keys are already removed at this point, so a camera failure here is only
        // logged and the cleared preferences are not restored.
        try {
            // Disable backup remotely
            camera.getApiClient().initializeBackup("", "", false);
        } catch (CameraApiClient$DaydreamCameraException | IOException e) {
            Log.e("PhotosAuthorizationManager", "Unable to disable backup " + e);
        }
    }
}
