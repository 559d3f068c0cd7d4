package org.webrtc;

/**
 * Stand-in for the WebRTC library's PeerConnection: so far only the observer interface and the
 * state enums that the app's observers use.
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

  /** Receives the events of a peer connection. */
  public interface Observer {
    void onIceConnectionChange(IceConnectionState newState);

    void onIceGatheringChange(IceGatheringState newState);

    void onIceCandidate(IceCandidate candidate);

    void onAddStream(MediaStream stream);
  }
}
