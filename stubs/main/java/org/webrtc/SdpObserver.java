package org.webrtc;

/** Stand-in for the WebRTC library's SdpObserver: the results of SDP create and set calls. */
public interface SdpObserver {
  void onCreateSuccess(SessionDescription description);

  void onSetSuccess();

  void onCreateFailure(String error);

  void onSetFailure(String error);
}
