package com.google.vr.wally.eva.youtube;

// Used when the live stream we attempted to transition to live failed to go live in the allotted
// time.
public final class YtLiveManager$TimeoutException extends Exception {

  public YtLiveManager$TimeoutException() {
    super();
  }

  /**
   * The message reaches the listener through onTaskFailure.
   */
  public YtLiveManager$TimeoutException(String message) {
    super(message);
  }

}
