package app.keyparams;

import com.google.crypto.tink.shaded.protobuf.F_2;
import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.g0_2;
import com.google.crypto.tink.shaded.protobuf.l_2;
import com.google.crypto.tink.shaded.protobuf.m_2;
import com.google.crypto.tink.shaded.protobuf.v_2;
import proto.MethodToInvoke;

public final class VersionedParamsKeyValue extends com.google.crypto.tink.shaded.protobuf.F_2 implements a0_2 {

    private static final VersionedParamsKeyValue DEFAULT_INSTANCE;
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static volatile g0_2 PARSER;

    static {
        DEFAULT_INSTANCE = new VersionedParamsKeyValue();
        com.google.crypto.tink.shaded.protobuf.F_2.w(VersionedParamsKeyValue.class, DEFAULT_INSTANCE);
    }

    // Fields
    private int bitField0_;
    private int version_;
    private KeyParams params_;
    private m_2 keyValue_ = m_2.b;

    // Setters
    public static void setParams(VersionedParamsKeyValue message, KeyParams params) {
        message.getClass();
        message.params_ = params;
        message.bitField0_ |= (int) 1;
    }

    public static void setKeyValue(VersionedParamsKeyValue message, l_2 keyValue) {
        message.getClass();
        message.keyValue_ = keyValue;
    }

    // Getters
    public static VersionedParamsKeyValue getDefaultInstance() {
        return VersionedParamsKeyValue.DEFAULT_INSTANCE;
    }

    public final m_2 getKeyValue() {
        return this.keyValue_;
    }

    public final KeyParams getParams() {
        KeyParams params = this.params_;
        return params == null ? KeyParams.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }

    // Builders
    public static VersionedParamsKeyValueBuilder newBuilder() {
        return (VersionedParamsKeyValueBuilder) VersionedParamsKeyValue.DEFAULT_INSTANCE.h();
    }

    // Parsers
    public static VersionedParamsKeyValue parseFrom(m_2 data, v_2 extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.L_2 {
        return (VersionedParamsKeyValue) com.google.crypto.tink.shaded.protobuf.F_2.t(DEFAULT_INSTANCE, data, extensionRegistry);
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
                Object[] fields = new Object[]{
                        "bitField0_",
                        "version_", "params_",
                        "keyValue_"
                };
                return new com.google.crypto.tink.shaded.protobuf.j0_2(VersionedParamsKeyValue.DEFAULT_INSTANCE, "", fields);
            case 3: // new message instance
                return new VersionedParamsKeyValue();
            case 4: // new builder
                return new VersionedParamsKeyValueBuilder(VersionedParamsKeyValue.getDefaultInstance());
            case 5: // default instance
                return VersionedParamsKeyValue.DEFAULT_INSTANCE;
            case 6: // lazily created parser
                com.google.crypto.tink.shaded.protobuf.g0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedParamsKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.E_2();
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
