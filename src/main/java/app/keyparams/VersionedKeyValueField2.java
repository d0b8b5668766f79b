package app.keyparams;

public final class VersionedKeyValueField2 extends com.google.crypto.tink.shaded.protobuf.F_2 implements com.google.crypto.tink.shaded.protobuf.a0_2 {
    private static final VersionedKeyValueField2 DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static volatile com.google.crypto.tink.shaded.protobuf.g0_2 PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private com.google.crypto.tink.shaded.protobuf.m_2 keyValue_ = com.google.crypto.tink.shaded.protobuf.m_2.b;
    private int version_;

    public static void setKeyValue(VersionedKeyValueField2 message, com.google.crypto.tink.shaded.protobuf.l_2 keyValue) {
        message.getClass();
        message.keyValue_ = keyValue;
    }

    public static VersionedKeyValueField2Builder newBuilder() {
        return (VersionedKeyValueField2Builder) DEFAULT_INSTANCE.h();
    }

    public static VersionedKeyValueField2 parseFrom(com.google.crypto.tink.shaded.protobuf.m_2 bytes, com.google.crypto.tink.shaded.protobuf.v_2 extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.L_2 {
        return (VersionedKeyValueField2) com.google.crypto.tink.shaded.protobuf.F_2.t(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static VersionedKeyValueField2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.crypto.tink.shaded.protobuf.g0_2 parser() {
        return DEFAULT_INSTANCE.l();
    }

    // Serves the protobuf runtime: init state, message info, new instance, builder, default instance and parser.
    @Override // com.google.crypto.tink.shaded.protobuf.F_2
    public final java.lang.Object i(int method) {
        switch (proto.MethodToInvoke.ordinal(method)) {
            case 0:
                return java.lang.Byte.valueOf((byte) 1);
            case 1:
            default:
                throw null;
            case 2:
                return new com.google.crypto.tink.shaded.protobuf.j0_2(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new VersionedKeyValueField2();
            case 4:
                return new VersionedKeyValueField2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.crypto.tink.shaded.protobuf.g0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValueField2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.E_2();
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

    public final com.google.crypto.tink.shaded.protobuf.m_2 getKeyValue() {
        return this.keyValue_;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.F_2 getDefaultInstanceForType() {
        return k();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.D_2 newBuilderForType() {
        return r();
    }

    static {
        VersionedKeyValueField2 versionedKeyValueField2 = new VersionedKeyValueField2();
        DEFAULT_INSTANCE = versionedKeyValueField2;
        com.google.crypto.tink.shaded.protobuf.F_2.w(VersionedKeyValueField2.class, versionedKeyValueField2);
    }
}
