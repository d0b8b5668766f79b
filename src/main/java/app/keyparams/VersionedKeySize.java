/*
 * Carries an int version and an int key size as a protobuf-lite message. A shared empty instance
 * is created and registered in the static initializer. parseFrom hands that instance to the
 * runtime as a template, and newBuilder asks it for a builder. The runtime calls dynamicMethod to
 * get the layout, fresh instances, the builder type and the lazily built parser. setKeySize is the
 * only shown code that writes a field, and it does so on the instance it is given rather than
 * through a builder.
 */
package app.keyparams;

public final class VersionedKeySize extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    private static final VersionedKeySize DEFAULT_INSTANCE;
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser PARSER;
    /**
     * Field number 2; stays 0 until set by parsing, a builder or setKeySize.
     */
    private int keySize_;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    /**
     * Assigns the field directly on the given instance, so it must be called on an instance the
     * caller owns. Passing DEFAULT_INSTANCE would change the key size that every default lookup
     * and fresh template reports. A null message throws NullPointerException.
     */
    public static void setKeySize(VersionedKeySize message, int keySize) {
        message.keySize_ = keySize;
    }

    public static VersionedKeySizeBuilder newBuilder() {
        // createBuilder reaches dynamicMethod ordinal 4, which returns a VersionedKeySizeBuilder,
        // so this cast holds.
        return (VersionedKeySizeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeySize parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString bytes, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return (VersionedKeySize) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static VersionedKeySize getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Serves the protobuf runtime: init state, message info, new instance, builder, default instance and parser.
    @Override // com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
    public final java.lang.Object dynamicMethod(int method) {
        switch (com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke.ordinal(method)) {
            case 0:
                return java.lang.Byte.valueOf((byte) 1);
            case 1:
            default:
                // Ordinal 1 and any unknown ordinal end here with a NullPointerException.
                throw null;
            case 2:
                // Ordinal 2: the names are in field-number order (version_ for 1, keySize_ for 2),
                // and the runtime maps them in that order.
                return new com.google.crypto.tink.shaded.protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", new java.lang.Object[]{"version_", "keySize_"});
            case 3:
                return new VersionedKeySize();
            case 4:
                return new VersionedKeySizeBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the class: the first caller creates the parser under
                // the lock, and later callers read the volatile field without locking.
                com.google.crypto.tink.shaded.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeySize.class) {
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

    public final int getKeySize() {
        return this.keySize_;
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
        VersionedKeySize versionedKeySize = new VersionedKeySize();
        DEFAULT_INSTANCE = versionedKeySize;
        // Lets the runtime look up the default by class; this runs once during class
        // initialization, before any static method reads DEFAULT_INSTANCE.
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(VersionedKeySize.class, versionedKeySize);
    }
}
