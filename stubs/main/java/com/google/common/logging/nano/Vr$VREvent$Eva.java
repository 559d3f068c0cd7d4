package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Stand-in for the VR logging library's camera-app part of an event (nano form). */
public final class Vr$VREvent$Eva extends MessageNano {
  public Vr$VREvent$Eva$Pairing pairing;

  @Override
  protected int computeSerializedSize() {
    return pairing == null ? 0 : CodedOutputByteBufferNano.computeMessageSize(1, pairing);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (pairing != null) {
      output.writeMessage(1, pairing);
    }
  }

  @Override
  public Vr$VREvent$Eva mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (tag == 10) {
        if (pairing == null) {
          pairing = new Vr$VREvent$Eva$Pairing();
        }
        input.readMessage(pairing);
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }
}
