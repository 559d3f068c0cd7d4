package com.google.vr.wally.eva;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.google.vr.wally.eva.camera.CameraDatabase;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.pairing.PairingFlowActivity;
import com.google.vr.wally.eva.settings.Settings;

/**
 * Entry point to Eva.
 *
 * <p>Starts {@link MainActivity} with the same extras and action as the intent that spawned this
 * activity, or {@link PairingFlowActivity} if no camera is paired and the OOBE is not done.
 */
public class StartActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Settings settings = InstanceMap.get(Settings.class);

        // Pairing starts only when no camera is paired and oobeDone is unset or false; either a
        // paired camera or a finished OOBE leads to MainActivity.
        if (InstanceMap.get(CameraDatabase.class).getPairedCameraIds().isEmpty()
                && !PreferenceManager
                        .getDefaultSharedPreferences(settings.context)
                        .getBoolean("oobeDone", false)) {
            startActivityWithSameAction(PairingFlowActivity.class);
        } else {
            startActivityWithSameAction(MainActivity.class);
        }
    }

    private void startActivityWithSameAction(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // Forwards the launching intent's extras and action so the started activity handles the
        // same request.
        intent.putExtras(getIntent());
        intent.setAction(getIntent().getAction());
        startActivity(intent);
    }
}
