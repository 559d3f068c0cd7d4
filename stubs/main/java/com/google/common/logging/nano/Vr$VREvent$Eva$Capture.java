/*
 * Reads and writes only the resolution, with null for unset. A generated nano message also has
 * clear() and static parseFrom, which this stub lacks.
 */
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Stand-in for the VR logging library's capture event (nano form); an unset field is null. */
public final class Vr$VREvent$Eva$Capture extends MessageNano {
  public Vr$VREvent$Eva$Resolution resolution;

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    if (resolution != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, resolution);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (resolution != null) {
      output.writeMessage(1, resolution);
    }
  }

  @Override
  public Vr$VREvent$Eva$Capture mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (tag == 10) {
        if (resolution == null) {
          resolution = new Vr$VREvent$Eva$Resolution();
        }
        input.readMessage(resolution);
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }
}
