/*
 * Reads and writes only these three fields, with null for unset. A generated nano message also has
 * clear() and static parseFrom methods, which this stub lacks.
 */
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Stand-in for the VR logging library's camera details (nano form); an unset field is null. */
public final class Vr$VREvent$Eva$CameraInfo extends MessageNano {
  public Integer cameraType;
  public String manufacturerName;
  public String firmwareVersion;

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    if (cameraType != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, cameraType);
    }
    if (manufacturerName != null) {
      size += CodedOutputByteBufferNano.computeStringSize(2, manufacturerName);
    }
    if (firmwareVersion != null) {
      size += CodedOutputByteBufferNano.computeStringSize(3, firmwareVersion);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (cameraType != null) {
      output.writeInt32(1, cameraType);
    }
    if (manufacturerName != null) {
      output.writeString(2, manufacturerName);
    }
    if (firmwareVersion != null) {
      output.writeString(3, firmwareVersion);
    }
  }

  @Override
  public Vr$VREvent$Eva$CameraInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (tag == 8) {
        cameraType = input.readInt32();
      } else if (tag == 18) {
        manufacturerName = input.readString();
      } else if (tag == 26) {
        firmwareVersion = input.readString();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }
}
