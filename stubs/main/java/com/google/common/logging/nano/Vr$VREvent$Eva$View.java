/*
 * Reads and writes only these four fields, with null for unset. A generated nano message also has
 * clear() and static parseFrom methods, which this stub lacks.
 */
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Stand-in for the VR logging library's view event (nano form); an unset field is null. */
public final class Vr$VREvent$Eva$View extends MessageNano {
  public Integer viewType;
  public Integer viewSource;
  public Integer mediaType;
  public Long viewingDurationMs;

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    if (viewType != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, viewType);
    }
    if (viewSource != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, viewSource);
    }
    if (mediaType != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, mediaType);
    }
    if (viewingDurationMs != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, viewingDurationMs);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (viewType != null) {
      output.writeInt32(1, viewType);
    }
    if (viewSource != null) {
      output.writeInt32(2, viewSource);
    }
    if (mediaType != null) {
      output.writeInt32(3, mediaType);
    }
    if (viewingDurationMs != null) {
      output.writeInt64(4, viewingDurationMs);
    }
  }

  @Override
  public Vr$VREvent$Eva$View mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (tag == 8) {
        viewType = input.readInt32();
      } else if (tag == 16) {
        viewSource = input.readInt32();
      } else if (tag == 24) {
        mediaType = input.readInt32();
      } else if (tag == 32) {
        viewingDurationMs = input.readInt64();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }
}
