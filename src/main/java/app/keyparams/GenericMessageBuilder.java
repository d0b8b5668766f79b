package app.keyparams;

import com.google.crypto.tink.shaded.protobuf.F_2;

public final class GenericMessageBuilder extends com.google.crypto.tink.shaded.protobuf.D_2 implements com.google.crypto.tink.shaded.protobuf.a0_2 {
    @Override
    public final Object clone() {
        return f_3();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.F_2 getDefaultInstanceForType() {
        return a;
    }

    // Creates the builder for the given message.
    public GenericMessageBuilder(F_2 message) {
        super(message);
    }
}
