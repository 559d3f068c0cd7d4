/*
 * Gathers static helpers used across the app: MIME-type tests, file and directory naming for
 * caches and downloads, encoding of camera media and camera ids into vr_camera Uris, permission
 * checks and requests, protobuf settings stored in shared preferences, capture-mode lookups from
 * camera status, Wifi and HTTP reachability checks, and small view and animation utilities. Uri
 * and id strings use URL-safe, unpadded, unwrapped base64, so remoteMediaUri and getMedia or
 * getCameraId read back each other's output only while both sides use BASE64_FLAGS. Cache and
 * download locations are built through getDirectory, which creates a missing directory on first
 * access. The class also acts as the number-to-value map for EvaInternal$WifiDemandSource, and
 * apart from constants it keeps no shared state.
 */
package com.google.vr.wally;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.constraint.solver.SolverVariable$Type;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.base.Stopwatch;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.vr.eva.R;
import com.google.vr180.CameraPairingApi$CameraId;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.logging.Logger;
import com.google.vr.wally.DaydreamCamera$CameraStatus.StorageStatus;
import com.google.vr.wally.DaydreamCamera$CameraStatus.StorageStatus.SdCardStatus;
import com.google.vr180.common.media.MediaStoreUtil;
import com.google.vr180.common.crypto.CryptoUtilities;
import com.google.vr180.common.wifi.WifiNetworkManager$WifiConfigurationException;
import com.google.vr180.common.wifi.WifiNetworkManager$WifiDisabledException;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.capture.ViewfinderManager;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.TransitionHelper$1;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.communication.wifi.HttpApiEndpoint;
import com.google.vr.wally.eva.communication.wifi.HttpConnectionInfo;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.IceCandidate;

import rx.Completable;
import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Eva helpers for settings, camera media, storage, permissions and UI.
 */
public class EvaSettings implements Internal.EnumLiteMap {
  /**
   * Subdirectory names resolved through getDirectory: the first two under the app cache dir, the
   * update cache under the app-specific external files dir, and VR180 under DCIM.
   */
  private static final String REMOTE_CACHE_DIR = "remote_cache";
  private static final String THUMBNAIL_CACHE_DIR = "thumbnails";
  private static final String CAMERA_UPDATE_DOWNLOAD_DIR = "update_cache";
  private static final String DOWNLOAD_DIR = "VR180";
  /**
   * Suffix of the hidden temp path built by getDownloadTempFilePath, which also puts a dot in
   * front of the name.
   */
  private static final String DOWNLOAD_TEMP_EXT = ".downloading";

  /**
   * Matches on the MIME prefix alone, so any video subtype counts; a null type counts as neither
   * video nor photo.
   */
  public static boolean isVideo(String mimeType) {
    return (mimeType != null) && mimeType.startsWith("video/");
  }

  public static boolean isPhoto(String mimeType) {
    return (mimeType != null) && mimeType.startsWith("image/");
  }

  /**
   * The type is derived from the media's filename through MediaStoreUtil, not from the file's
   * contents.
   */
  public static boolean isVideo(DaydreamCamera$Media media) {
    return isVideo(MediaStoreUtil.getMimeType(media.filename_));
  }

  public static boolean isPhoto(DaydreamCamera$Media media) {
    return isPhoto(MediaStoreUtil.getMimeType(media.filename_));
  }

  /** Format video resolution profile. */
  public static String formatFrameSize(DaydreamCamera$FrameSize frameSize) {
    // Width first, then height, with spaces around the x, for example "3840 x 2160" for a 3840 by
    // 2160 frame.
    return frameSize.frameWidth_ + " x " + frameSize.frameHeight_;
  }

  /** AppCompatActivity extension method to hide status bar. */
  public static void hideStatusBar(AppCompatActivity activity) {
    // set the proper flags to enter immersive mode.
    int hideFlags =
        View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    // LAYOUT_FULLSCREEN and LAYOUT_STABLE keep the content laid out under the status bar, so
    // hiding it doesn't resize the content; unlike hideSystemUi, the navigation bar stays shown.
    activity.getWindow().getDecorView().setSystemUiVisibility(hideFlags);
  }

  /** AppCompatActivity extension method to hide system bar. */
  public static void hideSystemUi(AppCompatActivity activity) {
    int hideFlags =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    // Adds the two navigation flags to those of hideStatusBar, so both bars hide and the content
    // is laid out as if neither bar were present.
    activity.getWindow().getDecorView().setSystemUiVisibility(hideFlags);
  }

  public static void showStatusBar(AppCompatActivity activity) {
    // setSystemUiVisibility replaces every earlier flag, so leaving out FULLSCREEN is what brings
    // the status bar back.
    int showFlags =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    // Set the content to appear under the system bars so that the
    // content doesn't resize when the system bars hide and show.
    activity.getWindow().getDecorView().setSystemUiVisibility(showFlags);
  }

  public static void showSystemUi(AppCompatActivity activity) {
    // Same as showStatusBar, but also keeps LAYOUT_HIDE_NAVIGATION, so the content stays laid out
    // under the navigation bar while that bar is visible.
    int showFlags =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    // Set the content to appear under the system bars so that the
    // content doesn't resize when the system bars hide and show.
    activity.getWindow().getDecorView().setSystemUiVisibility(showFlags);
  }

  public static int getNavigationBarHeight(Context context) {
    String packageName = "android";
    String resourceName = "navigation_bar_height";
    // Looks up the platform's own dimension by name; getIdentifier returns 0 when no such resource
    // exists, and the height is then reported as 0.
    int resourceId = context.getResources().getIdentifier(resourceName, "dimen", packageName);
    return (resourceId > 0) ? context.getResources().getDimensionPixelSize(resourceId) : 0;
  }

  public static String getDescription(Context context, DaydreamCamera$Media media) {
    // The timestamp is read as milliseconds since the epoch and formatted in the default locale's
    // medium date style.
    String date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(media.timestamp_));
    // Produces the localized video or photo label, a space, then the date.
    return (isVideo(media) ? context.getString(R.string.media_video_description)
        : context.getString(R.string.media_photo_description)) + " " + date;
  }

  /**
   * Shows a storage warning in the viewfinder. Returns true if a warning was shown.
   */
  public static boolean maybeDisplayStorageWarningCaptureView(StorageStatus storageStatus, ViewfinderManager viewfinderManager) {
    // Storage state values start at 1.
    switch (getStorageState(storageStatus) - 1) {
      // The switch subtracts 1, so cases 0 to 3 handle storage states 1 to 4; any other state
      // returns false and leaves the viewfinder untouched.
      case 0:
        viewfinderManager.setStorageView(R.string.sd_card_full,
            R.drawable.quantum_ic_sd_storage_grey600_24);
        return true;

      case 1:
        viewfinderManager.setStorageView(R.string.sd_card_needed,
            R.drawable.quantum_ic_sd_storage_grey600_24);
        return true;

      case 2:
        viewfinderManager.setStorageView(R.string.sd_card_error,
            R.drawable.quantum_ic_sd_storage_grey600_24);
        return true;

      // This is the only warning about the camera's internal storage, so it uses the camera icon
      // instead of the SD card icon.
      case 3:
        viewfinderManager.setStorageView(R.string.camera_storage_low_error,
            R.drawable.quantum_ic_photo_camera_grey600_24);
        return true;

      default:
        return false;
    }
  }

  /**
   * Returns one of the SolverVariable$Type storage constants, which
   * maybeDisplayStorageWarningCaptureView turns into a message.
   */
  public static int getStorageState(StorageStatus storageStatus) {
    // Get the SD card status.
    SdCardStatus sdCardStatus = SdCardStatus.forNumber(storageStatus.cardStatus_);
    // An unrecognised card status number falls back to UNKNOWN, which matches none of the branches
    // below and so ends as OK.
    if (sdCardStatus == null) {
      sdCardStatus = SdCardStatus.UNKNOWN_SD_CARD_STATUS;
    }

    // Storage counts as low when the camera flags its error threshold, or when freeSpace_ is under
    // 5000000; for example 4999999 is low and 5000000 is not.
    boolean storageLow =
        storageStatus.freeSpaceBelowErrorThreshold_
            || (storageStatus.freeSpace_ < 5000000L);

    // The order matters here. A missing card with zero total space must report that a card is
    // needed before the low-space test, which would otherwise report the camera's storage as full.
    if ((sdCardStatus == SdCardStatus.MISSING) && (storageStatus.totalSpace_ == 0)) {
      return SolverVariable$Type.SD_CARD_NEEDED;
    } else if ((sdCardStatus == SdCardStatus.MISSING) && storageLow) {
      // With the card missing but some total space left, low space is reported as the camera's own
      // storage being full.
      return SolverVariable$Type.CAMERA_STORAGE_FULL;
    } else if ((sdCardStatus == SdCardStatus.OK) && storageLow) {
      // With a working card, the low-space flag reports the card as full.
      return SolverVariable$Type.SD_CARD_FULL;
    } else if (sdCardStatus == SdCardStatus.ERROR) {
      // ERROR is reported whatever the free space is; a working card with enough room falls
      // through to OK.
      return SolverVariable$Type.SD_CARD_ERROR;
    }

    return SolverVariable$Type.OK;
  }

  /**
   * The prefixes keep remote and local thumbnails in separate key spaces, so a camera filename
   * can't collide with a local path.
   */
  public static String getThumbnailCacheKeyForRemoteFile(DaydreamCamera$Media media) {
    return "remote_" + getNormalizedFilename(media);
  }

  public static String getThumbnailCacheKeyForLocalFile(String mediaPath) {
    return "local_" + mediaPath;
  }

  /**
   * Gets {@link DaydreamCamera$Media} encoded in the path of the Uri.
   *
   * <p>The path is base64-url encoded so it can contain any restricted characters. See
   * {@link #getCameraId(Uri)} for the camera encoded in the 'authority'.
   */
  public static DaydreamCamera$Media getMedia(Uri remoteUri) {
    // Decodes the path with the same flags that getMediaString used; a parse failure or missing
    // required field is logged and rethrown as IllegalArgumentException.
    try {
      byte[] mediaBytes = Base64.decode(remoteUri.getPath(), BASE64_FLAGS);
      GeneratedMessageLite message =
          DaydreamCamera$Media.DEFAULT_INSTANCE.getParserForType().parseFrom(mediaBytes);
      checkInitialized(message);
      return (DaydreamCamera$Media) message;
    } catch (InvalidProtocolBufferException e) {
      Log.e("MediaUri", "Invalid remote uri: " + remoteUri);
      throw new IllegalArgumentException("Invalid remote uri: " + remoteUri);
    }
  }

  /**
   * Gets {@link DaydreamCameraPairing$CameraId} encoded in the 'Authority' of the Uri.
   *
   * <p>The authority is base64-url encoded so it can contain any restricted characters.
   */
  public static DaydreamCameraPairing$CameraId getCameraId(Uri remoteUri) {
    try {
      // Failures from parseCameraIdString are logged and rethrown unchecked, the same way getMedia
      // handles them.
      return parseCameraIdString(remoteUri.getAuthority());
    } catch (InvalidProtocolBufferException e) {
      Log.e("MediaUri", "Invalid remote uri: " + remoteUri);
      throw new IllegalArgumentException("Invalid remote uri: " + remoteUri);
    }
  }

  public static Uri remoteMediaUri(DaydreamCamera$Media media, DaydreamCameraPairing$CameraId cameraId) {
    // Puts the encoded camera id in the authority and the encoded media in the path, the two parts
    // that getCameraId and getMedia read back.
    return new Uri.Builder()
        .scheme(REMOTE_URI_SCHEME)
        .authority(getCameraIdString(cameraId))
        .path(getMediaString(media))
        .build();
  }

  /** Returns true if the given {@link Uri} is a remote camera media Uri. */
  public static boolean isRemoteUri(Uri uri) {
    // Only the scheme is checked; the authority and path aren't validated until getMedia or
    // getCameraId parse them.
    return REMOTE_URI_SCHEME.equals(uri.getScheme());
  }

  /** Returns true if the given permission is granted. */
  public static boolean hasPermission(Context context, String permission) {
    // A null context reports the permission as denied instead of throwing.
    return context != null
        && ContextCompat.checkSelfPermission(context, permission)
            == PackageManager.PERMISSION_GRANTED;
  }

  public static boolean hasLocationPermission(Context context) {
    return hasPermission(context, ACCESS_COARSE_LOCATION);
  }

  public static boolean hasStoragePermission(Context context) {
    // Both read and write must be granted, matching requestStoragePermission, which asks for both
    // together.
    return hasPermission(context, WRITE_EXTERNAL_STORAGE)
        && hasPermission(context, READ_EXTERNAL_STORAGE);
  }

  private static final String[] LOCATION_PERMISSIONS = new String[] {ACCESS_COARSE_LOCATION};

  private static final String[] STORAGE_PERMISSIONS =
      new String[] {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};

  /**
   * Request codes that permission results are matched against through isStorageRequest and
   * isLocationRequest, so the two values must differ.
   */
  private static final int STORAGE_PERMISSION_REQUEST_CODE = 0;
  private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

  public static boolean isStorageRequest(int requestCode) {
    return requestCode == STORAGE_PERMISSION_REQUEST_CODE;
  }

  public static boolean isLocationRequest(int requestCode) {
    return requestCode == LOCATION_PERMISSION_REQUEST_CODE;
  }

  public static void requestLocationPermission(Activity activity) {
    ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, LOCATION_PERMISSION_REQUEST_CODE);
  }

  public static void requestLocationPermission(Fragment fragment) {
    // The fragment variant delivers the result to the fragment's own permission callback instead
    // of the activity's.
    fragment.requestPermissions(LOCATION_PERMISSIONS, LOCATION_PERMISSION_REQUEST_CODE);
  }

  public static void requestStoragePermission(Activity activity) {
    ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, STORAGE_PERMISSION_REQUEST_CODE);
  }

  public static File getThumbnailCacheDir(Context context) {
    return getDirectory(context.getCacheDir(), THUMBNAIL_CACHE_DIR);
  }

  public static File getRemoteCacheDir(Context context) {
    return getDirectory(context.getCacheDir(), REMOTE_CACHE_DIR);
  }

  public static File getExportDir() {
    // The return value of mkdir isn't checked, so the directory handle is returned whether or not
    // creation succeeded.
    File exportDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    if (!exportDir.exists()) {
      exportDir.mkdir();
    }
    return exportDir;
  }

  public static File getDownloadDir() {
    // Resolves to DCIM/VR180, creating either level if it is missing.
    return getDirectory(getExportDir(), DOWNLOAD_DIR);
  }

  public static File getCameraUpdateDownloadDir(Context context) {
    // Lives under the app-specific external files directory, not under DCIM like downloads.
    return getDirectory(context.getExternalFilesDir(null), CAMERA_UPDATE_DOWNLOAD_DIR);
  }

  /**
   * Get a File for downloading. See getDownloadFilename for details on the returned filename.
   */
  public static File getDownloadFile(DaydreamCamera$Media media) {
    // As a side effect, getDownloadDir creates DCIM/VR180 if it is missing, even when only a path
    // is wanted.
    return new File(getDownloadDir(), getDownloadFilename(media));
  }

  /**
   * Get the path of a File for downloading. See getDownloadFilename for details on the returned filename.
   */
  public static String getDownloadPath(DaydreamCamera$Media media) {
    return getDownloadFile(media).getPath();
  }

  public static String getDownloadFilename(DaydreamCamera$Media media) {
    // Downloads are saved under the normalized name, the same one used in the remote thumbnail
    // cache key.
    return getNormalizedFilename(media);
  }

  /**
   * Get the path of a temp File for downloading. Note that the File isn't created on the filesystem.
   */
  public static String getDownloadTempFilePath(DaydreamCamera$Media media) {
    File tempDir = getDownloadDir();
    // Sits next to the final file, hidden by the leading dot; for a normalized name a.vr.mp4 the
    // temp name is .a.vr.mp4.downloading.
    String tempFilename = "." + getDownloadFilename(media) + DOWNLOAD_TEMP_EXT;
    return (new File(tempDir, tempFilename)).getPath();
  }

  /** Gets a File handle as a directory under the supplied root File. */
  public static File getDirectory(File rootDir, String dirName) {
    // Only the last level is created (mkdir, not mkdirs), so rootDir must already exist for
    // creation to succeed.
    File cacheDir = new File(rootDir, dirName);
    if (!cacheDir.exists()) {
      cacheDir.mkdir();
    }
    return cacheDir;
  }

  /**
   * Returns the basename of a file path, ie. 'bar' for '/foo/bar'
   */
  public static String getFilenameFromPath(String path) {
    // With no slash, lastIndexOf gives -1 and the whole string is returned; a path ending in a
    // slash gives an empty name.
    return path.substring(path.lastIndexOf('/') + 1);
  }

  /**
   * Returns the "stem" of a filename, or the characters preceding the first dot ("." or extension).
   * For example 'foo' for 'foo.jpg'.
   */
  public static String getFilenameStem(String filename) {
    // Cuts at the first dot, so a.vr.mp4 gives a; a name with no dot makes indexOf return -1, and
    // substring then throws StringIndexOutOfBoundsException.
    return filename.substring(0, filename.indexOf('.'));
  }

  /**
   * Formats a timestamp as yyyyMMdd_HHmmssSSS.
   */
  public static String formatTimestamp(long timestamp) {
    // Uses the device's default time zone, so the same timestamp can format differently elsewhere;
    // the result is 8 date digits, an underscore and 9 time digits including milliseconds.
    DateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
    return format.format(timestamp);
  }

  /**
   * Returns the basename of the media file. Names ending in .mp4 or .jpg but not .vr.mp4 or
   * .vr.jpg get the timestamp appended to the stem and the .vr extension.
   */
  public static String getNormalizedFilename(DaydreamCamera$Media media) {
    String result = getFilenameFromPath(media.filename_);
    // The extension test is case-sensitive, so .MP4 or .JPG names, names already ending .vr.mp4 or
    // .vr.jpg, and any other extension are returned unchanged.
    if (result.endsWith(MP4_EXTENSION) && !result.endsWith(VR180_MP4_EXTENSION)) {
      // The name is known to contain a dot here, so getFilenameStem can't throw; because the cut
      // is at the first dot, clip.v2.mp4 becomes clip_<timestamp>.vr.mp4 and loses the .v2.
      String stem = getFilenameStem(result);
      String timestamp = formatTimestamp(media.timestamp_);

      result = String.format("%s_%s%s", stem, timestamp, VR180_MP4_EXTENSION);
    } else if (result.endsWith(JPEG_EXTENSION) && !result.endsWith(VR180_JPEG_EXTENSION)) {
      String stem = getFilenameStem(result);
      String timestamp = formatTimestamp(media.timestamp_);
      result = String.format("%s_%s%s", stem, timestamp, VR180_JPEG_EXTENSION);
    }
    return result;
  }

  public static String getCameraIdString(DaydreamCameraPairing$CameraId cameraId) {
    // Uses the same URL-safe, unpadded, unwrapped encoding as getMediaString, so the result can
    // sit in a Uri authority.
    return Base64.encodeToString(cameraId.toByteArray(), BASE64_FLAGS);
  }

  public static String getMediaString(DaydreamCamera$Media media) {
    return Base64.encodeToString(media.toByteArray(), BASE64_FLAGS);
  }

  public static DaydreamCameraPairing$CameraId parseCameraIdString(String value) throws InvalidProtocolBufferException {
    // Bytes that don't parse or lack required fields raise InvalidProtocolBufferException;
    // malformed base64 surfaces from Base64.decode as IllegalArgumentException instead.
    byte[] cameraIdBytes = Base64.decode(value, BASE64_FLAGS);
    GeneratedMessageLite message =
        DaydreamCameraPairing$CameraId.DEFAULT_INSTANCE.getParserForType().parseFrom(cameraIdBytes);
    checkInitialized(message);
    return (DaydreamCameraPairing$CameraId) message;
  }

  /** Throws if a parsed message is missing required fields. */
  private static void checkInitialized(GeneratedMessageLite message)
      throws InvalidProtocolBufferException {
    // A null message passes without error.
    if (message == null) {
      return;
    }
    if (!message.isInitialized()) {
      throw new InvalidProtocolBufferException("Message was missing required fields.");
    }
  }

  /**
   * Returns true if the given hostname is well-defined.
   *
   * <p>That is, if the hostname isn't null, and it isn't the unspecified hostname "0.0.0.0".
   */
  public static boolean isHostnameInvalid(String hostname) {
    // True means the hostname is unusable: either null or the unspecified address 0.0.0.0. Any
    // other string is treated as usable.
    return (hostname == null) || hostname.equals("0.0.0.0");
  }

  EvaSettings() {}

  @Override
  public EvaInternal$WifiDemandSource findValueByNumber(int number) {
    // Makes this class usable as the protobuf number lookup for EvaInternal$WifiDemandSource.
    return EvaInternal$WifiDemandSource.forNumber(number);
  }

  /** Reads a user setting from a protocol buffer string. Returns null if unset or unreadable. */
  public static <T> T readProtoSetting(
      Context context, String key, String settingPath, Parser<T> parser, T defaultValue) {
    // Settings live in the default shared preferences as default-flag base64 of the message bytes,
    // the format that writeProtoSetting writes.
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    String proto = prefs.getString(settingPath, null);
    if (proto != null) {
      try {
        byte[] buffer = Base64.decode(proto, 0);
        return parser.parseFrom(buffer);
      } catch (InvalidProtocolBufferException e) {
        // A value that can't be parsed is logged at info level to every registered logger,
        // prefixed with key, and then treated as unset.
        String message = "Error reading " + settingPath;
        for (Logger logger : Log.loggers) {
          logger.i(Log.tag, key + ": " + message, e);
        }
      }
    }
    return null;
  }

  public static void writeProtoSetting(
      Context context, String settingPath, MessageLite proto) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    // apply() updates the in-memory preferences at once and writes to disk in the background, so
    // an immediate read sees the new value.
    prefs.edit().putString(settingPath, Base64.encodeToString(proto.toByteArray(), 0)).apply();
  }

  public static String getProperty(String key) {
    // JVM system properties are checked first; the getprop tool runs as a subprocess only when
    // that lookup finds nothing.
    String value = System.getProperty(key);

    if (value == null) {
      try {
        Process process = Runtime.getRuntime().exec(new String[] {"/system/bin/getprop", key});
        Scanner scanner = new Scanner(process.getInputStream(), "UTF-8");
        scanner.useDelimiter("\n");
        // Only the first line of output is kept; no output, or any I/O or scanner failure, leaves
        // the value null.
        value = scanner.hasNext() ? scanner.next() : null;
        scanner.close();
      } catch (IOException | IllegalStateException | NoSuchElementException ignored) {
        value = null;
      }
    }
    return value;
  }

  /** Closes a closeable object and squashes any IO error. */
  public static void closeSilently(Closeable closeable) {
    try {
      if (closeable != null) {
        // A NullPointerException thrown from close is swallowed along with IOException.
        closeable.close();
      }
    } catch (IOException | NullPointerException e) {
      // Ignore.
    }
  }

  /**
   * Closes a cursor if it isn't null.
   */
  public static void closeSilently(Cursor cursor) {
    if (cursor != null) {
      cursor.close();
    }
  }

  /**
   * Reads all data at the given Uri. Returns null if cancelled or if reading fails.
   */
  public static byte[] getDataAtUri(Context context, Uri uri, AtomicBoolean cancelled) {
    // Cancellation is checked before the stream opens and after each chunk, so a cancel takes
    // effect within one 8192-byte read.
    if (cancelled.get()) {
      return null;
    }
    InputStream stream = null;
    try {
      stream = context.getContentResolver().openInputStream(uri);
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      do {
        int read = stream.read(buffer);
        // A read of 0 or -1 is treated as the end of the stream and returns everything gathered so
        // far.
        if (read <= 0) {
          return output.toByteArray();
        }
        output.write(buffer, 0, read);
      } while (!cancelled.get());
      // Reached only when cancelled between reads; the partial data is discarded.
      return null;
    } catch (IOException e) {
      Log.e("IoUtils", "Failed to get data for URI: " + uri + " : ", e);
      return null;
    } finally {
      // Runs on every exit path, including cancellation and I/O failure, so the stream is always
      // closed.
      closeSilently(stream);
    }
  }

  private static final String MP4_EXTENSION = ".mp4";
  private static final String VR180_MP4_EXTENSION = ".vr" + MP4_EXTENSION;
  private static final String JPEG_EXTENSION = ".jpg";
  private static final String VR180_JPEG_EXTENSION = ".vr" + JPEG_EXTENSION;

  /**
   * URL_SAFE swaps + and / for - and _, NO_PADDING drops the trailing =, and NO_WRAP avoids
   * newlines, so encoded messages fit in a Uri authority or path. Decoding must use the same
   * flags.
   */
  private static final int BASE64_FLAGS =
      Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

  /**
   * The scheme that remoteMediaUri writes and isRemoteUri checks for.
   */
  private static final String REMOTE_URI_SCHEME = "vr_camera";

  /** Emits the intents matching the filter while subscribed. */
  public static Observable<Intent> create(final Context context, final IntentFilter filter) {
    // The subscription holds the application context rather than the caller's, so a long-lived
    // subscription doesn't retain an activity.
    Context appContext = context.getApplicationContext();
    Observable.OnSubscribe<Intent> onSubscribe = subscriber -> {
      // Each subscription creates its own inner source from the app context and filter, forwards
      // only its items to the subscriber, and disposes that source when the subscriber
      // unsubscribes.
      subscriber.add(Subscriptions.create(
          ClockSkewProvider$Unknown.create(appContext, filter).subscribe(subscriber::onNext)::dispose));
    };
    return Observable.create(onSubscribe);
  }

  /**
   * Returns null for a null status or when bit 0x100 of the active mode's bitField0_ is clear;
   * otherwise returns the configured live mode, or its default instance if the field is null. A
   * missing active mode is read as the default instance.
   */
  public static DaydreamCamera$LiveStreamMode getLiveModeFromStatus(DaydreamCamera$CameraStatus status) {
    if (status == null) {
      return null;
    }
    DaydreamCamera$CaptureMode cm = status.activeCaptureMode_ == null
        ? DaydreamCamera$CaptureMode.DEFAULT_INSTANCE : status.activeCaptureMode_;
    if ((cm.bitField0_ & 0x100) == 0) {
      return null;
    }
    return cm.configuredLiveMode_ == null
        ? DaydreamCamera$LiveStreamMode.DEFAULT_INSTANCE : cm.configuredLiveMode_;
  }

  /**
   * Same pattern as getLiveModeFromStatus, gated on bit 0x40, returning the configured photo mode.
   */
  public static DaydreamCamera$PhotoMode getPhotoModeFromStatus(DaydreamCamera$CameraStatus status) {
    if (status == null) {
      return null;
    }
    DaydreamCamera$CaptureMode cm = status.activeCaptureMode_ == null
        ? DaydreamCamera$CaptureMode.DEFAULT_INSTANCE : status.activeCaptureMode_;
    if ((cm.bitField0_ & 0x40) == 0) {
      return null;
    }
    return cm.configuredPhotoMode_ == null
        ? DaydreamCamera$PhotoMode.DEFAULT_INSTANCE : cm.configuredPhotoMode_;
  }

  /**
   * Same pattern as getLiveModeFromStatus, returning the configured video mode.
   */
  public static DaydreamCamera$VideoMode getVideoModeFromStatus(DaydreamCamera$CameraStatus status) {
    if (status == null) {
      return null;
    }
    DaydreamCamera$CaptureMode cm = status.activeCaptureMode_ == null
        ? DaydreamCamera$CaptureMode.DEFAULT_INSTANCE : status.activeCaptureMode_;
    if ((cm.bitField0_ & 0x40) == 0) {
      return null;
    }
    return cm.configuredVideoMode_ == null
        ? DaydreamCamera$VideoMode.DEFAULT_INSTANCE : cm.configuredVideoMode_;
  }

  /**
   * Timelapse settings reuse the VideoMode message type and are gated on bit 0x200.
   */
  public static DaydreamCamera$VideoMode getTimelapseModeFromStatus(DaydreamCamera$CameraStatus status) {
    if (status == null) {
      return null;
    }
    DaydreamCamera$CaptureMode cm = status.activeCaptureMode_ == null
        ? DaydreamCamera$CaptureMode.DEFAULT_INSTANCE : status.activeCaptureMode_;
    if ((cm.bitField0_ & 0x200) == 0) {
      return null;
    }
    return cm.configuredTimelapseMode_ == null
        ? DaydreamCamera$VideoMode.DEFAULT_INSTANCE : cm.configuredTimelapseMode_;
  }

  /**
   * Intent extra key under which addCameraExtra stores a serialized camera id and
   * findCameraFromIntent reads it back.
   */
  static final String CAMERA_EXTRA = "VrCamera";

  public static Camera findCameraFromIntent(Intent intent) {
    if (intent != null) {
      // Returns null when the intent or the extra is absent, or when the bytes don't parse; a
      // parse failure is only logged.
      byte[] data = intent.getByteArrayExtra(CAMERA_EXTRA);
      if (data != null) {
        try {
          GeneratedMessageLite message =
              DaydreamCameraPairing$CameraId.DEFAULT_INSTANCE.getParserForType().parseFrom(data);
          checkInitialized(message);
          DaydreamCameraPairing$CameraId cameraId = (DaydreamCameraPairing$CameraId) message;
          // The id is re-serialized and parsed as CameraPairingApi$CameraId, the type
          // CameraManager looks cameras up by, so the two messages must stay wire-compatible.
          return InstanceMap.get(CameraManager.class).getCamera(CameraPairingApi$CameraId.parseFrom(cameraId.toByteArray()));
        } catch (InvalidProtocolBufferException e) {
          Log.e("CameraIntentHelper", "Intent contained invalid extra.", e);
        }
      }
    }
    return null;
  }

  public static void addCameraExtra(Intent intent, DaydreamCameraPairing$CameraId cameraId) {
    // Unlike the Uri helpers, the extra holds raw protobuf bytes rather than base64.
    intent.putExtra(CAMERA_EXTRA, cameraId.toByteArray());
  }

  /** Loads the account avatar into the view as a circle, or shows the anonymous avatar. */
  public static void setAccountAvatar(Context context, String uri, ImageView view) {
    // A null uri shows the bundled anonymous avatar instead of starting a Glide load.
    if (uri != null) {
      RequestBuilder<Bitmap> bitmapRequest = Glide.with(context).asBitmap().load(uri);
      // The shared circle-crop options are created once; autoClone keeps them unchanged.
      RequestBuilder request = bitmapRequest.apply(RequestOptions.circleCropTransform());
      request.into(view);
    } else {
      view.setImageResource(R.drawable.product_logo_avatar_anonymous_color_48);
    }
  }

  public static void setColorFilter(ImageView view, float grayScalePercentage, float opacity) {
    // Multiplies red, green and blue by opacity and keeps alpha at 1, so a lower opacity darkens
    // the image instead of making it transparent; for example 0.5 halves each channel. Saturation
    // 1.0 leaves the colours unchanged before the scale is applied.
    ColorMatrix scaleMatrix = new ColorMatrix();
    scaleMatrix.setScale(opacity, opacity, opacity, 1.0f);
    ColorMatrix colorMatrix = new ColorMatrix();
    colorMatrix.setSaturation(1.0f);
    colorMatrix.postConcat(scaleMatrix);
    view.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
  }

  /** Writes the bitmap as a JPEG with quality 85 to the given path. Always returns true. */
  public static boolean saveBitmap(Bitmap bitmap, int ignored, String path) {
    File file = new File(path);
    try {
      FileOutputStream stream = new FileOutputStream(file);
      // Quality is on the 0 to 100 scale that Bitmap.compress takes.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
      try {
        stream.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    return true;
  }

  // Replaces |view| with |newView| by finding the parentView for |view| and replacing the child
  // with |newView|.
  public static void replaceViews(View view, View newView) {
    // Does nothing if either view is null, and nothing if the old view has no parent.
    if (view == null || newView == null) {
      return;
    }
    ViewGroup parentView = (ViewGroup) view.getParent();
    if (parentView != null) {
      // A view can have only one parent, so newView is detached first; otherwise addView would
      // throw IllegalStateException.
      ViewGroup parentView2 = (ViewGroup) newView.getParent();
      if (parentView2 != null) {
        parentView2.removeView(newView);
      }

      // The index is read before removal, so newView takes the old view's exact slot; for example,
      // an old view at index 2 leaves newView at index 2.
      int index = parentView.indexOfChild(view);
      parentView.removeView(view);
      parentView.addView(newView, index);
    }
  }

  public static void recreateView(Activity activity, int newRootViewId, int toReplaceId) {
    // Inflates the whole new layout detached, then swaps in only the view with toReplaceId; if
    // either layout lacks that id, replaceViews gets a null and nothing changes.
    View newContent = activity.getLayoutInflater().inflate(newRootViewId, null, false);
    View oldView = activity.findViewById(toReplaceId);
    View newView = newContent.findViewById(toReplaceId);
    replaceViews(oldView, newView);
  }

  public static IceCandidate parse(DaydreamCamera$IceCandidate candidate) {
    // Passes mid, m-line index and sdp in the order the WebRTC IceCandidate constructor takes
    // them.
    return new IceCandidate(candidate.sdpMid_, candidate.sdpMLineIndex_, candidate.sdp_);
  }

  public static boolean matchesPreviouslyPairedCamera(byte[] gattPayload, byte[] pairedBuildCode)
      throws CryptoUtilities.CryptoException {
    // The payload holds three bytes followed by the first three bytes of their HMAC under the
    // paired build code.
    if (gattPayload.length != 6) {
      return false;
    }
    // The HMAC is cut to three bytes to match the tag length: payload p0 to p5 matches when the
    // first three bytes of HMAC(pairedBuildCode, p0 p1 p2) equal p3 p4 p5. Any other payload
    // length returns false before any hashing.
    byte[] buildCodeHash =
        Arrays.copyOf(
            CryptoUtilities.generateHMAC(
                pairedBuildCode, Collections.singletonList(Arrays.copyOf(gattPayload, 3))),
            3);
    // Compares the payload's last three bytes with the truncated HMAC.
    return MessageDigest.isEqual(Arrays.copyOfRange(gattPayload, 3, 6), buildCodeHash);
  }

  public static boolean isConnected(HttpConnectionInfo httpConnectionInfo) {
    // Uses a timeout of 3, passed straight to HttpApiEndpoint.
    return isConnected(httpConnectionInfo, 3L);
  }

  public static boolean isConnected(HttpConnectionInfo httpConnectionInfo, long timeout) {
    if (isHostnameInvalid(httpConnectionInfo.hostName)) {
      Log.d(TAG, "Invalid hostname " + httpConnectionInfo.hostName);
      return false;
    }

    // Builds a fresh client for each check; a single getStatus round trip decides reachability.
    CameraApiClient cameraApiClient =
        new CameraApiClient(new HttpApiEndpoint(httpConnectionInfo, timeout), new ClockSkewProvider$Unknown());

    try {
      Stopwatch stopWatch = Stopwatch.createStarted();
      // Success only means getStatus returned without throwing; the returned status isn't looked
      // at.
      cameraApiClient.getStatus();
      Log.d(
          TAG,
          "Http check passes after " + stopWatch.elapsed(TimeUnit.MILLISECONDS)
              + "ms. Hostname: " + httpConnectionInfo.hostName);
      return true;
    } catch (CameraApiClient$DaydreamCameraException | IOException e) {
      // Refused connections and timeouts log only their message; every other failure is logged
      // with the exception and its stack trace.
      if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
        Log.d(
            TAG,
            "Connection over http failed. Hostname: " + httpConnectionInfo.hostName + ". " + e.getMessage());
      } else {
        Log.d(
            TAG,
            "Connection over http failed. Hostname: " + httpConnectionInfo.hostName,
            e);
      }

      return false;
    }
  }

  public static boolean isWifiStateEnabled(Intent intent) {
    // A missing extra defaults to UNKNOWN, which counts as disabled.
    int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
    return isWifiStateEnabled(state);
  }

  public static boolean isWifiStateEnabled(int state) {
    // ENABLING already counts as enabled; DISABLING, DISABLED and UNKNOWN count as disabled.
    return state == WifiManager.WIFI_STATE_ENABLED || state == WifiManager.WIFI_STATE_ENABLING;
  }

  private static final String TAG = "HttpChecker";

  /**
   * Asks the user to enable Wifi if it is off.
   *
   * @return A completable which completes once Wifi is enabled, and fails if Wifi can't be enabled
   *     or the user declines.
   */
  public static Completable ensureWifiEnabled(Context context, int errorMsg) {
    // The check runs on each subscription: if Wifi is already on, it completes at once; otherwise
    // it shows a dialog, which needs an activity context and a thread with a Looper.
    return Completable.create(subscriber -> {
      WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
      if (wifiManager.isWifiEnabled()) {
        // Wifi is already enabled.
        subscriber.onCompleted();
      } else {
        // If Wifi is not enabled, show a dialog prompting the user to enable Wifi.
        new AlertDialog.Builder(context)
            .setTitle(R.string.enable_wifi_title)
            .setMessage(errorMsg)
            .setPositiveButton(
                R.string.enable_wifi_action,
                (dialog, which) -> {
                  // setWifiEnabled reports whether the request was accepted, not that Wifi is
                  // already on, so completion can come before the actual state change.
                  if (wifiManager.setWifiEnabled(true)) {
                    subscriber.onCompleted();
                  } else {
                    subscriber.onError(new WifiNetworkManager$WifiConfigurationException());
                  }
                })
            .setNegativeButton(
                R.string.action_cancel,
                (dialog, which) -> subscriber.onError(new WifiNetworkManager$WifiDisabledException()))
            .setOnCancelListener(
                dialog -> subscriber.onError(new WifiNetworkManager$WifiDisabledException()))
            .create()
            .show();
      }
    });
  }

  /**
   * Emits whether Wifi is enabled each time the Wifi state changes.
   */
  public static Observable<Boolean> wifiEnabledObservable(Context context) {
    // Emits on every Wifi state broadcast, including the transitional ones, so the same value can
    // arrive twice in a row, for example ENABLING then ENABLED.
    return EvaSettings.create(context, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
        .map(intent -> isWifiStateEnabled(intent));
  }

  public static void enableWifi(Context context) {
    WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    // The result of setWifiEnabled is ignored here; ensureWifiEnabled is the variant that reports
    // a refused request.
    wifi.setWifiEnabled(true);
  }

  public static void hideKeyboard(View view) {
    InputMethodManager imm =
        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Uses the view's window token, so the view must be attached to a window for this to have any
    // effect.
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  /** Helper method to hide keyboard when the given editText loses focus. */
  public static void hideKeyboardOnFocusLost(final EditText editText) {
    WifiStateCheck.hideKeyboardOnFocusLost(editText);
  }

  /**
   * Returns zero bytes that pad the UTF-8 length of the message to a multiple of 10.
   */
  public static byte[] computePadding(String message) {
    // Pads by UTF-8 bytes, not characters: 13 bytes gives 13 % 10 = 3 and so 7 zero bytes, while
    // 20 bytes gives an empty array. A character such as é counts as 2 bytes.
    int padSize = 10;
    byte[] messageBytes = message.getBytes(StandardCharsets.UTF_8);
    int messageModSize = messageBytes.length % padSize;
    return (messageModSize == 0) ? new byte[0] : new byte[padSize - messageModSize];
  }

  public static void slideFromEndDirection(final View gone, View visible, View parent) {
    Animation slideInAnim;
    Animation slideOutAnim;
    // In right-to-left layouts the directions are mirrored: the new view enters from the left and
    // the old one leaves to the right.
    if (parent.getContext().getResources().getConfiguration().getLayoutDirection()
        == View.LAYOUT_DIRECTION_RTL) {
      slideInAnim = AnimationUtils.loadAnimation(parent.getContext(), R.anim.slide_in_left);
      slideOutAnim = AnimationUtils.loadAnimation(parent.getContext(), R.anim.slide_out_right);
    } else {
      slideInAnim = AnimationUtils.loadAnimation(parent.getContext(), R.anim.slide_in_right);
      slideOutAnim = AnimationUtils.loadAnimation(parent.getContext(), R.anim.slide_out_left);
    }

    // Only the incoming animation gets a listener, built from gone and parent; the outgoing
    // animation has none.
    slideInAnim.setAnimationListener(new TransitionHelper$1(gone, parent));

    // visible has to be made VISIBLE before its animation starts so that it draws; gone's
    // visibility isn't changed here.
    visible.setVisibility(View.VISIBLE);
    visible.startAnimation(slideInAnim);
    gone.startAnimation(slideOutAnim);
  }
}
