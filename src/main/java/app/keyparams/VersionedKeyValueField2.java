/*
 * Holds an int version (field 1) and byte-string key value as a protobuf-lite message, but here
 * the key value is field 2, not 3. Bytes exchanged with VersionedKeyValue therefore do not line
 * up. A VersionedKeyValue written with key bytes and parsed here keeps version but leaves
 * keyValue_ empty, since field 3 matches nothing in this layout. A static, registered empty
 * instance is the template for parseFrom, newBuilder and parser, and dynamicMethod serves the
 * runtime's requests.
 */
package app.keyparams;

public final class VersionedKeyValueField2 extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    private static final VersionedKeyValueField2 DEFAULT_INSTANCE;
    /**
     * Wire number 2; this is the only number that differs from VersionedKeyValue and
     * VersionedKeyValueAlt.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Initialized to ByteString.EMPTY so getKeyValue never yields null on an instance that was
     * never set.
     */
    private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_ = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;
    private int version_;

    /**
     * Writes directly into the given message with no copy. The getClass call throws
     * NullPointerException for a null message before the write. Applied to DEFAULT_INSTANCE, it
     * would alter what every default lookup returns.
     */
    public static void setKeyValue(VersionedKeyValueField2 message, com.google.crypto.tink.shaded.protobuf.ByteString.LiteralByteString keyValue) {
        message.getClass();
        message.keyValue_ = keyValue;
    }

    public static VersionedKeyValueField2Builder newBuilder() {
        // dynamicMethod ordinal 4 returns a VersionedKeyValueField2Builder, so this cast succeeds.
        return (VersionedKeyValueField2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValueField2 parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString bytes, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return (VersionedKeyValueField2) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static VersionedKeyValueField2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.crypto.tink.shaded.protobuf.Parser parser() {
        // getParserForType reaches ordinal 6 and returns the parser cached in PARSER.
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
                // Ordinal 1 and any other unhandled ordinal end in a NullPointerException.
                throw null;
            case 2:
                // Ordinal 2: version_ then keyValue_, matched in order to field numbers 1 and 2.
                return new com.google.crypto.tink.shaded.protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new VersionedKeyValueField2();
            case 4:
                return new VersionedKeyValueField2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field avoids the lock once set, and the
                // re-read inside it stops duplicate parsers.
                com.google.crypto.tink.shaded.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValueField2.class) {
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
        VersionedKeyValueField2 versionedKeyValueField2 = new VersionedKeyValueField2();
        DEFAULT_INSTANCE = versionedKeyValueField2;
        // Registers the default by class once, during class initialization.
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(VersionedKeyValueField2.class, versionedKeyValueField2);
    }
}
