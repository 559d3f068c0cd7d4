/*
 * Holds one protobuf-nano message of six optional fields, numbered 1 to 6 on the wire: two int64s,
 * two strings, a float and a double, each left null when unset. computeSerializedSize and writeTo
 * walk the same fields in the same ascending order and skip the null ones, so the predicted size
 * matches the bytes written. mergeFrom reads tags back into those fields and hands any other tag
 * to the base class. equals and hashCode both cover the six fields plus stored unknown field data,
 * treating null and empty unknown data alike.
 */
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

public final class zzcwh extends ExtendableMessageNano<zzcwh> {
    /**
     * Shared zero-length array returned by zzCw and created at most once; volatile so the
     * double-checked lock publishes it safely to other threads.
     */
    private static volatile zzcwh[] zzbVu;
    public Long zzbVv = null;
    public String name = null;
    public String stringValue = null;
    public Long zzbUO = null;
    private Float zzbTP = null;
    public Double zzbTQ = null;

    public static zzcwh[] zzCw() {
        if (zzbVu == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null check inside the lock stops two racing threads from each
                // creating an array.
                if (zzbVu == null) {
                    zzbVu = new zzcwh[0];
                }
            }
        }
        return zzbVu;
    }

    public zzcwh() {
        this.unknownFieldData = null;
        // A cachedSize of -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.zzbVv != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.zzbVv.longValue());
        }
        if (this.name != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (this.stringValue != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.stringValue);
        }
        if (this.zzbUO != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.zzbUO.longValue());
        }
        // A float is fixed 32-bit, so for field 5 the one-byte tag plus 4 bytes adds 5 bytes
        // whatever the value.
        if (this.zzbTP != null) {
            this.zzbTP.floatValue();
            computeSerializedSize += CodedOutputByteBufferNano.computeTagSize(5) + 4;
        }
        // A double is fixed 64-bit: tag plus 8 bytes, which is 9 bytes for field 6.
        if (this.zzbTQ == null) {
            return computeSerializedSize;
        }
        this.zzbTQ.doubleValue();
        return computeSerializedSize + (CodedOutputByteBufferNano.computeTagSize(6) + 8);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof zzcwh)) {
            return false;
        }
        zzcwh other = (zzcwh) obj;
        if (this.zzbVv == null) {
            if (other.zzbVv != null) {
                return false;
            }
        } else if (!this.zzbVv.equals(other.zzbVv)) {
            return false;
        }
        if (this.name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!this.name.equals(other.name)) {
            return false;
        }
        if (this.stringValue == null) {
            if (other.stringValue != null) {
                return false;
            }
        } else if (!this.stringValue.equals(other.stringValue)) {
            return false;
        }
        if (this.zzbUO == null) {
            if (other.zzbUO != null) {
                return false;
            }
        } else if (!this.zzbUO.equals(other.zzbUO)) {
            return false;
        }
        if (this.zzbTP == null) {
            if (other.zzbTP != null) {
                return false;
            }
        } else if (!this.zzbTP.equals(other.zzbTP)) {
            return false;
        }
        if (this.zzbTQ == null) {
            if (other.zzbTQ != null) {
                return false;
            }
        } else if (!this.zzbTQ.equals(other.zzbTQ)) {
            return false;
        }
        // Null and zero-length unknown data count as equal here, matching hashCode, which adds 0
        // for both.
        if (this.unknownFieldData == null || this.unknownFieldData.length == 0) {
            return other.unknownFieldData == null || other.unknownFieldData.length == 0;
        } else {
            return Arrays.equals(this.unknownFieldData, other.unknownFieldData);
        }
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Mixes in the class name, then folds each field in with multiplier 31, with null fields
        // adding 0; the fields covered must stay the same as in equals.
        int hashCode = ((getClass().getName().hashCode() + 527) * 31) + (this.zzbVv == null ? 0 : this.zzbVv.hashCode());
        int hashCode2 = ((hashCode * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31;
        int hashCode3 = this.stringValue == null ? 0 : this.stringValue.hashCode();
        hashCode = (this.zzbUO == null ? 0 : this.zzbUO.hashCode()) + ((hashCode2 + hashCode3) * 31);
        hashCode2 = ((this.zzbTP == null ? 0 : this.zzbTP.hashCode()) + (hashCode * 31)) * 31;
        if (this.zzbTQ != null) {
            i = this.zzbTQ.hashCode();
        }
        hashCode = (hashCode2 + i) * 31;
        return hashCode + ((this.unknownFieldData == null || this.unknownFieldData.length == 0) ? 0 : Arrays.hashCode(this.unknownFieldData));
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
            // A tag packs field number and wire type as (field << 3) | type, and 0 means the input
            // is exhausted.
            int readTag = codedInput.readTag();
            if (readTag == 0) {
                return this;
            }
            // 8 and 32 are fields 1 and 4 as varints, 18 and 26 are fields 2 and 3
            // length-delimited, 45 = (5 << 3) | 5 is a fixed 32-bit float and 49 = (6 << 3) | 1 a
            // fixed 64-bit double; a repeated tag overwrites the earlier value.
            if (readTag == 8) {
                this.zzbVv = Long.valueOf(codedInput.readInt64());
            } else if (readTag == 18) {
                this.name = codedInput.readString();
            } else if (readTag == 26) {
                this.stringValue = codedInput.readString();
            } else if (readTag == 32) {
                this.zzbUO = Long.valueOf(codedInput.readInt64());
            } else if (readTag == 45) {
                this.zzbTP = Float.valueOf(Float.intBitsToFloat(codedInput.readRawLittleEndian32()));
            } else if (readTag == 49) {
                this.zzbTQ = Double.valueOf(Double.longBitsToDouble(codedInput.readRawLittleEndian64()));
            } else if (!super.storeUnknownField(codedInput, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        if (this.zzbVv != null) {
            codedOutput.writeInt64(1, this.zzbVv.longValue());
        }
        if (this.name != null) {
            codedOutput.writeString(2, this.name);
        }
        if (this.stringValue != null) {
            codedOutput.writeString(3, this.stringValue);
        }
        if (this.zzbUO != null) {
            codedOutput.writeInt64(4, this.zzbUO.longValue());
        }
        if (this.zzbTP != null) {
            codedOutput.writeFloat(5, this.zzbTP.floatValue());
        }
        if (this.zzbTQ != null) {
            codedOutput.writeDouble(6, this.zzbTQ.doubleValue());
        }
        // The base class writes the kept unknown fields last, after every known field.
        super.writeTo(codedOutput);
    }
}
