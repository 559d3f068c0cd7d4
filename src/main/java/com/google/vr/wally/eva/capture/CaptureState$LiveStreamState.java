package com.google.vr.wally.eva.capture;

/** State of a livestream. */
  public enum CaptureState$LiveStreamState {
    IDLE, // Livestream has not occurred.
    /**
     * shutterClicked sets STARTING. updateStatus sets BROADCASTING, COMPLETING and ERROR.
     */
    STARTING, // Livestream is starting.
    BROADCASTING, // We are broadcasting.
    COMPLETING, // Broadcasting completed successfully.
    ERROR // Broadcasting completed with an error/exception.
  }
