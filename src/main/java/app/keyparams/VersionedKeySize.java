package app.keyparams;

public final class VersionedKeySize extends com.google.crypto.tink.shaded.protobuf.F_2 implements com.google.crypto.tink.shaded.protobuf.a0_2 {
    private static final VersionedKeySize DEFAULT_INSTANCE;
    private static volatile com.google.crypto.tink.shaded.protobuf.g0_2 PARSER;
    private int keySize_;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    public static void setKeySize(VersionedKeySize message, int keySize) {
        message.keySize_ = keySize;
    }

    public static VersionedKeySizeBuilder newBuilder() {
        return (VersionedKeySizeBuilder) DEFAULT_INSTANCE.h();
    }

    public static VersionedKeySize parseFrom(com.google.crypto.tink.shaded.protobuf.m_2 bytes, com.google.crypto.tink.shaded.protobuf.v_2 extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.L_2 {
        return (VersionedKeySize) com.google.crypto.tink.shaded.protobuf.F_2.t(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static VersionedKeySize getDefaultInstance() {
        return DEFAULT_INSTANCE;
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
                return new com.google.crypto.tink.shaded.protobuf.j0_2(DEFAULT_INSTANCE, "", new java.lang.Object[]{"version_", "keySize_"});
            case 3:
                return new VersionedKeySize();
            case 4:
                return new VersionedKeySizeBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.crypto.tink.shaded.protobuf.g0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeySize.class) {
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

    public final int getKeySize() {
        return this.keySize_;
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
        VersionedKeySize versionedKeySize = new VersionedKeySize();
        DEFAULT_INSTANCE = versionedKeySize;
        com.google.crypto.tink.shaded.protobuf.F_2.w(VersionedKeySize.class, versionedKeySize);
    }
}
