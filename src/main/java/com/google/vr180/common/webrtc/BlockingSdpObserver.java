/*
 * Turns the asynchronous SDP callbacks into blocking calls: each callback puts one result on the
 * queue for its kind of operation, and waitForCreate or waitForSet takes the next one off, waiting
 * up to 10 seconds. Results are matched by order only, so waits must be paired one to one with
 * create and set calls. Successes and failures share a queue and are told apart by their type.
 */
package com.google.vr180.common.webrtc;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * An SDP observer whose results a caller waits for: each create or set call on the peer connection
 * is followed by one {@link #waitForCreate} or {@link #waitForSet}.
 */
public final class BlockingSdpObserver implements SdpObserver {
  private static final long TIMEOUT_SECONDS = 10;

  /** Holds a SessionDescription per success and an error message per failure. */
  private final BlockingQueue<Object> createResults = new LinkedBlockingQueue<>();
  /** Holds TRUE per success and an error message per failure. */
  private final BlockingQueue<Object> setResults = new LinkedBlockingQueue<>();

  @Override
  public void onCreateSuccess(SessionDescription description) {
    createResults.add(description);
  }

  @Override
  public void onSetSuccess() {
    setResults.add(Boolean.TRUE);
  }

  @Override
  public void onCreateFailure(String error) {
    // String.valueOf turns a null error into "null", so a failure always lands as a String and is
    // never mistaken for a success or a timeout.
    createResults.add(String.valueOf(error));
  }

  @Override
  public void onSetFailure(String error) {
    setResults.add(String.valueOf(error));
  }

  /** Returns the created description; throws IOException if creating it failed or timed out. */
  public SessionDescription waitForCreate() throws InterruptedException, IOException {
    // The cast holds because onCreateSuccess is the only source of non-String objects on this
    // queue.
    return (SessionDescription) await(createResults, "create");
  }

  /** Returns when the description is set; throws IOException if that failed or timed out. */
  public void waitForSet() throws InterruptedException, IOException {
    await(setResults, "set");
  }

  private static Object await(BlockingQueue<Object> results, String what)
      throws InterruptedException, IOException {
    // LinkedBlockingQueue rejects null elements, so a null from poll can only mean the 10 seconds
    // ran out.
    Object result = results.poll(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    if (result == null) {
      throw new IOException("Timed out waiting for SDP " + what);
    } else if (result instanceof String) {
      throw new IOException("SDP " + what + " failed: " + result);
    }
    return result;
  }
}
