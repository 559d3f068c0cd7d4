/*
 * Turns WebRTC peer-connection callbacks into viewfinder connection states and sends an incoming
 * video track to a render sink. Each ICE change goes first to the BlockingPeerObserver base. It is
 * then mapped to CONNECTED, CONNECTING or DISCONNECTED and pushed into the shared BehaviorSubject,
 * which replays the latest state to new subscribers. Added streams are checked on the supplied
 * executor, where a lone video track is enabled and attached to renderTarget.
 */
package com.google.vr.wally.eva.capture;

import com.google.vr180.common.logging.Log;
import com.google.vr180.common.webrtc.BlockingPeerObserver;

import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.Executor;

import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

/** Processes WebRTC messages received from the viewfinder stream. */
public final class CaptureWebRtcPeerObserver extends BlockingPeerObserver {

  private final Executor executor;
  private final BehaviorSubject<ViewfinderConnection.ViewfinderState> viewfinderStateObservable;

  public final VideoSink renderTarget;

  public CaptureWebRtcPeerObserver(
      Executor executor,
      VideoSink renderTarget,
      BehaviorSubject<ViewfinderConnection.ViewfinderState> viewfinderStateObservable) {
    this.executor = executor;
    this.renderTarget = renderTarget;
    this.viewfinderStateObservable = viewfinderStateObservable;
  }

  @Override
  public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
    // The base handler runs before the mapped state is published.
    super.onIceConnectionChange(newState);
    // CONNECTED and COMPLETED map to CONNECTED, NEW and CHECKING map to CONNECTING, and every
    // other ICE state (such as FAILED or CLOSED) maps to DISCONNECTED.
    if (newState == PeerConnection.IceConnectionState.CONNECTED
        || newState == PeerConnection.IceConnectionState.COMPLETED) {
      viewfinderStateObservable.onNext(ViewfinderConnection.ViewfinderState.CONNECTED);
    } else if (newState == PeerConnection.IceConnectionState.NEW
        || newState == PeerConnection.IceConnectionState.CHECKING) {
      viewfinderStateObservable.onNext(ViewfinderConnection.ViewfinderState.CONNECTING);
    } else {
      viewfinderStateObservable.onNext(ViewfinderConnection.ViewfinderState.DISCONNECTED);
    }
  }

  @Override
  public void onAddStream(MediaStream stream) {
    Log.d("CaptureWebRtcPeerObserver", "Adding stream: " + stream);
    // Track handling runs on the injected executor, not on the thread that delivered the callback.
    executor.execute(() -> {
      // A stream with more than one audio or video track is logged and dropped whole. A stream
      // with no video track passes this check but attaches nothing.
      if (stream.audioTracks.size() > 1 || stream.videoTracks.size() > 1) {
        Log.e("CaptureWebRtcPeerObserver", "Unexpected number of tracks in stream: " + stream);
        return;
      }

      if (stream.videoTracks.size() == 1) {
        VideoTrack videoTrack = stream.videoTracks.get(0);
        // The track is enabled before renderTarget is added as its sink, so frames reach the sink.
        videoTrack.setEnabled(true);
        videoTrack.addSink(renderTarget);
      }
    });
  }
}
