/*
 * Reads and writes only the outcome. A generated nano message also has clear() and static
 * parseFrom, which this stub lacks.
 */
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Stand-in for the VR logging library's pairing event (nano form); an unset outcome is null. */
public final class Vr$VREvent$Eva$Pairing extends MessageNano {
  public Integer outcome;

  @Override
  protected int computeSerializedSize() {
    return outcome == null ? 0 : CodedOutputByteBufferNano.computeInt32Size(1, outcome);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (outcome != null) {
      output.writeInt32(1, outcome);
    }
  }

  @Override
  public Vr$VREvent$Eva$Pairing mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (tag == 8) {
        outcome = input.readInt32();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }
}
