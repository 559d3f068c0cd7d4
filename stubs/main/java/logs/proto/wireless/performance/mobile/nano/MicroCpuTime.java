package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Stand-in for the performance-monitoring library's CPU and wall time in microseconds (a nano message). */
public final class MicroCpuTime extends MessageNano {
  public long cpuMicros;
  public long wallMicros;

  @Override
  protected int computeSerializedSize() {
    return CodedOutputByteBufferNano.computeInt64Size(1, cpuMicros)
        + CodedOutputByteBufferNano.computeInt64Size(2, wallMicros);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    output.writeInt64(1, cpuMicros);
    output.writeInt64(2, wallMicros);
  }

  @Override
  public MicroCpuTime mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (tag == 8) {
        cpuMicros = input.readInt64();
      } else if (tag == 16) {
        wallMicros = input.readInt64();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }
}
