package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Stand-in for the performance-monitoring library's timer of its own work (a nano message): the
 * event it timed and how long it took.
 */
public final class PrimesForPrimes$InternalTimer extends MessageNano {
  public int primesForPrimesEvent;
  public MicroCpuTime duration;

  @Override
  protected int computeSerializedSize() {
    int size = CodedOutputByteBufferNano.computeInt32Size(1, primesForPrimesEvent);
    return duration == null ? size : size + CodedOutputByteBufferNano.computeMessageSize(2, duration);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    output.writeInt32(1, primesForPrimesEvent);
    if (duration != null) {
      output.writeMessage(2, duration);
    }
  }

  @Override
  public PrimesForPrimes$InternalTimer mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (tag == 8) {
        primesForPrimesEvent = input.readInt32();
      } else if (tag == 18) {
        if (duration == null) {
          duration = new MicroCpuTime();
        }
        input.readMessage(duration);
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }
}
