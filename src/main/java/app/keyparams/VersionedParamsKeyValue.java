/*
 * Holds a version, a KeyParams submessage and key bytes as a protobuf lite message driven through
 * dynamicMethod. A default instance created at class load seeds newBuilder, parseFrom and
 * getDefaultInstance, and parsing fills new instances from case 3 through the parser made once in
 * case 6. bitField0_ tracks whether params is present, and setParams updates it along with the
 * field.
 */
package app.keyparams;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke;

public final class VersionedParamsKeyValue extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final VersionedParamsKeyValue DEFAULT_INSTANCE;
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new VersionedParamsKeyValue();
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(VersionedParamsKeyValue.class, DEFAULT_INSTANCE);
    }

    // Fields
    private int bitField0_;
    private int version_;
    /**
     * Stays null until it is set or parsed; getParams hides this by returning the KeyParams
     * default.
     */
    private KeyParams params_;
    /**
     * Defaults to empty, so getKeyValue never returns null for an unset value.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    // Setters
    public static void setParams(VersionedParamsKeyValue message, KeyParams params) {
        // getClass() throws NullPointerException on a null message before either field changes.
        message.getClass();
        message.params_ = params;
        // OR-ing keeps any other has-bits; with bitField0_ at 0 it becomes 1.
        message.bitField0_ |= (int) 1;
    }

    public static void setKeyValue(VersionedParamsKeyValue message, ByteString.LiteralByteString keyValue) {
        message.getClass();
        message.keyValue_ = keyValue;
    }

    // Getters
    public static VersionedParamsKeyValue getDefaultInstance() {
        return VersionedParamsKeyValue.DEFAULT_INSTANCE;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final KeyParams getParams() {
        KeyParams params = this.params_;
        // A null params_ yields KeyParams.getDefaultInstance(), so callers never get null here.
        return params == null ? KeyParams.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }

    // Builders
    public static VersionedParamsKeyValueBuilder newBuilder() {
        // The cast holds because case 4 builds a VersionedParamsKeyValueBuilder.
        return (VersionedParamsKeyValueBuilder) VersionedParamsKeyValue.DEFAULT_INSTANCE.createBuilder();
    }

    // Parsers
    public static VersionedParamsKeyValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return (VersionedParamsKeyValue) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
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
                // A constant 1 means every instance counts as initialized.
                return (byte) 1;
            case 2: // message info
                // bitField0_ comes first, then the fields in number order: version_ (1), params_
                // (2), keyValue_ (3).
                Object[] fields = new Object[]{
                        "bitField0_",
                        "version_", "params_",
                        "keyValue_"
                };
                return new com.google.crypto.tink.shaded.protobuf.RawMessageInfo(VersionedParamsKeyValue.DEFAULT_INSTANCE, "", fields);
            case 3: // new message instance
                return new VersionedParamsKeyValue();
            case 4: // new builder
                return new VersionedParamsKeyValueBuilder(VersionedParamsKeyValue.getDefaultInstance());
            case 5: // default instance
                return VersionedParamsKeyValue.DEFAULT_INSTANCE;
            case 6: // lazily created parser
                com.google.crypto.tink.shaded.protobuf.Parser parser = PARSER;
                // Double-checked locking: the fast path skips the lock once PARSER is set, and the
                // re-check under the lock keeps the parser to a single instance.
                if (parser == null) {
                    synchronized (VersionedParamsKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser();
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Unhandled ordinals throw null, which raises a NullPointerException.
                throw null;
        }
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder newBuilderForType() {
        return createBuilder();
    }
}
