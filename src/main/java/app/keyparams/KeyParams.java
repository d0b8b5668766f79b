package app.keyparams;

public final class KeyParams extends com.google.crypto.tink.shaded.protobuf.F_2 implements com.google.crypto.tink.shaded.protobuf.a0_2 {
    private static final KeyParams DEFAULT_INSTANCE;
    private static volatile com.google.crypto.tink.shaded.protobuf.g0_2 PARSER;

    public static KeyParams getDefaultInstance() {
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
                return new com.google.crypto.tink.shaded.protobuf.j0_2(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new KeyParams();
            case 4:
                return new GenericMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.crypto.tink.shaded.protobuf.g0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (KeyParams.class) {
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

    @Override
    public final com.google.crypto.tink.shaded.protobuf.F_2 getDefaultInstanceForType() {
        return k();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.D_2 newBuilderForType() {
        return r();
    }

    static {
        KeyParams keyParams = new KeyParams();
        DEFAULT_INSTANCE = keyParams;
        com.google.crypto.tink.shaded.protobuf.F_2.w(KeyParams.class, keyParams);
    }
}
