/*
 * Runs the app as an interactive console phone inside one Robolectric test: main runs that test
 * through JUnit, and run() prepares the phone, launches the app and reads commands from standard
 * input. command() and its camera and phone branches change the app or the world around it. Each
 * command that returns true is followed by settle(), which advances the main looper with real time
 * and calls follow() to play the system's part, and then print() writes out the screen in front.
 * The activity stack, running services, cameras, pending permission request and last broadcast
 * radio states are shared fields that start(), follow() and the command handlers read and update
 * in turn.
 */
package com.google.vr.wally.eva;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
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
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import standin.PhoneHardware;
import standin.StandInCamera;
import standin.StandInMediaStore;

/**
 * The start: a console phone. Robolectric is the host: it boots the app from its manifest (the
 * Application class runs), then the phone sends the launcher intent, prints the screen in front and
 * acts on the commands typed on standard input, as a user would. See README.md for the commands.
 * A stand-in camera starts with the phone; {@code camera <verb>} acts on it as a person holding it
 * would, {@code camera #2 <verb>} on a second one: {@code pair} (pairing mode), {@code confirm}
 * (confirm pairing on the camera), {@code advertise} (paired camera nearby), {@code quiet} (stops
 * advertising), {@code drop} / {@code restore} (Bluetooth link), {@code off} (stops the camera), {@code wifi <ssid>
 * [password]} (a Wi-Fi network in the camera's range), {@code battery <percent> [charging]},
 * {@code update <version>} (a newer firmware is published), {@code version} (prints the camera's
 * firmware version). The phone
 * boots as a person's phone is: Bluetooth and location services on; {@code bluetooth on|off} switches
 * its Bluetooth (the system broadcasts each change of the adapter's state), {@code restart} closes
 * every screen and sends the launcher intent again.
 * The phone's media store is {@code standin.StandInMediaStore}: {@code phone photo <name>} leaves a
 * photo in the app's download folder as a finished download does (written, then scanned),
 * {@code phone files} lists that folder, {@code phone account <name>} adds a Google account to the
 * phone as a person does in its system settings, {@code phone youtube} shows the accounts' YouTube
 * broadcasts and streams (the YouTube stand-in's) as their owner sees them on the web,
 * {@code phone token} refreshes the app's messaging token as the system does. A loaded picture prints as {@code (picture WxH)}.
 * {@code downloads}: the system's download manager, which Robolectric's shadow only records,
 * finishes the app's downloads ({@link #finishDownloads}). Camera verbs for media:
 * {@code add <file> [megabytes]} (a photo, or a video), {@code rate <bytes a second>} (media speed).
 * {@code clock <seconds>} (its clock runs that far ahead), {@code hotspot on|off}, {@code dropwifi} /
 * {@code restorewifi} (the phone leaves or comes back into its Wi-Fi range), {@code forget}
 * (a reset on the camera forgets the phone's key), {@code log} (what it was asked, and over what,
 * since the last log).
 * The phone itself has Wi-Fi on (its state broadcast as the system does), 8 GiB free of shared
 * storage and a media store; the services the app starts run as one instance each, and the
 * alarms it sets go off on time.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

  /**
   * Loaded up front only to check that the app is on the class path before the session starts.
   */
  private static final String APP = "com.google.vr.wally.eva.EvaApplication";

  /**
   * Exits 1 when the app's class is missing or the run failed and 0 when the session ended
   * cleanly; failure traces go to standard output.
   */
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

  /**
   * The platform's permission request action and its extras: start() holds this intent instead of
   * opening a screen, and answerPermissions() sends back names and results under these keys.
   */
  private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
  private static final String REQUEST_PERMISSIONS_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
  private static final String REQUEST_PERMISSIONS_RESULTS =
      "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

  /**
   * Activity controllers in start order; the last one is the screen in front, which top(), print()
   * and follow() all go by.
   */
  private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
  /**
   * Camera n sits at index n − 1.
   */
  private final List<StandInCamera> cameras = new ArrayList<>();
  private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends Service>>
      services = new java.util.HashMap<>();
  /**
   * Per camera, how many log lines have been printed so far, so "log" prints only the new ones.
   */
  private final List<Integer> logsShown = new ArrayList<>();
  /**
   * Intents started for a result whose screen has not finished yet; follow() matches a finishing
   * screen's intent against them.
   */
  private final List<Intent> forResult = new ArrayList<>();
  private Application app;
  private StandInMediaStore mediaStore;
  /** The system's permission dialog in front of the app: the request, or null. */
  private Intent permissionRequest;
  /** The phone's Wi-Fi state last broadcast, or null before the first. */
  private Boolean wifiOn;
  /** The last request made through Activity.requestPermissions that was answered. */
  private ShadowActivity.PermissionsRequest answered;
  /**
   * The adapter state last broadcast; follow() compares the adapter with it to send each change
   * once.
   */
  private int bluetoothState;

  @Test
  public void run() throws Exception {
    app = RuntimeEnvironment.getApplication();
    // The phone's own Wi-Fi scan finds no network (Robolectric's answer would be null).
    shadowOf((android.net.wifi.WifiManager) app.getSystemService(Context.WIFI_SERVICE))
        .setScanResults(new ArrayList<>());
    // The adapter is on from boot and recorded as STATE_ON, so the first follow() sends no change
    // broadcast.
    BluetoothAdapter.getDefaultAdapter().enable();
    bluetoothState = BluetoothAdapter.STATE_ON;
    Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE,
        Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    PhoneHardware.install(app);
    org.robolectric.shadows.ShadowAlarmManager.setAutoSchedule(true);
    // Frames come with the phone's clock, not ahead of it: a repeating animation can't hold the
    // main looper's idle (which Robolectric runs when it starts a screen or a service).
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    // The phone's shared storage: 16 GiB in 4 KiB blocks, half of it free.
    org.robolectric.shadows.ShadowStatFs.registerStats(
        android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM)
            .getParentFile(), 4 << 20, 2 << 20, 2 << 20);
    mediaStore = StandInMediaStore.install();
    // Camera 1 starts with the phone, before the launcher intent is sent.
    camera(1);
    // The launcher intent goes through start() like any other, so the first screen sits at the
    // bottom of the stack; one second of settling lets it load before the first print.
    start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    settle(1);
    print();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    // A null line, the end of input, ends the loop; blank lines are skipped and every other line
    // is echoed after "> " so the transcript shows what was typed.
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
        // Only commands that return true get a second of run time and a new print; those that
        // printed their own answer leave the screen unprinted.
        if (command(line)) {
          settle(1);
          print();
        }
      } catch (RuntimeException e) {
        // A runtime failure in one command, such as a missing word or a number that does not
        // parse, is printed after "!" and the session goes on; checked exceptions end the run.
        System.out.println("! " + e);
      }
    }
  }

  /** Runs one command; false where it printed its own answer. */
  private boolean command(String line) throws Exception {
    // At most three words, so the third keeps the rest of the line with its spaces, as type and
    // phone photo need; tap, press, menu and camera cut the rest of the line out themselves.
    String[] words = line.split("\\s+", 3);
    switch (words[0]) {
      case "screen":
        return true;
      case "tap":
        // substring(4) drops "tap" and one space; a popup item is tried first, then a row of an
        // open drop-down list, and only then a view, so a popup item wins over a view with the
        // same text.
        if (tapPopupItem(line.substring(4).trim()) || pickFromList(line.substring(4).trim())) {
          return true;
        }
        View view = find(line.substring(4).trim());
        if (view == null) {
          System.out.println("! nothing on the screen is called " + line.substring(4).trim());
          return false;
        }
        // A finger on a plain label lands on the row or button holding it.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
          if (v.isClickable()) {
            view = v;
            break;
          }
        }
        if (!view.isEnabled()) {
          System.out.println("! " + line.substring(4).trim() + " is disabled: the tap does nothing");
          return false;
        }
        // Example: a 1080×1920 view gets ACTION_DOWN at (540, 960) and ACTION_UP at the same point
        // with an event time 50 ms later; the looper clock is not moved between them.
        if (!view.isClickable()) {
          // A view that reads the finger itself (a viewer's surface) gets a touch down and up.
          long now = SystemClock.uptimeMillis();
          float x = view.getWidth() / 2f;
          float y = view.getHeight() / 2f;
          view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
          view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
          return true;
        }
        view.performClick();
        return true;
      case "press":
        // The long press goes to the matched view itself, with no search for a clickable parent.
        View pressed = find(line.substring(6).trim());
        if (pressed == null) {
          System.out.println("! nothing on the screen is called " + line.substring(6).trim());
          return false;
        }
        pressed.performLongClick();
        return true;
      case "type":
        // words[1] names the field and words[2], the rest of the line, becomes its text; with no
        // third word the field is cleared.
        View field = find(words[1]);
        if (!(field instanceof EditText)) {
          System.out.println("! no text field " + words[1]);
          return false;
        }
        ((EditText) field).setText(words.length > 2 ? words[2] : "");
        return true;
      case "back":
        // Back goes to the first thing open in this order: a showing dialog, a popup menu, an
        // action mode, then the screen in front.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
          dialog.onBackPressed();
        } else if (popup() != null) {
          popup().dismiss();
        } else if (actionMode() != null) {
          actionMode().finish();
        } else {
          top().onBackPressed();
        }
        return true;
      case "menu":
        // Looked up by title or by id name; the item is then dispatched to the same menu that
        // menu() read it from.
        MenuItem item = menu().get(line.substring(4).trim());
        if (item == null) {
          System.out.println("! no menu item " + line.substring(4).trim());
          return false;
        }
        if (popup() != null) {
          PopupMenu popup = popup();
          // Dismissed before its listener runs, as a tap on a popup item closes the popup first.
          popup.dismiss();
          shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        } else if (actionMode() != null) {
          actionMode().getMenu().performIdentifierAction(item.getItemId(), 0);
        } else {
          top().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        }
        return true;
      case "wait":
        // settle() runs the given seconds here and run() adds one more because this returns true:
        // "wait 5" runs about 6 s.
        settle(Double.parseDouble(words[1]));
        return true;
      case "slide": // slide <id> <position>: the user drags the slider there
        android.widget.SeekBar bar = (android.widget.SeekBar) find(words[1]);
        bar.setProgress(Integer.parseInt(words[2]));
        // After setProgress the listener is called once more with fromUser true, as a drag reports
        // it, and with the progress the bar kept after clamping to its range.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, bar.getProgress(), true);
        return true;
      case "camera":
        // substring(6) drops "camera" and one space; the rest is split on whitespace for
        // cameraCommand.
        return cameraCommand(line.substring(6).trim().split("\\s+"));
      case "phone":
        return phoneCommand(words);
      case "allow":
      case "deny":
        return answerPermissions(words[0].equals("allow"));
      case "bluetooth":
        // Any word but "off" turns the adapter on; the change broadcast is sent later by follow().
        if (words.length > 1 && words[1].equals("off")) {
          BluetoothAdapter.getDefaultAdapter().disable();
        } else {
          BluetoothAdapter.getDefaultAdapter().enable();
        }
        return true;
      case "restart":
        // Screens are torn down from the front, each paused, stopped and destroyed, before the
        // launcher intent builds a new stack; services and cameras keep running.
        while (!stack.isEmpty()) {
          stack.remove(stack.size() - 1).pause().stop().destroy();
        }
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return true;
      case "downloads":
        // Failed downloads count as finished along with successful ones.
        System.out.println("(" + finishDownloads(app) + " downloads finished)");
        return true;
      default:
        System.out.println("! commands: screen, tap <id|text>, press <id|text>, type <id> <text>,"
            + " slide <id> <position>, back, menu <item>, wait <seconds>, allow, deny,"
            + " bluetooth on|off, restart, downloads,"
            + " camera [#n] <verb>, phone photo <name>, phone files, phone account <name>,"
            + " phone youtube, phone token, quit");
        return false;
    }
  }

  /** The n-th stand-in camera (from 1), started on first use. */
  private StandInCamera camera(int n) throws Exception {
    // Starts every camera up to n in turn, so "camera #3" also starts camera 2 when it is not
    // running yet.
    while (cameras.size() < n) {
      StandInCamera camera = new StandInCamera(app);
      camera.start();
      cameras.add(camera);
    }
    return cameras.get(n - 1);
  }

  /** Acts on a stand-in camera: {@code [#n] verb}. */
  private boolean cameraCommand(String[] words) throws Exception {
    // "#2 off" gives n 2 with the verb at index 1; without a leading "#" word the first word is
    // the verb and camera 1 is meant.
    int n = words[0].startsWith("#") ? Integer.parseInt(words[0].substring(1)) : 1;
    int at = words[0].startsWith("#") ? 1 : 0;
    String verb = words[at];
    StandInCamera camera = camera(n);
    switch (verb) {
      case "add":
        if (words[at + 1].endsWith(".jpg")) {
          camera.addPhoto(words[at + 1]);
        } else {
          // Videos default to 1 MiB: megabytes << 20 zero bytes with 5000 per megabyte as the
          // length, so "add VID_9.mp4 3" gives 3,145,728 bytes and 15,000.
          int megabytes = words.length > at + 2 ? Integer.parseInt(words[at + 2]) : 1;
          camera.addVideo(words[at + 1], new byte[megabytes << 20], 5000L * megabytes);
        }
        break;
      case "rate":
        camera.setMediaRate(Integer.parseInt(words[at + 1]));
        break;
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
      case "wifi":
        // Without a password the network is added with null.
        camera.addWifiNetwork(words[at + 1], words.length > at + 2 ? words[at + 2] : null, true);
        break;
      case "battery":
        // Only the word "charging" after the percentage marks the battery as charging.
        camera.setBattery(Integer.parseInt(words[at + 1]),
            words.length > at + 2 && words[at + 2].equals("charging"));
        break;
      case "update":
        camera.offerUpdate(words[at + 1]);
        break;
      case "mode":
        // mode, version and log print their answer and return false, so no settle and no screen
        // print follow.
        System.out.println("(camera mode " + camera.captureMode().getActiveCaptureType() + ", white balance "
            + camera.captureMode().getWhiteBalanceMode() + ", ISO " + camera.captureMode().getIsoLevel() + ")");
        return false;
      case "version":
        System.out.println("(camera firmware " + camera.firmwareVersion() + ")");
        return false;
      case "clock":
        // Seconds given, milliseconds passed: "clock 30" sets 30,000.
        camera.setClockSkew(Long.parseLong(words[at + 1]) * 1000);
        break;
      case "hotspot":
        camera.setHotspot(words[at + 1].equals("on"));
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
        // Grows the list with zeros so camera n has a slot; Math.min keeps the start within the
        // log's current size.
        while (logsShown.size() < n) {
          logsShown.add(0);
        }
        for (String message : log.subList(Math.min(logsShown.get(n - 1), log.size()), log.size())) {
          System.out.println("camera: " + message);
        }
        // Records the log's size, so the next "log" starts after these lines.
        logsShown.set(n - 1, log.size());
        return false;
      default:
        System.out.println("! camera verbs: pair, confirm, advertise, quiet, drop, restore, off,"
            + " wifi <ssid> [password], battery <percent> [charging], update <version>, version,"
            + " add <file> [megabytes], rate <bytes per second>, clock <seconds>, hotspot on|off,"
            + " dropwifi, restorewifi, forget, log");
        return false;
    }
    return true;
  }

  /** The phone's own files: {@code photo <name>} (a download's photo), {@code files}; its {@code account <name>}; {@code youtube}. */
  private boolean phoneCommand(String[] words) throws Exception {
    // Every phone command works on the app's download folder from getDownloadDir().
    File dir = ClockSkewProvider$Unknown.getDownloadDir();
    if (words.length == 3 && words[1].equals("photo")) {
      // A 64×32 RGB picture is written as JPEG first and only then scanned, as a finished download
      // leaves its file before the media scan.
      BufferedImage picture = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
      javax.imageio.ImageIO.write(picture, "jpg", new File(dir, words[2]));
      mediaStore.scan(new File(dir, words[2]));
      return true;
    }
    if (words.length == 3 && words[1].equals("account")) {
      // Added under the account type "com.google".
      shadowOf(android.accounts.AccountManager.get(app))
          .addAccount(new android.accounts.Account(words[2], "com.google"));
      return true;
    }
    if (words.length == 2 && words[1].equals("youtube")) {
      for (String line : com.google.api.services.youtube.YouTube.describe()) {
        System.out.println("youtube: " + line);
      }
      // Printed answers return false: no settle and no screen print follow.
      return false;
    }
    if (words.length == 2 && words[1].equals("files")) {
      // Sorted, so the listing comes out in the same order on every run.
      String[] names = dir.list();
      java.util.Arrays.sort(names);
      System.out.println(dir + ": " + String.join(", ", names));
      return false;
    }
    if (words.length == 2 && words[1].equals("token")) {
      // The system refreshes the app's messaging token: Firebase forgets it and tells the app.
      org.robolectric.util.ReflectionHelpers.callStaticMethod(
          com.google.firebase.iid.FirebaseInstanceId.class, "zzbR",
          org.robolectric.util.ReflectionHelpers.ClassParameter.from(Context.class, app));
      org.robolectric.util.ReflectionHelpers.callStaticMethod(
          com.google.firebase.iid.FirebaseInstanceId.class, "zza",
          org.robolectric.util.ReflectionHelpers.ClassParameter.from(Context.class, app),
          org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class,
              "com.google.firebase.INSTANCE_ID_EVENT"));
      return true;
    }
    System.out.println("! phone photo <name> | phone files | phone account <name> | phone youtube"
        + " | phone token");
    return false;
  }

  /**
   * Finishes the app's pending downloads as the system's download manager would: each file is
   * fetched from its address (the devices on this machine sign their own certificates), written to
   * its destination and marked done, and DOWNLOAD_COMPLETE is sent. Returns how many finished.
   */
  public static int finishDownloads(Context context) throws Exception {
    // The shadow only records requests; this method does the fetching itself and sets each
    // request's sizes and status through the shadow.
    ShadowDownloadManager downloads = shadowOf(context.getSystemService(DownloadManager.class));
    SSLContext ssl = SSLContext.getInstance("TLS");
    // The TLS context accepts every certificate chain, and below every host name is accepted too,
    // for HTTPS addresses only; plain HTTP connections are used as opened.
    ssl.init(null, new TrustManager[] {new X509TrustManager() {
      @Override public void checkClientTrusted(X509Certificate[] chain, String authType) {}
      @Override public void checkServerTrusted(X509Certificate[] chain, String authType) {}
      @Override public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
    }}, null);
    int finished = 0;
    // Ids are tried from 0 upward, skipping ids with no request, until as many requests as the
    // shadow holds have been seen; for example, with requests at ids 0, 1 and 2 and 0 already
    // successful, all three are visited and two are fetched.
    for (long id = 0, seen = 0; seen < downloads.getRequestCount(); id++) {
      DownloadManager.Request request = downloads.getRequest(id);
      if (request == null) {
        continue;
      }
      seen++;
      ShadowDownloadManager.ShadowRequest download = shadowOf(request);
      // Successful and failed requests are skipped, so a second call fetches only what is still
      // pending.
      if (download.getStatus() == DownloadManager.STATUS_SUCCESSFUL
          || download.getStatus() == DownloadManager.STATUS_FAILED) {
        continue;
      }
      HttpURLConnection connection =
          (HttpURLConnection) new URL(download.getUri().toString()).openConnection();
      if (connection instanceof HttpsURLConnection) {
        ((HttpsURLConnection) connection).setSSLSocketFactory(ssl.getSocketFactory());
        ((HttpsURLConnection) connection).setHostnameVerifier((host, session) -> true);
      }
      try (InputStream in = connection.getInputStream()) {
        File file = new File(download.getDestination().getPath());
        // The parent folder is created first, since the destination's folder may not exist yet.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), in.readAllBytes());
        // Total size and bytes so far are both the written length, so the download reads as
        // complete.
        download.setTotalSize(file.length());
        download.setBytesSoFar(file.length());
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
      } catch (java.io.IOException e) {
        // An I/O failure marks the download failed, but it still counts and still gets the
        // broadcast below.
        download.setStatus(DownloadManager.STATUS_FAILED);
      }
      // Sent only to the app's own package with the request id, for failed downloads as well.
      context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
          .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id).setPackage(context.getPackageName()));
      finished++;
    }
    return finished;
  }

  /** Answers the permission dialog as the user would; false when none is open. */
  private boolean answerPermissions(boolean allow) {
    // A pending intent-based dialog comes first: its names are used whenever one is held.
    ShadowActivity.PermissionsRequest direct = directPermissionRequest();
    if (permissionRequest == null && direct == null) {
      System.out.println("! no permission dialog");
      return false;
    }
    String[] names = permissionRequest != null
        ? permissionRequest.getStringArrayExtra(REQUEST_PERMISSIONS_NAMES)
        : direct.requestedPermissions;
    int[] results = new int[names.length];
    // Every permission in the request gets the same answer.
    java.util.Arrays.fill(results, allow ? PERMISSION_GRANTED : PERMISSION_DENIED);
    if (allow) {
      // Granting on the application makes later permission checks pass; a denial grants nothing
      // and revokes nothing.
      shadowOf(app).grantPermissions(names);
    }
    // Activity.requestPermissions both records the request and starts the dialog's intent.
    answered = direct != null ? direct : answered;
    if (permissionRequest != null) {
      Intent answer = new Intent().putExtra(REQUEST_PERMISSIONS_NAMES, names)
          .putExtra(REQUEST_PERMISSIONS_RESULTS, results);
      // The answer comes back as an activity result on the screen in front, with RESULT_OK and the
      // names and results under the platform's extra keys; the held request is then cleared.
      shadowOf(top()).receiveResult(permissionRequest, Activity.RESULT_OK, answer);
      permissionRequest = null;
    } else {
      top().onRequestPermissionsResult(direct.requestCode, names, results);
    }
    answered = direct != null ? direct : answered;
    return true;
  }

  /**
   * The shadow keeps the last request made, and it counts as open only while it is not the one
   * answered, compared by identity; as answered is set before the app hears the answer, a request
   * the app makes from its callback shows as a new dialog.
   */
  private ShadowActivity.PermissionsRequest directPermissionRequest() {
    ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
    return request == answered ? null : request;
  }

  /**
   * Throws when the stack is empty.
   */
  private Activity top() {
    return stack.get(stack.size() - 1).get();
  }

  private void start(Intent intent) {
    // The permission request is held for allow or deny, and no screen is built for it.
    if (REQUEST_PERMISSIONS.equals(intent.getAction())) {
      permissionRequest = intent;
      return;
    }
    ComponentName component = intent.getComponent();
    if (component == null) {
      // An implicit intent is resolved through the package manager; a null result or another
      // package's component means the intent leaves the app.
      component = intent.resolveActivity(app.getPackageManager());
    }
    if (component == null || !component.getPackageName().equals(app.getPackageName())) {
      System.out.println("(intent for another app: " + intent + ")");
      // Of such an intent only the extras holding a List are printed, one per line.
      for (String key : intent.getExtras() == null ? java.util.Set.<String>of() : intent.getExtras().keySet()) {
        if (intent.getExtras().get(key) instanceof List) {
          System.out.println("  " + key + ": " + intent.getExtras().get(key));
        }
      }
      return;
    }
    try {
      Class<? extends Activity> type =
          Class.forName(component.getClassName()).asSubclass(Activity.class);
      if (!stack.isEmpty()) {
        // The screen in front is paused and stopped before the new one is built and resumed by
        // setup().
        Activity left = stack.get(stack.size() - 1).pause().stop().get();
        // The system finishes a noHistory activity that the user leaves.
        if ((app.getPackageManager().getActivityInfo(left.getComponentName(), 0).flags
            & ActivityInfo.FLAG_NO_HISTORY) != 0) {
          // Once finished, it is removed and destroyed by follow(), which drops finishing screens
          // behind the front one.
          left.finish();
        }
      }
      // setup() runs create, start and resume, making this screen the new top.
      stack.add(Robolectric.buildActivity(type, intent).setup());
    } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
      // Also reached when the package manager has no activity info for the screen being left.
      System.out.println("(the app starts " + component.getClassName() + ", not built yet)");
    }
  }

  /**
   * Lets the app run for the given seconds of its clock, with its background threads: the main
   * looper's clock keeps pace with the real one, which the background work (timeouts) goes by.
   */
  private void settle(double seconds) throws InterruptedException {
    // At least 10 steps, about 100 ms each from one second up: settle(1) takes 10 steps of 100 ms,
    // settle(0.5) 10 of 50 ms and settle(3) 30 of 100 ms.
    long steps = Math.max(10, Math.round(seconds * 10));
    long start = System.currentTimeMillis();
    for (long i = 1; i <= steps; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000 / steps)));
      // Sleeps until step i's real deadline counted from start, not a fixed time per step, so time
      // spent idling and in follow() does not add up into drift; the sleep is at least 1 ms.
      Thread.sleep(Math.max(1, start + Math.round(seconds * 1000 * i / steps) - System.currentTimeMillis()));
      // The system's part runs after every step, so broadcasts, new screens and services follow
      // within about one step of the app asking.
      follow();
    }
  }

  /** Broadcasts the adapter's and Wi-Fi's state changes as the system does, starts what the app
   * started, closes what it finished. */
  private void follow() {
    int state = BluetoothAdapter.getDefaultAdapter().getState();
    if (state != bluetoothState) {
      // The assignment inside putExtra updates bluetoothState while the broadcast is built, so
      // each change is sent once with its previous state.
      app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
          .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, bluetoothState)
          .putExtra(BluetoothAdapter.EXTRA_STATE, bluetoothState = state));
    }
    boolean wifi = app.getSystemService(WifiManager.class).isWifiEnabled();
    // Sent sticky on the first call and on every change, so receivers registered later see the
    // current state.
    if (wifiOn == null || wifi != wifiOn) {
      wifiOn = wifi;
      app.sendStickyBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(
          WifiManager.EXTRA_WIFI_STATE, wifi ? WifiManager.WIFI_STATE_ENABLED : WifiManager.WIFI_STATE_DISABLED));
    }
    // Those started for a result report their end to the screen that started them.
    for (ShadowActivity.IntentForResult started; !stack.isEmpty()
        && (started = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
      // Each for-result start is taken from the front screen's record and kept; when a screen
      // whose intent equals it finishes, its result is sent back to the screen below.
      forResult.add(started.intent);
    }
    // Activities the app started go through start() one by one, which can push several screens in
    // one pass.
    for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
      start(intent);
    }
    // Service starts are handed out after activity starts in each pass.
    for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
      startService(intent);
    }
    // The system shows the window of the screen in front and hides those behind it.
    for (int i = 0; i < stack.size(); i++) {
      // The decor view's parent is the window's root; its mAppVisible flag is read by reflection,
      // and dispatchAppVisibility is called only when the flag differs from whether this is the
      // front screen.
      Object window = stack.get(i).get().getWindow().getDecorView().getParent();
      // Boxed, so equals can compare it with the reflected field value.
      Boolean front = i == stack.size() - 1;
      if (window != null
          && !front.equals(org.robolectric.util.ReflectionHelpers.getField(window, "mAppVisible"))) {
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(window, "dispatchAppVisibility",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, front));
      }
    }
    // Walks down from just below the top, so removing one does not shift the indexes still to
    // visit.
    for (int i = stack.size() - 2; i >= 0; i--) {
      if (stack.get(i).get().isFinishing()) {
        stack.remove(i).destroy(); // Finished behind the screen in front (stopped already).
      }
    }
    // Repeats while the newly exposed screen is finishing too, popping several screens in one
    // pass.
    while (!stack.isEmpty() && top().isFinishing()) {
      ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
      done.pause().stop().destroy();
      if (!stack.isEmpty()) {
        // The result goes back only when the finished screen was started for a result, matched
        // with filterEquals, which ignores extras.
        if (forResult.removeIf(intent -> intent.filterEquals(done.getIntent()))) {
          shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(),
              shadowOf(done.get()).getResultIntent());
        }
        // The screen now in front is restarted, started and resumed.
        stack.get(stack.size() - 1).restart().start().resume();
      }
    }
  }

  private void startService(Intent intent) {
    ComponentName component = intent.getComponent();
    if (component == null) {
      // An implicit intent goes to the service whose intent filter takes it.
      android.content.pm.ResolveInfo found = app.getPackageManager().resolveService(intent, 0);
      // An intent that no service takes is dropped without a message.
      if (found == null) {
        return;
      }
      component = new ComponentName(found.serviceInfo.packageName, found.serviceInfo.name);
    }
    try {
      org.robolectric.android.controller.ServiceController<? extends Service> running =
          services.get(component.getClassName());
      // A service that stopped itself is destroyed here, and the start below builds a new
      // instance.
      if (running != null && shadowOf(running.get()).isStoppedBySelf()) {
        running.destroy();
        running = null;
      }
      if (running == null) {
        Class<? extends Service> type =
            Class.forName(component.getClassName()).asSubclass(Service.class);
        running = Robolectric.buildService(type, intent).create();
        services.put(component.getClassName(), running);
      }
      // Every start command has flags 0 and start id 1.
      running.withIntent(intent).startCommand(0, 1);
    } catch (ClassNotFoundException e) {
      System.out.println("(the app starts " + component.getClassName() + ", not built yet)");
    }
  }

  /** Picks the item with that title from the open popup menu; false when there is none. */
  private boolean tapPopupItem(String title) {
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    if (popup == null || !shadowOf(popup).isShowing()) {
      return false;
    }
    for (int i = 0; i < popup.getMenu().size(); i++) {
      MenuItem item = popup.getMenu().getItem(i);
      // Titles are matched ignoring case, and only visible items count; the first match wins.
      if (item.isVisible() && title.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
        popup.dismiss();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        return true;
      }
    }
    return false;
  }

  /** The pop-up menu open over the screen, or null. */
  private PopupMenu popup() {
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    return popup != null && shadowOf(popup).isShowing() ? popup : null;
  }

  /** The action mode over the activity in front (its contextual bar), or null. */
  private android.view.ActionMode actionMode() {
    // The decor view's mPrimaryActionMode field is read by reflection; it is null when no action
    // mode is open.
    return org.robolectric.util.ReflectionHelpers.getField(
        top().getWindow().getDecorView(), "mPrimaryActionMode");
  }

  /** The open pop-up menu, or the action mode's, or the options menu of the activity in front (with its fragments' items), by title and id name. */
  private java.util.Map<String, MenuItem> menu() {
    java.util.Map<String, MenuItem> items = new java.util.LinkedHashMap<>();
    // The source follows the same order as back: popup, then action mode, then a fresh RoboMenu
    // for the options menu.
    Menu menu = popup() != null ? popup().getMenu()
        : actionMode() != null ? actionMode().getMenu() : new RoboMenu(top());
    if (menu instanceof RoboMenu) {
      // Only a fresh RoboMenu is filled, by the same create and prepare calls that come before the
      // options menu is shown.
      top().onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
      top().onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
    }
    for (int i = 0; i < menu.size(); i++) {
      MenuItem item = menu.getItem(i);
      if (item.isVisible()) {
        // Each visible item is stored under its title and under its id name, so "menu Settings"
        // and "menu action_settings" find the same item; of two items with the same title, the
        // later one wins.
        items.put(String.valueOf(item.getTitle()), item);
        String name = idName(item.getItemId());
        if (name != null) {
          items.put(name, item);
        }
      }
    }
    return items;
  }

  /** The drop-down list open in front (a spinner's), or null. */
  private ListPopupWindow openList() {
    ListPopupWindow list = shadowOf(app).getLatestListPopupWindow();
    return list != null && list.isShowing() ? list : null;
  }

  /** The texts of a drop-down list's rows, as the list shows them. */
  private List<String> rows(ListPopupWindow list) {
    List<String> rows = new ArrayList<>();
    ListAdapter adapter = list.getListView().getAdapter();
    // getView with no recycled view builds each row anew; its texts are joined by spaces, so a row
    // with labels "A" and "B" reads "A B".
    for (int i = 0; i < adapter.getCount(); i++) {
      List<String> texts = new ArrayList<>();
      texts(adapter.getView(i, null, list.getListView()), texts);
      rows.add(String.join(" ", texts));
    }
    return rows;
  }

  private void texts(View view, List<String> texts) {
    // Empty TextViews are skipped; the walk is pre-order, so a row's texts come in layout order.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      texts(((ViewGroup) view).getChildAt(i), texts);
    }
  }

  /** Taps the row of the open drop-down list that shows the text; false when none does. */
  private boolean pickFromList(String name) {
    ListPopupWindow list = openList();
    int row = list == null ? -1 : rows(list).indexOf(name);
    // The row text must match exactly, case included; the first matching row is clicked.
    return row >= 0 && list.performItemClick(row);
  }

  /** The view with that id name or text; {@code name#n} is the n-th of them (from 1). */
  private View find(String name) {
    int nth = 1;
    // (.+) is greedy, so "Save#2" means the second view called Save and "a#b#2" the second view
    // called "a#b"; with no suffix the first is meant.
    java.util.regex.Matcher numbered = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(name);
    if (numbered.matches()) {
      name = numbered.group(1);
      nth = Integer.parseInt(numbered.group(2));
    }
    List<View> found = new ArrayList<>();
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      // A showing dialog's views are collected first, so its buttons come before same-named views
      // on the screen behind it.
      find(dialog.getWindow().getDecorView(), name, found);
    }
    find(top().getWindow().getDecorView(), name, found);
    // A number beyond the matches found returns null.
    return found.size() < nth ? null : found.get(nth - 1);
  }

  private void find(View view, String name, List<View> found) {
    // A hidden view and its whole subtree are skipped, so only what the user can see is matched.
    if (!view.isShown()) {
      return;
    }
    // Id names must match exactly, texts only ignoring case.
    if (name.equals(idName(view.getId()))
        || (view instanceof TextView && name.equalsIgnoreCase(((TextView) view).getText().toString()))) {
      found.add(view);
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        find(group.getChildAt(i), name, found);
      }
    }
  }

  private void print() {
    if (stack.isEmpty()) {
      System.out.println("(no screen)");
      return;
    }
    // The header names the front screen's class and, when it has one, the Uri in its intent, such
    // as the item a viewer shows.
    Uri shown = top().getIntent().getData();
    System.out.println("== " + top().getClass().getSimpleName() + (shown != null ? " " + shown : "") + " ==");
    print(top().getWindow().getDecorView(), "");
    // Titles go into a set because menu() holds each item under both its title and its id name.
    java.util.Set<String> items = new java.util.LinkedHashSet<>();
    for (MenuItem item : menu().values()) {
      items.add(String.valueOf(item.getTitle()));
    }
    if (!items.isEmpty()) {
      System.out.println("menu: " + String.join(" | ", items));
    }
    // Lists the pending permissions together with the two commands that answer them.
    ShadowActivity.PermissionsRequest direct = directPermissionRequest();
    if (permissionRequest != null || direct != null) {
      System.out.println("permission dialog: " + String.join(", ", permissionRequest != null
          ? permissionRequest.getStringArrayExtra(REQUEST_PERMISSIONS_NAMES)
          : direct.requestedPermissions) + " (allow | deny)");
    }
    if (openList() != null) {
      System.out.println("-- list -- " + String.join(" | ", rows(openList())));
    }
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    if (popup != null && shadowOf(popup).isShowing()) {
      List<String> titles = new ArrayList<>();
      for (int i = 0; i < popup.getMenu().size(); i++) {
        if (popup.getMenu().getItem(i).isVisible()) {
          titles.add(String.valueOf(popup.getMenu().getItem(i).getTitle()));
        }
      }
      System.out.println("popup: " + String.join(" | ", titles));
    }
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      System.out.println("-- dialog --");
      print(dialog.getWindow().getDecorView(), "");
    }
    if (ShadowToast.getLatestToast() != null) {
      System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
      // Reset after printing, so each toast appears in one print only; notifications, in contrast,
      // are listed on every print while posted.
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
    // Only views with an id name or text get a line and add indentation, as in "#battery_info
    // TextView \"64%\""; other views are passed through, and their children print at the same
    // depth.
    if (name != null || !text.isEmpty()) {
      line += (name != null ? "#" + name + " " : "") + view.getClass().getSimpleName()
          + (text.isEmpty() ? "" : " \"" + text + "\"")
          + (view.isEnabled() ? "" : " (disabled)")
          + (view instanceof Checkable && ((Checkable) view).isChecked() ? " (checked)" : "")
          + picture(view);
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

  /** " (picture WxH)" for an image view showing a loaded bitmap. */
  private static String picture(View view) {
    if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
      android.graphics.Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
      if (bitmap != null) {
        return " (picture " + bitmap.getWidth() + "x" + bitmap.getHeight() + ")";
      }
    }
    return "";
  }

  private String idName(int id) {
    // Only ids whose top byte is 0x7f, the app's own resources, get a name; NO_ID, framework ids
    // and generated ids give null.
    if (id == View.NO_ID || (id >>> 24) != 0x7f) {
      return null;
    }
    try {
      return app.getResources().getResourceEntryName(id);
    } catch (RuntimeException e) {
      // An id with no resource entry throws on lookup and gives null too.
      return null;
    }
  }
}
