/*
 * Logs one EVA_APPLICATION event through EvaServerLogger and then reads the same builder it passed
 * in. The test therefore relies on log filling in that builder rather than a copy of it.
 */
package com.google.vr.wally.eva.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.google.common.logging.Vr$VREvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's analytics logger: each logged event is sent with the app it came from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EvaServerLoggerTest {
  @Test
  public void loggedEventCarriesTheApp() {
    Context context = RuntimeEnvironment.getApplication();
    Vr$VREvent.Builder event = Vr$VREvent.newBuilder();

    new EvaServerLogger(context).log(Vr$VREvent.EventType.EVA_APPLICATION, event);

    // The expected value is the application's own package name, so the test holds whatever package
    // Robolectric assigns.
    assertEquals(context.getPackageName(), event.getApplication().getPackageName());
  }
}
