// Stand-in for the camera device itself (a stereo 180° camera): it advertises and serves GATT
// through Robolectric's Bluetooth shadows and runs the camera's HTTPS server on 127.0.0.1.
package standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.SystemClock;

import com.google.api.services.youtube.YouTube;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraApi$CameraApiRequest.ConfigurationRequest;
import com.google.vr180.CameraApi$CameraApiResponse;
import com.google.vr180.CameraApi$CameraApiResponse.ResponseStatus.StatusCode;
import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$CameraStatus.DeviceTemperatureStatus.TemperatureState;
import com.google.vr180.CameraApi$CameraStatus.StorageStatus.SdCardStatus;
import com.google.vr180.CameraApi$CaptureMode;
import com.google.vr180.CameraApi$DebugLogMessage;
import com.google.vr180.CameraApi$FrameSize;
import com.google.vr180.CameraApi$IceCandidate;
import com.google.vr180.CameraApi$LiveStreamMode;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.CameraApi$PhotoMode;
import com.google.vr180.CameraApi$VideoMode;
import com.google.vr180.CameraApi$WebRtcSessionDescription;
import com.google.vr180.CameraApi$WhiteBalanceMode;
import com.google.vr180.CameraApi$WifiAccessPointInfo;
import com.google.vr180.CameraApi$WifiNetworkStatus;
import com.google.vr180.CameraApi$WifiScanResult;
import com.google.vr180.CameraBackupApi;
import com.google.vr180.CameraNotificationApi;
import com.google.vr180.common.communication.BluetoothConstants;
import com.google.vr180.common.communication.MessageMarkers;
import com.google.vr180.common.crypto.CryptoUtilities;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * A camera that the app reaches as it would reach the real device: over Bluetooth LE (through
 * Robolectric's Bluetooth shadows, with the real rxandroidble2 on the phone side) and over HTTPS
 * on 127.0.0.1. It holds its own state and answers each request from it.
 *
 * <p>Life cycle: {@link #StandInCamera(Context)} (its own EC key pair, Bluetooth address and media
 * folder), {@link #start()} (the HTTPS server on a free port, with a self-signed certificate whose
 * signature the status reports) and {@link #stop()}.
 *
 * <p>Bluetooth: {@link #advertisePairing()} puts the camera in pairing mode and advertises the
 * pairing service (with the camera service); {@link #advertiseCamera()} advertises the camera service; both carry the
 * manufacturer data (company 224, three random bytes and the first three bytes of their HMAC keyed
 * with the camera's public key) by which the app recognises a paired camera.
 * {@link #stopAdvertising()}, {@link #dropBluetooth()} (out of range: links drop, no adverts, no
 * connections) and {@link #restoreBluetooth()}; {@link #dropWifi()} / {@link #restoreWifi()} the
 * same for HTTPS. Advertisements reach the phone's running scans every
 * {@value #ADVERTISING_INTERVAL_MS} ms. Every GATT connection offers the camera and the pairing
 * service, each with a request characteristic (written in pieces) and response and status
 * characteristics (notified). Requests are framed with MessageMarkers; on the camera service they
 * are AES-encrypted with the shared key, and one the camera can't decrypt is answered with an empty
 * frame. Pairing: KEY_EXCHANGE_INITIATE (ECDH + HKDF with both salts), then KEY_EXCHANGE_FINALIZE,
 * answered ERROR_PAIRING_MODE_ACTIVE until a person confirms on the camera ({@link
 * #confirmPairing()}); then the new key replaces any older one, a PAIRED notification is queued and
 * the camera advertises its camera service. After a change of state the camera notifies its status
 * characteristic.
 *
 * <p>HTTPS: {@code POST /daydreamcamera} (a raw request, a raw response), {@code GET /media/<name>}
 * (Range gives 206), {@code PUT /update/<name>} (a firmware file, see {@link #offerUpdate}); each
 * needs the HMAC Authorization header of the shared key (else 401); {@code GET /firmware}, the
 * published update file (its address is in the capabilities), needs none. The server's hostname
 * and port are in the status, and it answers, only while the camera has a network: its hotspot or
 * a joined Wi-Fi network.
 *
 * <p>Requests: STATUS, GET_CAPABILITIES, CONFIGURE (time, Wi-Fi join/forget/country, hotspot,
 * capture mode, update approval, backup account), LIST_MEDIA (newest first), GET_THUMBNAIL (JPEG
 * chunks), START/STOP_CAPTURE (a photo, or a video when stopped, becomes a media file; a LIVE capture
 * streams to its endpoint, see {@link #streamLive}), DELETE_MEDIA,
 * WIFI_NETWORK_STATUS, CONNECTION_TEST (answered 204 when the joined network has internet),
 * GET_CAMERA_SV3D_BOX, EXTENSIONS (notifications pull/clear, backup), START/STOP_VIEWFINDER_WEBRTC (the
 * answer carries a host candidate at the server's address for each candidate offered),
 * GET_DEBUG_LOGS (the camera's own log of requests). Refusals: CRITICALLY_LOW_BATTERY,
 * INSUFFICIENT_STORAGE, THERMAL_ERROR for a capture; NOT_SUPPORTED for other types.
 *
 * <p>State for tests: {@link #pairWith}, {@link #setHotspot}, {@link #setName}, {@link #setBattery}, {@link #setStorage}, {@link
 * #setSdCardStatus}, {@link #setTemperature}, {@link #setClockSkew}, {@link #addWifiNetwork},
 * {@link #offerUpdate}, {@link #setLastFirmwareCheck}, {@link #addMedia}, {@link #mediaNames}, {@link #mediaBytes},
 * {@link #addPhoto}, {@link #addVideo}, {@link #setMediaRate} and {@link #failMediaReads} (a slow or failing Wi-Fi
 * link for media); read-outs
 * {@link #address()}, {@link #publicKey()}, {@link #sharedKey()}, {@link #isRecording()}, {@link
 * #activeSsid()}, {@link #firmwareVersion()}, {@link #captureMode()}, {@link #backupConfiguration()}, {@link #messagingToken()},
 * {@link #status()}, {@link
 * #log()} (each request and the transport it came over); {@link
 * #forgetPairing()}.
 */
public final class StandInCamera {
  public static final int MANUFACTURER_ID = 224;
  static final long ADVERTISING_INTERVAL_MS = 200;
  private static final String HOST = "127.0.0.1";
  private static final int THUMBNAIL_CHUNK = 16384;
  private static final long LOW_STORAGE = 500L << 20;
  static final long INSTALL_MS = 3000;
  private static final ExtensionRegistryLite REGISTRY = ExtensionRegistryLite.newInstance();

  static {
    CameraBackupApi.registerAllExtensions(REGISTRY);
    CameraNotificationApi.registerAllExtensions(REGISTRY);
  }

  private final BluetoothAdapter adapter;
  private final String address;
  private final KeyPair keyPair;
  private final File folder;
  private final ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor();
  private final List<Link> links = new CopyOnWriteArrayList<>();
  private final Map<String, CameraApi$Media> media = new LinkedHashMap<>();
  private final List<CameraApi$DebugLogMessage> log = new ArrayList<>();
  private final Map<String, String[]> nearbyNetworks = new LinkedHashMap<>();
  private final Set<String> savedNetworks = new LinkedHashSet<>();
  private final List<CameraNotificationApi.CameraNotification> notifications = new ArrayList<>();
  private final String hotspotSsid;
  private final String hotspotPassword;
  private byte[] sv3dBox;

  private HttpsServer server;
  private byte[] certificateSignature;
  private volatile UUID advertised;
  private volatile boolean inRange = true;
  private volatile boolean wifiInRange = true;
  private volatile byte[] sharedKey;
  private byte[][] pendingPairing;
  private boolean pairingConfirmed;
  private String name = "Stand-in camera";
  private int batteryPercent = 80;
  private boolean charging;
  private long totalSpace = 64L << 30;
  private long otherUsedSpace = 4L << 30;
  private SdCardStatus sdCard = SdCardStatus.OK;
  private TemperatureState temperature = TemperatureState.TEMPERATURE_OK;
  private long clockSkew;
  private String timezone = TimeZone.getDefault().getID();
  private String countryCode = "US";
  private String activeSsid;
  private int wifiError;
  private boolean hotspotOn;
  private CameraApi$CaptureMode captureMode;
  private long recordingStart;
  private long mediaModified = System.currentTimeMillis();
  private String firmware = "1.0.0";
  private String availableUpdate = "";
  private String publishedFirmware = "";
  private long lastFirmwareCheck = System.currentTimeMillis();
  private boolean awaitingApproval;
  private CameraBackupApi.BackupConfiguration backupConfiguration;
  private String messagingToken;
  private String viewfinderSession;
  private long nextNotificationId = 1;
  private volatile int mediaRate;
  private int failingMediaReads;

  public StandInCamera(Context appContext) {
    adapter = appContext.getSystemService(BluetoothManager.class).getAdapter();
    byte[] id = CryptoUtilities.generateRandom(5);
    address = String.format(Locale.US, "C0:%02X:%02X:%02X:%02X:%02X", id[0], id[1], id[2], id[3], id[4]);
    hotspotSsid = String.format(Locale.US, "CAMERA-%02X%02X", id[3], id[4]);
    hotspotPassword = Base64.getUrlEncoder().encodeToString(CryptoUtilities.generateRandom(9));
    try {
      keyPair = CryptoUtilities.generateECDHKeyPair();
      folder = Files.createTempDirectory("camera-media").toFile();
    } catch (CryptoUtilities.CryptoException | IOException e) {
      throw new IllegalStateException(e);
    }
    folder.deleteOnExit();
    CameraApi$FrameSize photo = frameSize(5760, 2880);
    captureMode =
        CameraApi$CaptureMode.newBuilder()
            .setActiveCaptureType(CameraApi$CaptureMode.CaptureType.PHOTO)
            .setConfiguredPhotoMode(photoMode(photo))
            .setConfiguredVideoMode(videoMode(frameSize(3840, 2160), 30))
            .setConfiguredLiveMode(CameraApi$LiveStreamMode.newBuilder()
                .setVideoMode(videoMode(frameSize(3840, 2160), 30)).build())
            .build();
    ByteArrayOutputStream mesh = new ByteArrayOutputStream();
    mesh.writeBytes(box("svhd", new byte[4]));
    // The lens mesh: a grid of vertices (a few KB, as a real one; the app reads it in chunks).
    ByteBuffer vertices = ByteBuffer.allocate(4096).put(address.getBytes(StandardCharsets.US_ASCII));
    for (int i = 0; vertices.remaining() >= 4; i++) {
      vertices.putFloat((i % 64) / 63f);
    }
    mesh.writeBytes(box("proj", box("prhd", new byte[12]), box("mshp", vertices.array())));
    sv3dBox = box("sv3d", mesh.toByteArray());
    BluetoothDevice device = adapter.getRemoteDevice(address);
    ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
    shadowDevice.setName(name);
    shadowDevice.setGattConnectionInterceptor(gatt -> links.add(new Link(gatt)));
    radio.scheduleWithFixedDelay(this::advertise, 0, ADVERTISING_INTERVAL_MS, TimeUnit.MILLISECONDS);
  }

  // ---- life cycle

  /** Starts the HTTPS server on 127.0.0.1 at a free port. */
  public synchronized void start() throws IOException {
    try {
      KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
      generator.initialize(256);
      KeyPair tls = generator.generateKeyPair();
      X500Principal subject = new X500Principal("CN=" + address);
      long now = System.currentTimeMillis();
      X509Certificate certificate =
          new JcaX509CertificateConverter()
              .getCertificate(
                  new JcaX509v3CertificateBuilder(
                          subject, BigInteger.valueOf(now), new Date(now - 86400000L),
                          new Date(now + 3650L * 86400000L), subject, tls.getPublic())
                      .build(new JcaContentSignerBuilder("SHA256withECDSA").build(tls.getPrivate())));
      KeyStore keyStore = KeyStore.getInstance("PKCS12");
      keyStore.load(null, null);
      keyStore.setKeyEntry("camera", tls.getPrivate(), new char[0], new Certificate[] {certificate});
      KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      keys.init(keyStore, new char[0]);
      SSLContext ssl = SSLContext.getInstance("TLS");
      ssl.init(keys.getKeyManagers(), null, null);
      server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(HOST), 0), 0);
      server.setHttpsConfigurator(new HttpsConfigurator(ssl));
      server.createContext("/", this::serve);
      server.setExecutor(Executors.newCachedThreadPool());
      server.start();
      certificateSignature = certificate.getSignature();
    } catch (IOException e) {
      throw e;
    } catch (Exception e) {
      throw new IOException("Unable to start the camera's server", e);
    }
  }

  /** Stops the server, the radio and every link. */
  public synchronized void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
    dropBluetooth(); // A phone's later connection attempts fail as with a camera out of range.
    radio.shutdownNow();
  }

  // ---- Bluetooth

  /** A person puts the camera in pairing mode: it advertises its pairing service. */
  public synchronized void advertisePairing() {
    pendingPairing = null;
    pairingConfirmed = false;
    advertised = BluetoothConstants.CAMERA_PAIRING_UUID;
  }

  /** The camera advertises its camera service, as a paired camera does. */
  public void advertiseCamera() {
    advertised = BluetoothConstants.CAMERA_SERVICE_UUID;
  }

  public void stopAdvertising() {
    advertised = null;
  }

  /** A person confirms on the camera the pairing that a phone started. */
  public synchronized void confirmPairing() {
    pairingConfirmed = true;
  }

  /** The camera goes out of range: every link drops, and it neither advertises nor connects. */
  public void dropBluetooth() {
    inRange = false;
    for (Link link : links) {
      link.shadow.notifyDisconnection(address);
    }
    links.clear();
  }

  public void restoreBluetooth() {
    inRange = true;
  }

  /** The phone leaves the camera's Wi-Fi range: HTTPS calls go unanswered; the camera notices nothing. */
  public void dropWifi() {
    wifiInRange = false;
  }

  public void restoreWifi() {
    wifiInRange = true;
  }

  /** The camera was paired before with the phone that holds {@code key}; it advertises as paired. */
  public void pairWith(byte[] key) {
    sharedKey = key;
    advertiseCamera();
  }

  /** Forgets the paired phone's key, as a reset on the camera would. */
  public void forgetPairing() {
    sharedKey = null;
  }

  // ---- state

  public String address() {
    return address;
  }

  /** The camera's public key in the encoding it sends when pairing (the app's camera id). */
  public byte[] publicKey() {
    return CryptoUtilities.convertECDHPublicKeyToBytes(keyPair.getPublic());
  }

  public byte[] sharedKey() {
    return sharedKey;
  }

  public synchronized void setName(String name) {
    this.name = name;
    ((ShadowBluetoothDevice) Shadow.extract(adapter.getRemoteDevice(address)))
        .setName(name);
  }

  public void setBattery(int percent, boolean charging) {
    synchronized (this) {
      batteryPercent = percent;
      this.charging = charging;
    }
    statusChanged();
  }

  /** Sets the card's size and its free space; media the camera writes or deletes changes it. */
  public void setStorage(long totalBytes, long freeBytes) {
    synchronized (this) {
      totalSpace = totalBytes;
      otherUsedSpace = totalBytes - freeBytes - mediaSpace();
    }
    statusChanged();
  }

  /** Gives the camera another lens's SV3D box. */
  public synchronized void setSv3dBox(byte[] box) {
    sv3dBox = box;
  }

  public void setSdCardStatus(SdCardStatus status) {
    synchronized (this) {
      sdCard = status;
    }
    statusChanged();
  }

  public void setTemperature(TemperatureState state) {
    synchronized (this) {
      temperature = state;
    }
    statusChanged();
  }

  /** The camera's clock runs this many milliseconds ahead of the phone's. */
  public synchronized void setClockSkew(long millis) {
    clockSkew = millis;
  }

  /** A person switches the camera's hotspot on or off. */
  public void setHotspot(boolean on) {
    synchronized (this) {
      hotspotOn = on;
    }
    statusChanged();
  }

  /** A Wi-Fi network in the camera's range; {@code password} null for an open one. */
  public synchronized void addWifiNetwork(String ssid, String password, boolean internet) {
    nearbyNetworks.put(ssid, new String[] {password, String.valueOf(internet)});
  }

  /**
   * A newer firmware is published: the camera's download address ({@code GET /firmware} on its
   * server) serves its file from now on. Once a phone pushes that file, the camera offers the update
   * and waits for approval; approved, it installs it (out of reach for {@value #INSTALL_MS} ms).
   */
  public synchronized void offerUpdate(String version) {
    publishedFirmware = version;
  }

  /** When the camera last looked for firmware online (by the phone's clock). */
  public void setLastFirmwareCheck(long millis) {
    synchronized (this) {
      lastFirmwareCheck = millis;
    }
    statusChanged();
  }

  /** Puts a file in the camera's media folder, as if the camera had recorded it. */
  public void addMedia(String filename, byte[] bytes) {
    synchronized (this) {
      long width = 0;
      long height = 0;
      try {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        if (image != null) {
          width = image.getWidth();
          height = image.getHeight();
        }
      } catch (IOException e) {
        // Not an image.
      }
      store(filename, bytes, width, height, 0);
    }
    statusChanged();
  }

  /** Puts a photo of the moment in the camera's media folder, as if the camera had taken it. */
  public void addPhoto(String filename) {
    synchronized (this) {
      CameraApi$FrameSize size = captureMode.getConfiguredPhotoMode().getFrameSize();
      store(filename, image(size.frameWidth_ / 16, size.frameHeight_ / 16), size.frameWidth_, size.frameHeight_, 0);
    }
    statusChanged();
  }

  /** Puts a video of the given length in the camera's media folder, as if the camera had recorded it. */
  public void addVideo(String filename, byte[] bytes, long durationMs) {
    synchronized (this) {
      CameraApi$FrameSize size = captureMode.getConfiguredVideoMode().getFrameSize();
      store(filename, bytes, size.frameWidth_, size.frameHeight_, durationMs);
    }
    statusChanged();
  }

  /** The camera's Wi-Fi sends media files at this many bytes a second (0: as fast as it can). */
  public void setMediaRate(int bytesPerSecond) {
    mediaRate = bytesPerSecond;
  }

  /** The next {@code count} reads of media files fail, as on a bad Wi-Fi link. */
  public synchronized void failMediaReads(int count) {
    failingMediaReads = count;
  }

  public synchronized List<String> mediaNames() {
    return new ArrayList<>(media.keySet());
  }

  public synchronized byte[] mediaBytes(String filename) throws IOException {
    return Files.readAllBytes(new File(folder, filename).toPath());
  }

  public synchronized boolean isRecording() {
    return recordingStart != 0;
  }

  public synchronized String activeSsid() {
    return activeSsid;
  }

  public synchronized String firmwareVersion() {
    return firmware;
  }

  public synchronized CameraApi$CaptureMode captureMode() {
    return captureMode;
  }

  /** The backup account the phone handed over (refresh token included), or null. */
  public synchronized CameraBackupApi.BackupConfiguration backupConfiguration() {
    return backupConfiguration;
  }

  /** The Firebase messaging token the phone handed over, or null. */
  public synchronized String messagingToken() {
    return messagingToken;
  }

  /** The camera's own log, oldest first: each request it answered ("request STATUS over BLE"), ... */
  public synchronized List<String> log() {
    List<String> messages = new ArrayList<>();
    for (CameraApi$DebugLogMessage message : log) {
      messages.add(message.getMessage());
    }
    return messages;
  }

  // ---- requests

  /** Answers one request as the camera does, over either transport. */
  synchronized CameraApi$CameraApiResponse handle(CameraApi$CameraApiRequest request, boolean pairing, String via) {
    CameraApi$CameraApiResponse.Builder extended = CameraApi$CameraApiResponse.DEFAULT_INSTANCE.toBuilder();
    CameraApi$CameraApiResponse response = null;
    StatusCode code = StatusCode.OK;
    CameraApi$CameraApiRequest.RequestType type = request.getType();
    log("request " + type.name() + " over " + via);
    if (pairing != (type == CameraApi$CameraApiRequest.RequestType.KEY_EXCHANGE_INITIATE
        || type == CameraApi$CameraApiRequest.RequestType.KEY_EXCHANGE_FINALIZE)) {
      code = StatusCode.INVALID_REQUEST;
      type = CameraApi$CameraApiRequest.RequestType.UNKNOWN_REQUEST_TYPE;
    }
    switch (type) {
      case KEY_EXCHANGE_INITIATE:
      case KEY_EXCHANGE_FINALIZE:
        CameraApi$CameraApiResponse.KeyExchangeResponse exchange = fresh(CameraApi$CameraApiResponse.KeyExchangeResponse.DEFAULT_INSTANCE);
        code = exchangeKeys(request.keyExchangeRequest_, exchange, type == CameraApi$CameraApiRequest.RequestType.KEY_EXCHANGE_INITIATE);
        response = fresh(extended.build());
        response.keyExchangeResponse_ = exchange;
        break;
      case STATUS:
        response = fresh(extended.build());
        response.cameraStatus_ = status();
        break;
      case GET_CAPABILITIES:
        response = fresh(extended.build());
        response.capabilities_ = capabilities();
        break;
      case CONFIGURE:
        configure(request.getConfigurationRequest());
        break;
      case LIST_MEDIA:
        response = fresh(extended.build());
        response.media_ = listMedia(request.listMediaRequest_);
        break;
      case GET_THUMBNAIL:
        response = fresh(extended.build());
        response.thumbnail_ = response.thumbnail_.mutableCopyWithCapacity(1);
        for (CameraApi$CameraApiRequest.ThumbnailRequest thumbnail : request.thumbnailRequest_) {
          CameraApi$CameraApiResponse.ThumbnailResponse chunk = thumbnail(thumbnail);
          if (chunk == null) {
            code = StatusCode.INVALID_REQUEST;
          } else {
            response.thumbnail_.add(chunk);
          }
        }
        break;
      case START_CAPTURE:
        code = startCapture();
        break;
      case STOP_CAPTURE:
        code = stopCapture();
        break;
      case DELETE_MEDIA:
        response = fresh(extended.build());
        response.deleteMediaStatus_ = response.deleteMediaStatus_.mutableCopyWithCapacity(1);
        for (CameraApi$CameraApiRequest.DeleteMediaRequest delete : request.deleteMediaRequest_) {
          boolean deleted = media.remove(delete.filename_) != null && new File(folder, delete.filename_).delete();
          response.deleteMediaStatus_.add(status(deleted ? StatusCode.OK : StatusCode.INVALID_REQUEST));
          mediaModified = now();
        }
        break;
      case WIFI_NETWORK_STATUS:
        response = fresh(extended.build());
        response.wifiNetworkStatus_ = wifiNetworkStatus();
        break;
      case CONNECTION_TEST:
        response = fresh(extended.build());
        response.connectionTestResponse_ = fresh(CameraApi$CameraApiResponse.ConnectionTestResponse.DEFAULT_INSTANCE);
        response.connectionTestResponse_.httpResponseCode_ =
            activeSsid != null && Boolean.parseBoolean(nearbyNetworks.get(activeSsid)[1]) ? 204 : 0;
        break;
      case GET_CAMERA_SV3D_BOX:
        CameraApi$CameraApiRequest.CameraSv3DBoxRequest part = request.cameraSv3DBoxRequest_;
        int start = part == null ? 0 : Math.min(part.startIndex_, sv3dBox.length);
        int end = part == null ? sv3dBox.length : Math.min(sv3dBox.length, start + part.length_);
        CRC32 crc = new CRC32();
        crc.update(sv3dBox);
        response = fresh(extended.build());
        response.sv3DBoxResponse_ =
            CameraApi$CameraApiResponse.Sv3DBoxResponse.DEFAULT_INSTANCE.toBuilder()
                .setChecksum((int) crc.getValue())
                .setTotalSize(sv3dBox.length)
                .setData(ByteString.copyFrom(sv3dBox, start, end - start))
                .build();
        break;
      case EXTENSIONS:
        code = extension(request, extended);
        break;
      case START_VIEWFINDER_WEBRTC:
        viewfinderSession = request.webrtcRequest_ == null ? "" : request.webrtcRequest_.sessionName_;
        CameraApi$WebRtcSessionDescription offer = request.webrtcRequest_ == null || request.webrtcRequest_.offer_ == null
            ? CameraApi$WebRtcSessionDescription.DEFAULT_INSTANCE : request.webrtcRequest_.offer_;
        CameraApi$WebRtcSessionDescription.Builder answer = CameraApi$WebRtcSessionDescription.newBuilder()
            .setSessionDescription(offer.sessionDescription_.replace("a=recvonly", "a=sendonly").replace("a=setup:actpass", "a=setup:active"));
        // For each of the phone's candidates, a host candidate of its transport at the address the camera serves on.
        for (CameraApi$IceCandidate offered : offer.getIceCandidateList()) {
          String[] fields = offered.getSdp().split(" ");
          answer.addIceCandidate(CameraApi$IceCandidate.newBuilder().setSdpMid(offered.getSdpMid())
              .setSdpMLineIndex(offered.getSdpMLineIndex())
              .setSdp(fields[0] + " 1 " + fields[2] + " 2122260223 " + server.getAddress().getAddress().getHostAddress() + " "
                  + (fields[2].equals("tcp") ? "9 typ host tcptype active" : server.getAddress().getPort() + " typ host")));
        }
        response = fresh(extended.build());
        response.webrtcAnswer_ = answer.build();
        break;
      case STOP_VIEWFINDER_WEBRTC:
        viewfinderSession = null;
        break;
      case GET_DEBUG_LOGS:
        response = fresh(extended.build());
        response.debugLogs_ = response.debugLogs_.mutableCopyWithCapacity(log.size());
        CameraApi$CameraApiRequest.DebugLogsRequest logs = request.debugLogsRequest_;
        for (CameraApi$DebugLogMessage message : log) {
          if (logs == null || message.level_ >= logs.minLevel_) {
            response.debugLogs_.add(message);
          }
        }
        if (logs != null && logs.maxCount_ > 0 && response.debugLogs_.size() > logs.maxCount_) {
          response.debugLogs_.subList(0, response.debugLogs_.size() - logs.maxCount_).clear();
        }
        break;
      default:
        if (code == StatusCode.OK) {
          code = StatusCode.NOT_SUPPORTED;
        }
    }
    if (response == null) {
      response = fresh(extended.build());
    }
    response.requestId_ = request.getHeader().requestId_;
    response.responseStatus_ = status(code);
    response.bitField0_ |= 1;
    if (code == StatusCode.OK && type != CameraApi$CameraApiRequest.RequestType.STATUS
        && type != CameraApi$CameraApiRequest.RequestType.GET_DEBUG_LOGS) {
      radio.execute(this::statusChanged);
    }
    return response;
  }

  private StatusCode exchangeKeys(
      CameraApi$CameraApiRequest.KeyExchangeRequest request,
      CameraApi$CameraApiResponse.KeyExchangeResponse exchange,
      boolean initiate) {
    if (request == null || !BluetoothConstants.CAMERA_PAIRING_UUID.equals(advertised)) {
      return StatusCode.INVALID_REQUEST;
    }
    byte[] phoneKey = request.publicKey_.toByteArray();
    byte[] phoneSalt = request.salt_.toByteArray();
    if (initiate) {
      if (pendingPairing != null && !Arrays.equals(pendingPairing[0], phoneKey)) {
        return StatusCode.INVALID_REQUEST;
      }
      try {
        byte[] salt = CryptoUtilities.generateRandom(phoneSalt.length);
        byte[] key = CryptoUtilities.generateHKDFBytes(
            CryptoUtilities.generateECDHMasterKey(keyPair, phoneKey),
            CryptoUtilities.xor(phoneSalt, salt),
            BluetoothConstants.KEY_INFO);
        pendingPairing = new byte[][] {phoneKey, phoneSalt, key, salt};
      } catch (CryptoUtilities.CryptoException e) {
        return StatusCode.INVALID_REQUEST;
      }
    } else if (pendingPairing == null
        || !Arrays.equals(pendingPairing[0], phoneKey)
        || !Arrays.equals(pendingPairing[1], phoneSalt)) {
      return StatusCode.INVALID_REQUEST;
    } else if (!pairingConfirmed) {
      return StatusCode.ERROR_PAIRING_MODE_ACTIVE;
    } else {
      sharedKey = pendingPairing[2];
      notifyPaired();
      advertised = BluetoothConstants.CAMERA_SERVICE_UUID;
      log("paired");
    }
    exchange.publicKey_ = ByteString.copyFrom(publicKey());
    exchange.salt_ = ByteString.copyFrom(pendingPairing[3]);
    if (!initiate) {
      pendingPairing = null;
    }
    return StatusCode.OK;
  }

  private void configure(ConfigurationRequest configuration) {
    if (configuration.timeConfiguration_ != null) {
      clockSkew = configuration.timeConfiguration_.timestamp_ - System.currentTimeMillis();
      if (!configuration.timeConfiguration_.timezone_.isEmpty()) {
        timezone = configuration.timeConfiguration_.timezone_;
      }
    }
    if (configuration.hasWifiNetworkConfiguration()) {
      ConfigurationRequest.WifiNetworkConfiguration network = configuration.wifiNetworkConfiguration_;
      if (!network.wifiCountryCode_.isEmpty()) {
        countryCode = network.wifiCountryCode_;
      }
      for (String ssid : network.removeNetworkSsids_) {
        savedNetworks.remove(ssid);
        if (ssid.equals(activeSsid)) {
          activeSsid = null;
        }
      }
    }
    if (configuration.hasWifiHotspotConfiguration()) {
      hotspotOn = configuration.wifiHotspotConfiguration_.enableHotspot_;
    }
    CameraApi$WifiAccessPointInfo join = configuration.localWifiInfo_;
    if (join != null) {
      String[] network = nearbyNetworks.get(join.ssid_);
      String password = network == null ? null : network[0];
      if (network == null) {
        wifiError = 1;
      } else if (password != null && !password.equals(join.password_)
          && !(join.password_.isEmpty() && savedNetworks.contains(join.ssid_))) {
        wifiError = 2;
        activeSsid = null;
      } else {
        wifiError = 0;
        activeSsid = join.ssid_;
        savedNetworks.add(join.ssid_);
      }
    }
    if (configuration.captureMode_ != null) {
      captureMode = captureMode.toBuilder().mergeFrom(configuration.captureMode_).build();
    }
    if (configuration.updateConfiguration_ != null && awaitingApproval
        && configuration.updateConfiguration_.desiredUpdateVersion_.equals(availableUpdate)) {
      awaitingApproval = false;
      radio.schedule(this::install, 500, TimeUnit.MILLISECONDS);
    }
    if (configuration.hasExtension(CameraNotificationApi.firebaseConfiguration)) {
      messagingToken = configuration.getExtension(CameraNotificationApi.firebaseConfiguration).token_;
      log("messaging token " + messagingToken);
    }
    if (configuration.hasExtension(CameraBackupApi.backupConfiguration)) {
      // The fields the request sets replace the camera's; the others stay.
      CameraBackupApi.BackupConfiguration sent = configuration.getExtension(CameraBackupApi.backupConfiguration);
      CameraBackupApi.BackupConfiguration.Builder merged =
          (backupConfiguration != null ? backupConfiguration : sent).toBuilder();
      int set = sent.bitField0_;
      if ((set & 1) != 0) merged.setRefreshToken(sent.refreshToken_);
      if ((set & 2) != 0) merged.setClientSecret(sent.clientSecret_);
      if ((set & 4) != 0) merged.setClientId(sent.clientId_);
      if ((set & 8) != 0) merged.setAccountName(sent.accountName_);
      if ((set & 32) != 0) merged.setAutoBackupEnabled(sent.autoBackupEnabled_);
      backupConfiguration = merged.build();
    }
  }

  private StatusCode startCapture() {
    if (batteryPercent <= 3) {
      return StatusCode.CRITICALLY_LOW_BATTERY;
    }
    if (temperature == TemperatureState.TEMPERATURE_OVERHEATED) {
      return StatusCode.THERMAL_ERROR;
    }
    if (sdCard != SdCardStatus.OK || freeSpace() < LOW_STORAGE) {
      return StatusCode.INSUFFICIENT_STORAGE;
    }
    if (captureMode.getActiveCaptureType() == CameraApi$CaptureMode.CaptureType.PHOTO) {
      CameraApi$FrameSize size = captureMode.getConfiguredPhotoMode().getFrameSize();
      store(fileName("IMG", "jpg"), image(size.frameWidth_ / 16, size.frameHeight_ / 16),
          size.frameWidth_, size.frameHeight_, 0);
    } else if (recordingStart == 0) {
      recordingStart = now();
      streamLive(true);
    }
    return StatusCode.OK;
  }

  /**
   * A LIVE capture with a stream address pushes its video there over the joined network's
   * internet: the YouTube stand-in learns that the stream named by the key receives data.
   */
  private void streamLive(boolean on) {
    CameraApi$LiveStreamMode live = captureMode.getConfiguredLiveMode();
    if (captureMode.getActiveCaptureType() != CameraApi$CaptureMode.CaptureType.LIVE
        || live.rtmpEndpoint_.isEmpty()) {
      return;
    }
    String target = live.rtmpEndpoint_ + "/" + live.streamNameKey_;
    if (on && (activeSsid == null || !Boolean.parseBoolean(nearbyNetworks.get(activeSsid)[1]))) {
      log("cannot stream live to " + target + ": no internet");
      return;
    }
    YouTube.setStreamReceivingData(live.streamNameKey_, on);
    log((on ? "streaming live to " : "stopped streaming live to ") + target);
  }

  private StatusCode stopCapture() {
    if (recordingStart == 0) {
      return StatusCode.INVALID_REQUEST;
    }
    long duration = now() - recordingStart;
    recordingStart = 0;
    streamLive(false);
    if (captureMode.getActiveCaptureType() == CameraApi$CaptureMode.CaptureType.VIDEO) {
      CameraApi$FrameSize size = captureMode.getConfiguredVideoMode().getFrameSize();
      byte[] video = CryptoUtilities.generateRandom((int) Math.min(1 << 20, 1024 + duration * 100));
      store(fileName("VID", "mp4"), video, size.frameWidth_, size.frameHeight_, duration);
    }
    return StatusCode.OK;
  }

  private StatusCode extension(CameraApi$CameraApiRequest request, CameraApi$CameraApiResponse.Builder extended) {
    if (request.hasExtension(CameraNotificationApi.notificationRequest)) {
      CameraNotificationApi.NotificationRequest asked = request.getExtension(CameraNotificationApi.notificationRequest);
      if (asked.pullNotificationsRequest_ != null) {
        int count = asked.pullNotificationsRequest_.maxCount_ > 0 ? asked.pullNotificationsRequest_.maxCount_ : notifications.size();
        extended.setExtension(CameraNotificationApi.notifications,
            new ArrayList<>(notifications.subList(0, Math.min(count, notifications.size()))));
      }
      if (asked.clearNotificationsRequest_ != null) {
        notifications.removeIf(n -> asked.clearNotificationsRequest_.ids_.contains(n.getHeader().id_));
      }
      return StatusCode.OK;
    }
    if (request.hasExtension(CameraBackupApi.backupRequest)) {
      List<CameraApi$CameraApiResponse.ResponseStatus> statuses = new ArrayList<>();
      for (CameraBackupApi.BackupRequest.BackupMediaRequest item : request.getExtension(CameraBackupApi.backupRequest).backupMediaRequest_) {
        statuses.add(status(media.containsKey(item.filename_) && backupConfiguration != null ? StatusCode.OK : StatusCode.INVALID_REQUEST));
      }
      extended.setExtension(CameraBackupApi.backupMediaStatus, statuses);
      return StatusCode.OK;
    }
    return StatusCode.NOT_SUPPORTED;
  }

  /** The status the camera reports now. */
  public synchronized CameraApi$CameraStatus status() {
    CameraNotificationApi.NotificationStatus count = fresh(CameraNotificationApi.NotificationStatus.DEFAULT_INSTANCE);
    count.notificationCount_ = notifications.size();
    CameraApi$CameraStatus.Builder extended =
        CameraApi$CameraStatus.DEFAULT_INSTANCE.toBuilder().setExtension(CameraNotificationApi.notificationStatus, count);
    if (backupConfiguration != null) {
      CameraBackupApi.BackupStatus backup = fresh(CameraBackupApi.BackupStatus.DEFAULT_INSTANCE);
      backup.backupConfiguration_ = backupConfiguration.toBuilder().setRefreshToken("").setClientSecret("").build();
      backup.bitField0_ |= 1;
      extended.setExtension(CameraBackupApi.backupStatus, backup);
    }
    CameraApi$CameraStatus status = fresh(extended.build());
    status.deviceTimestamp_ = now();
    status.deviceTimezone_ = timezone;
    status.updateStatus_ = fresh(CameraApi$CameraStatus.UpdateStatus.DEFAULT_INSTANCE);
    status.updateStatus_.firmwareVersion_ = firmware;
    status.updateStatus_.availableUpdateVersion_ = availableUpdate;
    status.updateStatus_.waitingForApproval_ = awaitingApproval;
    status.updateStatus_.lastFirmwareCheckTimestamp_ = lastFirmwareCheck + clockSkew;
    status.batteryStatus_ = fresh(CameraApi$CameraStatus.BatteryStatus.DEFAULT_INSTANCE);
    status.batteryStatus_.batteryPercentage_ = batteryPercent;
    status.batteryStatus_.chargingState_ = charging ? (batteryPercent >= 100 ? 5 : 2) : 3;
    status.batteryStatus_.warningLevel_ = batteryPercent <= 3 ? 3 : batteryPercent <= 15 ? 2 : 1;
    status.storageStatus_ = fresh(CameraApi$CameraStatus.StorageStatus.DEFAULT_INSTANCE);
    status.storageStatus_.cardStatus_ = sdCard.getNumber();
    status.storageStatus_.totalSpace_ = totalSpace;
    status.storageStatus_.freeSpace_ = freeSpace();
    status.storageStatus_.freeSpaceBelowErrorThreshold_ = freeSpace() < LOW_STORAGE;
    status.activeCaptureMode_ = captureMode;
    status.recordingStatus_ = fresh(CameraApi$CameraStatus.RecordingStatus.DEFAULT_INSTANCE);
    status.recordingStatus_.recordingState_ = recordingStart != 0 ? 1 : 0;
    if (recordingStart != 0) {
      status.recordingStatus_.recordingStartTime_ = recordingStart;
      status.recordingStatus_.bitField0_ |= 2;
    }
    if (server != null && (hotspotOn || activeSsid != null)) {
      status.httpServerStatus_ = fresh(CameraApi$CameraStatus.HttpServerStatus.DEFAULT_INSTANCE);
      status.httpServerStatus_.cameraHostname_ = status.httpServerStatus_.cameraHostname_.mutableCopyWithCapacity(1);
      status.httpServerStatus_.cameraHostname_.add(HOST);
      status.httpServerStatus_.cameraPort_ = server.getAddress().getPort();
      status.httpServerStatus_.cameraCertificateSignature_ = ByteString.copyFrom(certificateSignature);
    }
    if (hotspotOn) {
      status.hotspotAccessPointInfo_ = fresh(CameraApi$WifiAccessPointInfo.DEFAULT_INSTANCE);
      status.hotspotAccessPointInfo_.ssid_ = hotspotSsid;
      status.hotspotAccessPointInfo_.password_ = hotspotPassword;
      status.bitField0_ |= 0x400;
    }
    if (activeSsid != null) {
      status.activeWifiSsid_ = activeSsid;
      status.bitField0_ |= 0x800;
    }
    status.mediaLastModifiedTime_ = mediaModified;
    status.deviceTemperatureStatus_ = fresh(CameraApi$CameraStatus.DeviceTemperatureStatus.DEFAULT_INSTANCE);
    status.deviceTemperatureStatus_.deviceTemperatureState_ = temperature.getNumber();
    status.deviceTemperatureAboveErrorThreshold_ = temperature.getNumber() >= TemperatureState.TEMPERATURE_CRITICAL.getNumber();
    status.wifiStatus_ = fresh(CameraApi$CameraStatus.WifiStatus.DEFAULT_INSTANCE);
    status.wifiStatus_.wpaSupplicantState_ = activeSsid != null ? 10 : 1;
    status.wifiStatus_.connectionErrorType_ = wifiError;
    status.wifiStatus_.signalLevel_ = activeSsid != null ? 3 : 0;
    status.wifiStatus_.wifiCountryCode_ = countryCode;
    status.wifiStatus_.bitField0_ |= 8;
    status.bitField0_ |= 0x8 | 0x10 | 0x20000 | 0x40000;
    return status;
  }

  private CameraApi$CameraCapabilities capabilities() {
    CameraApi$CameraCapabilities capabilities =
        fresh(CameraApi$CameraCapabilities.DEFAULT_INSTANCE.toBuilder()
            .setExtension(CameraBackupApi.backupCapability, CameraBackupApi.BackupCapability.PHOTOS_BACKUP_EXTENSION_SUPPORTED)
            .setExtension(CameraNotificationApi.firebaseMessagingCapability,
                CameraNotificationApi.FirebaseMessagingCapability.FIREBASE_MESSAGING_EXTENSION_SUPPORTED)
            .build());
    capabilities.manufacturerName_ = "Stand-in";
    capabilities.modelName_ = name;
    capabilities.wifiCapability_ = CameraApi$CameraCapabilities.WifiCapability.WIFI_AP_STA_COEXIST.getNumber();
    capabilities.supportedPhotoModes_ = capabilities.supportedPhotoModes_.mutableCopyWithCapacity(1);
    capabilities.supportedPhotoModes_.add(captureMode.getConfiguredPhotoMode());
    capabilities.supportedVideoModes_ = capabilities.supportedVideoModes_.mutableCopyWithCapacity(2);
    capabilities.supportedVideoModes_.add(videoMode(frameSize(3840, 2160), 30));
    capabilities.supportedVideoModes_.add(videoMode(frameSize(5760, 2880), 30));
    capabilities.supportedLiveModes_ = capabilities.supportedLiveModes_.mutableCopyWithCapacity(1);
    capabilities.supportedLiveModes_.add(videoMode(frameSize(3840, 2160), 30));
    capabilities.supportedWhiteBalanceModes_ = capabilities.supportedWhiteBalanceModes_.mutableCopyWithCapacity(3);
    for (CameraApi$WhiteBalanceMode mode : new CameraApi$WhiteBalanceMode[] {
        CameraApi$WhiteBalanceMode.AUTO, CameraApi$WhiteBalanceMode.DAYLIGHT, CameraApi$WhiteBalanceMode.CLOUDY_DAYLIGHT}) {
      capabilities.supportedWhiteBalanceModes_.addInt(mode.getNumber());
    }
    capabilities.supportedIsoLevels_ = capabilities.supportedIsoLevels_.mutableCopyWithCapacity(4);
    for (int iso : new int[] {0, 100, 400, 1600}) {
      capabilities.supportedIsoLevels_.addInt(iso);
    }
    capabilities.updateCapability_ = fresh(CameraApi$CameraCapabilities.UpdateCapability.DEFAULT_INSTANCE);
    capabilities.updateCapability_.supportsPushUpdate_ = true;
    capabilities.updateCapability_.updateDownloadUrl_ =
        server == null ? "" : "https://" + HOST + ":" + server.getAddress().getPort() + "/firmware";
    return capabilities;
  }

  private CameraApi$CameraApiResponse.ListMediaResponse listMedia(CameraApi$CameraApiRequest.ListMediaRequest request) {
    List<CameraApi$Media> newestFirst = new ArrayList<>(media.values());
    newestFirst.sort((a, b) -> Long.compare(b.timestamp_, a.timestamp_));
    int from = request == null ? 0 : (int) Math.min(request.startIndex_, newestFirst.size());
    int to = request == null || request.mediaCount_ == 0
        ? newestFirst.size() : (int) Math.min(newestFirst.size(), from + request.mediaCount_);
    CameraApi$CameraApiResponse.ListMediaResponse list = fresh(CameraApi$CameraApiResponse.ListMediaResponse.DEFAULT_INSTANCE);
    list.media_ = list.media_.mutableCopyWithCapacity(to - from);
    list.media_.addAll(newestFirst.subList(from, to));
    list.totalCount_ = newestFirst.size();
    list.lastModifiedTime_ = mediaModified;
    return list;
  }

  private CameraApi$CameraApiResponse.ThumbnailResponse thumbnail(CameraApi$CameraApiRequest.ThumbnailRequest request) {
    if (!media.containsKey(request.filename_)) {
      return null;
    }
    BufferedImage frame = null;
    try {
      frame = ImageIO.read(new File(folder, request.filename_));
    } catch (IOException e) {
      // A video: the thumbnail is a plain frame.
    }
    int width = request.width_ > 0 ? request.width_ : 320;
    int height = request.height_ > 0 ? request.height_ : 160;
    BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics2D canvas = scaled.createGraphics();
    if (frame != null) {
      canvas.drawImage(frame, 0, 0, width, height, null);
    } else {
      canvas.setColor(Color.DARK_GRAY);
      canvas.fillRect(0, 0, width, height);
    }
    canvas.dispose();
    byte[] jpeg = jpeg(scaled);
    CRC32 crc = new CRC32();
    crc.update(jpeg);
    int start = Math.min(request.startIndex_, jpeg.length);
    CameraApi$CameraApiResponse.ThumbnailResponse chunk = fresh(CameraApi$CameraApiResponse.ThumbnailResponse.DEFAULT_INSTANCE);
    chunk.data_ = ByteString.copyFrom(jpeg, start, Math.min(THUMBNAIL_CHUNK, jpeg.length - start));
    chunk.totalSize_ = jpeg.length;
    chunk.checksum_ = (int) crc.getValue();
    return chunk;
  }

  private CameraApi$WifiNetworkStatus wifiNetworkStatus() {
    CameraApi$WifiNetworkStatus wifi = fresh(CameraApi$WifiNetworkStatus.DEFAULT_INSTANCE);
    wifi.configuredNetworkSsids_ = wifi.configuredNetworkSsids_.mutableCopyWithCapacity(savedNetworks.size());
    wifi.configuredNetworkSsids_.addAll(savedNetworks);
    wifi.scanResults_ = wifi.scanResults_.mutableCopyWithCapacity(nearbyNetworks.size());
    for (Map.Entry<String, String[]> network : nearbyNetworks.entrySet()) {
      wifi.scanResults_.add(
          CameraApi$WifiScanResult.newBuilder()
              .setSsid(network.getKey())
              .setSignalLevel(3)
              .setAuthType(network.getValue()[0] == null
                  ? CameraApi$WifiScanResult.AuthType.OPEN : CameraApi$WifiScanResult.AuthType.WPA2_PSK)
              .build());
    }
    return wifi;
  }

  // ---- helpers of the state

  private long now() {
    return System.currentTimeMillis() + clockSkew;
  }

  private long mediaSpace() {
    long used = 0;
    for (CameraApi$Media item : media.values()) {
      used += item.size_;
    }
    return used;
  }

  private long freeSpace() {
    return Math.max(0, totalSpace - otherUsedSpace - mediaSpace());
  }

  private String fileName(String prefix, String extension) {
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
    format.setTimeZone(TimeZone.getTimeZone(timezone));
    String base = prefix + "_" + format.format(new Date(now()));
    String name = base + ".vr." + extension;
    for (int i = 1; media.containsKey(name); i++) {
      name = base + "_" + i + ".vr." + extension;
    }
    return name;
  }

  /** A movie box (40 bytes) holding its header: version 0, timescale 1000, the duration in ms. */
  public static byte[] movieBox(int durationMs) {
    return ByteBuffer.allocate(40).putInt(40).putInt(0x6d6f6f76).putInt(32).putInt(0x6d766864)
        .putInt(0).putInt(0).putInt(0).putInt(1000).putInt(durationMs).putInt(0).array();
  }

  private synchronized void store(String filename, byte[] bytes, long width, long height, long duration) {
    if (duration > 0 && bytes.length >= 48) {
      // A video file: a movie box whose header gives the duration, then the media data.
      bytes = ByteBuffer.wrap(bytes.clone()).put(movieBox((int) duration))
          .putInt(bytes.length - 40).putInt(0x6d646174).array();
    }
    try {
      Files.write(new File(folder, filename).toPath(), bytes);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    CameraApi$Media.Builder item =
        CameraApi$Media.newBuilder().setFilename(filename).setSize(bytes.length).setTimestamp(now())
            .setWidth(width).setHeight(height);
    if (duration > 0) {
      item.setDuration(duration);
    }
    media.put(filename, item.build());
    mediaModified = now();
    log("stored " + filename);
  }

  private synchronized void notifyPaired() {
    CameraNotificationApi.CameraNotification notification = fresh(CameraNotificationApi.CameraNotification.DEFAULT_INSTANCE);
    notification.header_ = fresh(CameraNotificationApi.CameraNotification.Header.DEFAULT_INSTANCE);
    notification.header_.id_ = nextNotificationId++;
    notifications.add(notification);
  }

  private void log(String message) {
    log.add(CameraApi$DebugLogMessage.newBuilder().setTimestamp(now()).setLevel(CameraApi$DebugLogMessage.Level.INFO)
        .setTag("Camera").setMessage(message).build());
  }

  private static CameraApi$CameraApiResponse.ResponseStatus status(StatusCode code) {
    CameraApi$CameraApiResponse.ResponseStatus status = fresh(CameraApi$CameraApiResponse.ResponseStatus.DEFAULT_INSTANCE);
    status.statusCode_ = code.getNumber();
    status.bitField0_ |= 1;
    return status;
  }

  /** A new message like {@code prototype}, not shared, whose fields the camera then fills. */
  private static <M extends GeneratedMessageLite<M, ?>> M fresh(M prototype) {
    return prototype.toBuilder().build();
  }

  private static CameraApi$FrameSize frameSize(int width, int height) {
    CameraApi$FrameSize size = fresh(CameraApi$FrameSize.DEFAULT_INSTANCE);
    size.frameWidth_ = width;
    size.frameHeight_ = height;
    return size;
  }

  private static CameraApi$PhotoMode photoMode(CameraApi$FrameSize size) {
    CameraApi$PhotoMode mode = fresh(CameraApi$PhotoMode.DEFAULT_INSTANCE);
    mode.frameSize_ = size;
    return mode;
  }

  private static CameraApi$VideoMode videoMode(CameraApi$FrameSize size, float fps) {
    CameraApi$VideoMode mode = fresh(CameraApi$VideoMode.DEFAULT_INSTANCE);
    mode.frameSize_ = size;
    mode.framesPerSecond_ = fps;
    mode.bitsPerSecond_ = 40_000_000L;
    return mode;
  }

  private static byte[] box(String type, byte[]... children) {
    ByteArrayOutputStream content = new ByteArrayOutputStream();
    for (byte[] child : children) {
      content.writeBytes(child);
    }
    return ByteBuffer.allocate(8 + content.size()).putInt(8 + content.size())
        .put(type.getBytes(StandardCharsets.US_ASCII)).put(content.toByteArray()).array();
  }

  /** A side-by-side stereo picture of the moment, as the camera's sensor would give it. */
  private byte[] image(int width, int height) {
    BufferedImage picture = new BufferedImage(Math.max(2, width), Math.max(1, height), BufferedImage.TYPE_INT_RGB);
    Graphics2D canvas = picture.createGraphics();
    canvas.setColor(new Color((int) now() & 0xFFFFFF));
    canvas.fillRect(0, 0, picture.getWidth(), picture.getHeight());
    canvas.setColor(Color.WHITE);
    canvas.drawString(new Date(now()).toString(), 4, picture.getHeight() / 2);
    canvas.dispose();
    return jpeg(picture);
  }

  private static byte[] jpeg(BufferedImage image) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      ImageIO.write(image, "jpg", out);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return out.toByteArray();
  }

  // ---- radio

  /** Pushes a status change to every phone subscribed to the status characteristic. */
  public void statusChanged() {
    for (Link link : links) {
      link.send(0, BluetoothConstants.CAMERA_API_STATUS_CHARACTERISTIC_UUID, new byte[] {1});
    }
  }

  private void advertise() {
    UUID service = advertised;
    BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
    if (service == null || !inRange || scanner == null) {
      return;
    }
    try {
      byte[] salt = CryptoUtilities.generateRandom(3);
      byte[] hmac = CryptoUtilities.generateHMAC(publicKey(), List.of(salt));
      byte[] shownName = name.getBytes(StandardCharsets.UTF_8);
      // In pairing mode the camera service is listed too: the phone tells the camera's type from it.
      List<UUID> services = service.equals(BluetoothConstants.CAMERA_PAIRING_UUID)
          ? List.of(BluetoothConstants.CAMERA_SERVICE_UUID, service) : List.of(service);
      ByteBuffer advert = ByteBuffer.allocate(3 + 2 + 16 * services.size() + 10 + 2 + shownName.length)
          .order(ByteOrder.LITTLE_ENDIAN);
      advert.put(new byte[] {2, 0x01, 0x06});
      advert.put((byte) (1 + 16 * services.size())).put((byte) 0x07);
      for (UUID uuid : services) {
        advert.putLong(uuid.getLeastSignificantBits()).putLong(uuid.getMostSignificantBits());
      }
      advert.put((byte) 9).put((byte) 0xFF).putShort((short) MANUFACTURER_ID).put(salt).put(hmac, 0, 3);
      advert.put((byte) (shownName.length + 1)).put((byte) 0x09).put(shownName);
      ScanResult result =
          new ScanResult(adapter.getRemoteDevice(address),
              ScanRecord.parseFromBytes(advert.array()), -50, SystemClock.elapsedRealtimeNanos());
      ShadowBluetoothLeScanner shadow = Shadow.extract(scanner);
      for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(shadow.getActiveScans())) {
        List<ScanFilter> filters = scan.scanFilters();
        ScanCallback callback = scan.scanCallback();
        if (callback != null && (filters == null || filters.isEmpty() || filters.stream().anyMatch(f -> f.matches(result)))) {
          callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
      }
    } catch (RuntimeException | CryptoUtilities.CryptoException e) {
      // A scan started or stopped meanwhile; the next advert goes out on time.
    }
  }

  /** One phone's GATT connection to the camera: it sees the phone's writes and answers them. */
  private final class Link extends BluetoothGattCallback {
    final BluetoothGatt gatt;
    final ShadowBluetoothGatt shadow;
    final BluetoothGattCallback phone;
    final ByteArrayOutputStream received = new ByteArrayOutputStream();
    final List<BluetoothGattService> services = new ArrayList<>();
    volatile int mtu = 23;

    Link(BluetoothGatt gatt) {
      this.gatt = gatt;
      shadow = Shadow.extract(gatt);
      phone = shadow.getGattCallback();
      shadow.setGattCallback(this);
      for (UUID uuid : List.of(BluetoothConstants.CAMERA_SERVICE_UUID, BluetoothConstants.CAMERA_PAIRING_UUID)) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(BluetoothConstants.CAMERA_API_REQUEST_CHARACTERISTIC_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        for (UUID notified : List.of(BluetoothConstants.CAMERA_API_RESPONSE_CHARACTERISTIC_UUID,
            BluetoothConstants.CAMERA_API_STATUS_CHARACTERISTIC_UUID)) {
          BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(notified,
              BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
          service.addCharacteristic(characteristic);
          shadow.allowCharacteristicNotification(characteristic);
        }
        shadow.addDiscoverableService(service);
        services.add(service);
      }
      CompletableFuture.delayedExecutor(20, TimeUnit.MILLISECONDS).execute(() -> {
        if (inRange) {
          shadow.notifyConnection(address);
        } else {
          links.remove(this);
          phone.onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
        }
      });
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
      byte[] frame = null;
      synchronized (received) {
        received.writeBytes(characteristic.getValue());
        if (MessageMarkers.messageComplete(ByteString.copyFrom(received.toByteArray()))) {
          frame = received.toByteArray();
          received.reset();
        }
      }
      phone.onCharacteristicWrite(gatt, characteristic, status);
      if (frame != null) {
        byte[] request = frame;
        boolean pairing = characteristic.getService().getUuid().equals(BluetoothConstants.CAMERA_PAIRING_UUID);
        radio.execute(() -> answer(request, pairing));
      }
    }

    /** Decodes, decrypts and answers one framed request; a request it can't read gets an empty frame. */
    void answer(byte[] frame, boolean pairing) {
      byte[] key = sharedKey;
      byte[] reply;
      try {
        byte[] body = MessageMarkers.decode(frame);
        if (!pairing) {
          body = CryptoUtilities.decrypt(body, key);
        }
        byte[] answer = handle(CameraApi$CameraApiRequest.DEFAULT_INSTANCE.getParserForType().parseFrom(body, REGISTRY), pairing, "BLE")
            .toByteArray();
        reply = pairing ? answer : CryptoUtilities.encrypt(answer, key);
      } catch (CryptoUtilities.CryptoException | IOException | RuntimeException e) {
        reply = new byte[0];
      }
      send(pairing ? 1 : 0, BluetoothConstants.CAMERA_API_RESPONSE_CHARACTERISTIC_UUID, MessageMarkers.encode(reply));
    }

    /** Notifies a characteristic of service 0 (camera) or 1 (pairing) in pieces that fit the MTU. */
    void send(int service, UUID characteristicUuid, byte[] data) {
      BluetoothGattCharacteristic characteristic = services.get(service).getCharacteristic(characteristicUuid);
      for (int i = 0; i < data.length && shadow.isConnected() && !shadow.isClosed(); i += mtu - 3) {
        byte[] piece = Arrays.copyOfRange(data, i, Math.min(data.length, i + mtu - 3));
        characteristic.setValue(piece);
        phone.onCharacteristicChanged(gatt, characteristic, piece);
      }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
      if (newState == BluetoothProfile.STATE_DISCONNECTED) {
        links.remove(this);
      }
      phone.onConnectionStateChange(gatt, status, newState);
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
      this.mtu = Math.min(mtu, 517);
      phone.onMtuChanged(gatt, this.mtu, status);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
      phone.onServicesDiscovered(gatt, status);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
      phone.onCharacteristicRead(gatt, characteristic, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
      phone.onDescriptorWrite(gatt, descriptor, status);
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
      phone.onDescriptorRead(gatt, descriptor, status);
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
      phone.onReadRemoteRssi(gatt, rssi, status);
    }
  }

  // ---- HTTPS

  private void serve(HttpExchange exchange) throws IOException {
    try (exchange) {
      synchronized (this) {
        if (!wifiInRange || (!hotspotOn && activeSsid == null)) {
          return; // No network: the phone's call never reaches the camera (the connection just closes).
        }
      }
      String method = exchange.getRequestMethod();
      String path = exchange.getRequestURI().getPath();
      byte[] body = exchange.getRequestBody().readAllBytes();
      byte[] key = sharedKey;
      List<byte[]> signed = new ArrayList<>(List.of(method.getBytes(StandardCharsets.UTF_8), path.getBytes(StandardCharsets.UTF_8)));
      if (!method.equals("GET")) {
        signed.add(body);
      }
      String authorization = exchange.getRequestHeaders().getFirst("Authorization");
      boolean authorized;
      try {
        authorized = key != null && authorization != null && MessageDigest.isEqual(
            authorization.getBytes(StandardCharsets.UTF_8),
            ("daydreamcamera " + Base64.getUrlEncoder().encodeToString(CryptoUtilities.generateHMAC(key, signed)))
                .getBytes(StandardCharsets.UTF_8));
      } catch (CryptoUtilities.CryptoException e) {
        authorized = false;
      }
      if (method.equals("GET") && path.equals("/firmware")) {
        // The published update file, which anyone may download.
        String version;
        synchronized (this) {
          version = publishedFirmware.isEmpty() ? firmware : publishedFirmware;
        }
        reply(exchange, 200, firmwareFile(version));
      } else if (!authorized) {
        reply(exchange, 401, new byte[0]);
      } else if (method.equals("POST") && path.equals("/daydreamcamera")) {
        reply(exchange, 200, handle(CameraApi$CameraApiRequest.DEFAULT_INSTANCE.getParserForType().parseFrom(body, REGISTRY), false, "HTTPS")
            .toByteArray());
      } else if (method.equals("GET") && path.startsWith("/media/") && failMediaRead()) {
        reply(exchange, 503, new byte[0]);
      } else if (method.equals("GET") && path.startsWith("/media/") && media.containsKey(path.substring(7))) {
        byte[] file = mediaBytes(path.substring(7));
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range == null || !range.startsWith("bytes=")) {
          reply(exchange, 200, file, mediaRate);
        } else {
          String[] bounds = range.substring(6).split("-", 2);
          int from = (int) Math.min(Long.parseLong(bounds[0]), file.length);
          int to = bounds[1].isEmpty() ? file.length - 1 : (int) Math.min(Long.parseLong(bounds[1]), file.length - 1);
          exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
          reply(exchange, 206, Arrays.copyOfRange(file, from, Math.max(from, to + 1)), mediaRate);
        }
      } else if (method.equals("PUT") && path.startsWith("/update/")) {
        String head = new String(body, 0, Math.min(body.length, 64), StandardCharsets.ISO_8859_1);
        String version = head.startsWith("FIRMWARE ") && head.indexOf('\n') > 9 ? head.substring(9, head.indexOf('\n')) : "";
        boolean valid = !version.isEmpty() && Arrays.equals(body, firmwareFile(version));
        synchronized (this) {
          if (valid && !version.equals(firmware)) {
            availableUpdate = version;
            awaitingApproval = true;
          }
          log("update pushed " + path.substring(8) + " " + body.length + (valid ? "" : " (not a firmware file)"));
        }
        statusChanged();
        reply(exchange, valid ? 200 : 400, new byte[0]);
      } else {
        reply(exchange, 404, new byte[0]);
      }
    }
  }

  /** The update file of a firmware version: a header naming it, then its image. */
  private static byte[] firmwareFile(String version) {
    byte[] file = new byte[1 << 16];
    new java.util.Random(version.hashCode()).nextBytes(file);
    byte[] header = ("FIRMWARE " + version + "\n").getBytes(StandardCharsets.ISO_8859_1);
    System.arraycopy(header, 0, file, 0, header.length);
    return file;
  }

  /** Installs the approved firmware: the camera restarts and is out of reach for a moment. */
  private void install() {
    dropBluetooth();
    synchronized (this) {
      firmware = availableUpdate;
      availableUpdate = "";
      log("installed " + firmware);
    }
    radio.schedule(this::restoreBluetooth, INSTALL_MS, TimeUnit.MILLISECONDS);
  }

  private synchronized boolean failMediaRead() {
    return failingMediaReads > 0 && failingMediaReads-- > 0;
  }

  private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
    reply(exchange, code, body, 0);
  }

  /** Sends the body, at {@code rate} bytes a second when that is not 0. */
  private static void reply(HttpExchange exchange, int code, byte[] body, int rate) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
    exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
    if (body.length > 0) {
      try (OutputStream out = exchange.getResponseBody()) {
        int piece = rate > 0 ? Math.max(1, rate / 10) : body.length;
        for (int at = 0; at < body.length; at += piece) {
          out.write(body, at, Math.min(piece, body.length - at));
          if (rate > 0) {
            out.flush();
            Thread.sleep(100);
          }
        }
      } catch (InterruptedException e) {
        throw new IOException(e);
      }
    }
  }
}
