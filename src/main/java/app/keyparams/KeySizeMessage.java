/*
 * Holds a key size and a version as a protobuf lite message, and the library reaches its behaviour
 * through dynamicMethod. A default instance is built and registered when the class loads, and
 * newBuilder, parseFrom and getDefaultInstance all start from it. Parsing fills fresh instances
 * from case 3, using the parser made once in case 6.
 */
package app.keyparams;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke;

public final class KeySizeMessage extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final KeySizeMessage DEFAULT_INSTANCE;
    public static final int VERSION_FIELD_NUMBER = 3;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    /**
     * Set only in case 6 of dynamicMethod; volatile so a thread that reads it non-null also sees a
     * fully built parser.
     */
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new KeySizeMessage();
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(KeySizeMessage.class, DEFAULT_INSTANCE);
    }

    // Fields
    private int keySize_;
    private int version_;

    // Setting fields
    public static void setKeySize(KeySizeMessage message, int keySize) {
        // Writes straight into the instance passed in, so that instance must be a fresh message
        // and never the shared default.
        message.keySize_ = keySize;
    }

    // Builders
    public static KeySizeMessageBuilder newBuilder() {
        // The cast holds because case 4 of dynamicMethod builds a KeySizeMessageBuilder.
        return (KeySizeMessageBuilder) KeySizeMessage.DEFAULT_INSTANCE.createBuilder();
    }

    // Parsers
    public static KeySizeMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeySizeMessage) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    // Getters
    public static KeySizeMessage getDefaultInstance() {
        return KeySizeMessage.DEFAULT_INSTANCE;
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final int getVersion() {
        return this.version_;
    }

    // Functions
    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return this.defaultInstanceForType();
    }

    @Override
    public final Object dynamicMethod(int method) {
        int t = MethodToInvoke.ordinal(method);
        switch (t) {
            case 0: // memoized is-initialized flag
                // A constant 1 marks every instance as initialized, so no instance is rejected as
                // uninitialized.
                return (byte) 1;
            case 2: // message info
                // Names the Java fields the runtime reads and writes, in rising field-number
                // order: keySize_ (2), then version_ (3).
                Object[] fields = new Object[]{"keySize_", "version_"};
                return new com.google.crypto.tink.shaded.protobuf.RawMessageInfo(KeySizeMessage.DEFAULT_INSTANCE, "", fields);
            case 3: // new message instance
                return new KeySizeMessage();
            case 4: // new builder
                return new KeySizeMessageBuilder(KeySizeMessage.getDefaultInstance());
            case 5: // default instance
                return KeySizeMessage.DEFAULT_INSTANCE;
            case 6: // lazily created parser
                // Double-checked locking: the unlocked read covers the common case, and the
                // re-read under the class lock stops two threads from each creating a parser.
                com.google.crypto.tink.shaded.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeySizeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser();
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Other ordinals end here; throwing null raises a NullPointerException.
                throw null;
        }
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder newBuilderForType() {
        return createBuilder();
    }
}
