/*
 * Sets up the encoding state at construction: the frame size from the source, a color format
 * probed from the installed H.264 encoders, an encoder codec and an MPEG-4 muxer writing to the
 * output path. The codec is created but neither configured nor started. The buffer arrays start
 * null and the frame index starts at zero, so the caller fills them while it drives the codec.
 * progressSubject holds no value until the caller emits one.
 */
package com.google.vr.wally.eva.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecList;
import android.media.MediaMuxer;

import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * What encoding a frame source to an H.264 mp4 needs: the encoder, the muxer writing the file, the
 * frame size and color format the encoder takes, and the progress (fraction of frames queued). The
 * caller configures the codec and runs the encode loop.
 */
public final class GifvEncoder {
  private static final String MIME_TYPE = "video/avc";

  public final FrameSource frameSource;
  public final int width;
  public final int height;
  public final int colorFormat;
  /** Bytes of one YUV 4:2:0 frame. */
  public final int frameSize;
  public final MediaCodec codec;
  public final MediaMuxer muxer;
  public final BehaviorSubject<Double> progressSubject = BehaviorSubject.create();
  public ByteBuffer[] inputBuffers;
  public ByteBuffer[] outputBuffers;
  public int frameIndex;

  public GifvEncoder(FrameSource frameSource, String outputPath) throws IOException {
    this.frameSource = frameSource;
    width = frameSource.getWidth();
    height = frameSource.getHeight();
    // Example: 640x480 gives 307200 Y bytes plus two quarter-size chroma planes of 76800 bytes
    // each, 460800 in all; 4:2:0 needs an even width and height.
    frameSize = width * height * 3 / 2;
    colorFormat = chooseColorFormat();
    codec = MediaCodec.createEncoderByType(MIME_TYPE);
    // The muxer is created after the codec, so an unusable output path throws IOException here
    // once the codec already exists.
    muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
  }

  /** The first planar or semi-planar format an H.264 encoder offers; semi-planar if none says. */
  private static int chooseColorFormat() {
    // REGULAR_CODECS leaves out tunneled and secure codecs.
    for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
      if (!info.isEncoder()) {
        continue;
      }
      for (String type : info.getSupportedTypes()) {
        if (!type.equalsIgnoreCase(MIME_TYPE)) {
          continue;
        }
        for (int format : info.getCapabilitiesForType(type).colorFormats) {
          // Formats are checked in the codec's own listed order, so whichever of the two comes
          // first wins.
          if (format == CodecCapabilities.COLOR_FormatYUV420Planar
              || format == CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
            return format;
          }
        }
      }
    }
    return CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
  }
}
