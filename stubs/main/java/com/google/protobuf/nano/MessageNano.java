package com.google.protobuf.nano;

import java.io.IOException;

/** Stand-in for the protobuf-nano runtime's MessageNano: a message that writes and reads itself. */
public abstract class MessageNano {
  protected volatile int cachedSize = -1;

  public int getSerializedSize() {
    int size = computeSerializedSize();
    cachedSize = size;
    return size;
  }

  public int getCachedSize() {
    return cachedSize < 0 ? getSerializedSize() : cachedSize;
  }

  /** The size of the fields this class writes; subclasses add theirs. */
  protected int computeSerializedSize() {
    return 0;
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
  }

  public abstract MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException;

  public static byte[] toByteArray(MessageNano message) {
    byte[] bytes = new byte[message.getSerializedSize()];
    try {
      message.writeTo(new CodedOutputByteBufferNano(bytes));
    } catch (IOException e) {
      throw new IllegalStateException("Serialized size and written bytes disagree", e);
    }
    return bytes;
  }

  public static <T extends MessageNano> T mergeFrom(T message, byte[] data) throws IOException {
    // No end check here; the real mergeFrom throws when parsing stops at a stray end-group tag.
    message.mergeFrom(new CodedInputByteBufferNano(data));
    return message;
  }

  @Override
  public MessageNano clone() throws CloneNotSupportedException {
    return (MessageNano) super.clone();
  }
}
