package org.webrtc;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the WebRTC library's PeerConnectionFactory: makes peer connections that run their
 * callbacks on the factory's one signaling thread. The stand-in has no native library and carries
 * no media.
 */
public class PeerConnectionFactory {
  /** Process-wide settings given to {@link #initialize}. */
  public static class InitializationOptions {
    final Context applicationContext;
    final String fieldTrials;

    private InitializationOptions(Context applicationContext, String fieldTrials) {
      this.applicationContext = applicationContext;
      this.fieldTrials = fieldTrials;
    }

    public static Builder builder(Context applicationContext) {
      return new Builder(applicationContext);
    }

    /** Builds InitializationOptions. */
    public static class Builder {
      private final Context applicationContext;
      private String fieldTrials = "";

      Builder(Context applicationContext) {
        this.applicationContext = applicationContext;
      }

      /** Field trials as "Name/Group/" pairs. */
      public Builder setFieldTrials(String fieldTrials) {
        this.fieldTrials = fieldTrials;
        return this;
      }

      public InitializationOptions createInitializationOptions() {
        return new InitializationOptions(applicationContext, fieldTrials);
      }
    }
  }

  /** Builds a factory with the given codec factories. */
  public static class Builder {
    private VideoEncoderFactory videoEncoderFactory;
    private VideoDecoderFactory videoDecoderFactory;

    Builder() {}

    public Builder setVideoEncoderFactory(VideoEncoderFactory videoEncoderFactory) {
      this.videoEncoderFactory = videoEncoderFactory;
      return this;
    }

    public Builder setVideoDecoderFactory(VideoDecoderFactory videoDecoderFactory) {
      this.videoDecoderFactory = videoDecoderFactory;
      return this;
    }

    public PeerConnectionFactory createPeerConnectionFactory() {
      if (initializationOptions == null) {
        throw new IllegalStateException("PeerConnectionFactory.initialize was not called before"
            + " creating a PeerConnectionFactory.");
      }
      // The encoder factory is dropped; only the decoder factory is kept.
      return new PeerConnectionFactory(videoDecoderFactory != null
          ? videoDecoderFactory : new SoftwareVideoDecoderFactory());
    }
  }

  private static volatile InitializationOptions initializationOptions;

  /** The codecs a connection offers to receive come from this factory. */
  final VideoDecoderFactory videoDecoderFactory;
  final ExecutorService signalingThread = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, "signaling_thread");
    thread.setDaemon(true);
    return thread;
  });

  private PeerConnectionFactory(VideoDecoderFactory videoDecoderFactory) {
    this.videoDecoderFactory = videoDecoderFactory;
  }

  /** Must be called once before any factory is built. */
  public static void initialize(InitializationOptions options) {
    // Only the options are stored; the library also loads its native code and applies the field
    // trials here.
    initializationOptions = options;
  }

  public static Builder builder() {
    return new Builder();
  }

  public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig,
      MediaConstraints constraints, PeerConnection.Observer observer) {
    // The constraints are ignored and a connection is always returned; the library may return null
    // when it cannot create one.
    return new PeerConnection(this, rtcConfig, observer);
  }
}
