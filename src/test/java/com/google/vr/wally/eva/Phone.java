package com.google.vr.wally.eva;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInCamera;

/**
 * The start: a console phone. Robolectric is the host: it boots the app from its manifest (the
 * Application class runs), then the phone sends the launcher intent, prints the screen in front and
 * acts on the commands typed on standard input, as a user would. See README.md for the commands.
 * A stand-in camera starts with the phone; {@code camera <verb>} acts on it as a person holding it
 * would, {@code camera #2 <verb>} on a second one: {@code pair} (pairing mode), {@code confirm}
 * (confirm pairing on the camera), {@code advertise} (paired camera nearby), {@code quiet} (stops
 * advertising), {@code drop} / {@code restore} (Bluetooth link), {@code off} (stops the camera),
 * {@code clock <seconds>} (its clock runs that far ahead), {@code hotspot on|off}, {@code dropwifi} /
 * {@code restorewifi} (the phone leaves or comes back into its Wi-Fi range), {@code forget}
 * (a reset on the camera forgets the phone's key), {@code log} (what it was asked, and over what,
 * since the last log).
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

  private static final String APP = "com.google.vr.wally.eva.EvaApplication";

  public static void main(String[] args) {
    try {
      Class.forName(APP);
    } catch (ClassNotFoundException e) {
      System.out.println("The app's start is not built yet: missing class " + APP);
      System.exit(1);
    }
    Result result = JUnitCore.runClasses(Phone.class);
    for (Failure failure : result.getFailures()) {
      System.out.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
  private static final String REQUEST_PERMISSIONS_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
  private static final String REQUEST_PERMISSIONS_RESULTS =
      "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

  private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
  private final List<StandInCamera> cameras = new ArrayList<>();
  private final List<Integer> logsShown = new ArrayList<>();
  private Application app;
  /** The system's permission dialog in front of the app: the request, or null. */
  private Intent permissionRequest;
  /** The last request made through Activity.requestPermissions that was answered. */
  private ShadowActivity.PermissionsRequest answered;

  @Test
  public void run() throws Exception {
    app = RuntimeEnvironment.getApplication();
    camera(1);
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    start(launch);
    settle(1);
    print();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      line = line.trim();
      if (line.isEmpty()) {
        continue;
      }
      System.out.println("> " + line);
      if (line.equals("quit")) {
        break;
      }
      try {
        if (command(line)) {
          settle(1);
          print();
        }
      } catch (RuntimeException e) {
        System.out.println("! " + e);
      }
    }
  }

  /** Runs one command; false where it printed its own answer. */
  private boolean command(String line) throws Exception {
    String[] words = line.split("\\s+", 3);
    switch (words[0]) {
      case "screen":
        return true;
      case "tap":
        View view = find(line.substring(4).trim());
        if (view == null) {
          System.out.println("! nothing on the screen is called " + line.substring(4).trim());
          return false;
        }
        view.performClick();
        return true;
      case "type":
        View field = find(words[1]);
        if (!(field instanceof EditText)) {
          System.out.println("! no text field " + words[1]);
          return false;
        }
        ((EditText) field).setText(words.length > 2 ? words[2] : "");
        return true;
      case "back":
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
          dialog.onBackPressed();
        } else {
          top().onBackPressed();
        }
        return true;
      case "menu":
        MenuItem item = menu().get(line.substring(4).trim());
        if (item == null) {
          System.out.println("! no menu item " + line.substring(4).trim());
          return false;
        }
        top().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        return true;
      case "wait":
        settle(Double.parseDouble(words[1]));
        return true;
      case "camera":
        return cameraCommand(line.substring(6).trim().split("\\s+"));
      case "allow":
      case "deny":
        return answerPermissions(words[0].equals("allow"));
      default:
        System.out.println("! commands: screen, tap <id|text>, type <id> <text>, back, menu <item>,"
            + " wait <seconds>, allow, deny, camera [#n] <verb>, quit");
        return false;
    }
  }

  /** The n-th stand-in camera (from 1), started on first use. */
  private StandInCamera camera(int n) throws Exception {
    while (cameras.size() < n) {
      StandInCamera camera = new StandInCamera(app);
      camera.start();
      cameras.add(camera);
    }
    return cameras.get(n - 1);
  }

  /** Acts on a stand-in camera: {@code [#n] verb}. */
  private boolean cameraCommand(String[] words) throws Exception {
    int n = words[0].startsWith("#") ? Integer.parseInt(words[0].substring(1)) : 1;
    String verb = words[words[0].startsWith("#") ? 1 : 0];
    String value = words[words.length - 1];
    StandInCamera camera = camera(n);
    switch (verb) {
      case "pair":
        camera.advertisePairing();
        break;
      case "confirm":
        camera.confirmPairing();
        break;
      case "advertise":
        camera.advertiseCamera();
        break;
      case "quiet":
        camera.stopAdvertising();
        break;
      case "drop":
        camera.dropBluetooth();
        break;
      case "restore":
        camera.restoreBluetooth();
        break;
      case "off":
        camera.stop();
        break;
      case "clock":
        camera.setClockSkew(Long.parseLong(value) * 1000);
        break;
      case "hotspot":
        camera.setHotspot(value.equals("on"));
        break;
      case "dropwifi":
        camera.dropWifi();
        break;
      case "restorewifi":
        camera.restoreWifi();
        break;
      case "forget":
        camera.forgetPairing();
        break;
      case "log":
        List<String> log = camera.log();
        while (logsShown.size() < n) {
          logsShown.add(0);
        }
        for (String message : log.subList(Math.min(logsShown.get(n - 1), log.size()), log.size())) {
          System.out.println("camera: " + message);
        }
        logsShown.set(n - 1, log.size());
        return false;
      default:
        System.out.println("! camera verbs: pair, confirm, advertise, quiet, drop, restore, off,"
            + " clock <seconds>, hotspot on|off, dropwifi, restorewifi, forget, log");
        return false;
    }
    return true;
  }

  /** Answers the permission dialog as the user would; false when none is open. */
  private boolean answerPermissions(boolean allow) {
    ShadowActivity.PermissionsRequest direct = directPermissionRequest();
    if (permissionRequest == null && direct == null) {
      System.out.println("! no permission dialog");
      return false;
    }
    String[] names = permissionRequest != null
        ? permissionRequest.getStringArrayExtra(REQUEST_PERMISSIONS_NAMES)
        : direct.requestedPermissions;
    int[] results = new int[names.length];
    java.util.Arrays.fill(results, allow ? PERMISSION_GRANTED : PERMISSION_DENIED);
    if (allow) {
      shadowOf(app).grantPermissions(names);
    }
    if (permissionRequest != null) {
      Intent answer = new Intent().putExtra(REQUEST_PERMISSIONS_NAMES, names)
          .putExtra(REQUEST_PERMISSIONS_RESULTS, results);
      shadowOf(top()).receiveResult(permissionRequest, Activity.RESULT_OK, answer);
      permissionRequest = null;
    } else {
      answered = direct;
      top().onRequestPermissionsResult(direct.requestCode, names, results);
    }
    return true;
  }

  private ShadowActivity.PermissionsRequest directPermissionRequest() {
    ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
    return request == answered ? null : request;
  }

  private Activity top() {
    return stack.get(stack.size() - 1).get();
  }

  private void start(Intent intent) {
    if (REQUEST_PERMISSIONS.equals(intent.getAction())) {
      permissionRequest = intent;
      return;
    }
    ComponentName component = intent.getComponent();
    if (component == null) {
      component = intent.resolveActivity(app.getPackageManager());
    }
    if (component == null || !component.getPackageName().equals(app.getPackageName())) {
      System.out.println("(intent for another app: " + intent + ")");
      return;
    }
    try {
      Class<? extends Activity> type =
          Class.forName(component.getClassName()).asSubclass(Activity.class);
      if (!stack.isEmpty()) {
        stack.get(stack.size() - 1).pause().stop();
      }
      stack.add(Robolectric.buildActivity(type, intent).setup());
    } catch (ClassNotFoundException e) {
      System.out.println("(the app starts " + component.getClassName() + ", not built yet)");
    }
  }

  /**
   * Lets the app run for the given seconds of its clock, with its background threads (whose timers,
   * such as the camera's status heartbeat, keep real time).
   */
  private void settle(double seconds) throws InterruptedException {
    long steps = Math.max(10, Math.round(seconds * 10));
    for (long i = 0; i < steps; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000 / steps)));
      Thread.sleep(Math.round(seconds * 1000 / steps));
      follow();
    }
  }

  /** Starts what the app started and closes what it finished. */
  private void follow() {
    for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
      start(intent);
    }
    for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
      startService(intent);
    }
    while (stack.size() > 1 && top().isFinishing()) {
      ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
      Activity below = top();
      if (shadowOf(done.get()).getResultIntent() != null || shadowOf(done.get()).getResultCode() != 0) {
        shadowOf(below).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(),
            shadowOf(done.get()).getResultIntent());
      }
      done.pause().stop().destroy();
      stack.get(stack.size() - 1).restart().start().resume();
    }
  }

  private void startService(Intent intent) {
    ComponentName component = intent.getComponent();
    if (component == null) {
      return;
    }
    try {
      Class<? extends Service> type =
          Class.forName(component.getClassName()).asSubclass(Service.class);
      Robolectric.buildService(type, intent).create().startCommand(0, 1);
    } catch (ClassNotFoundException e) {
      System.out.println("(the app starts " + component.getClassName() + ", not built yet)");
    }
  }

  /** The options menu of the activity in front (with its fragments' items), by title and id name. */
  private java.util.Map<String, MenuItem> menu() {
    java.util.Map<String, MenuItem> items = new java.util.LinkedHashMap<>();
    Menu menu = new RoboMenu(top());
    top().onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
    top().onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
    for (int i = 0; i < menu.size(); i++) {
      MenuItem item = menu.getItem(i);
      if (item.isVisible()) {
        items.put(String.valueOf(item.getTitle()), item);
        String name = idName(item.getItemId());
        if (name != null) {
          items.put(name, item);
        }
      }
    }
    return items;
  }

  private View find(String name) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      View found = find(dialog.getWindow().getDecorView(), name);
      if (found != null) {
        return found;
      }
    }
    return find(top().getWindow().getDecorView(), name);
  }

  private View find(View view, String name) {
    if (!view.isShown()) {
      return null;
    }
    if (name.equals(idName(view.getId()))
        || (view instanceof TextView && name.equalsIgnoreCase(((TextView) view).getText().toString()))) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), name);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private void print() {
    if (stack.isEmpty()) {
      System.out.println("(no screen)");
      return;
    }
    System.out.println("== " + top().getClass().getSimpleName() + " ==");
    print(top().getWindow().getDecorView(), "");
    java.util.Set<String> items = new java.util.LinkedHashSet<>();
    for (MenuItem item : menu().values()) {
      items.add(String.valueOf(item.getTitle()));
    }
    if (!items.isEmpty()) {
      System.out.println("menu: " + String.join(" | ", items));
    }
    ShadowActivity.PermissionsRequest direct = directPermissionRequest();
    if (permissionRequest != null || direct != null) {
      System.out.println("permission dialog: " + String.join(", ", permissionRequest != null
          ? permissionRequest.getStringArrayExtra(REQUEST_PERMISSIONS_NAMES)
          : direct.requestedPermissions) + " (allow | deny)");
    }
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      System.out.println("-- dialog --");
      print(dialog.getWindow().getDecorView(), "");
    }
    if (ShadowToast.getLatestToast() != null) {
      System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
      ShadowToast.reset();
    }
    NotificationManager notifications =
        (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    for (Notification n : shadowOf(notifications).getAllNotifications()) {
      System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
          + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
  }

  private void print(View view, String indent) {
    if (!view.isShown()) {
      return;
    }
    String name = idName(view.getId());
    String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
    String line = indent;
    if (name != null || !text.isEmpty()) {
      line += (name != null ? "#" + name + " " : "") + view.getClass().getSimpleName()
          + (text.isEmpty() ? "" : " \"" + text + "\"")
          + (view.isEnabled() ? "" : " (disabled)")
          + (view instanceof Checkable && ((Checkable) view).isChecked() ? " (checked)" : "");
      System.out.println(line);
      indent += "  ";
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i), indent);
      }
    }
  }

  private String idName(int id) {
    if (id == View.NO_ID || (id >>> 24) != 0x7f) {
      return null;
    }
    try {
      return app.getResources().getResourceEntryName(id);
    } catch (RuntimeException e) {
      return null;
    }
  }
}
