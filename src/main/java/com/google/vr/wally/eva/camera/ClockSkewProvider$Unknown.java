/*
 * Static helpers for camera media files, media URIs, permissions and capture modes, plus a
 * ClockSkewProvider that reports no skew. Media and camera-id protos are serialized to URL-safe
 * Base64 and packed into "vr_camera" URIs, which isRemoteUri, getMedia and getCameraId read back.
 * Download paths join a normalized filename to DCIM/VR180, and cache folders sit under the app
 * cache directory; getDirectory creates each folder on first request. The permission helpers pair
 * request codes 0 (storage) and 1 (location) with matching isXRequest checks for the result
 * callback.
 */
package com.google.vr.wally.eva.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.capture.ViewfinderManager;
import com.google.vr.wally.eva.common.BroadcastReceiverObservable$UnregisterDisposable;
import com.google.vr.wally.eva.common.BroadcastReceiverObservable$SubscriberBroadcastReceiver;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$CaptureMode;
import com.google.vr180.CameraApi$LiveStreamMode;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.CameraApi$PhotoMode;
import com.google.vr180.CameraApi$VideoMode;
import com.google.vr180.CameraPairingApi$CameraId;
import com.google.vr180.common.logging.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ClockSkewProvider$Unknown implements ClockSkewProvider {
    /**
     * URI scheme shared by remoteMediaUri, which writes it, and isRemoteUri, which tests for it.
     */
    private static final String MEDIA_URI_SCHEME = "vr_camera";
    /**
     * Subfolder of the public DCIM directory that holds downloaded media.
     */
    public static final String EXTERNAL_SUBDIR = "VR180";
    static final String CAMERA_2D_SUBDIR = "Camera";
    /**
     * The cache subfolders below are created under Context.getCacheDir(), not in shared storage.
     */
    static final String DOWNLOAD_CACHE_SUBDIR = "remote_cache";
    static final String EXPORT_CACHE_SUBDIR = "export";
    static final String THUMBNAIL_CACHE_SUBDIR = "thumbnails";
    static final String WIGGLEGRAM_CACHE_SUBDIR = "animations";
    static final String CAMERA_UPDATE_DOWNLOAD_SUBDIR = "update_cache";

    public static String formatTimestamp(long timestampMs) {
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe; it
        // uses the default time zone and gives 18 characters: 8 date digits, an underscore, then 9
        // digits of hours through milliseconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
        return formatter.format(timestampMs);
    }

    public static String getMediaString(CameraApi$Media media) {
        return Base64.encodeToString(media.toByteArray(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static String getCameraIdString(CameraPairingApi$CameraId cameraId) {
        return Base64.encodeToString(cameraId.toByteArray(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Adds a ".vr" marker and the capture time to plain names so they stay unique. For example
     * "DCIM/IMG_0001.jpg" becomes "IMG_0001_" plus formatTimestamp(timestamp) plus ".vr.jpg".
     * Names already ending in ".vr.mp4" or ".vr.jpg", and other extensions including upper-case
     * ".JPG", come back unchanged apart from the path prefix.
     */
    public static String getNormalizedFilename(CameraApi$Media media) {
        String filename = getFilenameFromPath(media.getFilename());
        if (filename.endsWith(".mp4") && !filename.endsWith(".vr.mp4")) {
            return String.format("%s_%s.vr.mp4", getFilenameStem(filename), formatTimestamp(media.getTimestamp()));
        } else if (filename.endsWith(".jpg") && !filename.endsWith(".vr.jpg")) {
            return String.format("%s_%s.vr.jpg", getFilenameStem(filename), formatTimestamp(media.getTimestamp()));
        } else {
            return filename;
        }
    }

    public static String getFilenameFromPath(String filePath) {
        // With no '/', lastIndexOf returns -1, so the substring starts at 0 and the whole string
        // is returned.
        return filePath.substring(filePath.lastIndexOf('/') + 1);
    }

    public static String getFilenameStem(String filename) {
        // Cuts at the first dot, not the last, so "clip.v2.mp4" gives "clip".
        // getNormalizedFilename only passes names ending in ".mp4" or ".jpg", so a dot is always
        // present there.
        return filename.substring(0, filename.indexOf('.'));
    }

    public static File getExportDir() {
        File exportDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (!exportDir.exists()) {
            // mkdir makes only this last level, so the shared storage root must already exist.
            exportDir.mkdir();
        }
        return exportDir;
    }

    public static String getDownloadFilename(CameraApi$Media media) {
        return getNormalizedFilename(media);
    }

    public static File getDownloadDir() {
        // Downloads go to DCIM/VR180, which is created if it does not exist.
        File downloadRootDir = getExportDir();
        return getDirectory(downloadRootDir, EXTERNAL_SUBDIR);
    }

    public static File getDownloadFile(CameraApi$Media media) {
        String filename = getDownloadFilename(media);
        File downloadDir = getDownloadDir();
        return new File(downloadDir, filename);
    }

    public static String getDownloadPath(CameraApi$Media media) {
        return getDownloadFile(media).getPath();
    }

    public static String getDownloadTempFilePath(CameraApi$Media media) {
        String filename = getDownloadFilename(media);
        File downloadDir = getDownloadDir();
        // The temporary file sits next to the final download, named with a leading dot and a
        // ".downloading" suffix, e.g. ".IMG_0001_<time>.vr.jpg.downloading".
        File tempFile = new File(downloadDir, String.format(".%s.downloading", filename));
        return tempFile.getPath();
    }

    public static File get2dExportDir() {
        File baseDir = getExportDir();
        return getDirectory(baseDir, CAMERA_2D_SUBDIR);
    }

    public static File get2dExportCacheDir(Context context) {
        File baseDir = context.getCacheDir();
        return getDirectory(baseDir, EXPORT_CACHE_SUBDIR);
    }

    public static File getThumbnailCacheDir(Context context) {
        File baseDir = context.getCacheDir();
        return getDirectory(baseDir, THUMBNAIL_CACHE_SUBDIR);
    }

    public static File getWigglegramCacheDir(Context context) {
        File baseDir = context.getCacheDir();
        return getDirectory(baseDir, WIGGLEGRAM_CACHE_SUBDIR);
    }

    /**
     * Returns the File for baseDir/sub and creates it if it does not exist yet; every directory
     * getter in this class goes through this method.
     */
    public static File getDirectory(File baseDir, String sub) {
        File newDir = new File(baseDir, sub);
        if (!newDir.exists()) {
            newDir.mkdir();
        }
        return newDir;
    }

    public static File getRemoteCacheDir(Context context) {
        File baseDir = context.getCacheDir();
        return getDirectory(baseDir, DOWNLOAD_CACHE_SUBDIR);
    }

    public static File getCameraUpdateDownloadDir(Context context) {
        // Unlike the cache folders, update downloads go to the app's external files directory.
        File baseDir = context.getExternalFilesDir(null);
        return getDirectory(baseDir, CAMERA_UPDATE_DOWNLOAD_SUBDIR);
    }

    /**
     * URL-safe Base64 uses '-' and '_' in place of '+' and '/', and drops padding and line breaks,
     * so the camera id fits in the authority and the media proto fits in the path. getCameraId and
     * getMedia decode these parts with the same flags.
     */
    public static Uri remoteMediaUri(CameraApi$Media media, CameraPairingApi$CameraId cameraId) {
        return new Uri.Builder().scheme(MEDIA_URI_SCHEME).authority(getCameraIdString(cameraId)).path(getMediaString(media)).build();
    }

    public static String getDescription(Context context, CameraApi$Media media) {
        // Date is formatted in the default locale's medium style, then appended after the
        // localized video or photo word with one space between.
        String dateText = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(media.getTimestamp()));
        String mediaText;
        if (WifiNoopPolicy.isVideo(media)) {
            mediaText = context.getString(R.string.media_video_description);
        } else {
            mediaText = context.getString(R.string.media_photo_description);
        }
        return mediaText + " " + dateText;
    }

    public static String getThumbnailCacheKeyForRemoteFile(CameraApi$Media media) {
        // The "remote_" and "local_" prefixes keep remote and local thumbnail keys apart, so a
        // downloaded file and a local file with the same name do not share a cache entry.
        return "remote_" + getNormalizedFilename(media);
    }

    public static String getThumbnailCacheKeyForLocalFile(String filename) {
        return "local_" + filename;
    }

    public static CameraPairingApi$CameraId parseCameraIdString(String cameraIdString) throws InvalidProtocolBufferException {
        // Must use the same Base64 flags as getCameraIdString, or the bytes will not decode back
        // to the same proto.
        return CameraPairingApi$CameraId.parseFrom(Base64.decode(cameraIdString, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
    }

    public static boolean isRemoteUri(Uri uri) {
        return MEDIA_URI_SCHEME.equals(uri.getScheme());
    }

    public static CameraApi$Media getMedia(Uri uri) {
        try {
            // A path that does not parse as a Media proto is logged and turned into an unchecked
            // IllegalArgumentException, so callers need no checked-exception handling.
            return CameraApi$Media.parseFrom(Base64.decode(uri.getPath(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
        }  catch (InvalidProtocolBufferException e) {
            Log.e("MediaUri", "Invalid remote uri: " + uri);
            throw new IllegalArgumentException("Invalid remote uri: " + uri);
        }
    }

    public static CameraPairingApi$CameraId getCameraId(Uri uri) {
        try {
            // The camera id is read from the URI authority, the part where remoteMediaUri stores
            // it.
            return parseCameraIdString(uri.getAuthority());
        } catch (InvalidProtocolBufferException e) {
            Log.e("MediaUri", "Invalid remote uri: " + uri);
            throw new IllegalArgumentException("Invalid remote uri: " + uri);
        }
    }

    public static boolean hasStoragePermission(Context context) {
        // Both write and read storage must be granted; either one missing gives false.
        return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) && hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestStoragePermission(Activity activity) {
        // Request code 0 marks storage; isStorageRequest checks for it when the permission result
        // arrives.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
    }

    public static boolean isStorageRequest(int requestCode) {
        return requestCode == 0;
    }

    public static boolean hasLocationPermission(Context context) {
        return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static void requestLocationPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    public static void requestLocationPermission(Fragment fragment) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Fragment.requestPermissions delivers the result to the fragment's own
        // onRequestPermissionsResult, not the activity's; code 1 matches isLocationRequest.
        fragment.requestPermissions(permissions, 1);
    }

    public static boolean isLocationRequest(int requestCode) {
        return requestCode == 1;
    }

    public static boolean hasPermission(@Nullable Context context, String permission) {
        // A null context yields false instead of throwing.
        if (context != null) {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /**
     * Returns null when the status is null, has no active capture mode, or that mode has no
     * configured photo mode; the live and video variants below follow the same rule.
     */
    public static CameraApi$PhotoMode getPhotoModeFromStatus(@Nullable CameraApi$CameraStatus cameraStatus) {
        if (cameraStatus != null && cameraStatus.hasActiveCaptureMode()) {
            CameraApi$CaptureMode captureMode = cameraStatus.getActiveCaptureMode();
            if (captureMode.hasConfiguredPhotoMode()) {
                return captureMode.getConfiguredPhotoMode();
            }
            return null;
        }
        return null;
    }

    public static CameraApi$LiveStreamMode getLiveModeFromStatus(@Nullable CameraApi$CameraStatus cameraStatus) {
        if (cameraStatus != null && cameraStatus.hasActiveCaptureMode()) {
            CameraApi$CaptureMode captureMode = cameraStatus.getActiveCaptureMode();
            if (captureMode.hasConfiguredLiveMode()) {
                return captureMode.getConfiguredLiveMode();
            }
            return null;
        }
        return null;
    }

    public static CameraApi$VideoMode getVideoModeFromStatus(@Nullable CameraApi$CameraStatus cameraStatus) {
        if (cameraStatus != null && cameraStatus.hasActiveCaptureMode()) {
            CameraApi$CaptureMode captureMode = cameraStatus.getActiveCaptureMode();
            if (captureMode.hasConfiguredVideoMode()) {
                return captureMode.getConfiguredVideoMode();
            }
            return null;
        }
        return null;
    }

    public static boolean maybeDisplayStorageWarningCaptureView(CameraApi$CameraStatus.StorageStatus storageStatus, ViewfinderManager listener) {
        // Storage states are numbered from 1
        switch (WifiStateCheck.getStorageState(storageStatus) - 1) {
            case 0:
                listener.setStorageView(R.string.sd_card_full, R.drawable.quantum_ic_sd_storage_grey600_24);
                return true;
            case 1:
                listener.setStorageView(R.string.sd_card_needed, R.drawable.quantum_ic_sd_storage_grey600_24);
                return true;
            case 2:
                listener.setStorageView(R.string.sd_card_error, R.drawable.quantum_ic_sd_storage_grey600_24);
                return true;
            case 3:
                listener.setStorageView(R.string.camera_storage_low_error, R.drawable.quantum_ic_photo_camera_grey600_24);
                return true;
            default:
                return false;
        }
    }

    public static void setAccountAvatar(@NonNull Context context, @Nullable String avatarUrl, @NonNull ImageView view) {
        try {
            if (avatarUrl != null) {
                // Glide loads the avatar asynchronously as a circle-cropped bitmap into the view;
                // a null URL shows the anonymous avatar drawable instead.
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context).asBitmap().load(avatarUrl)
                        .apply(RequestOptions.circleCropTransform());
                requestBuilder.into(view);
            } else {
                view.setImageResource(R.drawable.product_logo_avatar_anonymous_color_48);
            }
        } catch (Throwable thrown) {
            // Any throwable is rethrown as-is; the throw keyword only tells the compiler the
            // method ends here, since rethrowUnchecked never returns.
            throw rethrowUnchecked(thrown);
        }
    }

    public static void closeSilently(@Nullable Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    public static Observable<Intent> create(Context context, IntentFilter intentFilter) {
        // The receiver is registered on the application context so it is not tied to the lifetime
        // of a passed-in Activity.
        final Context appContext = context.getApplicationContext();
        final IntentFilter localIntentFilter = intentFilter;
        return Observable.create((new ObservableOnSubscribe<Intent>() {
            @Override
            public void subscribe(ObservableEmitter<Intent> emitter) {
                // Each subscription registers its own receiver, so two subscribers get two
                // registrations and receive intents independently.
                BroadcastReceiverObservable$SubscriberBroadcastReceiver subscriberBroadcastReceiver = new BroadcastReceiverObservable$SubscriberBroadcastReceiver(emitter);
                appContext.registerReceiver(subscriberBroadcastReceiver, localIntentFilter);
                // Disposing the subscription hands cleanup to BroadcastReceiverObservable$UnregisterDisposable with
                // this same context and receiver.
                emitter.setDisposable(new BroadcastReceiverObservable$UnregisterDisposable(appContext, subscriberBroadcastReceiver));
            }
        })
        );
    }

    @Nullable
    @Override
    public final Long getClockSkew() {
        // Always reports that no clock skew is known.
        return null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site; the cast is erased at runtime, so a
        // checked exception passes through without being wrapped or declared.
        throw (T) thrown;
    }
}
