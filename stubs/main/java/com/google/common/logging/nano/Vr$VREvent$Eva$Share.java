/*
 * Reads and writes only the share type and app, with null for unset. A generated nano message also
 * has clear() and static parseFrom, which this stub lacks.
 */
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Stand-in for the VR logging library's share event (nano form); an unset field is null. */
public final class Vr$VREvent$Eva$Share extends MessageNano {
  public Integer shareType;
  public Integer shareApp;

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    if (shareType != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, shareType);
    }
    if (shareApp != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, shareApp);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (shareType != null) {
      output.writeInt32(1, shareType);
    }
    if (shareApp != null) {
      output.writeInt32(2, shareApp);
    }
  }

  @Override
  public Vr$VREvent$Eva$Share mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (tag == 8) {
        shareType = input.readInt32();
      } else if (tag == 16) {
        shareApp = input.readInt32();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }
}
