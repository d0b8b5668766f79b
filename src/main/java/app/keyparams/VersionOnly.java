/*
 * Wraps a single int version in a protobuf-lite message that can be parsed from bytes. The static
 * initializer creates one shared empty instance and registers it with the runtime. Each static
 * entry point works from that instance: parseFrom passes it to the runtime as the template. The
 * runtime then calls back into dynamicMethod for the field layout, fresh instances, builders and
 * the parser. Nothing in this class sets version_ directly, so a nonzero value can come only from
 * parsing or from the runtime acting on the layout.
 */
package app.keyparams;

public final class VersionOnly extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    /**
     * Shared empty message; the static initializer assigns it, and every default-instance getter,
     * the builder and the parser are tied to it.
     */
    private static final VersionOnly DEFAULT_INSTANCE;
    /**
     * Stays null until the runtime first asks for a parser; volatile so a parser published by one
     * thread is seen whole by others.
     */
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Holds 0 until a parse or builder fills it.
     */
    private int version_;

    public static VersionOnly parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString bytes, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        // The runtime builds a new message from DEFAULT_INSTANCE's layout and reads bytes into it;
        // malformed input surfaces as InvalidProtocolBufferException.
        return (VersionOnly) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    /**
     * Returns the same object as getDefaultInstance, so either can be used for identity checks
     * against the shared empty message.
     */
    public static VersionOnly defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionOnly getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Serves the protobuf runtime: init state, message info, new instance, builder, default instance and parser.
    @Override // com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
    public final java.lang.Object dynamicMethod(int method) {
        switch (com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke.ordinal(method)) {
            case 0:
                // Ordinal 0: report the message as initialized (1) on every call.
                return java.lang.Byte.valueOf((byte) 1);
            case 1:
            default:
                // Ordinal 1 and any ordinal with no case land here and throw a
                // NullPointerException.
                throw null;
            case 2:
                // Ordinal 2: the object array names the backing field, version_, which the runtime
                // matches to field number 1.
                return new com.google.crypto.tink.shaded.protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_"});
            case 3:
                // Ordinal 3: a new empty message for the runtime to fill, for example while
                // parsing.
                return new VersionOnly();
            case 4:
                return new VersionOnlyBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: once PARSER is set, the unlocked read skips the lock,
                // and the second read under the lock stops two racing threads from each installing
                // a parser.
                com.google.crypto.tink.shaded.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionOnly.class) {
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

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return defaultInstanceForType();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder newBuilderForType() {
        return createBuilder();
    }

    static {
        VersionOnly versionOnly = new VersionOnly();
        DEFAULT_INSTANCE = versionOnly;
        // Registers the instance under its class so the runtime can find the default by type; this
        // runs once, before any static method can use DEFAULT_INSTANCE.
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(VersionOnly.class, versionOnly);
    }
}
