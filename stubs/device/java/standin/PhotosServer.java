package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the OAuth token endpoint and the Photos Library web API that the app names. It
 * listens on 127.0.0.1 only, with a certificate made for those hosts, and the app reaches it with
 * its URLs unchanged through the JVM's settings: its HTTPS proxy (a tunnel to this server) and a
 * trust store holding this server's certificate. The JDK's TLS reads that trust store, so a test
 * under Robolectric runs with Conscrypt off.
 * <ul>
 *   <li>POST /token: an authorization code (each one once) gives a refresh and an access token; a
 *       refresh token it issued gives a new access token; anything else is 400.
 *   <li>GET /v1/mediaItems/{id}: with a live access token, the item a test added (404 for others);
 *       401 without one.
 * </ul>
 */
public final class PhotosServer {
  private static final String PASSWORD = "standin";

  /** Refresh token issued for each authorization code. */
  public final Map<String, String> refreshTokens = new HashMap<>();
  private final Set<String> accessTokens = new HashSet<>();
  private final Set<String> mediaItems = new HashSet<>();
  private HttpsServer server;
  private ServerSocket tunnel;
  private int issued;

  /** Starts the server and points the JVM's HTTPS traffic to other hosts at it. */
  public void start() throws Exception {
    File dir = Files.createTempDirectory("photos-standin").toFile();
    File keys = new File(dir, "keys.p12");
    keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
        "-validity", "3650", "-dname", "CN=oauth2.googleapis.com",
        "-ext", "SAN=dns:oauth2.googleapis.com,dns:photoslibrary.googleapis.com",
        "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", PASSWORD);
    File cert = new File(dir, "cert.der");
    keytool("-exportcert", "-alias", "standin", "-keystore", keys.getPath(),
        "-storepass", PASSWORD, "-file", cert.getPath());
    File trust = new File(dir, "trust.p12");
    keytool("-importcert", "-noprompt", "-alias", "standin", "-file", cert.getPath(),
        "-storetype", "PKCS12", "-keystore", trust.getPath(), "-storepass", PASSWORD);

    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(keys)) {
      keyStore.load(in, PASSWORD.toCharArray());
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(keyStore, PASSWORD.toCharArray());
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(kmf.getKeyManagers(), null, null);

    server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(context));
    server.createContext("/token", this::token);
    server.createContext("/v1/mediaItems/", this::mediaItem);
    server.start();

    tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    daemon(this::acceptTunnels);
    System.setProperty("https.proxyHost", tunnel.getInetAddress().getHostAddress());
    System.setProperty("https.proxyPort", Integer.toString(tunnel.getLocalPort()));
    System.setProperty("javax.net.ssl.trustStore", trust.getPath());
    System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
    System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
  }

  public void stop() throws IOException {
    System.clearProperty("https.proxyHost");
    System.clearProperty("https.proxyPort");
    server.stop(0);
    tunnel.close();
  }

  /** Adds a media item to the account's library. */
  public synchronized void addMediaItem(String id) {
    mediaItems.add(id);
  }

  /**
   * Only grant_type, code and refresh_token are read; client_id, client_secret and redirect_uri
   * are never checked, whereas Google's token endpoint rejects a request without valid client
   * credentials. Access tokens issued here never expire, although the reply says expires_in 3600,
   * while Google's stop working once that time has passed.
   */
  private synchronized void token(HttpExchange exchange) throws IOException {
    Map<String, String> form = new HashMap<>();
    for (String pair : new String(exchange.getRequestBody().readAllBytes(),
        StandardCharsets.UTF_8).split("&")) {
      String[] kv = pair.split("=", 2);
      form.put(URLDecoder.decode(kv[0], "UTF-8"),
          kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
    }
    String grant = form.get("grant_type");
    String code = form.get("code");
    String access = "access-" + ++issued;
    if ("authorization_code".equals(grant) && code != null && !code.isEmpty()
        && !refreshTokens.containsKey(code)) {
      String refresh = "refresh-" + issued;
      refreshTokens.put(code, refresh);
      accessTokens.add(access);
      reply(exchange, 200, "{\"access_token\":\"" + access + "\",\"refresh_token\":\"" + refresh
          + "\",\"token_type\":\"Bearer\",\"expires_in\":3600}");
    } else if ("refresh_token".equals(grant)
        && refreshTokens.containsValue(form.get("refresh_token"))) {
      accessTokens.add(access);
      reply(exchange, 200, "{\"access_token\":\"" + access
          + "\",\"token_type\":\"Bearer\",\"expires_in\":3600}");
    } else {
      reply(exchange, 400, "{\"error\":\"invalid_grant\"}");
    }
  }

  /**
   * A found item's reply carries only id and productUrl, while the Photos Library API's
   * mediaItems.get also returns fields such as baseUrl, mimeType, filename and mediaMetadata.
   */
  private synchronized void mediaItem(HttpExchange exchange) throws IOException {
    String id = exchange.getRequestURI().getPath().substring("/v1/mediaItems/".length());
    String auth = exchange.getRequestHeaders().getFirst("Authorization");
    if (auth == null || !auth.startsWith("Bearer ")
        || !accessTokens.contains(auth.substring("Bearer ".length()))) {
      // These error bodies hold only code and status, while Google's API errors also carry a
      // message field.
      reply(exchange, 401, "{\"error\":{\"code\":401,\"status\":\"UNAUTHENTICATED\"}}");
    } else if (!mediaItems.contains(id)) {
      reply(exchange, 404, "{\"error\":{\"code\":404,\"status\":\"NOT_FOUND\"}}");
    } else {
      reply(exchange, 200, "{\"id\":\"" + id + "\",\"productUrl\":\"https://photos.google.com/lr/photo/"
          + id + "\"}");
    }
  }

  private static void reply(HttpExchange exchange, int code, String json) throws IOException {
    byte[] body = json.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(code, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  /** Answers each CONNECT with a tunnel to the server, whatever host it names. */
  private void acceptTunnels() {
    try {
      while (true) {
        Socket client = tunnel.accept();
        daemon(() -> {
          try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
              int b = in.read();
              if (b < 0) {
                client.close();
                return;
              }
              head.write(b);
            }
            Socket upstream = new Socket(InetAddress.getLoopbackAddress(),
                server.getAddress().getPort());
            client.getOutputStream().write(
                "HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> pump(upstream, client));
            pump(client, upstream);
          } catch (IOException e) {
            // The client went away.
          }
        });
      }
    } catch (IOException e) {
      // Stopped.
    }
  }

  private static void pump(Socket from, Socket to) {
    try {
      from.getInputStream().transferTo(to.getOutputStream());
    } catch (IOException e) {
      // One side closed.
    }
    try {
      from.close();
      to.close();
    } catch (IOException e) {
      // Already closed.
    }
  }

  private static void daemon(Runnable task) {
    Thread thread = new Thread(task, "photos-standin");
    thread.setDaemon(true);
    thread.start();
  }

  private static void keytool(String... args) throws Exception {
    String[] command = new String[args.length + 1];
    command[0] = System.getProperty("java.home") + "/bin/keytool";
    System.arraycopy(args, 0, command, 1, args.length);
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (process.waitFor() != 0) {
      throw new IOException("keytool failed: " + output);
    }
  }
}
