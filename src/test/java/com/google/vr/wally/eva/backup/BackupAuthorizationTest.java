/*
 * Runs the backup sign-in against a local Photos server and a connected camera, with Conscrypt
 * turned off for Robolectric. start sets zze.testAccount to an account parsed from JSON whose
 * serverAuthCode is code-1. The test starts authorization from BackupSettingsActivity and passes
 * the sign-in activity's result to PhotosAuthorizationManager.initializeBackup. It then checks the
 * camera's CONFIGURE requests, the refresh token on the camera and in preferences, and the account
 * name on a newly opened settings screen.
 */
package com.google.vr.wally.eva.backup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.zze;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.ConnectedCamera;
import com.google.vr.wally.eva.camera.CameraIntentHelper;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.CameraBackupApi;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import standin.PhotosServer;

/** Backup sign-in: the account's code becomes a refresh token that the camera receives. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BackupAuthorizationTest {
  private ConnectedCamera connected;
  private final PhotosServer server = new PhotosServer();

  @Before
  public void start() throws Exception {
    connected = new ConnectedCamera();
    server.start();
    zze.testAccount = GoogleSignInAccount.zzbA("{\"email\":\"ana@example.com\",\"serverAuthCode\":"
        + "\"code-1\",\"expirationTime\":\"3600\",\"grantedScopes\":[],\"obfuscatedIdentifier\":\"ana\"}");
  }

  @After
  public void stop() throws Exception {
    // The account is static, so it is cleared here to keep it out of other tests.
    zze.testAccount = null;
    server.stop();
    connected.stop();
  }

  private BackupSettingsActivity openBackupSettings() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackupSettingsActivity.class);
    // Puts the connected camera's id in the intent through CameraIntentHelper, so the settings
    // screen opens for that camera.
    CameraIntentHelper.addCameraExtra(intent, connected.camera.getId());
    return Robolectric.buildActivity(BackupSettingsActivity.class, intent).setup().get();
  }

  private long configurations() {
    // Counts CONFIGURE requests in the device log. Tests compare counts before and after, so
    // configurations sent during pairing do not matter.
    return connected.device.log().stream().filter(line -> line.startsWith("request CONFIGURE ")).count();
  }

  @Test
  public void signInAuthorizesAndCameraReceivesBackupConfiguration() throws Exception {
    // Baseline count, taken before the settings screen opens.
    long configured = configurations();
    BackupSettingsActivity activity = openBackupSettings();
    PhotosAuthorizationManager manager = InstanceMap.get(PhotosAuthorizationManager.class);
    manager.startBackupAuthorizationIntentForResult(activity);
    ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(17, signIn.requestCode);
    // Building the sign-in activity from the captured intent makes it produce the result intent
    // that is passed on below.
    SignInHubActivity chooser =
        Robolectric.buildActivity(SignInHubActivity.class, signIn.intent).setup().get();
    // The result goes back as the flat viewer hands request 17's result on.
    manager.initializeBackup(connected.camera, shadowOf(chooser).getResultIntent(), false);

    // Opening the settings sent nothing; the sign-in configures the camera with the account.
    ConnectedCamera.waitFor(() -> connected.device.backupConfiguration() != null
        && !connected.device.backupConfiguration().getAccountName().isEmpty());
    // Exactly one new CONFIGURE request, sent after the sign-in.
    assertEquals(configured + 1, configurations());
    CameraBackupApi.BackupConfiguration configuration = connected.device.backupConfiguration();
    assertEquals("ana@example.com", configuration.getAccountName());
    // The camera holds the token the server issued for code-1, so the auth code was exchanged at
    // the server rather than passed on as it was.
    assertEquals(server.refreshTokens.get("code-1"), configuration.refreshToken_);
    // The same token is also kept in the default shared preferences under photosRefreshToken.
    assertEquals(configuration.refreshToken_, PreferenceManager
        .getDefaultSharedPreferences(activity).getString("photosRefreshToken", null));

    // The test waits for the camera's status to carry the backup extension before it opens a
    // second settings screen and reads the account name there.
    ConnectedCamera.waitFor(() -> connected.camera.getCachedCameraStatus().hasExtension(CameraBackupApi.backupStatus));
    TextView account = openBackupSettings().findViewById(R.id.backup_account_name);
    assertEquals("ana@example.com", account.getText().toString());
  }
}
