package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class VrBaseOuterClass$VrBase extends GeneratedMessageLite<VrBaseOuterClass$VrBase, VrBaseOuterClass$VrBase.Builder>
    implements MessageLiteOrBuilder {
    private static volatile Parser<VrBaseOuterClass$VrBase> PARSER;
    public static final VrBaseOuterClass$VrBase DEFAULT_INSTANCE;

    static {
        VrBaseOuterClass$VrBase genericSense = new VrBaseOuterClass$VrBase();
        DEFAULT_INSTANCE = genericSense;
        GeneratedMessageLite.registerDefaultInstance(VrBaseOuterClass$VrBase.class, genericSense);
    }

    private VrBaseOuterClass$VrBase() {
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: return (byte) 1;
            case 1: return null;
            case 2: return newMessageInfo(DEFAULT_INSTANCE, "\u0001\0", null);
            case 3: return new VrBaseOuterClass$VrBase();
            case 4: return new Builder();
            case 5: return DEFAULT_INSTANCE;
            case 6:
                Parser<VrBaseOuterClass$VrBase> oneInParticle = PARSER;
                if (oneInParticle == null) {
                    synchronized (VrBaseOuterClass$VrBase.class) {
                        oneInParticle = PARSER;
                        if (oneInParticle == null) {
                            oneInParticle = new GeneratedMessageLite.DefaultInstanceBasedParser<VrBaseOuterClass$VrBase>(DEFAULT_INSTANCE);
                            PARSER = oneInParticle;
                        }
                    }
                }
                return oneInParticle;
            default: throw new UnsupportedOperationException();
        }
    }

    /** Builder of {@link VrBaseOuterClass$VrBase}. */
    public static final class Builder extends GeneratedMessageLite.Builder<VrBaseOuterClass$VrBase, Builder>
        implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static final class HeadMount extends GeneratedMessageLite<HeadMount, HeadMount.Builder>
        implements MessageLiteOrBuilder {
        private static volatile Parser<HeadMount> PARSER;
        public static final HeadMount DEFAULT_INSTANCE;
        public int bitField0_;
        public String vendor_;
        public String model_;

        static {
            HeadMount pingPong = new HeadMount();
            DEFAULT_INSTANCE = pingPong;
            GeneratedMessageLite.registerDefaultInstance(HeadMount.class, pingPong);
        }

        private HeadMount() {
            vendor_ = "";
            model_ = "";
        }

        public final void setVendor(String value) {
            value.getClass();
            bitField0_ |= 1;
            vendor_ = value;
        }

        public final void setModel(String value) {
            value.getClass();
            bitField0_ |= 2;
            model_ = value;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        /** Builder of {@link HeadMount}. */
        public static final class Builder extends GeneratedMessageLite.Builder<HeadMount, Builder>
            implements MessageLiteOrBuilder {
            Builder() {
                super(DEFAULT_INSTANCE);
            }

            public final Builder setVendor(String value) {
                copyOnWrite();
                instance.setVendor(value);
                return this;
            }

            public final Builder setModel(String value) {
                copyOnWrite();
                instance.setModel(value);
                return this;
            }
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\b\0\u0002\b\u0001",
                        new Object[]{"bitField0_", "vendor_", "model_"});
                case 3: return new HeadMount();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<HeadMount> oneInParticle = PARSER;
                    if (oneInParticle == null) {
                        synchronized (HeadMount.class) {
                            oneInParticle = PARSER;
                            if (oneInParticle == null) {
                                oneInParticle = new GeneratedMessageLite.DefaultInstanceBasedParser<HeadMount>(DEFAULT_INSTANCE);
                                PARSER = oneInParticle;
                            }
                        }
                    }
                    return oneInParticle;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }
}
