package app.keyparams;

public final class VersionedParamsBuilder extends com.google.crypto.tink.shaded.protobuf.D_2 implements com.google.crypto.tink.shaded.protobuf.a0_2 {
    public VersionedParamsBuilder(com.google.crypto.tink.shaded.protobuf.F_2 defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final Object clone() {
        return f_3();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.F_2 getDefaultInstanceForType() {
        return this.a;
    }
}
