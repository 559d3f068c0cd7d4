/*
 * Reads and writes only the source, with null for unset. A generated nano message also has clear()
 * and static parseFrom, which this stub lacks.
 */
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Stand-in for the VR logging library's delete event (nano form); an unset field is null. */
public final class Vr$VREvent$Eva$Delete extends MessageNano {
  public Integer source;

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    if (source != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, source);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (source != null) {
      output.writeInt32(1, source);
    }
  }

  @Override
  public Vr$VREvent$Eva$Delete mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (tag == 8) {
        source = input.readInt32();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }
}
