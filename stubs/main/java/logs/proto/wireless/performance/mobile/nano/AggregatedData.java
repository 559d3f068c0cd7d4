package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Stand-in for the performance-monitoring library's aggregate (a nano message): count (null when unset) and sum. */
public final class AggregatedData extends MessageNano {
  public Integer count;
  public long sum;

  @Override
  protected int computeSerializedSize() {
    return (count == null ? 0 : CodedOutputByteBufferNano.computeInt32Size(1, count))
        + CodedOutputByteBufferNano.computeInt64Size(2, sum);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (count != null) {
      output.writeInt32(1, count);
    }
    // Written even when zero; generated nano code with a primitive field writes it only when
    // nonzero.
    output.writeInt64(2, sum);
  }

  @Override
  public AggregatedData mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (tag == 8) {
        count = input.readInt32();
      } else if (tag == 16) {
        sum = input.readInt64();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }
}
