/*
 * Checks StartActivity's routing by starting it under Robolectric and reading the first activity
 * it launches. With no stored "oobeDone" flag it forwards to PairingFlowActivity, keeping the
 * launch intent's action and extras. With the flag true in the default preferences it opens
 * MainActivity.
 */
package com.google.vr.wally.eva;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import com.google.vr.wally.eva.pairing.PairingFlowActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher sends a new user to pairing and everyone else to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

  /**
   * setup() takes the activity through create, start and resume before the next started intent is
   * read. If nothing was started this returns null, and the callers' getComponent() throws instead
   * of failing an assertion.
   */
  private static Intent started(Intent launch) {
    StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
    return shadowOf(start).getNextStartedActivity();
  }

  @Test
  public void withoutCameraOrFinishedOobeStartsPairingWithTheLaunchRequest() {
    // The action and extra are arbitrary markers that only need to come through the forwarding
    // unchanged.
    Intent next = started(new Intent("some.ACTION").putExtra("key", "value"));

    assertEquals(PairingFlowActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("some.ACTION", next.getAction());
    assertEquals("value", next.getStringExtra("key"));
  }

  @Test
  public void afterSkippedOobeStartsMain() {
    // commit() writes synchronously, so the flag is stored before started() creates the activity.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit().putBoolean("oobeDone", true).commit();

    assertEquals(MainActivity.class.getName(), started(new Intent()).getComponent().getClassName());
  }
}
