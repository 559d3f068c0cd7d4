/*
 * Reads and writes only these five fields, with null for unset. A generated nano message also has
 * clear() and static parseFrom methods, which this stub lacks.
 */
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Stand-in for the VR logging library's file transfer event (nano form); an unset field is null. */
public final class Vr$VREvent$Eva$FileTransfer extends MessageNano {
  public Integer transferInterface;
  public Integer fileType;
  public Vr$VREvent$Eva$VideoInfo videoInfo;
  public Integer outcome;
  public Long transferTimeMs;

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    if (transferInterface != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, transferInterface);
    }
    if (fileType != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, fileType);
    }
    if (videoInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, videoInfo);
    }
    if (outcome != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, outcome);
    }
    if (transferTimeMs != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(5, transferTimeMs);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (transferInterface != null) {
      output.writeInt32(1, transferInterface);
    }
    if (fileType != null) {
      output.writeInt32(2, fileType);
    }
    if (videoInfo != null) {
      output.writeMessage(3, videoInfo);
    }
    if (outcome != null) {
      output.writeInt32(4, outcome);
    }
    if (transferTimeMs != null) {
      output.writeInt64(5, transferTimeMs);
    }
  }

  @Override
  public Vr$VREvent$Eva$FileTransfer mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (tag == 8) {
        transferInterface = input.readInt32();
      } else if (tag == 16) {
        fileType = input.readInt32();
      } else if (tag == 26) {
        if (videoInfo == null) {
          videoInfo = new Vr$VREvent$Eva$VideoInfo();
        }
        input.readMessage(videoInfo);
      } else if (tag == 32) {
        outcome = input.readInt32();
      } else if (tag == 40) {
        transferTimeMs = input.readInt64();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }
}
