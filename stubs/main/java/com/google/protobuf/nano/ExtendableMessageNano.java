package com.google.protobuf.nano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Stand-in for the protobuf-nano runtime's ExtendableMessageNano: keeps the fields a message does
 * not know, as raw bytes with their tags, and writes them back after its own.
 */
public abstract class ExtendableMessageNano<M extends ExtendableMessageNano<M>> extends MessageNano {
  protected byte[] unknownFieldData;

  @Override
  protected int computeSerializedSize() {
    return unknownFieldData == null ? 0 : unknownFieldData.length;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (unknownFieldData != null) {
      output.writeRawBytes(unknownFieldData);
    }
  }

  /** Keeps the field after tag as unknown data; false when the tag ends the message (end group). */
  protected final boolean storeUnknownField(CodedInputByteBufferNano input, int tag) throws IOException {
    int start = input.getPosition();
    if (!input.skipField(tag)) {
      return false;
    }
    byte[] field = input.getData(start, input.getPosition() - start);
    byte[] tagBytes = new byte[CodedOutputByteBufferNano.computeRawVarint32Size(tag)];
    new CodedOutputByteBufferNano(tagBytes).writeRawVarint32(tag);
    int old = unknownFieldData == null ? 0 : unknownFieldData.length;
    byte[] joined = unknownFieldData == null ? new byte[old + tagBytes.length + field.length]
        : Arrays.copyOf(unknownFieldData, old + tagBytes.length + field.length);
    System.arraycopy(tagBytes, 0, joined, old, tagBytes.length);
    System.arraycopy(field, 0, joined, old + tagBytes.length, field.length);
    // Fields are appended in read order; the real message stores them by field number, so its
    // output order can differ.
    unknownFieldData = joined;
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public M clone() throws CloneNotSupportedException {
    return (M) super.clone();
  }
}
