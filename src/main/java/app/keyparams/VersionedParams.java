/*
 * Couples an int version (field 1) with a nested KeyParams message (field 3) as a protobuf-lite
 * message. Presence of the nested message is tracked in bit 1 of bitField0_. A registered static
 * empty instance is the template for parseFrom and newBuilder. dynamicMethod answers the runtime's
 * requests for layout, instances, the builder and the parser through a chain of ordinal checks.
 * getParams hides an unset value by falling back to KeyParams' default instance.
 */
package app.keyparams;

public final class VersionedParams extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    private static final VersionedParams DEFAULT_INSTANCE;
    /**
     * Bit 1 is set when params_ has been assigned; setParams sets it, and the runtime uses the
     * first name in the layout array as this presence word.
     */
    private int bitField0_;
    public static final int PARAMS_FIELD_NUMBER = 3;
    /**
     * Null until set, and getParams shields callers from that null.
     */
    private KeyParams params_;
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    /**
     * Stores the reference and then marks presence by setting bit 1, so both stay in step. A null
     * message throws NullPointerException from getClass before either write. It changes the given
     * instance in place, so calling it on DEFAULT_INSTANCE would affect every default lookup.
     */
    public static void setParams(VersionedParams message, KeyParams params) {
        message.getClass();
        message.params_ = params;
        message.bitField0_ |= 1;
    }

    public static VersionedParamsBuilder newBuilder() {
        return (VersionedParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedParams parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString bytes, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return (VersionedParams) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    // Serves the protobuf runtime: init state, message info, new instance, builder, default instance and parser.
    @java.lang.Override
    public final java.lang.Object dynamicMethod(int method) {
        // The checks below test ordinals in the order 0, 2, 3, 4, 5, 6. Ordinal 2 falls through to
        // the final return, 4 goes to the builder return, and anything else, including 1, reaches
        // throw null.
        int ordinal = com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke.ordinal(method);
        if (ordinal == 0) {
            return java.lang.Byte.valueOf((byte) 1);
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new VersionedParams();
            }
            if (ordinal != 4) {
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal != 6) {
                    // Ordinal 1 and any unmatched ordinal throw a NullPointerException here.
                    throw null;
                }
                // Double-checked locking: the volatile read skips the lock once set, and the
                // re-read inside the lock keeps a racing thread from installing a second parser.
                com.google.crypto.tink.shaded.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            return new VersionedParamsBuilder(DEFAULT_INSTANCE);
        }
        // Ordinal 2: bitField0_ comes first as the presence word, followed by version_ and params_
        // in field-number order, 1 then 3.
        return new com.google.crypto.tink.shaded.protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", new java.lang.Object[]{"bitField0_", "version_", "params_"});
    }

    public final int getVersion() {
        return this.version_;
    }

    public final KeyParams getParams() {
        KeyParams keyParams = this.params_;
        // When params_ was never set, this returns KeyParams' shared default instead of null. For
        // example, on a fresh instance it returns KeyParams.getDefaultInstance().
        return keyParams == null ? KeyParams.getDefaultInstance() : keyParams;
    }

    @java.lang.Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return defaultInstanceForType();
    }

    @java.lang.Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder newBuilderForType() {
        return createBuilder();
    }

    static {
        VersionedParams versionedParams = new VersionedParams();
        DEFAULT_INSTANCE = versionedParams;
        // Registers the default by class during class initialization, before any parse or builder
        // call reaches DEFAULT_INSTANCE.
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(VersionedParams.class, versionedParams);
    }

    public static VersionedParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
