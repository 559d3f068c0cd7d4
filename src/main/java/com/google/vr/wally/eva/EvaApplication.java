/*
 * Runs once at process start to build the app's shared service objects and register each in
 * InstanceMap under a class key, so other code can look it up by type. It then attaches the memory
 * logger to Log, swaps the crypto provider on old Android versions, starts Primes memory and crash
 * monitoring, and installs a global RxJava error handler. Flag committing through Phenotype
 * happens only when the Google Play services check passes; otherwise it just logs. Some
 * registrations depend on earlier steps, such as the shared RxBleClient and WebRTC initialization,
 * so the order inside onCreate matters.
 */
package com.google.vr.wally.eva;

import android.os.Build;
import android.support.multidex.MultiDexApplication;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.people.Autocomplete;
import com.google.android.gms.phenotype.Phenotype;
import com.google.android.gms.phenotype.PhenotypeClient;
import com.google.android.gms.phenotype.PhenotypeFlagCommitter;
import com.google.android.gms.phenotype.PhenotypeFlagCommitter$Callback;
import com.google.android.libraries.gcoreclient.clearcut.GcoreClearcutApi.Builder;
import com.google.android.libraries.gcoreclient.clearcut.impl.GcoreClearcutLoggerFactoryImpl;
import com.google.android.libraries.gcoreclient.common.api.GcoreGoogleApiClient.BuilderFactory;
import com.google.android.libraries.performance.primes.Primes;
import com.google.android.libraries.performance.primes.PrimesStartupMeasure.StartupActivityInfo;
import com.google.android.libraries.performance.primes.transmitter.impl.HashedNamesTransmitter;
import com.google.common.time.Clock;
import com.google.common.time.SystemClock;
import com.google.vr.photos.io.NativeThumbnailProvider;
import com.google.vr.wally.eva.analytics.BluetoothSessionAnalyticsEvent$Factory;
import com.google.vr.wally.eva.analytics.EvaServerLogger;
import com.google.vr.wally.eva.backup.PhotosAuthorizationManager;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraDatabase;
import com.google.vr.wally.eva.camera.CameraIntentHelper;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.camera.EvaExoplayerDataSourceFactory;
import com.google.vr.wally.eva.camera.NotificationHandler;
import com.google.vr.wally.eva.capture.EglBaseFactory;
import com.google.vr.wally.eva.common.ActivityResultDispatcher;
import com.google.vr.wally.eva.common.AppLifecycleState;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.DebugToast;
import com.google.vr.wally.eva.common.HandlerThreadFactory;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.MediaCollectionProvider;
import com.google.vr.wally.eva.common.PermissionRequestResultDispatcher;
import com.google.vr.wally.eva.common.RemoteFileFetcher;
import com.google.vr.wally.eva.common.TrackingSensorsChecker;
import com.google.vr.wally.eva.common.analytics.AnalyticsEventLogger;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothCameraConnectionManager;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothEventLogger;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothScanner;
import com.google.vr.wally.eva.communication.wifi.WifiDirectClientManager;
import com.google.vr.wally.eva.compatibility.CompatibleCryptoProvider;
import com.google.vr.wally.eva.gallery.BitmapCache;
import com.google.vr.wally.eva.gallery.EvaThumbnailProvider;
import com.google.vr.wally.eva.gallery.MediaCollectionProviderFactoryImpl;
import com.google.vr.wally.eva.gallery.TransferStateCache;
import com.google.vr.wally.eva.gms.GMSChecker;
import com.google.vr.wally.eva.gms.GMSUtil;
import com.google.vr.wally.eva.pairing.BluetoothCameraTypeScanner;
import com.google.vr.wally.eva.pairing.PairingScanWakeLock;
import com.google.vr.wally.eva.remotecamera.CachedFileFetcher;
import com.google.vr.wally.eva.remotecamera.HttpMediaClient;
import com.google.vr.wally.eva.remotecamera.RemoteCameraFactory;
import com.google.vr.wally.eva.settings.Settings;
import com.google.vr.wally.eva.transfer.DownloadStatusProvider;
import com.google.vr.wally.eva.transfer.DownloadTaskManager;
import com.google.vr.wally.eva.wifi.ConnectionTypeProvider;
import com.google.vr.wally.eva.youtube.YtLiveStatusProvider;
import com.google.vr180.common.crypto.CryptoUtilities;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.logging.MemoryLogger;
import com.google.vr180.common.wifi.WifiClientManager;
import com.google.webrtc.videocodec.Google3VideoDecoderFactory;
import com.google.webrtc.videocodec.Google3VideoEncoderFactory;
import com.polidea.rxandroidble2.RxBleClient;

import io.reactivex.plugins.RxJavaPlugins;

import org.webrtc.PeerConnectionFactory;

public class EvaApplication extends MultiDexApplication {
    static {
        // A static initializer sets the log tag when the class loads, which happens before
        // onCreate, so every log line from startup onward carries the tag.
        Log.setTag("VR180");
    }

    @Override
    public void onCreate() {
        // The superclass call comes first so MultiDexApplication can finish its setup before any
        // other class is created here.
        super.onCreate();
        InstanceMap.put(BluetoothEventLogger.Factory.class, new BluetoothSessionAnalyticsEvent$Factory());
        // AppLifecycleState and BluetoothCameraConnectionManager receive the Application itself,
        // while most other services get getApplicationContext().
        InstanceMap.put(AppLifecycleState.class, new AppLifecycleState(this));
        InstanceMap.put(Clock.class, new SystemClock());
        InstanceMap.put(Settings.class, new Settings(getApplicationContext()));
        InstanceMap.put(AnalyticsEventLogger.class, new EvaServerLogger(getApplicationContext()));
        InstanceMap.put(ConnectionTypeProvider.class, new ConnectionTypeProvider());
        InstanceMap.put(BackgroundExecutorProvider.class, new BackgroundExecutorProvider());
        Autocomplete.initialize(getApplicationContext());
        // A single RxBleClient is created and used twice: it is registered on its own and also
        // passed into BluetoothScanner, so both share the same client.
        RxBleClient rxBleClient = RxBleClient.create(getApplicationContext());
        InstanceMap.put(RxBleClient.class, rxBleClient);
        InstanceMap.put(BluetoothScanner.class, new BluetoothScanner(rxBleClient));
        InstanceMap.put(WifiDirectClientManager.class, new WifiDirectClientManager(getApplicationContext()));
        InstanceMap.put(WifiClientManager.class, new WifiClientManager(getApplicationContext(), true));
        InstanceMap.put(Camera.Factory.class, new RemoteCameraFactory(getApplicationContext()));
        InstanceMap.put(CameraDatabase.class, new CameraDatabase(getApplicationContext()));
        InstanceMap.put(CameraManager.class, new CameraManager());
        InstanceMap.put(DownloadTaskManager.class,
                new DownloadTaskManager(getApplicationContext()));
        InstanceMap.put(GMSUtil.class, new GMSUtil());
        InstanceMap.put(DebugToast.class, new DebugToast(getApplicationContext()));
        InstanceMap.put(BitmapCache.class, new BitmapCache(getApplicationContext()));
        InstanceMap.put(PermissionRequestResultDispatcher.class,
                new PermissionRequestResultDispatcher(getApplicationContext()));
        InstanceMap.put(ActivityResultDispatcher.class, new ActivityResultDispatcher());
        InstanceMap.put(DownloadStatusProvider.class, new DownloadStatusProvider());
        InstanceMap.put(MemoryLogger.class, new MemoryLogger());
        InstanceMap.put(RemoteFileFetcher.class, new CachedFileFetcher(getApplicationContext()));
        InstanceMap.put(HttpMediaClient.Factory.class, new HttpMediaClient.Factory());
        InstanceMap.put(TransferStateCache.class, new TransferStateCache());
        InstanceMap.put(DataSource.Factory.class,
                new EvaExoplayerDataSourceFactory(getApplicationContext()));
        InstanceMap.put(PairingScanWakeLock.class, new PairingScanWakeLock(getApplicationContext()));
        InstanceMap.put(BluetoothCameraTypeScanner.class, new BluetoothCameraTypeScanner());
        InstanceMap.put(BluetoothCameraConnectionManager.class,
                new BluetoothCameraConnectionManager(this));
        // WebRTC requires PeerConnectionFactory.initialize to run before any factory is built, so
        // this call must stay ahead of the builder below; the field-trials string is passed to
        // WebRTC as given.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(getApplicationContext())
                .setFieldTrials("IncludeWifiDirect/Enabled/").createInitializationOptions());
        // The factory is registered with the encoder and decoder factories set here, so code that
        // takes it from InstanceMap uses these codecs.
        InstanceMap.put(
                PeerConnectionFactory.class,
                PeerConnectionFactory.builder()
                        .setVideoEncoderFactory(new Google3VideoEncoderFactory(null))
                        .setVideoDecoderFactory(new Google3VideoDecoderFactory(null))
                        .createPeerConnectionFactory());
        InstanceMap.put(TrackingSensorsChecker.class,
                new TrackingSensorsChecker(getApplicationContext()));
        InstanceMap.put(YtLiveStatusProvider.class, new YtLiveStatusProvider());
        InstanceMap.put(MediaCollectionProvider.Factory.class, new MediaCollectionProviderFactoryImpl());
        InstanceMap.put(HandlerThreadFactory.class, new HandlerThreadFactory());
        InstanceMap.put(EglBaseFactory.class, new EglBaseFactory());
        InstanceMap.put(NativeThumbnailProvider.class, new EvaThumbnailProvider(getApplicationContext()));
        InstanceMap.put(NotificationHandler.class, new NotificationHandler(getApplicationContext()));
        InstanceMap.put(PhotosAuthorizationManager.class,
                new PhotosAuthorizationManager(getApplicationContext()));
        // The MemoryLogger registered above is looked up again by its class key and added to Log's
        // list of loggers.
        MemoryLogger logger = InstanceMap.get(MemoryLogger.class);
        Log.loggers.add(logger);
        // API level 19 is Android 4.4, so this branch runs only on 4.4 and earlier and switches
        // CryptoUtilities to CompatibleCryptoProvider; newer versions keep the provider
        // CryptoUtilities already has.
        if (Build.VERSION.SDK_INT <= 19) {
            Log.w("EvaApplication", "Fall back to BouncyCastleProvider for Android 4.4 and below");
            CryptoUtilities.setCryptoProvider(new CompatibleCryptoProvider());
        }
        GcoreClearcutLoggerFactoryImpl primesTransmitterLoggerFactory = new
                GcoreClearcutLoggerFactoryImpl();
        BuilderFactory builderFactory = new BuilderFactory();
        Builder clearcutBuilder = new Builder();
        // The transmitter gets the Clearcut logger factory and the log source name
        // "VR180_ANDROID_PRIMES" as its destination for Primes data.
        HashedNamesTransmitter hashedNamesTransmitter = new HashedNamesTransmitter(this,
                primesTransmitterLoggerFactory, "VR180_ANDROID_PRIMES");
        // CameraIntentHelper is built on the transmitter and wrapped in a StartupActivityInfo,
        // which is what Primes.initialize takes.
        StartupActivityInfo cameraIntentHelper = StartupActivityInfo.newInstance(this,
                new CameraIntentHelper(hashedNamesTransmitter));
        Primes primes = Primes.initialize(cameraIntentHelper);
        // The memory and crash monitors are started on the instance returned by initialize, so
        // they can only run after the line above.
        primes.primesApi.startMemoryMonitor();
        primes.primesApi.startCrashMonitor();
        // Without a global handler, RxJava sends errors it cannot deliver to the thread's
        // uncaught-exception handler, which usually ends the app; here they are only logged with
        // their stack trace.
        RxJavaPlugins.setErrorHandler(throwable ->
                Log.e("EvaApplication", "Unhandled RxJava exception", throwable));
        GMSChecker gmsChecker = new GMSChecker(getApplicationContext());
        // Phenotype is set up only when GMSChecker reports that Google Play services are usable.
        // The return inside the branch means the skip message below is logged only when the check
        // fails.
        if (gmsChecker.check()) {
            PhenotypeClient phenotypeClient =
                    Phenotype.getInstance(getApplicationContext());
            PhenotypeFlagCommitter phenotypeFlagCommitter = new
                    PhenotypeFlagCommitter(phenotypeClient, "com.google.vr.eva", (byte) 0);
            // The callback is created with this Application instance before the committer call
            // that receives it.
            PhenotypeFlagCommitter$Callback callback = new PhenotypeFlagCommitter$Callback(this);
            zzd.zzA("");
            phenotypeFlagCommitter.zza("", callback, 3);
            return;
        }
        Log.d("EvaApplication", "GMS not supported, skipping phenotype");
    }

    /**
     * Logs the boolean it is given, for example "Phenotype committed = true"; it is static, so it
     * can be called without an EvaApplication instance.
     */
    public static void phenotypeCommitCallback(boolean success) {
        Log.d("EvaApplication", "Phenotype committed = " + success);
    }
}
