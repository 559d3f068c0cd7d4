package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Stand-in for the performance-monitoring library's aggregate identifier (a nano message): the
 * metric, its component and its custom name; null fields are left out.
 */
public final class AggregatedMetric$Identifier extends MessageNano {
  public Integer metric;
  public String componentName;
  public String customMetricName;

  @Override
  protected int computeSerializedSize() {
    return (metric == null ? 0 : CodedOutputByteBufferNano.computeInt32Size(1, metric))
        + (componentName == null ? 0 : CodedOutputByteBufferNano.computeStringSize(2, componentName))
        + (customMetricName == null ? 0 : CodedOutputByteBufferNano.computeStringSize(3, customMetricName));
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (metric != null) {
      output.writeInt32(1, metric);
    }
    if (componentName != null) {
      output.writeString(2, componentName);
    }
    if (customMetricName != null) {
      output.writeString(3, customMetricName);
    }
  }

  @Override
  public AggregatedMetric$Identifier mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (tag == 8) {
        metric = input.readInt32();
      } else if (tag == 18) {
        componentName = input.readString();
      } else if (tag == 26) {
        customMetricName = input.readString();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }
}
