package org.webrtc;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the WebRTC library's PeerConnection: the offer/answer and ICE bookkeeping of a
 * connection that offers to receive video, without media. Its offer lists the receive codecs of
 * the factory's decoder factory; setting it gathers host candidates on the loopback interface.
 * Setting the remote answer reports the video it sends as a remote stream; once a remote
 * candidate pairs with a local one of the same transport, ICE goes CHECKING then CONNECTED. All
 * callbacks come on the factory's signaling thread; none come after {@link #dispose}.
 */
public class PeerConnection {
  /** ICE connection states, as the library reports them. */
  public enum IceConnectionState {
    NEW,
    CHECKING,
    CONNECTED,
    COMPLETED,
    FAILED,
    DISCONNECTED,
    CLOSED
  }

  /** ICE gathering states. */
  public enum IceGatheringState {
    NEW,
    GATHERING,
    COMPLETE
  }

  /** Which candidates ICE may use. */
  public enum IceTransportsType {
    ALL
  }

  /** Whether TCP candidates are gathered. */
  public enum TcpCandidatePolicy {
    ENABLED
  }

  /** The kind of key of the DTLS certificate. */
  public enum KeyType {
    ECDSA
  }

  /** A STUN or TURN server. The app configures none, so the stand-in gives it no fields. */
  public static class IceServer {}

  /** The configuration of a new connection. */
  public static class RTCConfiguration {
    public final List<IceServer> iceServers;
    public IceTransportsType iceTransportsType = IceTransportsType.ALL;
    public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
    public KeyType keyType = KeyType.ECDSA;

    public RTCConfiguration(List<IceServer> iceServers) {
      this.iceServers = iceServers;
    }
  }

  /** Receives the events of a peer connection. */
  public interface Observer {
    void onIceConnectionChange(IceConnectionState newState);

    void onIceGatheringChange(IceGatheringState newState);

    void onIceCandidate(IceCandidate candidate);

    void onAddStream(MediaStream stream);
  }

  private static final SecureRandom random = new SecureRandom();
  private static final String HOST = InetAddress.getLoopbackAddress().getHostAddress();
  private static final int FIRST_PAYLOAD_TYPE = 96;

  private final PeerConnectionFactory factory;
  private final Observer observer;
  /** The fields below are used on the signaling thread only, but for remoteDescription. */
  private SessionDescription localDescription;
  private volatile SessionDescription remoteDescription;
  private final List<IceCandidate> localCandidates = new ArrayList<>();
  private final List<IceCandidate> remoteCandidates = new ArrayList<>();
  private IceConnectionState iceConnectionState = IceConnectionState.NEW;
  private volatile boolean disposed;

  /**
   * The configuration is ignored: no STUN or TURN server is used and no DTLS certificate of the
   * key type is made, unlike the library.
   */
  PeerConnection(PeerConnectionFactory factory, RTCConfiguration config, Observer observer) {
    this.factory = factory;
    this.observer = observer;
  }

  /** Makes an offer; it has a video section if the constraints ask to receive video. */
  public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
    boolean receiveVideo = false;
    List<MediaConstraints.KeyValuePair> pairs = new ArrayList<>(constraints.mandatory);
    pairs.addAll(constraints.optional);
    for (MediaConstraints.KeyValuePair pair : pairs) {
      if (pair.getKey().equals("OfferToReceiveVideo")) {
        receiveVideo = Boolean.parseBoolean(pair.getValue());
      }
    }
    // Only OfferToReceiveVideo is read; the library also acts on other offer constraints such as
    // OfferToReceiveAudio.
    boolean video = receiveVideo;
    post(() -> sdpObserver.onCreateSuccess(
        new SessionDescription(SessionDescription.Type.OFFER, makeOffer(video))));
  }

  public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
    post(() -> {
      // Only an offer may be set here; the library also accepts a local answer to a remote offer.
      if (sdp.type != SessionDescription.Type.OFFER) {
        sdpObserver.onSetFailure("Only a local offer can be set");
        return;
      }
      localDescription = sdp;
      sdpObserver.onSetSuccess();
      gatherCandidates();
    });
  }

  public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
    post(() -> {
      // Only an answer to a local offer is accepted; the library also accepts a remote offer
      // before any local one.
      if (localDescription == null || sdp.type != SessionDescription.Type.ANSWER) {
        sdpObserver.onSetFailure("Called in wrong state: an answer to the local offer is needed");
        return;
      }
      List<List<String>> sections = mediaSections(sdp.description);
      if (!sdp.description.startsWith("v=0")
          || sections.size() != mediaSections(localDescription.description).size()) {
        sdpObserver.onSetFailure("The answer does not match the offer's media sections");
        return;
      }
      remoteDescription = sdp;
      MediaStream stream = new MediaStream();
      for (int index = 0; index < sections.size(); index++) {
        List<String> lines = sections.get(index);
        if (lines.get(0).startsWith("m=video")
            && !lines.contains("a=recvonly") && !lines.contains("a=inactive")) {
          stream.videoTracks.add(new VideoTrack());
        }
        for (String line : lines) {
          if (line.startsWith("a=candidate:")) {
            remoteCandidates.add(new IceCandidate(mid(lines), index, line.substring(2)));
          }
        }
      }
      if (!stream.videoTracks.isEmpty()) {
        observer.onAddStream(stream);
      }
      sdpObserver.onSetSuccess();
      checkConnectivity();
    });
  }

  /**
   * Adds a candidate of the remote peer. Returns false when no remote description is set yet or
   * the candidate does not parse or names no media section of it.
   */
  public boolean addIceCandidate(IceCandidate candidate) {
    SessionDescription remote = remoteDescription;
    if (disposed || remote == null || transport(candidate) == null
        || candidate.sdpMLineIndex < 0
        || candidate.sdpMLineIndex >= mediaSections(remote.description).size()) {
      return false;
    }
    post(() -> {
      remoteCandidates.add(candidate);
      checkConnectivity();
    });
    return true;
  }

  /** Closes the connection; no callback comes after this. */
  public void dispose() {
    // Only a flag is set and nothing native is freed; tasks already queued are dropped by post.
    disposed = true;
  }

  private void post(Runnable task) {
    factory.signalingThread.execute(() -> {
      if (!disposed) {
        task.run();
      }
    });
  }

  private String makeOffer(boolean receiveVideo) {
    StringBuilder sdp = new StringBuilder("v=0\r\no=- ")
        .append(random.nextLong() & Long.MAX_VALUE).append(" 2 IN IP4 ").append(HOST)
        .append("\r\ns=-\r\nt=0 0\r\n");
    if (receiveVideo) {
      VideoCodecInfo[] codecs = factory.videoDecoderFactory.getSupportedCodecs();
      sdp.append("a=group:BUNDLE 0\r\nm=video 9 UDP/TLS/RTP/SAVPF");
      for (int i = 0; i < codecs.length; i++) {
        sdp.append(' ').append(FIRST_PAYLOAD_TYPE + i);
      }
      // Random bytes with no certificate behind them; the library puts the SHA-256 digest of its
      // DTLS certificate here.
      byte[] fingerprint = new byte[32];
      random.nextBytes(fingerprint);
      sdp.append("\r\nc=IN IP4 ").append(HOST)
          .append("\r\na=ice-ufrag:").append(token(4))
          .append("\r\na=ice-pwd:").append(token(24))
          .append("\r\na=fingerprint:sha-256 ");
      for (int i = 0; i < fingerprint.length; i++) {
        sdp.append(i == 0 ? "" : ":").append(String.format("%02X", fingerprint[i]));
      }
      sdp.append("\r\na=setup:actpass\r\na=mid:0\r\na=recvonly\r\na=rtcp-mux\r\n");
      for (int i = 0; i < codecs.length; i++) {
        sdp.append("a=rtpmap:").append(FIRST_PAYLOAD_TYPE + i).append(' ')
            .append(codecs[i].name).append("/90000\r\n");
      }
    }
    return sdp.toString();
  }

  /** Gathers one UDP and one passive TCP host candidate per media section of the local offer. */
  private void gatherCandidates() {
    observer.onIceGatheringChange(IceGatheringState.GATHERING);
    List<List<String>> sections = mediaSections(localDescription.description);
    // No socket is bound to this port, and only the loopback address is gathered; the library
    // gathers on the device's real interfaces.
    int port = 49152 + random.nextInt(16384);
    for (int index = 0; index < sections.size(); index++) {
      String mid = mid(sections.get(index));
      for (String sdp : new String[] {
          "candidate:1 1 udp 2122260223 " + HOST + " " + port + " typ host generation 0",
          "candidate:2 1 tcp 1518280447 " + HOST + " 9 typ host tcptype passive generation 0"}) {
        IceCandidate candidate = new IceCandidate(mid, index, sdp);
        localCandidates.add(candidate);
        observer.onIceCandidate(candidate);
      }
    }
    observer.onIceGatheringChange(IceGatheringState.COMPLETE);
  }

  /** Checks the candidate pairs once remote candidates are known; one usable pair connects. */
  private void checkConnectivity() {
    if (remoteCandidates.isEmpty() || iceConnectionState == IceConnectionState.CONNECTED) {
      return;
    }
    if (iceConnectionState == IceConnectionState.NEW) {
      iceConnectionState = IceConnectionState.CHECKING;
      observer.onIceConnectionChange(iceConnectionState);
    }
    for (IceCandidate remote : remoteCandidates) {
      for (IceCandidate local : localCandidates) {
        String remoteTransport = transport(remote);
        if (remoteTransport != null && remoteTransport.equals(transport(local))) {
          // A matching transport counts as connected without any STUN check being sent, and no
          // path here reaches COMPLETED, FAILED or DISCONNECTED as in the library.
          iceConnectionState = IceConnectionState.CONNECTED;
          observer.onIceConnectionChange(iceConnectionState);
          return;
        }
      }
    }
  }

  /**
   * Returns the transport ("udp" or "tcp") of a candidate line such as "candidate:1 1 udp
   * 2122260223 [address] 50000 typ host", or null if the line does not parse.
   */
  private static String transport(IceCandidate candidate) {
    String[] fields = candidate.sdp == null ? new String[0] : candidate.sdp.split(" ");
    if (fields.length < 8 || !fields[0].startsWith("candidate:") || !fields[6].equals("typ")) {
      return null;
    }
    String transport = fields[2].toLowerCase(Locale.ROOT);
    try {
      int port = Integer.parseInt(fields[5]);
      return (transport.equals("udp") || transport.equals("tcp")) && port >= 0 && port < 65536
          ? transport : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** Splits an SDP text into its media sections, each a list of lines starting with "m=". */
  private static List<List<String>> mediaSections(String sdp) {
    List<List<String>> sections = new ArrayList<>();
    for (String line : sdp.split("\r?\n")) {
      if (line.startsWith("m=")) {
        sections.add(new ArrayList<>());
      }
      if (!sections.isEmpty()) {
        sections.get(sections.size() - 1).add(line.trim());
      }
    }
    return sections;
  }

  private static String mid(List<String> section) {
    for (String line : section) {
      if (line.startsWith("a=mid:")) {
        return line.substring(6);
      }
    }
    return "";
  }

  private static String token(int length) {
    String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    StringBuilder token = new StringBuilder();
    for (int i = 0; i < length; i++) {
      token.append(alphabet.charAt(random.nextInt(alphabet.length())));
    }
    return token.toString();
  }
}
