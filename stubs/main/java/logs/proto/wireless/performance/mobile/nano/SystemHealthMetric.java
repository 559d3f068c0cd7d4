package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Stand-in for the performance-monitoring library's system health metric (a nano message): the
 * event names, a timer and aggregated metrics. The names take the numbers the lite
 * SystemHealthProto$SystemHealthMetric stand-in gives them (2, 3), so they come through when the
 * bytes are read as that message; the other fields have numbers it doesn't know and travel along
 * as its unknown fields.
 */
public final class SystemHealthMetric extends MessageNano {
  public String constantEventName;
  public String customEventName;
  public AggregatedMetric[] aggregatedMetrics = new AggregatedMetric[0];
  public TimerMetric timerMetric;

  @Override
  protected int computeSerializedSize() {
    int size = (constantEventName == null ? 0 : CodedOutputByteBufferNano.computeStringSize(2, constantEventName))
        + (customEventName == null ? 0 : CodedOutputByteBufferNano.computeStringSize(3, customEventName))
        + (timerMetric == null ? 0 : CodedOutputByteBufferNano.computeMessageSize(10, timerMetric));
    for (AggregatedMetric metric : aggregatedMetrics) {
      size += CodedOutputByteBufferNano.computeMessageSize(9, metric);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (constantEventName != null) {
      output.writeString(2, constantEventName);
    }
    if (customEventName != null) {
      output.writeString(3, customEventName);
    }
    for (AggregatedMetric metric : aggregatedMetrics) {
      output.writeMessage(9, metric);
    }
    if (timerMetric != null) {
      output.writeMessage(10, timerMetric);
    }
  }

  @Override
  public SystemHealthMetric mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (tag == 18) {
        constantEventName = input.readString();
      } else if (tag == 26) {
        customEventName = input.readString();
      } else if (tag == 74) {
        AggregatedMetric metric = new AggregatedMetric();
        input.readMessage(metric);
        aggregatedMetrics = Arrays.copyOf(aggregatedMetrics, aggregatedMetrics.length + 1);
        aggregatedMetrics[aggregatedMetrics.length - 1] = metric;
      } else if (tag == 82) {
        // A fresh TimerMetric replaces any earlier one, where generated nano code merges a
        // repeated occurrence into the existing message.
        timerMetric = new TimerMetric();
        input.readMessage(timerMetric);
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }
}
