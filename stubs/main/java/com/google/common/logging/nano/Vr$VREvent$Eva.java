/*
 * Reads and writes only these seven sub-messages, with null for unset. A generated nano message
 * also has clear() and static parseFrom methods, which this stub lacks.
 */
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Stand-in for the VR logging library's camera-app part of an event (nano form): one sub-message
 * per kind of event, numbered 1, 2, ... in the order of the fields.
 */
public final class Vr$VREvent$Eva extends MessageNano {
  public Vr$VREvent$Eva$Pairing pairing;
  public Vr$VREvent$Eva$Delete delete;
  public Vr$VREvent$Eva$Share share;
  public Vr$VREvent$Eva$CameraInfo cameraType;
  public Vr$VREvent$Eva$Capture capture;
  public Vr$VREvent$Eva$View view;
  public Vr$VREvent$Eva$FileTransfer fileTransfer;

  private MessageNano[] parts() {
    return new MessageNano[] {pairing, delete, share, cameraType, capture, view, fileTransfer};
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    MessageNano[] parts = parts();
    for (int i = 0; i < parts.length; i++) {
      if (parts[i] != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(i + 1, parts[i]);
      }
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    MessageNano[] parts = parts();
    for (int i = 0; i < parts.length; i++) {
      if (parts[i] != null) {
        output.writeMessage(i + 1, parts[i]);
      }
    }
  }

  @Override
  public Vr$VREvent$Eva mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (tag == 10) {
        pairing = read(input, pairing == null ? new Vr$VREvent$Eva$Pairing() : pairing);
      } else if (tag == 18) {
        delete = read(input, delete == null ? new Vr$VREvent$Eva$Delete() : delete);
      } else if (tag == 26) {
        share = read(input, share == null ? new Vr$VREvent$Eva$Share() : share);
      } else if (tag == 34) {
        cameraType = read(input, cameraType == null ? new Vr$VREvent$Eva$CameraInfo() : cameraType);
      } else if (tag == 42) {
        capture = read(input, capture == null ? new Vr$VREvent$Eva$Capture() : capture);
      } else if (tag == 50) {
        view = read(input, view == null ? new Vr$VREvent$Eva$View() : view);
      } else if (tag == 58) {
        fileTransfer = read(input, fileTransfer == null ? new Vr$VREvent$Eva$FileTransfer() : fileTransfer);
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }

  private static <T extends MessageNano> T read(CodedInputByteBufferNano input, T message)
      throws IOException {
    input.readMessage(message);
    return message;
  }
}
