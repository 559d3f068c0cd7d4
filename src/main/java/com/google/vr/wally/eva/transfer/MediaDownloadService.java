/*
 * A background Android service that works through a stored queue of camera download tasks, one
 * task at a time. onStartCommand maps intent actions to pause, resume, cancel, retry or start.
 * Start and retry post a loop onto a dedicated handler thread, which holds a wake lock and a
 * foreground override while it takes the first queued task and runs processTask on it. The loop
 * ends when the queue empties, pause is set or the error flag is raised. processTask opens a Wi-Fi
 * demand on the task's camera, downloads chunks into a temp file and runs the completion callback.
 * Each state change is published as a status snapshot that lists every queued task.
 */
package com.google.vr.wally.eva.transfer;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.google.common.base.Preconditions;
import com.google.common.io.Files;
import com.google.common.logging.Vr$VREvent;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.vr.eva.R;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.EvaInternal$WifiDemandSource;
import com.google.vr.wally.eva.MainActivity;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.camera.CameraDatabase;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.camera.CameraMediaClient;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.AppLifecycleState;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.settings.Settings;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr.wally.EvaSettings$DownloadMethod;
import com.google.vr180.EvaTasks$DownloadServiceStatus;
import com.google.vr180.EvaTasks$DownloadTask;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.logging.Logger;
import com.google.vr180.common.media.MediaStoreUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Service that downloads items from the camera individually.
 */
public class MediaDownloadService extends Service {
    private static final String TAG = "MediaDownloadService";

    /**
     * Set when a download fails with an IOException. The processing loop exits while it is true,
     * and only retry (also reached through resume) clears it.
     */
    public boolean error = false;

    /**
     * Wi-Fi connection demand held open for activeCamera. It is disposed when a task for a
     * different camera starts or when the processing loop ends.
     */
    private Disposable transferConnectionSubscription;
    private Camera activeCamera;
    /**
     * The download currently or most recently run on the handler thread. Pause and cancel reach it
     * through this field from the intent thread to stop it mid-transfer.
     */
    private ActiveDownloadTask activeDownloadTask;
    public DownloadTaskManager downloadTaskManager;
    public TransferNotificationManager notificationManager;

    /**
     * Bound to a dedicated HandlerThread's looper. Posted loops run one after another on that
     * thread, never concurrently with each other.
     */
    private Handler processingHandler;
    public PowerManager.WakeLock wakeLock;

    /**
     * Builds a full snapshot by adding every row of the task table, keyed by destination path, to
     * the caller's builder. It then emits the snapshot on a BehaviorSubject, so a late subscriber
     * still receives the latest status.
     */
    private final void publishServiceStatus(EvaTasks$DownloadServiceStatus.Builder builder) {
        Cursor cursor = null;
        try {
            cursor = this.downloadTaskManager.getDownloadTasksCursor();
            int columnIndex = cursor.getColumnIndex("task");
            while (cursor.moveToNext()) {
                try {
                    EvaTasks$DownloadTask downloadTask = EvaTasks$DownloadTask.parseFrom(cursor.getBlob(columnIndex));
                    builder.putQueuedTasks(downloadTask.getDestinationFilePath(), downloadTask);
                } catch (InvalidProtocolBufferException e) {
                    // A corrupt row is only logged and left out of the snapshot; the remaining
                    // rows are still published.
                    Log.d(TAG, "Unable to parse download task.", e);
                }
            }
        } finally {
            // Runs even if reading the cursor throws, so the query's cursor is not left open.
            ClockSkewProvider$Unknown.closeSilently(cursor);
        }
        DownloadStatusProvider downloadStatusProvider = InstanceMap.get(DownloadStatusProvider.class);
        BehaviorSubject<EvaTasks$DownloadServiceStatus> publishSubject = downloadStatusProvider.statusChangedObservable;
        EvaTasks$DownloadServiceStatus downloadServiceStatus = (EvaTasks$DownloadServiceStatus) (GeneratedMessageLite) ((MessageLite.Builder) builder).build();
        publishSubject.onNext(downloadServiceStatus);
    }

    /**
     * Runs on the handler thread. It returns normally after both success and download failure;
     * failure shows only through the error flag. A task whose camera can no longer be resolved is
     * cancelled instead.
     */
    final void processTask(long taskId, EvaTasks$DownloadTask downloadTask) {
        try {
            Camera camera = getCameraForTask(downloadTask);
            if (camera != null) {
                // The existing demand is reused while consecutive tasks target the same camera.
                // Otherwise the old demand is disposed first, so at most one demand is held.
                if (this.transferConnectionSubscription == null || !camera.equals(this.activeCamera)) {
                    releaseTransferConnectionSubscription();
                    this.activeCamera = camera;
                    this.transferConnectionSubscription = camera.getWifiConnectionManager()
                            .getPhoneToCameraDemand(EvaInternal$WifiDemandSource.MEDIA_DOWNLOAD)
                            .subscribe(demandStatus -> Log.d(TAG, "Connection demand status: "
                                    + demandStatus.getState()));
                }
                // Only publishes the waiting state. Processing continues here without waiting for
                // the connection.
                if (!camera.hasWifiConnection()) {
                    notifyDownloadState(EvaTasks$DownloadServiceStatus.State.WAITING_FOR_WIFI);
                }
                CameraMediaClient mediaClient = camera.getMediaClient();
                // Publishes 0 bytes at once, so the task appears as current before the first
                // sampled progress value arrives.
                notifyTaskDownloading(downloadTask, 0);
                try {
                    File tempFile = new File(downloadTask.getTempFilePath());
                    this.activeDownloadTask = new ActiveDownloadTask(taskId, mediaClient, downloadTask, tempFile,
                            new ActiveDownloadTask$DownloadCompleteCallback(this, downloadTask, tempFile));
                    // Report progress at most once every 500 ms.
                    this.activeDownloadTask.bytesDownloadedSubject.sample(500, TimeUnit.MILLISECONDS)
                            .subscribe(bytes -> notifyTaskDownloading(downloadTask, bytes));
                    ActiveDownloadTask activeTask = this.activeDownloadTask;
                    try {
                        // Fails with IllegalStateException if this ActiveDownloadTask already has
                        // an output stream.
                        Preconditions.checkState(activeTask.outputStream == null);
                        // Bytes already in the temp file are left out of the recorded size. For
                        // example, a 10,000,000-byte source with 4,000,000 bytes on disk records
                        // 6,000,000.
                        long remainingBytes = activeTask.sourceMedia.getSize() - activeTask.targetFile.length();
                        TransferAnalyticsEvent analyticsEvent = activeTask.analyticsEvent;
                        Vr$VREvent.Eva.FileTransfer transfer = (Vr$VREvent.Eva.FileTransfer) (GeneratedMessageLite) ((MessageLite.Builder) analyticsEvent.event.getEva().getFileTransfer().toBuilder()
                                .setFileSize(remainingBytes))
                                .build();
                        analyticsEvent.event.setEva(analyticsEvent.event.getEva().toBuilder()
                                .setFileTransfer(transfer));
                        analyticsEvent.transferStopwatch.start();
                        activeTask.outputStream = new ProgressReportingFileOutputStream(activeTask.targetFile);
                        // The stream's byte count feeds the task's subject, which the 500 ms
                        // sampler above turns into progress notifications.
                        activeTask.outputStream.bytesDownloadedSubject.subscribe(activeTask.bytesDownloadedSubject);
                        // Ends when the task marks itself finished, or when pause or cancel sets
                        // shouldStop. A stopped task leaves this loop after its current chunk.
                        while (!activeTask.finished && !activeTask.shouldStop) {
                            // Each chunk gets up to three attempts before the download fails.
                            int attempts = 0;
                            while (true) {
                                try {
                                    activeTask.downloadNextChunk();
                                    break;
                                } catch (IOException e) {
                                    for (Logger logger : Log.loggers) {
                                        logger.w(Log.tag, "ActiveDownloadTask: Error downloading chunk.", e);
                                    }
                                    // The count resets for each chunk. Two failures followed by a
                                    // success move on to the next chunk, while a third consecutive
                                    // failure throws and reaches the outer IOException handler.
                                    attempts++;
                                    if (attempts >= 3) {
                                        throw new IOException("Failed to download chunk.");
                                    }
                                }
                            }
                        }
                        activeTask.outputStream.close();
                        // An unfinished stop keeps the partial temp file unless the task asked for
                        // it to be deleted.
                        if (!activeTask.finished && activeTask.shouldDeleteTempFile) {
                            activeTask.targetFile.delete();
                            Log.d("ActiveDownloadTask", "Temp file " + activeTask.targetFile.getAbsolutePath() + " deleted");
                        }
                        if (activeTask.finished) {
                            // SUCCESS is recorded only if the completion callback returns without
                            // throwing.
                            activeTask.completeCallback.onDownloadComplete();
                            Vr$VREvent.Eva.FileTransfer completedTransfer = (Vr$VREvent.Eva.FileTransfer) (GeneratedMessageLite) ((MessageLite.Builder) analyticsEvent.event.getEva().getFileTransfer().toBuilder()
                                    .setOutcome(Vr$VREvent.Eva.FileTransfer.Outcome.SUCCESS))
                                    .build();
                            analyticsEvent.event.setEva(analyticsEvent.event.getEva().toBuilder()
                                    .setFileTransfer(completedTransfer));
                        }
                    } finally {
                        // Runs on every path, including chunk failure, so the stream is closed and
                        // the analytics event is finished even when an exception escapes.
                        WifiNoopPolicy.closeSilently(activeTask.outputStream);
                        activeTask.analyticsEvent.finish();
                    }
                } catch (IOException e) {
                    Log.e(TAG, "Error downloading chunk", e);
                    publishServiceStatus(EvaTasks$DownloadServiceStatus.newBuilder()
                            .setState(EvaTasks$DownloadServiceStatus.State.ERROR)
                            .setError(getString(R.string.download_error)));
                    this.error = true;
                }
            } else {
                throw new CameraNoLongerPairedException();
            }
        } catch (CameraNoLongerPairedException e) {
            Log.e(TAG, "Task does not have a camera paired. Dropping. "
                + downloadTask.getDestinationFilePath());
            this.downloadTaskManager.cancelTask(taskId);
        }
    }

    /**
     * Moves the finished temp file into place and registers it with the media store. In one
     * transaction it swaps the queue row for a CompletedDownloads row, then updates the completion
     * notification. Under the MOVE setting it also deletes the source from the camera.
     */
    protected final void finishTask(EvaTasks$DownloadTask downloadTask, File tempFile) throws IOException {
        String path = tempFile.getPath();
        String destinationFilePath = downloadTask.getDestinationFilePath();
        // The capacity adds the path lengths to 16, the combined length of "Moving from " (12) and
        // " to " (4).
        StringBuilder sb = new StringBuilder(String.valueOf(path).length() + 16 + String.valueOf(destinationFilePath).length());
        sb.append("Moving from ");
        sb.append(path);
        sb.append(" to ");
        sb.append(destinationFilePath);
        Log.d(TAG, sb.toString());
        File destinationFile = new File(downloadTask.getDestinationFilePath());
        // If the move throws, no database change has been made yet, so the task stays queued.
        Files.move(tempFile, destinationFile);
        MediaStoreUtil.updateFile(getApplicationContext(), destinationFile);
        DownloadTaskManager taskManager = this.downloadTaskManager;
        taskManager.db.beginTransaction();
        try {
            String[] whereArgs = {downloadTask.getDestinationFilePath()};
            taskManager.db.delete("DownloadDatabase", "destination_file_path = ? ", whereArgs);
            ContentValues contentValues = new ContentValues();
            contentValues.put("destination_file_path", downloadTask.getDestinationFilePath());
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so completing the same
            // destination again replaces the existing row.
            taskManager.db.insertWithOnConflict("CompletedDownloads", "", contentValues, 5);
            taskManager.db.setTransactionSuccessful();
        } finally {
            taskManager.db.endTransaction();
        }
        // Observers are told only after the transaction has ended, so a re-query sees the new
        // state.
        taskManager.downloadTaskChangeObservable.onNext(DownloadTaskManager.Irrelevant.INSTANCE);

        TransferNotificationManager transferNotificationManager = this.notificationManager;
        if (WifiNoopPolicy.isVideo(downloadTask.getSourceMedia())) {
            // The counts add up over this notification manager's lifetime, so the title covers
            // every completion so far, not just this file.
            transferNotificationManager.completedVideoCount++;
        } else {
            transferNotificationManager.completedPhotoCount++;
        }
        Context context = transferNotificationManager.context;
        String title = TransferQuantityString.getQuantityString(context,
                transferNotificationManager.completedPhotoCount, transferNotificationManager.completedVideoCount,
                R.plurals.transfer_label_photos_only, R.plurals.transfer_label_videos_only,
                R.plurals.transfer_label_photos_and_videos);
        // Request code 2 and notification id 2 are fixed, so each completion replaces the previous
        // completion notification.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 2, new Intent(context, MainActivity.class), 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "vr180_transfer")
                .setWhen(System.currentTimeMillis()).setAutoCancel(true);
        builder.setContentIntent(contentIntent);
        builder = builder.setContentTitle(title)
                .setContentText(context.getString(R.string.transfer_complete))
                .setSmallIcon(R.drawable.ic_notification_white);
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.product_logo_vr180_launcher_color_48);
        // Scaling applies only below API 27. For example, a 192x192 icon with a 128x128 limit
        // gives scale min(128/192, 128/192) ≈ 0.667, and ceil gives 128x128. The Math.max(1, ...)
        // guards against division by zero.
        if (largeIcon != null && Build.VERSION.SDK_INT < 27) {
            // Scale the large icon down to the maximum notification icon size on older platforms.
            Resources resources = context.getResources();
            int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (largeIcon.getWidth() > maxWidth || largeIcon.getHeight() > maxHeight) {
                double scale = Math.min((double) maxWidth / Math.max(1, largeIcon.getWidth()),
                        (double) maxHeight / Math.max(1, largeIcon.getHeight()));
                largeIcon = Bitmap.createScaledBitmap(largeIcon, (int) Math.ceil(largeIcon.getWidth() * scale),
                        (int) Math.ceil(largeIcon.getHeight() * scale), true);
            }
        }
        builder.setLargeIcon(largeIcon);
        builder.setColor(context.getResources().getColor(R.color.primary));
        Notification notification = builder.build();
        transferNotificationManager.notificationManager.notify(2, notification);

        // Stored as an int with default 0. forNumber returns null for an unknown number, which
        // does not equal MOVE, so nothing is deleted. UNSPECIFIED is treated as COPY.
        EvaSettings$DownloadMethod downloadMethod = EvaSettings$DownloadMethod.forNumber(
                PreferenceManager.getDefaultSharedPreferences(InstanceMap.get(Settings.class).context)
                        .getInt("downloadMethod", 0));
        if ((downloadMethod == EvaSettings$DownloadMethod.UNSPECIFIED ? EvaSettings$DownloadMethod.COPY : downloadMethod)
                == EvaSettings$DownloadMethod.MOVE) {
            Camera cameraForTask = getCameraForTask(downloadTask);
            try {
                cameraForTask.getApiClient().deleteMedia(downloadTask.getSourceMedia());
            } catch (CameraApiClient$DaydreamCameraException e) {
                // By this point the file has already been moved and recorded as completed. Only
                // the camera-side deletion failed.
                throw new IOException("Camera couldn't delete item.", e);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: binding is not supported.
        return null;
    }

    /**
     * Synchronized with retry. A null id array cancels every queued task. When the queue ends up
     * empty, the service also clears pause, resets the published state and stops itself.
     */
    private final synchronized void cancel(long[] taskIds) {
        if (taskIds == null) {
            this.downloadTaskManager.removeAllTasks();
            if (this.activeDownloadTask != null) {
                this.activeDownloadTask.cancel();
            }
        } else {
            for (long taskId : taskIds) {
                this.downloadTaskManager.cancelTask(taskId);
                if (this.activeDownloadTask != null && this.activeDownloadTask.taskId == taskId) {
                    this.activeDownloadTask.cancel();
                }
            }
        }
        if (this.downloadTaskManager.getFirstDownloadTask() == null) {
            notifyDownloadState(EvaTasks$DownloadServiceStatus.State.UNSPECIFIED);
            setPaused(false);
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it restarts a sticky service after its process was
        // killed. The service clears progress and stops, returning 2 (START_NOT_STICKY) so it is
        // not restarted again.
        if (intent == null) {
            this.notificationManager.cancelProgressNotification();
            stopSelf();
            return 2;
        }
        if (intent.getAction() != null) {
            String action = intent.getAction();
            // An unrecognized action keeps -1 and reaches the default branch, which logs it.
            int actionIndex = -1;
            switch (action) {
                case "COM_GOOGLE_VR_WALLY_EVA_PAUSE":
                    actionIndex = 0;
                    break;
                case "COM_GOOGLE_VR_WALLY_EVA_CANCEL":
                    actionIndex = 2;
                    break;
                case "COM_GOOGLE_VR_WALLY_EVA_RETRY":
                    actionIndex = 3;
                    break;
                case "COM_GOOGLE_VR_WALLY_EVA_RESUME":
                    actionIndex = 1;
                    break;
                case "COM_GOOGLE_VR_WALLY_EVA_START":
                    actionIndex = 4;
                    break;
                default:
                    break;
            }
            switch (actionIndex) {
                case 0:
                    // Pause is stored before stopping the active task, so the processing loop sees
                    // it once processTask returns and does not start the next task.
                    setPaused(true);
                    if (this.activeDownloadTask != null) {
                        this.activeDownloadTask.shouldStop = true;
                        break;
                    } else {
                        Log.e(TAG, "Pausing download when no task is active");
                        break;
                    }
                case 1:
                    setPaused(false);
                    // Resume clears the pause flag and then goes through retry, which also clears
                    // the error flag before posting the loop.
                    retry();
                    break;
                case 2:
                    cancel(intent.getLongArrayExtra("COM_GOOGLE_VR_WALLY_EVA_EXTRA_CANCEL_TASK_ID"));
                    break;
                case 3:
                    retry();
                    break;
                case 4:
                    notifyProcessingHandler();
                    break;
                default:
                    Log.e(TAG, "Unknown action: " + intent.getAction());
                    break;
            }
        }
        // 1 is START_STICKY, so the system may restart the service, which then takes the
        // null-intent branch above.
        return 1;
    }

    public static void resumeDownloads(Context context) {
        Preconditions.checkNotNull(context);
        Intent intent = new Intent(context, MediaDownloadService.class);
        intent.setAction("COM_GOOGLE_VR_WALLY_EVA_RESUME");
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "Download service started");
        this.downloadTaskManager = InstanceMap.get(DownloadTaskManager.class);
        this.notificationManager = new TransferNotificationManager(getApplicationContext());
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        this.processingHandler = new Handler(handlerThread.getLooper());
        // Level 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running with the screen
        // off during transfers.
        this.wakeLock = ((PowerManager) getSystemService("power")).newWakeLock(1, TAG);
    }

    @Override
    public void onDestroy() {
        this.notificationManager.close();
        // quitSafely lets a loop that is already running finish before the thread's looper stops.
        this.processingHandler.getLooper().quitSafely();
        super.onDestroy();
    }

    /**
     * Each call posts a separate loop. Because the handler runs them in sequence, a second start
     * runs after the first has returned and re-reads the queue.
     */
    private final void notifyProcessingHandler() {
        this.processingHandler.post(new Runnable() {
            @Override
            public final void run() {
                MediaDownloadService mediaDownloadService = MediaDownloadService.this;
                Log.d(MediaDownloadService.TAG, "Processing download tasks...");
                // Only logs. The while condition below is what skips processing, and the wake lock
                // is still acquired and then released.
                if (mediaDownloadService.error) {
                    Log.d(MediaDownloadService.TAG, "Error condition set, skipping processing");
                }
                // Wake locks are reference-counted by default, so acquiring twice would need two
                // releases. The finally block releases once.
                if (!mediaDownloadService.wakeLock.isHeld()) {
                    mediaDownloadService.wakeLock.acquire();
                }
                InstanceMap.get(AppLifecycleState.class).addForegroundOverride(MediaDownloadService.TAG);
                try {
                    while (!mediaDownloadService.error) {
                        // Pause is checked only between tasks, so a running task is stopped
                        // through its shouldStop flag instead.
                        if (MediaDownloadService.isPaused()) {
                            Log.d(MediaDownloadService.TAG, "Pause of task processing requested.");
                            mediaDownloadService.notifyDownloadState(EvaTasks$DownloadServiceStatus.State.PAUSED);
                            return;
                        }
                        // Each pass re-reads the first queued task. The loop therefore advances
                        // only when processTask's work removes or cancels that task, or sets
                        // error.
                        Map.Entry<Long, EvaTasks$DownloadTask> firstDownloadTask = mediaDownloadService.downloadTaskManager.getFirstDownloadTask();
                        if (firstDownloadTask == null) {
                            mediaDownloadService.notifyDownloadState(EvaTasks$DownloadServiceStatus.State.UNSPECIFIED);
                            mediaDownloadService.stopSelf();
                            return;
                        }
                        mediaDownloadService.processTask(firstDownloadTask.getKey().longValue(), firstDownloadTask.getValue());
                    }
                } finally {
                    mediaDownloadService.wakeLock.release();
                    mediaDownloadService.releaseTransferConnectionSubscription();
                    InstanceMap.get(AppLifecycleState.class).removeForegroundOverride(MediaDownloadService.TAG);
                }
            }
        });
    }

    private final synchronized void retry() {
        // Clearing the flag before posting matters because the posted loop exits at once while
        // error is true.
        this.error = false;
        notifyProcessingHandler();
    }

    private static void setPaused(boolean paused) {
        // Stored in default shared preferences, so the pause survives service and process
        // restarts. apply writes asynchronously, but isPaused sees the new value at once.
        PreferenceManager.getDefaultSharedPreferences(InstanceMap.get(Settings.class).context).edit().putBoolean("downloadPaused", paused).apply();
    }

    static boolean isPaused() {
        return PreferenceManager.getDefaultSharedPreferences(InstanceMap.get(Settings.class).context).getBoolean("downloadPaused", false);
    }

    final void notifyTaskDownloading(EvaTasks$DownloadTask downloadTask, long bytesDownloaded) {
        EvaTasks$DownloadServiceStatus.Builder newBuilder = EvaTasks$DownloadServiceStatus.newBuilder();
        // A paused status omits the byte count and reports only the current task.
        if (isPaused()) {
            newBuilder.setState(EvaTasks$DownloadServiceStatus.State.PAUSED).setCurrentTask(downloadTask);
        } else {
            newBuilder.setState(EvaTasks$DownloadServiceStatus.State.ACTIVE).setCurrentTask(downloadTask).setCurrentTaskDownloadedBytes(bytesDownloaded);
        }
        publishServiceStatus(newBuilder);
    }

    final void notifyDownloadState(EvaTasks$DownloadServiceStatus.State state) {
        publishServiceStatus(EvaTasks$DownloadServiceStatus.newBuilder().setState(state));
    }

    static Camera getCameraForTask(EvaTasks$DownloadTask downloadTask) {
        // The camera id comes from the task's stored public key. A null result means no paired
        // camera matches, and processTask treats that as unpaired.
        return InstanceMap.get(CameraManager.class).getCamera(CameraDatabase.createCameraIdFromPublicKey(downloadTask.getCameraPublicKey().toByteArray()));
    }

    final void releaseTransferConnectionSubscription() {
        // Safe to call repeatedly: the field is cleared after disposal, so a second call does
        // nothing.
        if (this.transferConnectionSubscription != null) {
            this.transferConnectionSubscription.dispose();
            this.transferConnectionSubscription = null;
        }
    }

    /** Thrown when the camera a task was queued for is no longer paired. */
    static final class CameraNoLongerPairedException extends Exception {}
}
