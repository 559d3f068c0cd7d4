package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Stand-in for the performance-monitoring library's timer metric (a nano message): how long the timed event took. */
public final class TimerMetric extends MessageNano {
  public Long durationMs;

  @Override
  protected int computeSerializedSize() {
    return durationMs == null ? 0 : CodedOutputByteBufferNano.computeInt64Size(1, durationMs);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (durationMs != null) {
      output.writeInt64(1, durationMs);
    }
  }

  @Override
  public TimerMetric mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (tag == 8) {
        durationMs = input.readInt64();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }
}
