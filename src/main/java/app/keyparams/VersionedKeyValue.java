/*
 * Pairs an int version with a byte-string key value as a protobuf-lite message, using field
 * numbers 1 and 3. A static initializer builds and registers the shared empty instance. parseFrom,
 * newBuilder and parser all start from that instance. The runtime reaches back through
 * dynamicMethod for the layout, new instances, the builder and a single lazily created parser.
 * setKeyValue writes the key bytes straight into a given instance.
 */
package app.keyparams;

public final class VersionedKeyValue extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Starts as ByteString.EMPTY, so a fresh or default instance returns an empty string of bytes
     * from getKeyValue rather than null.
     */
    private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_ = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;
    private int version_;

    /**
     * Writes in place on the given message, with no copy. The getClass call throws
     * NullPointerException for a null message before the assignment runs. Used on
     * DEFAULT_INSTANCE, it would change the key bytes every default lookup sees.
     */
    public static void setKeyValue(VersionedKeyValue message, com.google.crypto.tink.shaded.protobuf.ByteString.LiteralByteString keyValue) {
        message.getClass();
        message.keyValue_ = keyValue;
    }

    public static VersionedKeyValueBuilder newBuilder() {
        // The cast holds because dynamicMethod ordinal 4 returns a VersionedKeyValueBuilder.
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString bytes, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return (VersionedKeyValue) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.crypto.tink.shaded.protobuf.Parser parser() {
        // getParserForType goes through dynamicMethod ordinal 6, so every call returns the one
        // parser stored in PARSER after the first.
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Serves the protobuf runtime: init state, message info, new instance, builder, default instance and parser.
    @Override // com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
    public final java.lang.Object dynamicMethod(int method) {
        switch (com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke.ordinal(method)) {
            case 0:
                return java.lang.Byte.valueOf((byte) 1);
            case 1:
            default:
                // Ordinal 1 and any ordinal without a case throw a NullPointerException here.
                throw null;
            case 2:
                // Ordinal 2: version_ and keyValue_ are listed in field-number order, 1 then 3,
                // and the runtime pairs names with numbers in that order.
                return new com.google.crypto.tink.shaded.protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new VersionedKeyValue();
            case 4:
                return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read without the lock once set,
                // and it is re-read inside the lock so only one parser is ever installed.
                com.google.crypto.tink.shaded.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    public final int getVersion() {
        return this.version_;
    }

    public final com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
        return this.keyValue_;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return defaultInstanceForType();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder newBuilderForType() {
        return createBuilder();
    }

    static {
        VersionedKeyValue versionedKeyValue = new VersionedKeyValue();
        DEFAULT_INSTANCE = versionedKeyValue;
        // Registers the default by class during class initialization so the runtime can find it
        // before any parse or builder call.
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, versionedKeyValue);
    }
}
