/*
 * Reads and writes only the duration, with null for unset. A generated nano message also has
 * clear() and static parseFrom, which this stub lacks.
 */
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Stand-in for the VR logging library's video details (nano form); an unset field is null. */
public final class Vr$VREvent$Eva$VideoInfo extends MessageNano {
  public Long durationMs;

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    if (durationMs != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, durationMs);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (durationMs != null) {
      output.writeInt64(1, durationMs);
    }
  }

  @Override
  public Vr$VREvent$Eva$VideoInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (tag == 8) {
        durationMs = input.readInt64();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }
}
