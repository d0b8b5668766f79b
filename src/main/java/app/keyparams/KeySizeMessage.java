package app.keyparams;

import com.google.crypto.tink.shaded.protobuf.E_2;
import com.google.crypto.tink.shaded.protobuf.F_2;
import com.google.crypto.tink.shaded.protobuf.L_2;
import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.g0_2;
import com.google.crypto.tink.shaded.protobuf.m_2;
import com.google.crypto.tink.shaded.protobuf.v_2;
import proto.MethodToInvoke;

public final class KeySizeMessage extends com.google.crypto.tink.shaded.protobuf.F_2 implements a0_2 {

    private static final KeySizeMessage DEFAULT_INSTANCE;
    public static final int VERSION_FIELD_NUMBER = 3;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile g0_2 PARSER;

    static {
        DEFAULT_INSTANCE = new KeySizeMessage();
        com.google.crypto.tink.shaded.protobuf.F_2.w(KeySizeMessage.class, DEFAULT_INSTANCE);
    }

    // Fields
    private int keySize_;
    private int version_;

    // Setting fields
    public static void setKeySize(KeySizeMessage message, int keySize) {
        message.keySize_ = keySize;
    }

    // Builders
    public static KeySizeMessageBuilder newBuilder() {
        return (KeySizeMessageBuilder) KeySizeMessage.DEFAULT_INSTANCE.h();
    }

    // Parsers
    public static KeySizeMessage parseFrom(m_2 data, v_2 extensionRegistry) throws L_2 {
        return (KeySizeMessage) com.google.crypto.tink.shaded.protobuf.F_2.t(DEFAULT_INSTANCE, data, extensionRegistry);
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
    public final F_2 getDefaultInstanceForType() {
        return this.k();
    }

    @Override
    public final Object i(int method) {
        int t = MethodToInvoke.ordinal(method);
        switch (t) {
            case 0: // memoized is-initialized flag
                return (byte) 1;
            case 2: // message info
                Object[] fields = new Object[]{"keySize_", "version_"};
                return new com.google.crypto.tink.shaded.protobuf.j0_2(KeySizeMessage.DEFAULT_INSTANCE, "", fields);
            case 3: // new message instance
                return new KeySizeMessage();
            case 4: // new builder
                return new KeySizeMessageBuilder(KeySizeMessage.getDefaultInstance());
            case 5: // default instance
                return KeySizeMessage.DEFAULT_INSTANCE;
            case 6: // lazily created parser
                com.google.crypto.tink.shaded.protobuf.g0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (KeySizeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new E_2();
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw null;
        }
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.D_2 newBuilderForType() {
        return r();
    }
}
