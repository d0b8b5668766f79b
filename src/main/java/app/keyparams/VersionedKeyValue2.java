/*
 * Holds a version and a key value as bytes in a protobuf lite message, and the library reaches its
 * behaviour through dynamicMethod. A default instance registered at class load is the starting
 * point for newBuilder, parseFrom, parser and getDefaultInstance. Parsing fills new instances from
 * case 3 through a parser made once in case 6, and setKeyValue replaces the bytes in place.
 */
package app.keyparams;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke;

public final class VersionedKeyValue2 extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final VersionedKeyValue2 DEFAULT_INSTANCE;
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Set only inside case 6; volatile so any thread that reads it non-null sees a finished
     * parser.
     */
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new VersionedKeyValue2();
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue2.class, DEFAULT_INSTANCE);
    }

    // Fields
    private int version_;
    /**
     * Starts as the empty byte string, so getKeyValue returns an empty value rather than null on a
     * message that never had its key set.
     */
    private ByteString keyValue_ = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;

    // Setting fields
    public static void setKeyValue(VersionedKeyValue2 message, ByteString.LiteralByteString keyValue) {
        // getClass() throws NullPointerException when message is null, before any field is
        // touched.
        message.getClass();
        message.keyValue_ = keyValue;
    }


    // Builders
    public static KeyValueMessageBuilder newBuilder() {
        // The cast rests on case 4 returning a KeyValueMessageBuilder.
        return (KeyValueMessageBuilder) VersionedKeyValue2.DEFAULT_INSTANCE.createBuilder();
    }

    // Parsers
    public static VersionedKeyValue2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return (VersionedKeyValue2) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.google.crypto.tink.shaded.protobuf.Parser parser() {
        // Goes through the default instance, which returns the single parser created in case 6.
        return DEFAULT_INSTANCE.getParserForType();
    }

    //Getters
    public static VersionedKeyValue2 getDefaultInstance() {
        return VersionedKeyValue2.DEFAULT_INSTANCE;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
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
                // Always reports initialized, so no instance is rejected for missing fields.
                return (byte) 1;
            case 2: // message info
                // Field names in rising field-number order: version_ (1), then keyValue_ (3).
                Object[] fields = new Object[]{"version_", "keyValue_"};
                return new com.google.crypto.tink.shaded.protobuf.RawMessageInfo(VersionedKeyValue2.DEFAULT_INSTANCE, "", fields);
            case 3: // new message instance
                return new VersionedKeyValue2();
            case 4: // new builder
                return new KeyValueMessageBuilder(VersionedKeyValue2.getDefaultInstance());
            case 5: // default instance
                return VersionedKeyValue2.DEFAULT_INSTANCE;
            case 6: // lazily created parser
                com.google.crypto.tink.shaded.protobuf.Parser parser = PARSER;
                // Re-reading PARSER under the class lock keeps two racing threads from each
                // installing their own parser.
                if (parser == null) {
                    synchronized (VersionedKeyValue2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser();
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Any other ordinal falls here; throwing null raises a NullPointerException.
                throw null;
        }
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder newBuilderForType() {
        return createBuilder();
    }
}
