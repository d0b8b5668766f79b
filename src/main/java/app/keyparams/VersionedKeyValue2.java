package app.keyparams;

import com.google.crypto.tink.shaded.protobuf.E_2;
import com.google.crypto.tink.shaded.protobuf.F_2;
import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.g0_2;
import com.google.crypto.tink.shaded.protobuf.l_2;
import com.google.crypto.tink.shaded.protobuf.m_2;
import com.google.crypto.tink.shaded.protobuf.v_2;
import proto.MethodToInvoke;

public final class VersionedKeyValue2 extends com.google.crypto.tink.shaded.protobuf.F_2 implements a0_2 {

    private static final VersionedKeyValue2 DEFAULT_INSTANCE;
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static volatile g0_2 PARSER;

    static {
        DEFAULT_INSTANCE = new VersionedKeyValue2();
        com.google.crypto.tink.shaded.protobuf.F_2.w(VersionedKeyValue2.class, DEFAULT_INSTANCE);
    }

    // Fields
    private int version_;
    private m_2 keyValue_ = com.google.crypto.tink.shaded.protobuf.m_2.b;

    // Setting fields
    public static void setKeyValue(VersionedKeyValue2 message, l_2 keyValue) {
        message.getClass();
        message.keyValue_ = keyValue;
    }


    // Builders
    public static KeyValueMessageBuilder newBuilder() {
        return (KeyValueMessageBuilder) VersionedKeyValue2.DEFAULT_INSTANCE.h();
    }

    // Parsers
    public static VersionedKeyValue2 parseFrom(m_2 data, v_2 extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.L_2 {
        return (VersionedKeyValue2) com.google.crypto.tink.shaded.protobuf.F_2.t(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.google.crypto.tink.shaded.protobuf.g0_2 parser() {
        return DEFAULT_INSTANCE.l();
    }

    //Getters
    public static VersionedKeyValue2 getDefaultInstance() {
        return VersionedKeyValue2.DEFAULT_INSTANCE;
    }

    public final m_2 getKeyValue() {
        return this.keyValue_;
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
                Object[] fields = new Object[]{"version_", "keyValue_"};
                return new com.google.crypto.tink.shaded.protobuf.j0_2(VersionedKeyValue2.DEFAULT_INSTANCE, "", fields);
            case 3: // new message instance
                return new VersionedKeyValue2();
            case 4: // new builder
                return new KeyValueMessageBuilder(VersionedKeyValue2.getDefaultInstance());
            case 5: // default instance
                return VersionedKeyValue2.DEFAULT_INSTANCE;
            case 6: // lazily created parser
                com.google.crypto.tink.shaded.protobuf.g0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue2.class) {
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
