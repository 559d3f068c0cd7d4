/*
 * Reads and writes only width and height, with null for unset. A generated nano message also has
 * clear() and static parseFrom, which this stub lacks.
 */
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Stand-in for the VR logging library's capture resolution (nano form); an unset field is null. */
public final class Vr$VREvent$Eva$Resolution extends MessageNano {
  public Integer width;
  public Integer height;

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    if (width != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, width);
    }
    if (height != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, height);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (width != null) {
      output.writeInt32(1, width);
    }
    if (height != null) {
      output.writeInt32(2, height);
    }
  }

  @Override
  public Vr$VREvent$Eva$Resolution mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (tag == 8) {
        width = input.readInt32();
      } else if (tag == 16) {
        height = input.readInt32();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }
}
