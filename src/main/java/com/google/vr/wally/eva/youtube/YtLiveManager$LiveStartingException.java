package com.google.vr.wally.eva.youtube;

// Used when the life Stream we attempted to transition to live got stuck in livestarting.
public final class YtLiveManager$LiveStartingException extends Exception {

  public YtLiveManager$LiveStartingException() {
    super();
  }

  /**
   * The message reaches the listener through onTaskFailure.
   */
  public YtLiveManager$LiveStartingException(String message) {
    super(message);
  }

}
