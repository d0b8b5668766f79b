/*
 * A protobuf-lite message type with one shared default instance created when the class loads. The
 * protobuf runtime reaches its message info, new instances, builder, default instance and parser
 * through dynamicMethod, and the parser is created the first time it is asked for.
 */
package app.keyparams;

public final class KeyParams extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    private static final KeyParams DEFAULT_INSTANCE;
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser PARSER;

    public static KeyParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Serves the protobuf runtime: init state, message info, new instance, builder, default instance and parser.
    @Override // com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
    public final java.lang.Object dynamicMethod(int method) {
        switch (com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke.ordinal(method)) {
            case 0:
                // Answering 1 reports the message as initialized.
                return java.lang.Byte.valueOf((byte) 1);
            case 1:
            default:
                throw null;
            case 2:
                return new com.google.crypto.tink.shaded.protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new KeyParams();
            case 4:
                return new GenericMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read outside the lock and again
                // inside it, so concurrent first calls create one parser and later calls see it
                // without locking.
                com.google.crypto.tink.shaded.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyParams.class) {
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

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return defaultInstanceForType();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder newBuilderForType() {
        return createBuilder();
    }

    static {
        // The static block runs once when the class loads, so DEFAULT_INSTANCE is set before
        // getDefaultInstance or dynamicMethod can return it.
        KeyParams keyParams = new KeyParams();
        DEFAULT_INSTANCE = keyParams;
        // Registering ties this instance to the class so the protobuf runtime can look it up by
        // class.
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(KeyParams.class, keyParams);
    }
}
