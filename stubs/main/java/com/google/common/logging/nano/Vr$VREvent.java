/*
 * Reads and writes only eva and the duration, with null for unset. A generated nano message also
 * has clear() and static parseFrom, which this stub lacks.
 */
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Stand-in for the VR logging library's event message (nano form): the app's part, {@link #eva},
 * and the event's duration; an unset field is null.
 */
public final class Vr$VREvent extends MessageNano {
  public Vr$VREvent$Eva eva;
  public Long durationMs;

  @Override
  protected int computeSerializedSize() {
    return (eva == null ? 0 : CodedOutputByteBufferNano.computeMessageSize(1, eva))
        + (durationMs == null ? 0 : CodedOutputByteBufferNano.computeInt64Size(2, durationMs));
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (eva != null) {
      output.writeMessage(1, eva);
    }
    if (durationMs != null) {
      output.writeInt64(2, durationMs);
    }
  }

  @Override
  public Vr$VREvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (tag == 10) {
        if (eva == null) {
          eva = new Vr$VREvent$Eva();
        }
        input.readMessage(eva);
      } else if (tag == 16) {
        durationMs = input.readInt64();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }
}
