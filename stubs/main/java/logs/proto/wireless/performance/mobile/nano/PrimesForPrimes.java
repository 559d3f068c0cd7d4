package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Stand-in for the performance-monitoring library's PrimesForPrimes, the library's report on its own work (a nano message); none of its
 * fields is set here, so it reads past them all.
 */
public final class PrimesForPrimes extends MessageNano {
  @Override
  public PrimesForPrimes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Drops every field and writes none, unlike the library's message.
    for (int tag; (tag = input.readTag()) != 0; ) {
      if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }
}
