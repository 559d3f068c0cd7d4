/*
 * Collects ICE candidates from peer connection callbacks into a list and signals a one-shot latch
 * when gathering reaches COMPLETE; waitForIceCandidates blocks on that latch and then copies the
 * list. The callbacks and the waiting caller may run on different threads, so the list is touched
 * only under its own lock. The other connection events are ignored.
 */
package com.google.vr180.common.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

/**
 * A peer connection observer that collects the local ICE candidates, so that a caller can wait
 * until gathering is complete and send them all at once.
 */
public class BlockingPeerObserver implements PeerConnection.Observer {
  private static final long GATHERING_TIMEOUT_SECONDS = 10;

  private final List<IceCandidate> iceCandidates = new ArrayList<>();
  /**
   * Counted down once; a later COMPLETE changes nothing, and a waiter arriving after it returns at
   * once.
   */
  private final CountDownLatch gatheringComplete = new CountDownLatch(1);

  @Override
  public void onIceCandidate(IceCandidate candidate) {
    synchronized (iceCandidates) {
      iceCandidates.add(candidate);
    }
  }

  @Override
  public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
    if (newState == PeerConnection.IceGatheringState.COMPLETE) {
      gatheringComplete.countDown();
    }
  }

  @Override
  public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {}

  @Override
  public void onAddStream(MediaStream stream) {}

  /**
   * Waits until ICE gathering is complete, or for at most 10 seconds, and returns the candidates
   * gathered by then.
   */
  public List<IceCandidate> waitForIceCandidates() throws InterruptedException {
    // The await result is not checked, so on timeout whatever has arrived so far is returned,
    // possibly nothing.
    gatheringComplete.await(GATHERING_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    synchronized (iceCandidates) {
      // A copy, so candidates added later do not change the caller's list.
      return new ArrayList<>(iceCandidates);
    }
  }
}
