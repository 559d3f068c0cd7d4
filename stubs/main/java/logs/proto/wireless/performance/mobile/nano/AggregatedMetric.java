package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Stand-in for the performance-monitoring library's aggregated metric (a nano message): what was aggregated, and the aggregate. */
public final class AggregatedMetric extends MessageNano {
  public AggregatedMetric$Identifier identifier;
  public AggregatedData aggregatedData;

  @Override
  protected int computeSerializedSize() {
    return (identifier == null ? 0 : CodedOutputByteBufferNano.computeMessageSize(1, identifier))
        + (aggregatedData == null ? 0 : CodedOutputByteBufferNano.computeMessageSize(2, aggregatedData));
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (identifier != null) {
      output.writeMessage(1, identifier);
    }
    if (aggregatedData != null) {
      output.writeMessage(2, aggregatedData);
    }
  }

  @Override
  public AggregatedMetric mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (tag == 10) {
        // A fresh message replaces any earlier one, where generated nano code merges a repeated
        // occurrence into the existing message.
        identifier = new AggregatedMetric$Identifier();
        input.readMessage(identifier);
      } else if (tag == 18) {
        aggregatedData = new AggregatedData();
        input.readMessage(aggregatedData);
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }
}
