/*
 * Defines four protocol-buffer messages that parse from and serialize to the binary wire format:
 * UserPrefs holds a small enum and an optional DeveloperPrefs, which in turn holds flags, an enum
 * and optional SafetyCylinderParams and TrackingConfigurationParams messages. Each message records
 * which scalar fields are present in its bitField0_ bit mask, while a nested message counts as
 * present when its reference is non-null. mergeFrom reads tags until it gets 0 and dispatches on
 * the combined field number and wire type. Out-of-range enum values and unrecognised tags go into
 * the inherited unknown-field data, which super.writeTo emits after the known fields.
 * computeSerializedSize has to add exactly the bytes writeTo emits, and every constructor runs
 * clear so a new message equals a cleared one.
 */
package com.google.vr.sdk.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Acts only as a namespace for the nested message classes and the shared enum check; it holds no
 * state of its own.
 */
public class Preferences {

    /**
     * Top-level message: field 1 is a varint enum with two legal values, and field 2 is an
     * embedded DeveloperPrefs.
     */
    public static final class UserPrefs extends ExtendableMessageNano<UserPrefs> implements Cloneable {
        /**
         * Bit 0x1 records that controllerHandedness_ was set or read, and only that bit makes
         * writeTo and computeSerializedSize include field 1.
         */
        public int bitField0_;
        public int controllerHandedness_;
        /**
         * Null means the field is absent, and neither writeTo nor the size computation touches it
         * then.
         */
        public DeveloperPrefs developerPrefs;

        /**
         * Accepts only 0 and 1. Any other value, for example 2 or -1, throws, and mergeFrom relies
         * on that exception to send the value to the unknown fields.
         */
        public static int checkHandednessOrThrow(int value) {
            if (value < 0 || value > 1) {
                throw new IllegalArgumentException(
                        value + " is not a valid enum Handedness");
            }
            return value;
        }

        /**
         * Runs clear so a new instance has the same defaults as one that has been reset.
         */
        public UserPrefs() {
            clear();
        }

        /**
         * Returns this, so a reset can be chained, for example new
         * UserPrefs().clear().mergeFrom(input).
         */
        public final UserPrefs clear() {
            bitField0_ = 0;
            controllerHandedness_ = 0;
            developerPrefs = null;
            unknownFieldData = null;
            // A cached size of -1 marks the size as not yet computed, so the next size query walks
            // the fields again instead of reusing a stale value.
            cachedSize = -1;
            return this;
        }

        @Override
        public final UserPrefs clone() {
            try {
                // super.clone copies the fields shallowly, so the nested message is cloned on the
                // next line to keep the copy from sharing the original's DeveloperPrefs.
                final UserPrefs clone = super.clone();
                if (developerPrefs != null) {
                    clone.developerPrefs = developerPrefs.clone();
                }
                return clone;
            } catch (CloneNotSupportedException e) {
                // The class implements Cloneable, so this exception is treated as unreachable and
                // turned into an error instead of being declared.
                throw new AssertionError(e);
            }
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 is written only when its presence bit is set, so a handedness of 0 that was
            // never set produces no bytes.
            if ((bitField0_ & 1) != 0) {
                output.writeInt32(1, controllerHandedness_);
            }
            if (developerPrefs != null) {
                output.writeMessage(2, developerPrefs);
            }
            // Runs after the known fields, so preserved unknown fields such as out-of-range enum
            // values come last in the output.
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            // Starts from the size of the inherited unknown and extension data, then adds the same
            // fields in the same conditions as writeTo; the two methods must stay in step or the
            // length prefixes written for nested messages will be wrong.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, controllerHandedness_);
            }
            if (developerPrefs != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, developerPrefs);
            }
            return size;
        }

        @Override
        public final UserPrefs mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is fieldNumber << 3 | wireType, and readTag returns 0 at the end of the
                // input or of the current pushed limit, which ends the loop.
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0.
                    case 8:
                        bitField0_ |= 1;
                        // The position before the varint is kept so the raw value can be reread if
                        // it turns out not to be a legal enum value.
                        final int checkpoint = input.getPosition();
                        try {
                            final int value = checkHandednessOrThrow(input.readRawVarint32());
                            controllerHandedness_ = value;
                            bitField0_ |= 1;
                            break;
                        } catch (IllegalArgumentException e) {
                            // Unknown enum values are kept as unknown fields.
                            input.rewindToPosition(checkpoint);
                            // Because the input was rewound to the checkpoint, this call reads the
                            // same varint again and stores tag and value together, so a value such
                            // as 5 survives a parse-and-write round trip byte for byte.
                            storeUnknownField(input, tag);
                            break;
                        }
                    // Tag 18 is field 2 with wire type 2 (length-delimited): 2 << 3 | 2.
                    case 18:
                        // An existing instance is reused, so a second occurrence of field 2 merges
                        // into the first instead of replacing it.
                        if (developerPrefs == null) {
                            developerPrefs = new DeveloperPrefs();
                        }
                        input.readMessage(developerPrefs);
                        break;
                    default:
                        // storeUnknownField returns false for a tag it cannot keep, such as an
                        // end-group tag, and that ends this message; otherwise the field is kept
                        // for writeTo.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Accepts 0 through 3. A value such as 4 or -1 reaches the default branch and throws, which
     * TrackingConfigurationParams.mergeFrom catches to keep the value as an unknown field.
     */
    public static int checkControllerConfigurationTypeOrThrow(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
                return value;
            default:
                // Sizes the builder up front from the number of characters in the value plus a
                // fixed allowance for the message text.
                StringBuilder sb = new StringBuilder(58 + String.valueOf(value).length());
                sb.append(value);
                sb.append(" is not a valid enum ControllerConfigurationType");
                throw new IllegalArgumentException(sb.toString());
        }
    }

    /**
     * Message with a single varint enum field (field 1), whose presence is tracked by bit 0x1 of
     * bitField0_.
     */
    public static final class TrackingConfigurationParams extends ExtendableMessageNano<TrackingConfigurationParams> implements Cloneable {
        public int bitField0_;

        public int controllerConfigType_;

        @Override
        public final TrackingConfigurationParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        // Unrecognised tags are kept for writeTo; a false return ends parsing of
                        // this message.
                        if (!super.storeUnknownField(input, tag)) return this;
                       break;
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint. The parsing follows the same
                    // checkpoint-and-rewind steps as in UserPrefs.
                    case 8:
                        this.bitField0_ |= 1;
                        int position = input.getPosition();
                        try {
                            // The field is assigned only after the check passes, so a rejected
                            // value leaves the previous controllerConfigType_ in place.
                            this.controllerConfigType_ = checkControllerConfigurationTypeOrThrow(input.readRawVarint32());
                            this.bitField0_ = (0x1 | this.bitField0_);
                        } catch (IllegalArgumentException e) {
                            // Unknown enum values are kept as unknown fields.
                            input.rewindToPosition(position);
                            // Rereads the varint from the saved position and stores it with its
                            // tag among the unknown fields.
                            storeUnknownField(input, tag);
                        }
                        break;
                }
            }
        }

        public TrackingConfigurationParams() {
            clear();
        }

        public final TrackingConfigurationParams clear() {
            this.bitField0_ = 0;
            this.controllerConfigType_ = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final TrackingConfigurationParams clone() {
            try {
                // The only declared fields are primitives, so the shallow copy from super.clone
                // needs no deep-copy steps here.
                return super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written only when bit 0x1 is set, matching the check in computeSerializedSize.
            if ((0x1 & this.bitField0_) != 0) {
                output.writeInt32(1, this.controllerConfigType_);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((0x1 & this.bitField0_) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.controllerConfigType_);
            }
            return size;
        }
    }

    /**
     * Message of fixed-width floats (fields 1–3 and 6–8), two repeated float fields (4 and 5) and
     * a boolean (field 9). Bits 0x1, 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40 of bitField0_ mark fields
     * 1, 2, 3, 6, 7, 8 and 9; the two arrays have no bit and count as present when non-empty.
     */
    public static final class SafetyCylinderParams extends ExtendableMessageNano<SafetyCylinderParams> implements Cloneable {
        public int bitField0_;
        public float anchorWarningDistance_;
        public float collisionSphereRadius_;
        public float enterEventRadius_;
        public float exitEventRadius_;
        public boolean graphicsEnabled_;
        /**
         * After clear it holds a zero-length array. mergeFrom replaces it with a longer array
         * holding the old values followed by the new ones.
         */
        public float[] innerFogColor;
        public float innerRadius_;
        public float[] outerFogColor;
        public float outerRadius_;

        @Override
        public final SafetyCylinderParams mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                // Scratch variables shared by the array cases; each case sets them before use, so
                // their values do not carry over between tags.
                float[] packed;
                int oldLength;
                float[] repeated;
                int index;
                int start;
                switch (tag) {
                    default:
                        if (!super.storeUnknownField(input, tag)) return this;
                        break;
                    case 0:
                        return this;
                    // Tag 13 is field 1 with wire type 5 (32-bit fixed): 1 << 3 | 5. The four
                    // little-endian bytes are reinterpreted as an IEEE float by
                    // Float.intBitsToFloat.
                    case 13:
                        this.collisionSphereRadius_ = Float.intBitsToFloat(input.readRawLittleEndian32());
                        this.bitField0_ |= 1;
                        break;
                    case 21:
                        this.innerRadius_ = Float.intBitsToFloat(input.readRawLittleEndian32());
                        this.bitField0_ = (0x2 | this.bitField0_);
                        break;
                    case 29:
                        this.outerRadius_ = Float.intBitsToFloat(input.readRawLittleEndian32());
                        this.bitField0_ = (0x4 | this.bitField0_);
                        break;
                    // Tag 34 is field 4 with wire type 2, so its values come in one
                    // length-prefixed block.
                    case 34:
                        // Packed encoding: a length-delimited block of 4-byte floats.
                        int innerLength = input.readRawVarint32();
                        // The pushed limit keeps the element reads inside the block and returns
                        // the previous limit, which popLimit restores.
                        int innerLimit = input.pushLimit(innerLength);
                        // Each float takes 4 bytes, so a block of 12 bytes holds 3 values.
                        int innerCount = innerLength / 4;
                        if (this.innerFogColor == null) {
                            start = 0;
                        } else {
                            start = this.innerFogColor.length;
                        }
                        // New values are appended after existing ones: with 2 floats already
                        // present and 3 in the block, the new array has 5 slots, filled from index
                        // 2.
                        packed = new float[innerCount + start];
                        if (start != 0) {
                            System.arraycopy(this.innerFogColor, 0, packed, 0, start);
                        }
                        for (index = start; index < packed.length; index++) {
                            packed[index] = Float.intBitsToFloat(input.readRawLittleEndian32());
                        }
                        this.innerFogColor = packed;
                        // Must follow the reads so the enclosing message's limit applies again to
                        // the tags that come after the block.
                        input.popLimit(innerLimit);
                        break;
                    // Tag 37 is field 4 with wire type 5, one float per tag, with the tag of the
                    // first value already consumed.
                    case 37:
                        // Unpacked encoding: consecutive tagged floats.
                        int innerRepeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 37);
                        if (this.innerFogColor == null) {
                            oldLength = 0;
                        } else {
                            oldLength = this.innerFogColor.length;
                        }
                        repeated = new float[innerRepeatedCount + oldLength];
                        if (oldLength != 0) {
                            System.arraycopy(this.innerFogColor, 0, repeated, 0, oldLength);
                        }
                        // Every value except the last is followed by a repeated tag, read here to
                        // reach the next value. For a run of 3 values, the loop reads value 0 and
                        // a tag and value 1 and a tag, then the line after the loop reads value 2,
                        // so the tag after the run is left for the outer readTag.
                        for (index = oldLength; index < -1 + repeated.length; index++) {
                            repeated[index] = Float.intBitsToFloat(input.readRawLittleEndian32());
                            input.readTag();
                        }
                        repeated[index] = Float.intBitsToFloat(input.readRawLittleEndian32());
                        this.innerFogColor = repeated;
                        break;
                    // Tag 42 is field 5 in packed form; it is handled like tag 34 but fills
                    // outerFogColor.
                    case 42:
                        int outerLength = input.readRawVarint32();
                        int outerLimit = input.pushLimit(outerLength);
                        int outerCount = outerLength / 4;
                        if (this.outerFogColor == null) {
                            start = 0;
                        } else {
                            start = this.outerFogColor.length;
                        }
                        packed = new float[outerCount + start];
                        if (start != 0) {
                            System.arraycopy(this.outerFogColor, 0, packed, 0, start);
                        }
                        for (index = start; index < packed.length; index++) {
                            packed[index] = Float.intBitsToFloat(input.readRawLittleEndian32());
                        }
                        this.outerFogColor = packed;
                        input.popLimit(outerLimit);
                        break;
                    // Tag 45 is field 5 with one float per tag; it is handled like tag 37 but
                    // fills outerFogColor.
                    case 45:
                        int outerRepeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 45);
                        if (this.outerFogColor == null) {
                            oldLength = 0;
                        } else {
                            oldLength = this.outerFogColor.length;
                        }
                        repeated = new float[outerRepeatedCount + oldLength];
                        if (oldLength != 0) {
                            System.arraycopy(this.outerFogColor, 0, repeated, 0, oldLength);
                        }
                        for (index = oldLength; index < -1 + repeated.length; index++) {
                            repeated[index] = Float.intBitsToFloat(input.readRawLittleEndian32());
                            input.readTag();
                        }
                        repeated[index] = Float.intBitsToFloat(input.readRawLittleEndian32());
                        this.outerFogColor = repeated;
                        break;
                    // Tags 53, 61 and 69 are fields 6, 7 and 8 with wire type 5, each decoded as
                    // one little-endian float.
                    case 53:
                        this.enterEventRadius_ = Float.intBitsToFloat(input.readRawLittleEndian32());
                        this.bitField0_ = (0x8 | this.bitField0_);
                        break;
                    case 61:
                        this.exitEventRadius_ = Float.intBitsToFloat(input.readRawLittleEndian32());
                        this.bitField0_ = (0x10 | this.bitField0_);
                        break;
                    case 69:
                        this.anchorWarningDistance_ = Float.intBitsToFloat(input.readRawLittleEndian32());
                        this.bitField0_ = (0x20 | this.bitField0_);
                        break;
                    // Tag 72 is field 9 as a varint, read as a boolean.
                    case 72:
                        this.graphicsEnabled_ = input.readBool();
                        this.bitField0_ = (0x40 | this.bitField0_);
                        break;

                }
            }
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((0x1 & this.bitField0_) != 0) {
                // Field numbers below 16 have a one-byte tag, and a fixed-width float adds 4
                // bytes, so each of these fields costs 5 bytes.
                size += CodedOutputByteBufferNano.computeTagSize(1) + 4;
            }
            if ((0x2 & this.bitField0_) != 0) {
                size += CodedOutputByteBufferNano.computeTagSize(2) + 4;
            }
            if ((0x4 & this.bitField0_) != 0) {
                size += CodedOutputByteBufferNano.computeTagSize(3) + 4;
            }
            // For 3 inner fog values this adds 3 * 4 + 3 * 1 = 15 bytes, which matches writeTo
            // writing each element under its own tag instead of as one packed block.
            if ((this.innerFogColor != null) && (this.innerFogColor.length > 0)) {
                // Each element: 4 bytes of data plus a 1-byte tag.
                size = size + this.innerFogColor.length * 4 + this.innerFogColor.length * 1;
            }
            if ((this.outerFogColor != null) && (this.outerFogColor.length > 0)) {
                size = size + this.outerFogColor.length * 4 + this.outerFogColor.length * 1;
            }
            if ((0x8 & this.bitField0_) != 0) {
                size += CodedOutputByteBufferNano.computeTagSize(6) + 4;
            }
            if ((0x10 & this.bitField0_) != 0) {
                size += CodedOutputByteBufferNano.computeTagSize(7) + 4;
            }
            if ((0x20 & this.bitField0_) != 0) {
                size += CodedOutputByteBufferNano.computeTagSize(8) + 4;
            }
            if ((0x40 & this.bitField0_) != 0) {
                // A boolean takes one varint byte after its tag, so field 9 adds 2 bytes.
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.graphicsEnabled_);
            }
            return size;
        }

        public SafetyCylinderParams() {
            clear();
        }

        public final SafetyCylinderParams clear() {
            this.bitField0_ = 0;
            this.collisionSphereRadius_ = 0.0F;
            this.innerRadius_ = 0.0F;
            this.outerRadius_ = 0.0F;
            // Uses a shared zero-length constant instead of null, so code reading the array sees a
            // length of 0.
            this.innerFogColor = WireFormatNano.EMPTY_FLOAT_ARRAY;
            this.outerFogColor = WireFormatNano.EMPTY_FLOAT_ARRAY;
            this.enterEventRadius_ = 0.0F;
            this.exitEventRadius_ = 0.0F;
            this.anchorWarningDistance_ = 0.0F;
            // Defaults to true, unlike the other fields, but the presence bit is cleared, so the
            // value is not written until it is set or parsed.
            this.graphicsEnabled_ = true;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final SafetyCylinderParams clone() {
            try {
                SafetyCylinderParams params = super.clone();
                // Non-empty arrays are copied so the clone does not share elements with the
                // original; empty arrays stay shared, since a zero-length array has no elements to
                // change.
                if ((this.innerFogColor != null) && (this.innerFogColor.length > 0)) {
                    params.innerFogColor = this.innerFogColor.clone();
                }
                if ((this.outerFogColor != null) && (this.outerFogColor.length > 0)) {
                    params.outerFogColor = this.outerFogColor.clone();
                }
                return params;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int index;
            if ((0x1 & this.bitField0_) != 0) {
                output.writeFloat(1, this.collisionSphereRadius_);
            }
            if ((0x2 & this.bitField0_) != 0) {
                output.writeFloat(2, this.innerRadius_);
            }
            if ((0x4 & this.bitField0_) != 0) {
                output.writeFloat(3, this.outerRadius_);
            }
            // Each element is written on its own with tag 37 (field 4, wire type 5), the form that
            // mergeFrom reads back through its count-and-loop path.
            if ((this.innerFogColor != null) && (this.innerFogColor.length > 0)) {
                index = 0;
                while (index < this.innerFogColor.length) {
                    output.writeFloat(4, this.innerFogColor[index]);
                    index++;
                }
            }
            if ((this.outerFogColor != null) && (this.outerFogColor.length > 0)) {
                index = 0;
                while (index < this.outerFogColor.length) {
                    output.writeFloat(5, this.outerFogColor[index]);
                    index++;
                }
            }
            // The fields after the arrays follow field-number order, fields 6 through 9, so the
            // output stays in ascending field order.
            if ((0x8 & this.bitField0_) != 0) {
                output.writeFloat(6, this.enterEventRadius_);
            }
            if ((0x10 & this.bitField0_) != 0) {
                output.writeFloat(7, this.exitEventRadius_);
            }
            if ((0x20 & this.bitField0_) != 0) {
                output.writeFloat(8, this.anchorWarningDistance_);
            }
            if ((0x40 & this.bitField0_) != 0) {
                output.writeBool(9, this.graphicsEnabled_);
            }
            super.writeTo(output);
        }
    }

    /**
     * Message of boolean flags, one varint enum (field 12) and two embedded messages (fields 10
     * and 15).
     */
    public static final class DeveloperPrefs
            extends ExtendableMessageNano<DeveloperPrefs> implements Cloneable {
        /**
         * Bits 0x1 through 0x100 mark fields 1–9, and bits 0x200, 0x400, 0x800 and 0x1000 mark
         * fields 11–14; fields 10 and 15 have no bit and are present when non-null.
         */
        public int bitField0_;
        public boolean captureEnabled_;
        public boolean dEPRECATEDGvrPlatformLibraryEnabled_;
        public boolean dEPRECATEDHeadTrackingServiceEnabled_;
        public boolean dEPRECATEDMotophoPatchEnabled_;
        public boolean developerLoggingEnabled_;
        public boolean forceUndistortedRendering_;
        public boolean frameTrackerEnabled_;
        public int motophoPatchMode_;
        public boolean openglKhrDebugEnabled_;
        public boolean performanceHudEnabled_;
        public boolean performanceLoggingActivated_;
        public boolean performanceMonitoringEnabled_;
        public SafetyCylinderParams safetyCylinderParams;
        public boolean sensorLoggingEnabled_;
        public TrackingConfigurationParams trackingConfigurationParams;

        @Override
        public final DeveloperPrefs mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                // The tags for fields 1–9 are the field number times 8 with wire type 0, giving 8,
                // 16 and so on up to 72.
                switch (tag) {
                    default:
                        if (!super.storeUnknownField(input, tag)) return this;
                        break;
                    case 0:
                        return this;
                    case 8:
                        this.performanceMonitoringEnabled_ = input.readBool();
                        this.bitField0_ |= 1;
                        break;
                    case 16:
                        this.sensorLoggingEnabled_ = input.readBool();
                        this.bitField0_ |= 2;
                        break;
                    case 24:
                        this.dEPRECATEDMotophoPatchEnabled_ = input.readBool();
                        this.bitField0_ = (0x4 | this.bitField0_);
                        break;
                    case 32:
                        this.developerLoggingEnabled_ = input.readBool();
                        this.bitField0_ = (0x8 | this.bitField0_);
                        break;
                    case 40:
                        this.forceUndistortedRendering_ = input.readBool();
                        this.bitField0_ = (0x10 | this.bitField0_);
                        break;
                    case 48:
                        this.performanceHudEnabled_ = input.readBool();
                        this.bitField0_ = (0x20 | this.bitField0_);
                        break;
                    case 56:
                        this.dEPRECATEDGvrPlatformLibraryEnabled_ = input.readBool();
                        this.bitField0_ = (0x40 | this.bitField0_);
                        break;
                    case 64:
                        this.dEPRECATEDHeadTrackingServiceEnabled_ = input.readBool();
                        this.bitField0_ = (0x80 | this.bitField0_);
                        break;
                    case 72:
                        this.captureEnabled_ = input.readBool();
                        this.bitField0_ = (0x100 | this.bitField0_);
                        break;
                    // Tag 82 is field 10, length-delimited (10 << 3 | 2). An existing nested
                    // instance is reused so repeated occurrences merge.
                    case 82:
                        if (this.safetyCylinderParams == null) {
                            this.safetyCylinderParams = new SafetyCylinderParams();
                        }
                        input.readMessage(this.safetyCylinderParams);
                        break;
                    case 88:
                        this.frameTrackerEnabled_ = input.readBool();
                        this.bitField0_ = (0x200 | this.bitField0_);
                        break;
                    // Tag 96 is field 12 as a varint; an out-of-range value is rewound and kept as
                    // an unknown field, the same as the other enum fields.
                    case 96:
                        this.bitField0_ = (0x400 | this.bitField0_);
                        int position = input.getPosition();
                        try {
                            int mode = input.readRawVarint32();
                            // The return value is not needed; only the exception matters, and it
                            // skips the assignment below.
                            checkMotophoPatchModeOrThrow(mode);
                            this.motophoPatchMode_ = mode;
                            this.bitField0_ = (0x400 | this.bitField0_);
                        } catch (IllegalArgumentException e) {
                            // Unknown enum values are kept as unknown fields.
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                        }
                        break;
                    case 104:
                        this.performanceLoggingActivated_ = input.readBool();
                        this.bitField0_ = (0x800 | this.bitField0_);
                        break;
                    case 112:
                        this.openglKhrDebugEnabled_ = input.readBool();
                        this.bitField0_ = (0x1000 | this.bitField0_);
                        break;
                    // Tag 122 is field 15, length-delimited (15 << 3 | 2), merged into an existing
                    // instance when there is one.
                    case 122:
                        if (this.trackingConfigurationParams == null) {
                            this.trackingConfigurationParams = new TrackingConfigurationParams();
                        }
                        input.readMessage(this.trackingConfigurationParams);
                        break;
                }
            }
        }

        /**
         * Accepts 0, 1 and 2. Those cases have no body and drop out of the switch to the return,
         * while any other value, such as 3, hits default and throws.
         */
        public static int checkMotophoPatchModeOrThrow(int value) {
            switch (value) {
                default:
                    StringBuilder message = new StringBuilder(48 + String.valueOf(value).length());
                    message.append(value).append(" is not a valid enum MotophoPatchMode");
                    throw new IllegalArgumentException(message.toString());
                case 0:
                case 1:
                case 2:
            }
            return value;
        }

        /**
         * Returns the stored value without checking its presence bit, so it returns false both
         * when the field is absent and when it was set to false.
         */
        public final boolean getOpenglKhrDebugEnabled() {
            return this.openglKhrDebugEnabled_;
        }

        public DeveloperPrefs() {
            clear();
        }

        /**
         * Resets every flag to false, the enum to 0 and both nested messages to null, and clears
         * all presence bits, so writeTo then emits only preserved unknown data.
         */
        public final DeveloperPrefs clear() {
            this.bitField0_ = 0;
            this.performanceMonitoringEnabled_ = false;
            this.sensorLoggingEnabled_ = false;
            this.dEPRECATEDMotophoPatchEnabled_ = false;
            this.developerLoggingEnabled_ = false;
            this.forceUndistortedRendering_ = false;
            this.performanceHudEnabled_ = false;
            this.dEPRECATEDGvrPlatformLibraryEnabled_ = false;
            this.dEPRECATEDHeadTrackingServiceEnabled_ = false;
            this.captureEnabled_ = false;
            this.safetyCylinderParams = null;
            this.frameTrackerEnabled_ = false;
            this.motophoPatchMode_ = 0;
            this.performanceLoggingActivated_ = false;
            this.openglKhrDebugEnabled_ = false;
            this.trackingConfigurationParams = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final DeveloperPrefs clone() {
            try {
                // Both nested messages are cloned so that later changes to the copy do not reach
                // the original's SafetyCylinderParams or TrackingConfigurationParams.
                DeveloperPrefs prefs = super.clone();
                if (this.safetyCylinderParams != null) {
                    prefs.safetyCylinderParams = this.safetyCylinderParams.clone();
                }
                if (this.trackingConfigurationParams != null) {
                    prefs.trackingConfigurationParams = this.trackingConfigurationParams.clone();
                }
                return prefs;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field-number order from 1 to 15, with the nested
            // messages at positions 10 and 15.
            if ((0x1 & this.bitField0_) != 0) {
                output.writeBool(1, this.performanceMonitoringEnabled_);
            }
            if ((0x2 & this.bitField0_) != 0) {
                output.writeBool(2, this.sensorLoggingEnabled_);
            }
            if ((0x4 & this.bitField0_) != 0) {
                output.writeBool(3, this.dEPRECATEDMotophoPatchEnabled_);
            }
            if ((0x8 & this.bitField0_) != 0) {
                output.writeBool(4, this.developerLoggingEnabled_);
            }
            if ((0x10 & this.bitField0_) != 0) {
                output.writeBool(5, this.forceUndistortedRendering_);
            }
            if ((0x20 & this.bitField0_) != 0) {
                output.writeBool(6, this.performanceHudEnabled_);
            }
            if ((0x40 & this.bitField0_) != 0) {
                output.writeBool(7, this.dEPRECATEDGvrPlatformLibraryEnabled_);
            }
            if ((0x80 & this.bitField0_) != 0) {
                output.writeBool(8, this.dEPRECATEDHeadTrackingServiceEnabled_);
            }
            if ((0x100 & this.bitField0_) != 0) {
                output.writeBool(9, this.captureEnabled_);
            }
            if (this.safetyCylinderParams != null) {
                output.writeMessage(10, this.safetyCylinderParams);
            }
            if ((0x200 & this.bitField0_) != 0) {
                output.writeBool(11, this.frameTrackerEnabled_);
            }
            if ((0x400 & this.bitField0_) != 0) {
                // Written as an int32 varint; a value from 0 to 2 takes one byte after the tag.
                output.writeInt32(12, this.motophoPatchMode_);
            }
            if ((0x800 & this.bitField0_) != 0) {
                output.writeBool(13, this.performanceLoggingActivated_);
            }
            if ((0x1000 & this.bitField0_) != 0) {
                output.writeBool(14, this.openglKhrDebugEnabled_);
            }
            if (this.trackingConfigurationParams != null) {
                output.writeMessage(15, this.trackingConfigurationParams);
            }
            // Appends preserved unknown fields, including any rejected MotophoPatchMode values,
            // after all known fields.
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            // Each condition below mirrors one in writeTo; a nested message's size includes its
            // own length prefix through computeMessageSize.
            int size = super.computeSerializedSize();
            if ((0x1 & this.bitField0_) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.performanceMonitoringEnabled_);
            }
            if ((0x2 & this.bitField0_) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.sensorLoggingEnabled_);
            }
            if ((0x4 & this.bitField0_) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.dEPRECATEDMotophoPatchEnabled_);
            }
            if ((0x8 & this.bitField0_) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.developerLoggingEnabled_);
            }
            if ((0x10 & this.bitField0_) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.forceUndistortedRendering_);
            }
            if ((0x20 & this.bitField0_) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.performanceHudEnabled_);
            }
            if ((0x40 & this.bitField0_) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.dEPRECATEDGvrPlatformLibraryEnabled_);
            }
            if ((0x80 & this.bitField0_) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, this.dEPRECATEDHeadTrackingServiceEnabled_);
            }
            if ((0x100 & this.bitField0_) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.captureEnabled_);
            }
            if (this.safetyCylinderParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.safetyCylinderParams);
            }
            if ((0x200 & this.bitField0_) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, this.frameTrackerEnabled_);
            }
            if ((0x400 & this.bitField0_) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.motophoPatchMode_);
            }
            if ((0x800 & this.bitField0_) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, this.performanceLoggingActivated_);
            }
            if ((0x1000 & this.bitField0_) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, this.openglKhrDebugEnabled_);
            }
            if (this.trackingConfigurationParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, this.trackingConfigurationParams);
            }
            return size;
        }
    }
}
